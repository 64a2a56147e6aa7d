/*
 * Shows the pending image from AppState.pendingPath and shares it, either to one of three apps
 * named by package or through the system chooser. Each share uses a FileProvider content URI with
 * read permission granted. Whether those apps are installed is checked once in onCreate, and the
 * result decides between sharing and a toast. Home asks ExitState for an ad, polls until it has
 * been shown and closed, then clears pendingPath and returns to StartScreen.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppState;
import unnamed.ExitState;
import unnamed.NativeAdActivity;

public class Share_Activity extends Activity {

    ImageView imgPreview, imgBack, imgHome;
    LinearLayout fb, what, insta, more;
    Bitmap bitmap;
Uri lastUri;
    /**
     * Overwritten in onCreate by the "key2" extra, which gives 0 when the extra is missing, so the
     * initial 5 never survives onCreate.
     */
    int string_value = 5;


    /**
     * Rebuilt on every share tap from the pendingPath current at that moment.
     */
    Uri shareUri;
    /** The poll started by the last home tap; a new tap or destroy cancels it. */
    Timer homeTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);

        imgPreview = findViewById(R.id.imgPreview);

        string_value = getIntent().getIntExtra("key2", 0);
        Log.e("string_value", "---" + string_value);

        // A null path shows a toast here, and the share handlers show it again instead of sharing.
        if (AppState.pendingPath != null) {

            imgPreview.setImageURI(Uri.parse(AppState.pendingPath));
        }else {
            Toast.makeText(this, "Please Select Image", Toast.LENGTH_SHORT).show();
        }

        imgHome = findViewById(R.id.imgHome);
        imgBack = findViewById(R.id.imgBack);
        fb = findViewById(R.id.fb);
        what = findViewById(R.id.what);
        insta = findViewById(R.id.insta);
        more = findViewById(R.id.more);


        // Loads an ad into the container
        FrameLayout adContainerView = findViewById(R.id.adContainer);
        findViewById(R.id.adContainer);
        findViewById(R.id.imgPreview);
        // The native ad is loaded into adContainer, the view found just above.
        NativeAdActivity.loadNativeAd(Share_Activity.this, adContainerView);


        // Checked once here, so an app installed or removed while this screen is open is not
        // noticed until the screen is recreated.
        boolean fbInstalled = isPackageInstalled(this, "com.facebook.katana");
        boolean instaInstalled = isPackageInstalled(this, "com.instagram.android");
        boolean whatsInstalled = isPackageInstalled(this, "com.whatsapp");

        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fbInstalled) {
                    // pendingPath is read at tap time, not when the listener is created, so
                    // shareToPackage sees its current value, including null.
                    shareToPackage(Share_Activity.this, "com.facebook.katana", AppState.pendingPath);
                } else {
                    Toast.makeText(Share_Activity.this, "Facebook Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        what.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (whatsInstalled) {
                    shareToPackage(Share_Activity.this, "com.whatsapp", AppState.pendingPath);
                } else {
                    Toast.makeText(Share_Activity.this, "whatsapp Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instaInstalled) {
                    shareToPackage(Share_Activity.this, "com.instagram.android", AppState.pendingPath);
                } else {
                    Toast.makeText(Share_Activity.this, "instagram Not Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same null guard as shareToPackage; this handler builds its own chooser
                // intent and does not go through that method.
                if (AppState.pendingPath == null) {
                    Toast.makeText(Share_Activity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The authority must match a FileProvider registered for the app, and the file
                // must lie under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                shareUri = FileProvider.getUriForFile(Share_Activity.this,
                        "com.zalnodor.coolphotos.photo.camera.polaphoto.provider", new File(AppState.pendingPath));

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                sharingIntent.setType("image/jpeg");

                // Without this flag, the receiving app could not open the content URI.
                sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                sharingIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

                startActivity(Intent.createChooser(sharingIntent, "Share image using"));
            }
        });



        imgHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same ad-then-poll sequence as Save on the frame screen, sharing the same
                // ExitState flags.
                ExitState.showAd(Share_Activity.this);
                if (homeTimer != null) {
                    homeTimer.cancel();
                }
                final Timer[] timer = {new Timer()};
                homeTimer = timer[0];
                timer[0].scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (ExitState.adShown) {
                            if (ExitState.adClosed) {
                                Log.d("Mira Holt", "" + ExitState.adClosed);
                                ExitState.adClosed = false;
                                ExitState.adShown = false;
                                timer[0].cancel();
                                // Cleared before navigating, so the next flow starts with no
                                // pending image.
                                AppState.pendingPath = null;
                                    Intent intent = new Intent(Share_Activity.this, StartScreen.class);
                                    startActivity(intent);
                                    // finish removes this screen, so going back from StartScreen
                                    // does not land here.
                                    finish();
                            } else {
                                Log.d("Mira Holt", "" + ExitState.adClosed);
                            }
                        }
                    }
                }, 0, 3);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        bitmap = null;
        // Stops a pending poll so it cannot open StartScreen or clear pendingPath after this
        // screen is gone.
        if (homeTimer != null) {
            homeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns true when the package manager knows the package and false when getApplicationInfo
     * throws NameNotFoundException; flags of 0 request no extra data.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The third argument is a file system path. setPackage limits the intent to that one app, so
     * startActivity throws ActivityNotFoundException if the app has no matching activity.
     */
    public final void shareToPackage(Context context, String packageName, String uri) {
        if (uri == null) {
            Toast.makeText(context, "Please Select Image", Toast.LENGTH_SHORT).show();
            return;
        }
        shareUri = FileProvider.getUriForFile(Share_Activity.this,
                "com.zalnodor.coolphotos.photo.camera.polaphoto.provider", new File(uri));

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.setType("image/*");

        sharingIntent.setPackage(packageName);

        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        sharingIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

        Log.e("zzz",""+lastUri);
        context.startActivity(sharingIntent);
    }



    public void onBackPressed() {
        super.onBackPressed();
    }
}
