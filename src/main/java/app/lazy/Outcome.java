package app.lazy;

/**
 * Marker type for a result.
 *
 * @param <R> the result type.
 */
public interface Outcome<R> {
}
