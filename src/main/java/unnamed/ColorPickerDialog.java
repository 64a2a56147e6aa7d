/*
 * Builds the whole layout in code: a vertical LinearLayout with 16dp padding, a 48dp-high preview
 * and three SeekBars. The listener on each bar repaints the preview from color() on every change.
 * color() reads the three progress values live, so the preview and the OK callback both show the
 * sliders at that moment. Callers show the public dialog field themselves.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A colour picker: a preview of the current colour over red, green and blue sliders (0–255),
 * starting at the given colour. OK reports the chosen opaque colour; Cancel reports nothing.
 * The dialog is built here but not shown.
 */
public final class ColorPickerDialog {

    /**
     * Public so the caller can show or dismiss it.
     */
    public final AlertDialog dialog;
    private final View preview;
    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        // The bars are created in red, green, blue order, and color() reads all three fields.
        red = addSeekBar(context, layout, Color.red(initialColor));
        green = addSeekBar(context, layout, Color.green(initialColor));
        blue = addSeekBar(context, layout, Color.blue(initialColor));
        // Set only after all three bars exist, because color() needs every field. The alpha of
        // initialColor is dropped.
        preview.setBackgroundColor(color());
        dialog = new AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface d, int which) {
                    // Reads the sliders when OK is clicked, not when the dialog opened.
                    listener.onColorSelected(color());
                }
            })
            .setNegativeButton("Cancel", null)
            .create();
    }

    private SeekBar addSeekBar(Context context, LinearLayout layout, int value) {
        SeekBar seekBar = new SeekBar(context);
        // 0 to 255 covers one 8-bit colour channel.
        seekBar.setMax(255);
        // The progress is set before the change listener is attached, so no callback fires while
        // later bar fields are still null.
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                preview.setBackgroundColor(color());
            }

            @Override public void onStartTrackingTouch(SeekBar s) {
            }

            @Override public void onStopTrackingTouch(SeekBar s) {
            }
        });
        layout.addView(seekBar);
        return seekBar;
    }

    private int color() {
        // Color.rgb always sets alpha to 255. Example: 255, 128, 0 gives 0xFFFF8000.
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
