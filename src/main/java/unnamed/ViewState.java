/*
 * Holds two view groups with visibility, enabled flag and size, all starting false or zero.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewState {
    public ViewGroup headerGroup;
    public ViewGroup contentGroup;
    public boolean visible = false;
    public boolean enabled = false;
    public int width = 0;
    public int height = 0;
}
