/*
 * Supplies header text; LibraryPartsTest shows its text changing between calls.
 */
package app.versioning;

public interface HeaderProvider {
    String getHeader();
}
