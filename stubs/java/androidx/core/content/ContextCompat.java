// Stand-in for androidx's ContextCompat: the colour call that the screens make.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int getColor(Context context, int id) {
        // Calls Context.getColor directly, which needs API 23; the library falls back to
        // Resources.getColor below that.
        return context.getColor(id);
    }
}
