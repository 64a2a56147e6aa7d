/*
 * Robolectric tests for Splash_Screen and StartScreen. Splash_Screen reads the boolean "firsttime"
 * from the "facepro" preferences. On a first run it shows the welcome view until the privacy box
 * is ticked and start is pressed; that stores false and opens StartScreen. On later runs it goes
 * straight on. StartScreen's gallery lists one album per image folder from the test media
 * provider, opens an album fragment on tap and starts CropActivity with the chosen file's path. It
 * shows a dialog when there is no active network.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.MediaStoreProvider;
import unnamed.AdConfig;
import unnamed.AlbumImagesFragment;

import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.app;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.idle;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.photo;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitForStarted;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's first run, later runs, the home screen's gallery and its offline dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartGalleryTest {

    @Before
    public void setUp() {
        TestSupport.resetState();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean firstRunFlag() {
        // Defaults to true, so a missing key counts as a first run.
        return app().getSharedPreferences("facepro", Context.MODE_PRIVATE).getBoolean("firsttime", true);
    }

    @Test
    public void firstRunWithPermissionsAndTickedBoxOpensStartScreenAndStoresTheFlag() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        assertEquals(View.VISIBLE, splash.welcome.getVisibility());
        // On a first run the welcome view shows, and rel stays hidden until start is accepted.
        assertEquals(View.GONE, splash.rel.getVisibility());

        splash.checkBox.setChecked(true);
        splash.findViewById(R.id.start).performClick();

        assertFalse(firstRunFlag());
        assertEquals(View.VISIBLE, splash.rel.getVisibility());
        waitForStarted(StartScreen.class);
    }

    @Test
    public void unTickedBoxGivesTheToastAndStaysAndReadOpensThePolicy() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Clicking with the box left unticked must neither store the flag nor start anything.
        splash.welcome.performClick();
        idle();

        assertEquals("Please select privacy policy first", ShadowToast.getTextOfLatestToast());
        assertTrue(firstRunFlag());
        assertEquals(View.VISIBLE, splash.welcome.getVisibility());
        assertNull(shadowOf(app()).getNextStartedActivity());

        splash.findViewById(R.id.read).performClick();
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AdConfig.privacyPolicyUrl, browser.getDataString());
    }

    @Test
    public void laterRunGoesStraightToStartScreenAndItsCycleEndsWithIt() throws Exception {
        // commit writes synchronously, so the flag is stored before the splash screen reads it.
        app().getSharedPreferences("facepro", Context.MODE_PRIVATE).edit().putBoolean("firsttime", false).commit();
        ActivityController<Splash_Screen> controller = Robolectric.buildActivity(Splash_Screen.class).setup();
        Splash_Screen splash = controller.get();

        assertEquals(View.GONE, splash.welcome.getVisibility());
        waitForStarted(StartScreen.class);
        controller.destroy();
        // After destroy, the splash thread must end within two seconds; a thread still alive would
        // outlive its screen.
        splash.splashThread.join(2000);
        assertFalse(splash.splashThread.isAlive());
    }

    @Test
    public void galleryListsAlbumsAndAPhotoTapOpensCrop() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Three photos in two folders, two in DCIM/Trip and one in Pictures, so the gallery should
        // show exactly two albums.
        photo("DCIM/Trip/a.png", 40, 30, Color.RED, Color.BLUE);
        photo("DCIM/Trip/b.png", 40, 30, Color.GREEN, Color.BLUE);
        File single = photo("Pictures/c.png", 40, 30, Color.YELLOW, Color.BLUE);

        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        GridView albums = start.findViewById(R.id.gridView);
        // Albums load off the main thread, so the test waits until both grid children exist.
        waitUntil("albums", () -> albums.getAdapter() != null && albums.getChildCount() == 2);
        assertEquals("Gallery", start.getTitle().toString());

        int pictures = -1;
        // Album order is not fixed, so the Pictures entry is found by name.
        for (int i = 0; i < 2; i++) {
            if (((unnamed.AlbumItem) albums.getAdapter().getItem(i)).name.equals("Pictures")) pictures = i;
        }
        assertTrue(pictures >= 0);
        albums.getChildAt(pictures).performClick();
        // Idling lets the fragment transaction run before the fragment is looked up.
        idle();

        AlbumImagesFragment images = (AlbumImagesFragment) start.getFragmentManager().findFragmentById(R.id.container_body);
        GridView photos = images.getView().findViewById(R.id.gridViewAlbum);
        assertEquals(1, photos.getAdapter().getCount());
        assertEquals("Pictures", start.getTitle().toString());
        photos.performItemClick(photos.getChildAt(0), 0, 0);

        Intent crop = shadowOf(start).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(single.getAbsolutePath(), crop.getStringExtra("image_Uri"));

        // The album fragment was added to the back stack, so Back returns to the album grid.
        assertEquals(1, start.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void offlineHomeScreenShowsTheNoInternetDialog() {
        StartScreen online = Robolectric.buildActivity(StartScreen.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        online.findViewById(R.id.btnCreation).performClick();
        assertEquals(Creation.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the next StartScreen that is
        // built.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(StartScreen.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.img_views).performClick();
        // Tapping img_views while offline keeps the dialog up and only shows the connection toast.
        assertTrue(dialog.isShowing());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
