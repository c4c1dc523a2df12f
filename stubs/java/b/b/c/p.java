// Stand-in for appcompat's AppCompatDialog (shrunk name): a plain dialog.
package b.b.c;

import android.app.Dialog;
import android.content.Context;

public class p extends Dialog {
    public p(Context context) {
        super(context);
    }
}
