package app.versioning;

import app.util.StringHelper;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Immutable pair of a library name and version string, both required non-null. equals matches any
 * LibraryVersionInfo with equal name and version, not only this class. hashCode mixes the two
 * string hashes.
 */
public final class LibraryVersion extends LibraryVersionInfo {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Passing null throws NullPointerException with "Null libraryName"; version is checked the
        // same way below.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersionInfo) {
            LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) obj;
            return this.libraryName.equals(libraryVersionInfo.getLibraryName()) && this.version.equals(libraryVersionInfo.getVersion());
        }
        return false;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    @Override
    public int hashCode() {
        // The name hash is XORed with 1000003, multiplied by it, then XORed with the version hash,
        // so equal pairs always give equal hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        StringBuilder sb = StringHelper.builder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        // StringHelper.appendAndBuild gets the version and closing brace to finish the text.
        return StringHelper.appendAndBuild(sb, this.version, "}");
    }
}
