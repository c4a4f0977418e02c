/*
 * Single-method callback that hands back two strings, a code and a json value.
 */
package callback;

public interface ResultCallback {
    void onResult(String code, String json);
}
