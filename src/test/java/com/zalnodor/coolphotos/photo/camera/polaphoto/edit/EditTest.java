/*
 * Robolectric tests for EditActivity and AddTextActivity. Each test puts a 240x160 bitmap in
 * FrameActivity.capturedBitmap, warm on the left half and cool on the right, then builds
 * EditActivity to edit it. Tests drive the filter list, the brightness and contrast sliders that
 * set a ColorMatrix filter on the preview, and overlays added as BitmapStickerView children of
 * relativeLayout. They also cover text that comes back from AddTextActivity as a sticker in the
 * StickerView, and saving to "Pola Photo Camera", which sets AppState.pendingPath and opens
 * Share_Activity.
 */
package com.zalnodor.coolphotos.photo.camera.polaphoto.edit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;
import com.zalnodor.coolphotos.photo.camera.polaphoto.FrameActivity;
import com.zalnodor.coolphotos.photo.camera.polaphoto.R;
import com.zalnodor.coolphotos.photo.camera.polaphoto.Share_Activity;
import com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport;
import com.zalnodor.coolphotos.photo.camera.polaphoto.ktext.AddTextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.BitmapStickerView;
import unnamed.Sticker;

import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.drag;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.idle;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.near;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.tap;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.tapChild;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitForStarted;
import static com.zalnodor.coolphotos.photo.camera.polaphoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the framed photo: filters, sliders, overlays, text and saving. */
@RunWith(RobolectricTestRunner.class)
public class EditTest {
    /**
     * The two colours differ in every channel, so a filter that changes any channel shows at pixel
     * (10, 10) in the warm half.
     */
    private static final int WARM = Color.rgb(200, 120, 60);
    private static final int COOL = Color.rgb(60, 140, 200);
    /**
     * Kept so a test can pause and resume the same EditActivity.
     */
    private ActivityController<EditActivity> controller;
    private EditActivity edit;

    @Before
    public void setUp() {
        TestSupport.resetState();
        // Set before the activity is built, so EditActivity finds the capture during setup.
        FrameActivity.capturedBitmap = TestSupport.twoColour(240, 160, WARM, COOL);
        controller = Robolectric.buildActivity(EditActivity.class).setup();
        edit = controller.get();
    }

    private ImageView photo() {
        return edit.findViewById(R.id.preview_image);
    }

    @Test
    public void normalComesFirstAndAFilterTapChangesThePhoto() {
        RecyclerView filters = edit.findViewById(R.id.filtersRecycler);
        // Thumbnails are made off the main thread, so the test waits until at least two rows
        // exist.
        waitUntil("the thumbnails", () -> filters.getChildCount() > 1);
        assertEquals("Normal", ((TextView) filters.getChildAt(0).findViewById(R.id.name_label)).getText().toString());

        filters.getChildAt(1).findViewById(R.id.thumbnail).performClick();
        Bitmap filtered = ((BitmapDrawable) photo().getDrawable()).getBitmap();
        assertNotEquals(WARM, filtered.getPixel(10, 10));

        filters.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        // Normal shows the capture unchanged, so the exact warm colour must come back.
        assertEquals(WARM, ((BitmapDrawable) photo().getDrawable()).getBitmap().getPixel(10, 10));
    }

    @Test
    public void brightnessIsNeutralInTheMiddleAndContrastAtMostDoubles() {
        SeekBar brightness = edit.findViewById(R.id.brightnessSeekbar);
        brightness.setProgress(150);
        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) photo().getColorFilter()).getColorMatrix(applied);
        // ColorMatrix is a row-major 4x5 array: element 4 is the red offset and element 0 the red
        // scale. Progress 150 gives an offset of 50 and progress 100 gives 0, so 100 is the
        // neutral midpoint.
        assertEquals(50f, applied.getArray()[4], 0.001f);
        brightness.setProgress(100);
        ((ColorMatrixColorFilter) photo().getColorFilter()).getColorMatrix(applied);
        assertEquals(0f, applied.getArray()[4], 0.001f);

        ((SeekBar) edit.findViewById(R.id.contrastSeekbar)).setProgress(50);
        ((ColorMatrixColorFilter) photo().getColorFilter()).getColorMatrix(applied);
        // Contrast progress 50 gives a red scale of 1.5.
        assertEquals(1.5f, applied.getArray()[0], 0.001f);
    }

    @Test
    public void overlayTapAddsAStickerViewThatItsDeleteCornerRemoves() {
        edit.findViewById(R.id.overlayTabButton).performClick();
        idle();
        RecyclerView overlays = edit.findViewById(R.id.overlayRecycler);
        // Tapping the first overlay row adds a new view as the last child of relativeLayout.
        tapChild(overlays, overlays.getChildAt(0));
        RelativeLayout canvas = edit.findViewById(R.id.relativeLayout);
        View added = canvas.getChildAt(canvas.getChildCount() - 1);
        assertTrue(added instanceof BitmapStickerView);
        // Idling lets the new view lay out, so its width and height are set.
        idle();

        // The first overlay's bitmap gives its natural size, which is used to locate its corners.
        Bitmap overlay = BitmapFactory.decodeResource(edit.getResources(), AppState.filterIconIds[0]);
        // The overlay is taken to sit centred at natural size. Its top-right corner is then half
        // its width right of the view's centre and half its height above it, and the tap lands
        // there on the delete corner.
        tap(added, (added.getWidth() + overlay.getWidth()) / 2f, (added.getHeight() - overlay.getHeight()) / 2f);
        // indexOfChild returns -1 once the view has been removed.
        assertEquals(-1, canvas.indexOfChild(added));
    }

    @Test
    public void touchingAnOverlayBehindAnotherDrawsItOnTop() {
        edit.findViewById(R.id.overlayTabButton).performClick();
        idle();
        RecyclerView overlays = edit.findViewById(R.id.overlayRecycler);
        RelativeLayout canvas = edit.findViewById(R.id.relativeLayout);
        tapChild(overlays, overlays.getChildAt(0));
        View first = canvas.getChildAt(canvas.getChildCount() - 1);
        tapChild(overlays, overlays.getChildAt(1));
        View second = canvas.getChildAt(canvas.getChildCount() - 1);
        idle();

        float x = second.getWidth() / 2f;
        float y = second.getHeight() / 2f;
        // The test expects both overlays under (x, y), with the second one above. Dragging the
        // second right by x moves it off that point, so the tap reaches the first, which must then
        // become the last child, drawn on top.
        drag(second, x, y, x + x, y);
        tap(canvas, x, y);
        assertEquals(canvas.getChildCount() - 1, canvas.indexOfChild(first));
    }

    private static float[] corners(Sticker sticker) {
        // getBoundPoints gives the four unmapped corners as x,y pairs, and mapPoints applies the
        // sticker's matrix, so the result is in StickerView coordinates. Pairs 0-1 and 2-3 are the
        // first two corners, where this test finds the delete and flip icons.
        float[] bounds = new float[8];
        float[] mapped = new float[8];
        sticker.getBoundPoints(bounds);
        sticker.mapPoints(mapped, bounds);
        return mapped;
    }

    @Test
    public void textComesBackAsAStickerThatItsIconsFlipAndDelete() {
        edit.findViewById(R.id.addTextButton).performClick();
        // The add-text intent is read from the edit screen and used to build the text screen.
        Intent intent = shadowOf(edit).getNextStartedActivity();
        AddTextActivity text = Robolectric.buildActivity(AddTextActivity.class, intent).setup().get();
        ((EditText) text.findViewById(R.id.et_add_any_text)).setText("Hi");
        text.findViewById(R.id.ivDone).performClick();
        assertTrue(text.isFinishing());

        // Pausing and resuming the edit screen lets it take up the finished text, as it would on
        // returning from the text screen.
        controller.pause().resume();
        idle();
        StickerView stickers = edit.findViewById(R.id.sticker_view);
        assertEquals(1, stickers.stickers.size());
        Sticker sticker = stickers.currentSticker;

        // The flip changes the matrix, so the corners are mapped again before the delete tap.
        float[] flipIcon = corners(sticker);
        tap(stickers, flipIcon[2], flipIcon[3]);
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        // A negative x scale means the sticker is mirrored horizontally.
        assertTrue(values[Matrix.MSCALE_X] < 0);

        float[] deleteIcon = corners(sticker);
        tap(stickers, deleteIcon[0], deleteIcon[1]);
        assertTrue(stickers.stickers.isEmpty());
    }

    @Test
    public void emptyTextGivesTheToastAndStays() {
        // Built with no intent, and Done is pressed with the field empty.
        AddTextActivity text = Robolectric.buildActivity(AddTextActivity.class).setup().get();
        text.findViewById(R.id.ivDone).performClick();
        assertEquals(text.getString(R.string.add_any_text), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
    }

    @Test
    public void colourAndPatternListsStyleTheText() {
        AddTextActivity text = Robolectric.buildActivity(AddTextActivity.class).setup().get();
        EditText field = text.findViewById(R.id.et_add_any_text);
        ViewGroup colours = text.findViewById(R.id.textColorListView);
        tapChild(colours, colours.getChildAt(0));
        // The first colour chip sets the text colour to #1B998B.
        assertEquals(Color.parseColor("#1B998B"), field.getCurrentTextColor());

        text.findViewById(R.id.tab_background).performClick();
        // Idling lets the background tab's views show before their lists are tapped.
        idle();
        ImageView background = text.findViewById(R.id.background_image);
        ViewGroup bgColours = text.findViewById(R.id.bgColorListView);
        tapChild(bgColours, bgColours.getChildAt(0));
        assertEquals(Color.parseColor("#1B998B"), ((ColorDrawable) background.getBackground()).getColor());
        ViewGroup patterns = text.findViewById(R.id.listview_bgs);
        tapChild(patterns, patterns.getChildAt(1));
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, background.getVisibility());

        ((SeekBar) text.findViewById(R.id.bgAlphaSeekBar)).setProgress(51);
        // The alpha slider maps 0-255 to 0-1, so 51 / 255 = 0.2.
        assertEquals(0.2f, background.getAlpha(), 0.001f);
        text.findViewById(R.id.bgRemove).performClick();
        assertEquals(View.GONE, background.getVisibility());
    }

    private static void seekBars(View view, List<SeekBar> found) {
        // Walks depth-first in child order, so the bars come out in layout order.
        if (view instanceof SeekBar) found.add((SeekBar) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) seekBars(((ViewGroup) view).getChildAt(i), found);
        }
    }

    @Test
    public void colourPickerReportsTheChosenColour() {
        AddTextActivity text = Robolectric.buildActivity(AddTextActivity.class).setup().get();
        text.findViewById(R.id.choose_text_color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<SeekBar> bars = new ArrayList<>();
        seekBars(picker.getWindow().getDecorView(), bars);
        assertEquals(3, bars.size());
        // The test relies on the layout order being red, green, blue: 255, 0, 0 must give
        // Color.RED.
        bars.get(0).setProgress(255);
        bars.get(1).setProgress(0);
        bars.get(2).setProgress(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, ((EditText) text.findViewById(R.id.et_add_any_text)).getCurrentTextColor());
    }

    @Test
    public void saveWritesThePhotoAndOpensShare() {
        edit.findViewById(R.id.saveButton).performClick();
        // pendingPath is set during the click itself, so it can be read before the share screen
        // starts.
        File saved = new File(AppState.pendingPath);
        assertEquals("Pola Photo Camera", saved.getParentFile().getName());
        assertTrue(saved.getName().matches("Photo_lab\\d+\\.jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(image);
        // Samples 20 pixels left of centre, in the warm half; near allows for JPEG loss.
        assertTrue(near(WARM, image.getPixel(image.getWidth() / 2 - 20, image.getHeight() / 2)));
        waitForStarted(Share_Activity.class);
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndSharesNothing() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Pola Photo Camera");
        // A plain file with the folder's name takes the folder's place, so the photo cannot be
        // written there.
        assertTrue(folder.createNewFile());
        edit.findViewById(R.id.saveButton).performClick();
        assertEquals("Photo not saved", ShadowToast.getTextOfLatestToast());
        TestSupport.assertNoneStarted();
    }
}
