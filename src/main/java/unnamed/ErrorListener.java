/*
 * Single-method callback that receives the Throwable of a failure the caller can let pass.
 */
package unnamed;

/**
 * Receives an error that the caller may ignore, such as a failed image load.
 */
public interface ErrorListener {
    void onIgnoredError(Throwable error);
}
