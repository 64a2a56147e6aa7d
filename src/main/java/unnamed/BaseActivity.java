package unnamed;

import android.app.Activity;

/**
 * The activity type the gallery fragments cast their host to; it adds nothing to Activity.
 */
public class BaseActivity extends Activity {
}
