package app.boost.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentHostCallback;

import com.paget96.oneclickbooster.R;

import java.util.Objects;

public final /* synthetic */ class InviteFriendsClickListener implements View.OnClickListener {
    public final /* synthetic */ AboutFragment fragment;

    public InviteFriendsClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AboutFragment aboutFragment = this.fragment;

        Objects.requireNonNull(aboutFragment);
        // Each click replaces the fragment's shareIntent with a fresh plain-text SEND intent.
        aboutFragment.shareIntent = new Intent();
        aboutFragment.shareIntent.setAction("android.intent.action.SEND");
        aboutFragment.shareIntent.putExtra("android.intent.extra.TEXT", aboutFragment.getString(R.string.invite_text) + " https://play.google.com/store/apps/details?id=com.example.oneclickbooster");
        aboutFragment.shareIntent.setType("text/plain");
        Intent shareIntent = aboutFragment.shareIntent;
        // When mHost is null the fragment is not attached, so this throws IllegalStateException
        // instead of sharing.
        FragmentHostCallback host = aboutFragment.mHost;
        if (host == null) {
            throw new IllegalStateException("Fragment " + aboutFragment + " not attached to Activity");
        }
        host.onStartActivityFromFragment(aboutFragment, shareIntent, -1, null);
    }
}
