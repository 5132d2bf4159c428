/*
 * Plain state holder for a toolbar: its title, a window callback that is assigned later, and
 * menuPrepared, which starts false; no logic runs here.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Lets a toolbar act as an activity's action bar: its title, and the window callback that hears
 * its menu once the options menu has been prepared.
 */
public class ToolbarHelper {
    public final Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public ToolbarHelper(Toolbar toolbar, CharSequence title) {
        this.toolbar = toolbar;
        this.title = title;
    }
}
