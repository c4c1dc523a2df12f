// Stand-in for material's BottomSheetDialog (shrunk name): a dialog that sits at the bottom of the
// screen, full width.
package c.b.b.c.g;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class c_2 extends b.b.c.p {
    public c_2(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
