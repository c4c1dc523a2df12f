/*
 * Settings screen with a single switch for the boost reminder. When the activity is created it
 * reads boost_scheduler from "app_preferences" and hands later changes to
 * BoostReminderToggleListener. It also hides the activity's menu items.
 */
package app.boost.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.paget96.oneclickbooster.R;

import app.ads.SystemHelper;

public class SettingsFragment extends Fragment {

    public final SystemHelper tools = new SystemHelper();
    public SwitchCompat notificationSwitch;
    public SharedPreferences prefs;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        prefs = getActivity().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);

        notificationSwitch = getActivity().findViewById(R.id.boost_scheduler_notification);

        // Any non-zero value counts as on, and the default 1 means a fresh install shows the
        // switch on.
        notificationSwitch.setChecked(prefs.getInt("boost_scheduler", 1) != 0);

        // Attached after setChecked so that setting the initial state does not fire the listener.
        notificationSwitch.setOnCheckedChangeListener(new BoostReminderToggleListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setTitle("Settings");
        // Required for onPrepareOptionsMenu below to be called for this fragment.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    // Make menu items invisible
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_faq).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_about).setVisible(false);
    }
}
