/*
 * Builds the About screen: it sets the activity title, inflates the layout and hides three
 * overflow menu entries while it is shown. Once the activity exists, it finds the version label,
 * invite button, developer row, beta card and changelog card, and gives each clickable view a
 * listener holding this fragment. The listeners read the fragment's activity and state, such as
 * shareIntent, when clicked.
 */
package app.boost.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.paget96.oneclickbooster.R;

public class AboutFragment extends Fragment {
    public LinearLayout developerLayout;
    public CardView betaVersionView;
    public CardView changelogView;

    public MaterialButton inviteButton;

    public Intent shareIntent;
    public TextView versionNameView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.about));
        // Without this call the fragment's onPrepareOptionsMenu is never invoked, and the hidden
        // items would stay visible while this screen is open.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null for an id the activity's menu lacks, so each of these ids must be
        // in the inflated menu or setVisible throws NullPointerException.
        menu.findItem(R.id.action_faq).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_about).setVisible(false);
    }

    /**
     * Views are looked up through getActivity(), not the fragment's own view, so these ids must exist
     * there when onActivityCreated runs; a missing id throws NullPointerException at the matching
     * setOnClickListener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.versionNameView = getActivity().findViewById(R.id.version_name);
        this.inviteButton = getActivity().findViewById(R.id.invite_friends);
        this.developerLayout = getActivity().findViewById(R.id.paget96);
        this.betaVersionView = getActivity().findViewById(R.id.betaVersion);
        this.changelogView = getActivity().findViewById(R.id.changelog);
        // Each listener gets this fragment rather than the view, so it can reach getActivity() and
        // fragment fields at click time.
        this.inviteButton.setOnClickListener(new InviteFriendsClickListener(this));
        this.developerLayout.setOnClickListener(new DeveloperPageClickListener(this));
        this.betaVersionView.setOnClickListener(new BetaPageClickListener(this));
        this.changelogView.setOnClickListener(new ChangelogClickListener(this));
        // The version label is a fixed literal, not read from the package, so it must be edited by
        // hand for each release.
        this.versionNameView.setText("v1.8.1");
        // Setting mCalled marks the lifecycle contract as met, since super.onActivityCreated is
        // not called; otherwise Fragment raises SuperNotCalledException after this method returns.
        mCalled = true;
    }
}
