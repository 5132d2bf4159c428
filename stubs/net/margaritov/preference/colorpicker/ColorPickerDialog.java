// Stand-in for net.margaritov.preference.colorpicker.ColorPickerDialog (the colour picker
// preference library), which no registry serves: a small working replacement. The dialog shows a
// colour swatch, red/green/blue (and optionally alpha) sliders and an optional hex field; OK
// reports the colour to the listener.
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** A dialog to choose a colour, starting from the given one. */
public class ColorPickerDialog extends AlertDialog {
    /** Told the chosen colour when the user confirms. */
    public interface OnColorChangedListener {
        /**
         * This stub gives onColorChanged an empty default body, while the library's interface
         * leaves it for every implementer to write.
         */
        default void onColorChanged(int color) { }
    }

    private final SeekBar[] bars = new SeekBar[4];
    private final View swatch;
    private final EditText hex;
    private OnColorChangedListener listener;
    private boolean updating;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
        int[] parts = {Color.alpha(initialColor), Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
        for (int i = 0; i < 4; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress(parts[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override public void onProgressChanged(SeekBar s, int p, boolean user) { show(getColor(), true); }
                @Override public void onStartTrackingTouch(SeekBar s) { }
                @Override public void onStopTrackingTouch(SeekBar s) { }
            });
            layout.addView(bars[i]);
        }
        bars[0].setVisibility(View.GONE);
        hex = new EditText(context);
        hex.setVisibility(View.GONE);
        hex.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void onTextChanged(CharSequence s, int a, int b, int c) { }
            @Override public void afterTextChanged(Editable s) {
                if (updating) return;
                try {
                    setColor(Color.parseColor("#" + s.toString().replace("#", "")));
                } catch (IllegalArgumentException ignored) {
                    // not a whole colour yet
                }
            }
        });
        layout.addView(hex);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> {
            if (listener != null) listener.onColorChanged(getColor());
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> { });
        show(initialColor, true);
    }

    /** The colour the sliders show now. */
    public int getColor() {
        return Color.argb(bars[0].getVisibility() == View.VISIBLE ? bars[0].getProgress() : 255,
                bars[1].getProgress(), bars[2].getProgress(), bars[3].getProgress());
    }

    private void setColor(int color) {
        int[] parts = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 4; i++) bars[i].setProgress(parts[i]);
        show(color, false);
    }

    private void show(int color, boolean toHex) {
        swatch.setBackgroundColor(color);
        if (toHex) {
            updating = true;
            hex.setText(String.format("%08X", color));
            updating = false;
        }
    }

    public void setAlphaSliderVisible(boolean visible) { bars[0].setVisibility(visible ? View.VISIBLE : View.GONE); }

    public void setHexValueEnabled(boolean enabled) { hex.setVisibility(enabled ? View.VISIBLE : View.GONE); }

    public void setOnColorChangedListener(OnColorChangedListener l) { listener = l; }
}
