// Stand-in for the library helper, under the short name the app calls, that opens a link in the
// browser.
package c.b.b.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class a_2 {
    public static void u(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
