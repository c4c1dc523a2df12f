package app.versioning;

/**
 * Computes a library version string from one input, such as a Context.
 */
public interface LibraryVersionExtractor<T> {
    String extract(T t);
}
