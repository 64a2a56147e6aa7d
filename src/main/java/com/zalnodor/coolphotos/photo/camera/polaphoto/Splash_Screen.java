/*
 * Runs a first-launch consent and storage-permission step, then loops the splash images. The
 * "firsttime" flag in preferences file PREF_NAME picks the path. On first run the welcome panel is
 * shown, and tapping it or the start button asks for permissions through Dexter. Once they are
 * granted and the privacy box is ticked, the flag is saved as false. Later runs skip this step.
 * Both paths then show the splash panel, call InterstitialActivity.showInterstitialAd with
 * StartScreen as the target, and start animateSplash, whose thread cycles three images until
 * onDestroy interrupts it.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import unnamed.InterstitialActivity;
import unnamed.PrivacyPolicyLauncher;

public class Splash_Screen extends Activity {
    RelativeLayout rel;
    ImageView imgSplash;
    /**
     * Shown in order 0, 1, 2, then again from 0.
     */
    int[] arrayLogo = {R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3};
    /**
     * Written only by the animation thread; the runnables it posts take a copy rather than reading
     * this field.
     */
    int count = 0;
    LinearLayout welcome;
    CheckBox checkBox;
    SharedPreferences prefs;
    SharedPreferences.Editor prefEditor;
    String PREF_NAME = "facepro";
    boolean isFirstRun;
    private LinearLayout getStarted;
    private TextView read;
    /**
     * Set true only after every requested permission is granted; later taps then skip Dexter and
     * check only the box. It is not saved, so a new instance asks again while "firsttime" is still
     * true.
     */
    boolean complete = false;
    /** The splash cycle; interrupted when the screen is destroyed. */
    Thread splashThread;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);


        prefs = getSharedPreferences(PREF_NAME,MODE_PRIVATE);

        prefEditor = prefs.edit();

        // A missing key counts as a first run, so a fresh install or cleared app data shows the
        // welcome panel.
        isFirstRun = prefs.getBoolean("firsttime", true);

        rel = findViewById(R.id.rel);
        welcome = findViewById(R.id.welcome);

        getStarted = findViewById(R.id.start);
        checkBox = findViewById(R.id.checkbox);
        imgSplash = findViewById(R.id.imgSplash);

        read = findViewById(R.id.read);

        // The privacy link works on both paths, since it is wired before the branch.
        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicyLauncher.launch(Splash_Screen.this);
            }
        });

        // Only one of the two panels is visible at a time; each branch sets welcome and rel to
        // opposite states.
        if (isFirstRun){

            welcome.setVisibility(View.VISIBLE);
            rel.setVisibility(View.GONE);

            // The whole welcome panel is tappable and runs the same logic as the start button
            // below; the two handlers must be changed together.
            welcome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Permissions were already granted in this instance, so only the checkbox
                    // gates moving on.
                    if(complete) {
                        if (checkBox.isChecked()) {

                            prefEditor.putBoolean("firsttime", false);
                            // commit writes synchronously, so the flag is stored before the ad
                            // call and the animation start.
                            prefEditor.commit();
                            welcome.setVisibility(View.GONE);
                            rel.setVisibility(View.VISIBLE);
                            // Exceptions from the ad call are swallowed, so the splash animation
                            // still starts.
                            try {
                                InterstitialActivity.showInterstitialAd(Splash_Screen.this, StartScreen.class);
                            } catch (Exception e) {
                            }
                            animateSplash();

                        } else {
                            Toast.makeText(Splash_Screen.this, "Please select privacy policy first", Toast.LENGTH_SHORT).show();

                        }
                    }else {

                        // Dexter shows the system permission dialogs and reports back in
                        // onPermissionsChecked. The checkbox is read in that callback, after the
                        // dialogs, not at tap time.
                        Dexter.withActivity(Splash_Screen.this)
                                .withPermissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {

                                    complete = true;
                                    Log.e("permission", "Done");

                                    // With the box unticked, complete is already true here, so the
                                    // next tap takes the shorter branch above.
                                    if (checkBox.isChecked()) {

                                        prefEditor.putBoolean("firsttime", false);
                                        prefEditor.commit();
                                        welcome.setVisibility(View.GONE);
                                        rel.setVisibility(View.VISIBLE);
                                        try {
                                            InterstitialActivity.showInterstitialAd(Splash_Screen.this, StartScreen.class);
                                        } catch (Exception e) {
                                        }
                                        animateSplash();

                                    } else {
                                        Toast.makeText(Splash_Screen.this, "Please select privacy policy first", Toast.LENGTH_SHORT).show();

                                    }

                                }

                                // Checked separately from the grant branch, so a mixed result can
                                // grant nothing and still show this dialog. Once a permission is
                                // permanently denied, the system no longer prompts, and settings
                                // is the only way to grant it.
                                if (report.isAnyPermissionPermanentlyDenied()) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Screen.this);
                                    builder.setTitle("Need Permissions");
                                    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                                    builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // The package URI points the settings screen at this
                                            // app's own details page.
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivityForResult(intent, 101);
                                        }
                                    });
                                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                                    builder.show();
                                }

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Continuing without a rationale lets the system dialog appear at
                                // once.
                                permissionToken.continuePermissionRequest();

                            }
                        }).check();

                    }

                }
            });

        }else {

            // Not a first run: the consent panel is hidden and the splash and ad start straight
            // away, with no permission check.
            welcome.setVisibility(View.GONE);
            rel.setVisibility(View.VISIBLE);

            try {
                InterstitialActivity.showInterstitialAd(Splash_Screen.this, StartScreen.class);
            } catch (Exception e) {
            }

            animateSplash();

        }
        // Works on either path, but only does something visible while the welcome panel is
        // showing; it mirrors the welcome panel handler step for step.
        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(complete) {
                    if (checkBox.isChecked()) {

                        prefEditor.putBoolean("firsttime", false);
                        prefEditor.commit();
                        welcome.setVisibility(View.GONE);
                        rel.setVisibility(View.VISIBLE);
                        try {
                            InterstitialActivity.showInterstitialAd(Splash_Screen.this, StartScreen.class);
                        } catch (Exception e) {
                        }
                        animateSplash();

                    } else {
                        Toast.makeText(Splash_Screen.this, "Please select privacy policy first", Toast.LENGTH_SHORT).show();

                    }
                }else {

                    // The same permission flow as the welcome panel's handler, with the same
                    // checkbox read after the dialogs.
                    Dexter.withActivity(Splash_Screen.this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {


                                complete = true;
                                Log.e("permission", "Done");

                                if (checkBox.isChecked()) {

                                    prefEditor.putBoolean("firsttime", false);
                                    prefEditor.commit();
                                    welcome.setVisibility(View.GONE);
                                    rel.setVisibility(View.VISIBLE);
                                    try {
                                        InterstitialActivity.showInterstitialAd(Splash_Screen.this, StartScreen.class);
                                    } catch (Exception e) {
                                    }
                                    animateSplash();

                                } else {
                                    Toast.makeText(Splash_Screen.this, "Please select privacy policy first", Toast.LENGTH_SHORT).show();

                                }

                            }


                            // Runs whether or not the grant branch above ran.
                            if (report.isAnyPermissionPermanentlyDenied()) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(Splash_Screen.this);
                                builder.setTitle("Need Permissions");
                                builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                                builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 101);
                                    }
                                });
                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                builder.show();
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();

                        }
                    }).check();

                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    // Cycles the splash images on a background thread
    final void animateSplash() {
        // The first image is set at once by the caller, before the background thread's first 300
        // ms sleep.
        this.imgSplash.setImageResource(this.arrayLogo[0]);
        // Each call creates a new thread and replaces splashThread, and onDestroy interrupts only
        // the one stored last.
        splashThread = new Thread() {
            public void run() {
                try {
                    sleep(300);
                    // Reset so every run starts at the first image.
                    Splash_Screen.this.count = 0;
                    // The bound (length + 2 = 5) is never reached, because count returns to 0
                    // after index 2. Only an InterruptedException from sleep leaves the loop;
                    // onDestroy interrupts the thread.
                    while (Splash_Screen.this.count <= Splash_Screen.this.arrayLogo.length + 2) {
                        if (Splash_Screen.this.count < Splash_Screen.this.arrayLogo.length) {
                            // Each step sleeps 300 ms before posting, so images change about every
                            // 300 ms. The wrap step (count 3 to -1 to 0) does not sleep. Image 0
                            // shows for about 600 ms at first, because of the extra sleep before
                            // the loop.
                            sleep(300);
                            // The index is taken when the runnable is posted, so the image shown
                            // is the one this step counted, whatever count holds when it runs.
                            final int index = Splash_Screen.this.count;
                            // Views can only be changed on the UI thread, so the image change is
                            // posted there instead of being made on this thread.
                            Splash_Screen.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        Splash_Screen.this.imgSplash.setImageResource(Splash_Screen.this.arrayLogo[index]);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } else {
                            // Set to -1 so the increment below brings it back to 0 and the cycle
                            // starts again.
                            Splash_Screen.this.count = -1;
                        }
                        Splash_Screen.this.count++;
                    }
                } catch (InterruptedException e) {
                    // The interrupt from onDestroy lands here, which is how the loop normally
                    // ends.
                    e.printStackTrace();
                } finally {
                    System.out.println("finally");
                }
            }
        };
        splashThread.start();
    }

    @Override
    protected void onDestroy() {
        // splashThread is null when animateSplash never ran, such as when the welcome panel was
        // left without granting permissions.
        if (splashThread != null) {
            // Interrupting wakes the thread from sleep with InterruptedException, which ends the
            // loop, so no runnables are posted after the screen is destroyed.
            splashThread.interrupt();
        }
        super.onDestroy();
    }



}
