// Stand-in for androidx's FragmentManager: shows one fragment at a time in a
// container, keeps a back stack and tells its listeners of each back-stack change.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /** Called on each back-stack change. */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    public final FragmentActivity activity;
    public final FragmentHostCallback host;
    public final List<Fragment> backStack = new ArrayList<>();
    public final List<OnBackStackChangedListener> listeners = new ArrayList<>();
    public Fragment current;
    public int containerId;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
        this.host = new FragmentHostCallback(activity);
    }

    public void addOnBackStackChangedListener(OnBackStackChangedListener listener) {
        listeners.add(listener);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Shows the fragment in the container in place of the current one. */
    public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
        // The change happens at once here, whereas a library transaction runs later on the main
        // looper after commit.
        this.containerId = containerId;
        if (addToBackStack && current != null) {
            backStack.add(current);
        }
        show(fragment);
        if (addToBackStack) {
            changed();
        }
    }

    /** Shows the fragment the back stack holds last; false when it is empty. */
    public boolean popBackStack() {
        // Runs at once and returns a result like the library's popBackStackImmediate; the
        // library's popBackStack is asynchronous and returns nothing.
        if (backStack.isEmpty()) {
            return false;
        }
        show(backStack.remove(backStack.size() - 1));
        changed();
        return true;
    }

    public void resume() {
        if (current != null) {
            current.onResume();
        }
    }

    public void pause() {
        if (current != null) {
            current.onPause();
        }
    }

    public void prepareMenu(Menu menu) {
        if (current != null && current.hasOptionsMenu) {
            current.onPrepareOptionsMenu(menu);
        }
    }

    private void show(Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        if (current != null) {
            if (activity.resumed) {
                current.onPause();
            }
            container.removeAllViews();
            current.mHost = null;
        }
        current = fragment;
        fragment.mHost = host;
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.onViewCreated(view, null);
        fragment.onActivityCreated(null);
        if (activity.resumed) {
            fragment.onResume();
        }
    }

    private void changed() {
        for (OnBackStackChangedListener listener : listeners) {
            listener.onBackStackChanged();
        }
    }
}
