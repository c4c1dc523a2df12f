package app.versioning;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.RestrictedComponentContainer;

/**
 * Component factory that builds a LibraryVersion for one fixed library name. The version comes
 * from running the extractor on the Context taken from the container.
 */
public final class LibraryVersionComponent implements ComponentFactory {

    public final String libraryName;
    public final LibraryVersionExtractor extractor;

    public LibraryVersionComponent(String libraryName, LibraryVersionExtractor extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public Object create(ComponentContainer components) {
        // The container must be a RestrictedComponentContainer or the cast throws
        // ClassCastException. A null from the extractor makes the LibraryVersion constructor throw
        // NullPointerException.
        return new LibraryVersion(
                libraryName, this.extractor.extract(
                ((RestrictedComponentContainer) components).get(Context.class)));
    }
}
