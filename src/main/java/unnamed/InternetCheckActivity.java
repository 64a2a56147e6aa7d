/*
 * Detects whether the device has a connected network. If it does not, it blocks the screen with a
 * dialog until a connection returns. showNoInternetDialog records display metrics into AdConfig,
 * builds a non-cancelable dialog and registers a NetworkChangeReceiver, then shows the dialog.
 * Either the retry image or the receiver can dismiss it. The dialog, the receiver, the title and
 * the noNetwork flag are static and shared. The receiver dismisses whatever dialog was last
 * stored, so the dialog must be assigned before any broadcast arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public final class InternetCheckActivity extends AppCompatActivity {
    public static String title;
    public static boolean noNetwork;
    public static NetworkChangeReceiver networkReceiver;
    public static Dialog dialog;

    /**
     * A null active network, meaning none at all, gives false. A network that exists but is not
     * yet connected also gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    /**
     * Only the title assignment lasts; the connectivity result is neither returned nor stored.
     */
    public static void checkConnection(Context context, String key) {
        InternetCheckActivity.title = key;
        isNetworkConnected(context);
    }

    public static void showNoInternetDialog(Activity activity, String key) {
        InternetCheckActivity.title = key;
        // Screen metrics are stored on every call, online or not.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        AdConfig.screenWidth = metrics.widthPixels;
        AdConfig.screenDensity = metrics.density;
        // When the device is connected, nothing past the metrics runs and no dialog is created.
        if (!isNetworkConnected(activity)) {
            dialog = new Dialog(activity, R.style.UserDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside touches cannot close the dialog. Only the retry image, once
            // a connection exists, or the receiver can dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_internet);
            if (!isNetworkConnected(activity)) {
                try {
                    // Any exception while registering is ignored, and the dialog is still wired
                    // and shown.
                    networkReceiver = new NetworkChangeReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    activity.registerReceiver(networkReceiver, intentFilter);

                } catch (Exception e) {
                }
            }
            ImageView retryImage = dialog.findViewById(R.id.img_views);
            // Each tap checks again. While offline it shows a toast and the dialog stays; when
            // online it dismisses the dialog.
            retryImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (!isNetworkConnected(activity)) {
                                Toast.makeText(activity,"Please Connect Internet Connection",Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });

            // A connection that returns during setup leaves the dialog built but never shown.
            if (!isNetworkConnected(activity)) {
                dialog.show();
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static final class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Only the first broadcast this receiver gets sets noNetwork to true; later broadcasts
         * skip that step.
         */
        boolean firstReceive = true;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (firstReceive) {
                firstReceive = false;
                noNetwork = true;
            }
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // a network type the device does not support comes back as null
            if ((wifiInfo == null || !wifiInfo.isAvailable())
                    && (mobileInfo == null || !mobileInfo.isAvailable())) return;
            // Once connected, clears noNetwork and dismisses the shared static dialog.
            if (isNetworkConnected(context)) {
                noNetwork = false;
                dialog.dismiss();
            }
        }
    }
}
