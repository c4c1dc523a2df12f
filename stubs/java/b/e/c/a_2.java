// Stand-in for androidx's CardView (shrunk name): a frame that holds the card's content.
package b.e.c;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
