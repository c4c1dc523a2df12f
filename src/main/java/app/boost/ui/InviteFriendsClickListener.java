/*
 * Sends the invite text with the store link through an ACTION_SEND intent as plain text. The
 * intent is kept in the About fragment's shareIntent field and started through the fragment's
 * host, so the user picks the target app.
 */
package app.boost.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentHostCallback;

import com.paget96.oneclickbooster.R;

public final class InviteFriendsClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public InviteFriendsClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.shareIntent = new Intent();
        fragment.shareIntent.setAction(Intent.ACTION_SEND);
        // The message is the invite_text string, a space, then the link.
        fragment.shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.invite_text) + " https://play.google.com/store/apps/details?id=com.example.oneclickbooster");
        fragment.shareIntent.setType("text/plain");
        // When mHost is null the fragment is not attached, so this throws IllegalStateException
        // instead of sharing.
        FragmentHostCallback host = fragment.mHost;
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        // A request code of -1 asks for no result, so the fragment gets no onActivityResult for
        // this share.
        host.onStartActivityFromFragment(fragment, fragment.shareIntent, -1, null);
    }
}
