/*
 * Robolectric tests that drive CropActivity on a 400x200 photo, red on the left half and blue on
 * the right, then FrameActivity and its hand-off to EditActivity. Crops are read from
 * AppState.pendingBitmap, which the crop screen fills before it starts FrameActivity.
 * FrameActivity's capture is read from its static capturedBitmap once EditActivity starts. setUp
 * clears that static state, registers the test media provider under the "media" authority and
 * writes the photo, so every test starts from the same storage and statics.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;
import com.zalnodor.coolphotos.photo.camera.polaphoto.edit.EditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.MediaStoreProvider;
import unnamed.AppState;

import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.app;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.drag;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.near;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.photo;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.tapChild;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitForStarted;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Cropping a picked photo and placing it under a frame. */
@RunWith(RobolectricTestRunner.class)
public class CropFrameTest {
    private File source;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetState();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        source = photo("DCIM/Camera/wide.png", 400, 200, Color.RED, Color.BLUE);
    }

    private CropActivity openCrop() {
        // The crop screen receives a plain file path under the extra name "image_Uri", not a Uri
        // string.
        Intent intent = new Intent(app(), CropActivity.class).putExtra("image_Uri", source.getAbsolutePath());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        CropImageView view = crop.findViewById(R.id.CropImageView);
        // Loading runs off the main thread, so the test polls until the crop view has a drawable;
        // cropping earlier would leave nothing to cut.
        waitUntil("the photo to load", () -> view.getDrawable() != null);
        return crop;
    }

    private Bitmap cropWith(CropActivity crop, int... buttons) {
        // Every call clicks its buttons on the same open screen, so nothing here resets a rotation
        // or mode chosen by an earlier call.
        for (int button : buttons) crop.findViewById(button).performClick();
        // Cleared first so the returned bitmap can only be the one this crop produced, not one
        // left by an earlier call.
        AppState.pendingBitmap = null;
        crop.findViewById(R.id.button_freecrop).performClick();
        waitForStarted(FrameActivity.class);
        return AppState.pendingBitmap;
    }

    @Test
    public void squareCropOfAWidePhotoTakesItsMiddleOpensFrameAndSavesBack() {
        CropActivity crop = openCrop();
        Bitmap square = cropWith(crop);

        // With no ratio button pressed, the crop is a square of the short side: 200x200 taken from
        // x 100 to 300. Crop x 50 is source x 150 (red) and crop x 150 is source x 250 (blue).
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        assertTrue(near(Color.RED, square.getPixel(50, 100)));
        assertTrue(near(Color.BLUE, square.getPixel(150, 100)));

        // Saving back happens after FrameActivity starts, so the test waits for savedUri before
        // reading the file; the source path is then overwritten with the 200x200 crop.
        waitUntil("the crop to be saved", () -> crop.savedUri != null);
        Bitmap saved = BitmapFactory.decodeFile(source.getPath());
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void aPathWithNoMediaRowAsksForAnImage() {
        // Appending ".gone" gives a path with no row in the media provider.
        Intent intent = new Intent(app(), CropActivity.class).putExtra("image_Uri", source.getAbsolutePath() + ".gone");
        Robolectric.buildActivity(CropActivity.class, intent).setup();
        assertEquals("Select Image First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratioModesCircleAndRotationShapeTheCrop() {
        CropActivity crop = openCrop();

        // 16:9 at full height is 200 x 16 / 9 = 355.6, which the crop rounds to 356.
        Bitmap wide = cropWith(crop, R.id.button_16_9);
        assertEquals(356, wide.getWidth());
        assertEquals(200, wide.getHeight());

        Bitmap custom = cropWith(crop, R.id.button_custom);
        assertEquals(280, custom.getWidth());
        assertEquals(200, custom.getHeight());

        Bitmap circle = cropWith(crop, R.id.button_circle);
        assertEquals(200, circle.getWidth());
        assertEquals(0, Color.alpha(circle.getPixel(2, 2)));
        assertEquals(255, Color.alpha(circle.getPixel(100, 100)));

        // Rotating right turns the image to 200x400, so 16:9 at full width is 200 x 9 / 16 =
        // 112.5, read as 112. The red left half now lies along the top and the blue half along the
        // bottom.
        Bitmap turned = cropWith(crop, R.id.Rotate_Right, R.id.button_16_9);
        assertEquals(200, turned.getWidth());
        assertEquals(112, turned.getHeight());
        assertTrue(near(Color.RED, turned.getPixel(100, 5)));
        assertTrue(near(Color.BLUE, turned.getPixel(100, 107)));
    }

    @Test
    public void frameTapDragAndSaveOpenEditWithTheCapture() {
        AppState.pendingBitmap = TestSupport.twoColour(100, 100, Color.RED, Color.BLUE);
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class).setup().get();
        ImageView image = frame.findViewById(R.id.image);
        waitUntil("the photo to show", () -> image.getDrawable() != null);

        RecyclerView frames = frame.findViewById(R.id.frameList);
        assertEquals(25, frames.getAdapter().getItemCount());
        tapChild(frames, frames.getChildAt(2));
        ImageView frameView = frame.findViewById(R.id.frameView);
        // Pixel (1, 1) of resource f3 identifies the third frame. The next assertion shows f1
        // differs there, so the check can tell the tapped frame from the first.
        int border = BitmapFactory.decodeResource(frame.getResources(), R.drawable.f3).getPixel(1, 1);
        assertEquals(border, ((BitmapDrawable) frameView.getBackground()).getBitmap().getPixel(1, 1));
        assertNotEquals(border, BitmapFactory.decodeResource(frame.getResources(), R.drawable.f1).getPixel(1, 1));

        // A drag from (10, 10) to (40, 30) should move the photo by the same delta, 30 across and
        // 20 down, in its image matrix.
        drag(image, 10, 10, 40, 30);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, values[Matrix.MTRANS_Y], 0.01f);

        frame.findViewById(R.id.btnSave).performClick();
        waitForStarted(EditActivity.class);
        Bitmap captured = FrameActivity.capturedBitmap;
        int red = 0;
        int blue = 0;
        // Every fourth pixel is sampled. More than 20 hits of each colour show that both halves of
        // the photo reached the capture, not only the frame.
        for (int x = 0; x < captured.getWidth(); x += 4) {
            for (int y = 0; y < captured.getHeight(); y += 4) {
                if (near(Color.RED, captured.getPixel(x, y))) red++;
                if (near(Color.BLUE, captured.getPixel(x, y))) blue++;
            }
        }
        assertTrue(red > 20 && blue > 20);
    }

    @Test
    public void aFrameScreenDestroyedBeforeItsAdEndsOpensNoEditor() {
        AppState.pendingBitmap = TestSupport.twoColour(100, 100, Color.RED, Color.BLUE);
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class).setup();
        // Destroying right after Save must leave no editor started, even after the timer polls in
        // assertNoneStarted have had time to act.
        controller.get().findViewById(R.id.btnSave).performClick();
        controller.destroy();
        TestSupport.assertNoneStarted();
    }
}
