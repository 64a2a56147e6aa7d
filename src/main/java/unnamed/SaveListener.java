/*
 * A save ends with onSaved receiving the written uri, or with onSaveError receiving the exception.
 */
package unnamed;

import android.net.Uri;

/**
 * Receives the result of a save, on the main thread.
 */
public interface SaveListener {
    void onSaveError(Throwable error);

    void onSaved(Uri uri);
}
