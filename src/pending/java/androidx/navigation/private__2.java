package androidx.navigation;

import androidx.lifecycle.d_2;

/**
 * Looks up a {@link d_2} by a string key.
 */
public interface private__2 {
    /**
     * @param id key of the wanted {@link d_2}
     * @return the {@link d_2} for the given key
     */
    d_2 do__5(
            String id);
}
