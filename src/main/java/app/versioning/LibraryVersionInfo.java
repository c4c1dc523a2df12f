/*
 * Name and version accessors only; LibraryVersion compares equal to any subclass that has the same
 * two values.
 */
package app.versioning;

import javax.annotation.Nonnull;

/** A library's name and version. */
public abstract class LibraryVersionInfo {
    @Nonnull
    public abstract String getLibraryName();

    @Nonnull
    public abstract String getVersion();
}
