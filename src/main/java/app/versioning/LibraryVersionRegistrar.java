package app.versioning;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.RestrictedComponentContainer;

import java.util.Set;

/**
 * Shared factory that builds the LibraryVersionHeader. It pairs every LibraryVersionInfo in the
 * container with the single process-wide LibraryVersionRegistry.
 */
public final class LibraryVersionRegistrar implements ComponentFactory {

    public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

    @Override
    public Object create(ComponentContainer components) {
        // The container must be a RestrictedComponentContainer. getSet gathers all
        // LibraryVersionInfo components, including those made by LibraryVersionComponent.
        Set<LibraryVersionInfo> info = ((RestrictedComponentContainer) components).getSet(LibraryVersionInfo.class);
        LibraryVersionRegistry registry;

        registry = LibraryVersionRegistry.instance;
        // Double-checked locking creates the registry at most once, so every header shares the
        // same registered versions.
        if (registry == null) {
            synchronized (LibraryVersionRegistry.class) {
                registry = LibraryVersionRegistry.instance;
                if (registry == null) {
                    registry = new LibraryVersionRegistry();
                    LibraryVersionRegistry.instance = registry;
                }
            }
        }

        return new LibraryVersionHeader(info, registry);
    }
}
