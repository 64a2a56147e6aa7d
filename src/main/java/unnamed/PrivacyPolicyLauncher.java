/*
 * Builds an ACTION_VIEW intent for the address in AdConfig. If no app can handle it, startActivity
 * throws ActivityNotFoundException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the privacy policy page in a browser.
 */
public final class PrivacyPolicyLauncher {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.privacyPolicyUrl)));
    }
}
