/*
 * Robolectric tests for Share_Activity, which shares the file named by AppState.pendingPath
 * through the app's FileProvider, and for Creation, which lists the photos saved in the "Pola
 * Photo Camera" folder on external storage. Each test starts with reset statics, an emptied
 * FileProvider root cache and one saved 60x40 photo, Photo_lab1.jpg. The share() helper sets
 * pendingPath before building the screen. Tests then read started intents, toasts and dialogs from
 * Robolectric's shadows.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import unnamed.AppState;

import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.app;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.photo;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a saved photo, and the screen of saved photos. */
@RunWith(RobolectricTestRunner.class)
public class ShareCreationTest {
    private static final String FOLDER = "Pola Photo Camera";
    /**
     * Must match the authority the app's FileProvider is declared under, because assertStream
     * compares the shared Uri against it.
     */
    private static final String AUTHORITY = "com.zalnodor.coolphotos.photo.camera.polaphoto.provider";
    private File saved;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
        // FileProvider keeps its roots per authority for the process; each test has new storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Created after the cache is cleared, so the provider's roots are read against this test's
        // storage.
        saved = photo(FOLDER + "/Photo_lab1.jpg", 60, 40, Color.RED, Color.BLUE);
    }

    private Share_Activity share() {
        // Set before the activity is built, because the share buttons read the path from this
        // static.
        AppState.pendingPath = saved.getAbsolutePath();
        return Robolectric.buildActivity(Share_Activity.class).setup().get();
    }

    private static void installWhatsApp() {
        // Registering the package with the shadow package manager makes the app see the share
        // target as installed. Both PackageInfo and its ApplicationInfo carry the package name.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app().getPackageManager()).installPackage(whatsApp);
    }

    private static void assertStream(Intent send) {
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AUTHORITY, stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Photo_lab1.jpg"));
        // Without the read-grant flag, the receiving app could not open a content Uri served by
        // this FileProvider.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareToAnInstalledAppSendsItTheProvidersUri() {
        installWhatsApp();
        Share_Activity share = share();

        share.findViewById(R.id.what).performClick();
        // getNextStartedActivity consumes the intent, so each intent can be read only once.
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        assertStream(send);
    }

    @Test
    public void shareToAMissingAppGivesItsToast() {
        Share_Activity share = share();
        // No package is installed in this test, so the button only shows a toast and starts
        // nothing.
        share.findViewById(R.id.fb).performClick();
        assertEquals("Facebook Not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void moreOpensTheChooser() {
        Share_Activity share = share();
        share.findViewById(R.id.more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which must carry the same stream
        // and grant.
        assertStream(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void withNoPathTheShareButtonsAskForAPhoto() {
        installWhatsApp();
        // Built without a pendingPath, which resetState left null. The target app is installed, so
        // only the missing path can block the share.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class).setup().get();
        // Each reset clears the recorded toasts, so the next assertion sees only the toast from
        // the click that follows it.
        ShadowToast.reset();
        share.findViewById(R.id.more).performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        share.findViewById(R.id.what).performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void homeClearsThePathAndOpensStartScreen() {
        Share_Activity share = share();
        share.findViewById(R.id.imgHome).performClick();
        waitForStarted(StartScreen.class);
        // Home must clear pendingPath as well as start StartScreen and finish this screen.
        assertNull(AppState.pendingPath);
        assertTrue(share.isFinishing());
    }

    @Test
    public void creationListsDeletesAndOpensSavedPhotos() throws Exception {
        File second = photo(FOLDER + "/Photo_lab2.jpg", 60, 40, Color.GREEN, Color.BLUE);
        Creation creation = Robolectric.buildActivity(Creation.class).setup().get();
        GridView grid = creation.findViewById(R.id.photos_container);
        // Both Photo_lab files in the folder are listed, so the empty-state view is hidden.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, creation.findViewById(R.id.no_photos).getVisibility());

        // The adapter's order of files is not fixed here, so the second photo's position is found
        // by comparing item 0 with its path.
        int secondAt = second.getAbsolutePath().equals(grid.getAdapter().getItem(0)) ? 0 : 1;
        grid.getChildAt(secondAt).findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(second.exists());
        assertEquals(1, grid.getAdapter().getCount());

        // Only Photo_lab1 remains at position 0, and tapping it hands its path on through
        // pendingPath.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        waitForStarted(Share_Activity.class);
        assertEquals(saved.getAbsolutePath(), AppState.pendingPath);
    }

    @Test
    public void screensDestroyedBeforeTheirAdEndsOpenNothing() {
        AppState.pendingPath = saved.getAbsolutePath();
        ActivityController<Share_Activity> share = Robolectric.buildActivity(Share_Activity.class).setup();
        // Each screen's action is triggered and the screen destroyed at once; neither may start an
        // activity afterwards.
        share.get().findViewById(R.id.imgHome).performClick();
        share.destroy();
        TestSupport.assertNoneStarted();

        ActivityController<Creation> creation = Robolectric.buildActivity(Creation.class).setup();
        GridView grid = creation.get().findViewById(R.id.photos_container);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        creation.destroy();
        TestSupport.assertNoneStarted();
    }

    @Test
    public void emptyFolderShowsNoPhotos() {
        // setUp's photo() created this folder, so listFiles is non-null here; emptying it leaves
        // Creation nothing to list.
        for (File file : new File(Environment.getExternalStorageDirectory(), FOLDER).listFiles()) file.delete();
        Creation creation = Robolectric.buildActivity(Creation.class).setup().get();
        assertEquals(View.VISIBLE, creation.findViewById(R.id.no_photos).getVisibility());
        assertEquals(0, ((GridView) creation.findViewById(R.id.photos_container)).getAdapter().getCount());
    }
}
