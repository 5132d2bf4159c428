// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX AppCompat), which no registry serves: a
// plain frame; members keep the library's obfuscated names.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.concurrent.CopyOnWriteArrayList;

/** A toolbar: its menu view (a), menu providers (Q.b) and menu-changed callback (b0). */
public class Toolbar extends FrameLayout {
    public ActionMenuView a;
    public final MenuHost Q = new MenuHost();
    public unnamed.MenuChangedCallback b0;

    public Toolbar(Context context) { this(context, null); }

    public Toolbar(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Shows the overflow menu (the library's showOverflowMenu); true when shown. The overflow
     * popup belongs to the menu's presenter, which this plain toolbar does not drive.
     */
    public boolean u() { return false; }

    /** The menu providers that are asked when the menu changes. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    }
}
