/*
 * Opens About from the options menu, then drives its rows. The invite row must start a plain-text
 * share, and two rows open store links. The changelog row shows the shared bottom sheet with the
 * changelog text until its OK closes it.
 */
package com.paget96.oneclickbooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void versionInviteLinksAndChangelog() {
        MainActivity main = Screens.launch();
        // Goes through onOptionsItemSelected, which puts AboutFragment on the back stack.
        shadowOf(main).clickMenuItem(R.id.action_about);
        assertEquals("About", main.getTitle().toString());
        assertEquals("v1.8.1", ((TextView) main.findViewById(R.id.version_name)).getText().toString());

        main.findViewById(R.id.invite_friends).performClick();
        // getNextStartedActivity takes the next recorded intent not yet read, so each click's
        // intent is checked in turn.
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals("text/plain", invite.getType());
        assertEquals(main.getString(R.string.invite_text) + " https://play.google.com/store/apps/details?id=com.example.oneclickbooster",
                invite.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.paget96).performClick();
        // Only the prefix of each link is checked.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev?"));
        main.findViewById(R.id.betaVersion).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/apps/testing/"));

        main.findViewById(R.id.changelog).performClick();
        // The most recently shown dialog, which here is the bottom sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(main.getString(R.string.changelog_list), ((TextView) sheet.findViewById(R.id.tv_detail)).getText().toString());
        // The default DialogDismisser on OK closes the sheet.
        sheet.findViewById(R.id.button_ok).performClick();
        assertFalse(sheet.isShowing());
    }
}
