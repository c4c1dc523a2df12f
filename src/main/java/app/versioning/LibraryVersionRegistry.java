/*
 * The volatile instance makes an assigned registry visible across threads; the set keeps insertion
 * order and ignores equal duplicates.
 */
package app.versioning;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The one shared registry of versions registered after the headers were made; lock
 * registeredVersions to use it.
 */
public class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry instance;

    public final Set<LibraryVersionInfo> registeredVersions = new LinkedHashSet<>();
}
