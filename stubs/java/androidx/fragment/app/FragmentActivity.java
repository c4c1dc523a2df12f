// Stand-in for androidx's FragmentActivity: an activity that hosts fragments through
// its fragment manager, passes resume, pause, menu preparation and Back on to them.
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;

public class FragmentActivity extends Activity {
    public final FragmentManager fragments = new FragmentManager(this);
    public boolean resumed;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        fragments.resume();
    }

    @Override
    protected void onPause() {
        resumed = false;
        fragments.pause();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        fragments.prepareMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStack()) {
            super.onBackPressed();
        }
    }
}
