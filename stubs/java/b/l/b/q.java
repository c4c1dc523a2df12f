// Stand-in for androidx's FragmentManager (shrunk name): shows one fragment at a time in a
// container, keeps a back stack and tells its listeners of each back-stack change.
package b.l.b;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class q {
    /** Called on each back-stack change. */
    public interface e_2 {
        void g();
    }

    public final b.l.b.e_2 activity;
    public final n host;
    public final List<Fragment> backStack = new ArrayList<>();
    public final List<e_2> listeners = new ArrayList<>();
    public Fragment current;
    public int containerId;

    public q(b.l.b.e_2 activity) {
        this.activity = activity;
        this.host = new n(activity);
    }

    public void addOnBackStackChangedListener(e_2 listener) {
        listeners.add(listener);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Shows the fragment in the container in place of the current one. */
    public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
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
        if (backStack.isEmpty()) {
            return false;
        }
        show(backStack.remove(backStack.size() - 1));
        changed();
        return true;
    }

    public void resume() {
        if (current != null) {
            current.c0();
        }
    }

    public void pause() {
        if (current != null) {
            current.X();
        }
    }

    public void prepareMenu(Menu menu) {
        if (current != null && current.hasOptionsMenu) {
            current.Z(menu);
        }
    }

    private void show(Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        if (current != null) {
            if (activity.resumed) {
                current.X();
            }
            container.removeAllViews();
            current.s_2 = null;
        }
        current = fragment;
        fragment.s_2 = host;
        View view = fragment.N(LayoutInflater.from(activity), container, null);
        if (view != null) {
            container.addView(view);
        }
        fragment.g0(view, null);
        fragment.D(null);
        if (activity.resumed) {
            fragment.c0();
        }
    }

    private void changed() {
        for (e_2 listener : listeners) {
            listener.g();
        }
    }
}
