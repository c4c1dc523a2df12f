/*
 * Type lookup over a fixed list: get and getSet scan the components in constructor order, so get
 * returns the earliest match.
 */
package app.components;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Hands out the components it holds, by type. */
public class RestrictedComponentContainer implements ComponentContainer {
    public final List<Object> components;

    public RestrictedComponentContainer(Object... components) {
        // The list keeps the given order and cannot grow; with no arguments it is empty and get
        // returns null.
        this.components = Arrays.asList(components);
    }

    /** The first component of the type, or null. */
    public <T> T get(Class<T> type) {
        for (Object component : components) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }

    /** Every component of the type. */
    public <T> Set<T> getSet(Class<T> type) {
        Set<T> set = new LinkedHashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                // The LinkedHashSet keeps scan order and drops a component equal to one already
                // added.
                set.add(type.cast(component));
            }
        }
        return set;
    }
}
