package app.versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds a version header string of "name/version" entries separated by single spaces. The entries
 * from the set given at construction are joined once. getHeader adds the registry's currently
 * registered versions after them, so later registrations appear without rebuilding the fixed part.
 */
public class LibraryVersionHeader implements HeaderProvider {

    public final String header;
    public final LibraryVersionRegistry registry;

    public LibraryVersionHeader(Set<LibraryVersionInfo> set, LibraryVersionRegistry libraryVersionRegistry) {
        this.header = joinVersions(set);
        this.registry = libraryVersionRegistry;
    }

    /**
     * Example: a set holding a/1 and b/2 gives "a/1 b/2" in the set's iteration order; an empty
     * set gives "".
     */
    public static String joinVersions(Set<LibraryVersionInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionInfo> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersionInfo next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getHeader() {
        Set<LibraryVersionInfo> registered;
        synchronized (this.registry.registeredVersions) {
            registered = Collections.unmodifiableSet(this.registry.registeredVersions);
        }
        // With nothing registered the fixed header is returned as is, with no trailing space.
        if (registered.isEmpty()) {
            return this.header;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.header);
        sb.append(' ');
        Set<LibraryVersionInfo> registeredAgain;
        // The registered set is read again here, so entries added since the check above are
        // included.
        synchronized (this.registry.registeredVersions) {
            registeredAgain = Collections.unmodifiableSet(this.registry.registeredVersions);
        }
        sb.append(joinVersions(registeredAgain));
        return sb.toString();
    }
}
