/*
 * Backs two kinds of list with one ArrayAdapter subclass, chosen once by which constructor runs
 * and stored in mode. Mode 1 serves a list of font names to a Style_Settings screen: both the
 * closed view and each dropdown row come from the stock one-line layout, and then
 * applyFontForPosition sets that row's typeface by its index. Mode 0 draws a file browser row with
 * a name and a file-or-folder icon. In mode 0 the source field is read as the list of File
 * entries. In mode 1 it is read as the Style_Settings that owns the font assets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Style_Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FontAdapter extends ArrayAdapter {

    /**
     * Fixed at construction: 1 for the font-name list, 0 for the file list; getView and
     * getDropDownView branch on it.
     */
    public final byte mode;
    /**
     * Holds the Style_Settings owner in mode 1, and in mode 0 must hold an ArrayList of File
     * matching the adapter's items before any view is requested, since the mode 0 constructor
     * leaves it unassigned.
     */
    public Object source;

    /**
     * The options are shown with the framework's one-line dropdown layout, whose root is a
     * TextView, which is why applyFontForPosition can cast each row to TextView.
     */
    public FontAdapter(Style_Settings owner, Style_Settings c, CharSequence[] options) {
        super((Context)c, android.R.layout.simple_dropdown_item_1line, (Object[])options);
        this.mode = 1;
        this.source = owner;
    }

    public FontAdapter(Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
        this.mode = 0;
    }

    // Overriding get dropdown view for customised font style
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Mode 0 keeps the default dropdown row; every other mode value restyles the row by its
        // position.
        switch (this.mode) {
            case 0: {
                return super.getDropDownView(position, convertView, parent);
            }
            default: {
                View view = super.getDropDownView(position, convertView, parent);
                applyFontForPosition(view, position);
                return view;
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                // A recycled row is reused as is; a new one is inflated only when none is passed
                // in.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.activity_conn_frag_local_file_browser, parent, false);
                }

                // The row's data comes from source, not from the adapter's own item list, so both
                // must have the same length and order.
                File f = (File) ((ArrayList) this.source).get(position);
                ImageView icon = (ImageView) convertView.findViewById(R.id.fd_Icon1);
                TextView name = (TextView) convertView.findViewById(R.id.name);
                name.setSingleLine(true);
                name.setText(f.getName());

                // Both branches set the icon, so a recycled row never keeps the icon of the file
                // it showed before.
                if (f.isFile())
                    icon.setImageResource(R.drawable.file);

                else  icon.setImageResource(R.drawable.folder);

                return convertView;
            }
            default: {
                View view = super.getView(position, convertView, parent);

                applyFontForPosition(view, position);
                return  view;
            }
        }
    }

    /**
     * Maps positions 0 to 14 to fifteen bundled font files in list order. For example, position 3
     * gets fonts/Lora.TTF. A new Typeface is loaded from the assets each time a row is drawn.
     */
    public void applyFontForPosition(View view, int position) {
        // The assets are read through source, so in this path it must be a Style_Settings.
        Context context = (Style_Settings) this.source;
        // Sets the font that matches the list position
        switch (position) {
            case 0:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Asap.TTF"));
                break;

            case 1:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Gudea.TTF"));
                break;

            case 2:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Khula.TTF"));
                break;

            case 3:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lora.TTF"));
                break;

            case 4:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Merriweather.TTF"));
                break;

            case 5:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat.TTF"));
                break;

            case 6:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans.TTF"));
                break;

            case 7:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/PtMono.TTF"));
                break;

            case 8:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/PtSerif.TTF"));
                break;

            case 9:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Questrial.TTF"));
                break;

            case 10:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand.TTF"));
                break;

            case 11:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Raleway.TTF"));
                break;

            case 12:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto.TTF"));
                break;

            case 13:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/RobotoSlab.TTF"));
                break;

            case 14:
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Ruda.TTF"));
                break;

            // Positions above 14 keep the layout's default typeface.
            default:
                break;

        }
    }
}
