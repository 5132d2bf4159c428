/*
 * MenuItem that keeps all its state in fields: the boolean properties are bits of flags, changed
 * through setFlag; shortcuts and tints are stored as given; action views and action providers are
 * refused. invoke runs the item by trying the click listener first and then starting the intent
 * through context. context must be set before the resource-id setters are called.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * A menu item that lives outside any menu (such as a toolbar's navigation item). flags holds
 * 1 checkable, 2 checked, 4 exclusive, 8 hidden and 16 enabled.
 */
public class ToolbarNavItem implements MenuItem {
    /**
     * Used to resolve resource ids and to start the intent; nothing here sets it, so callers
     * assign it directly.
     */
    public Context context;
    public CharSequence title;
    public CharSequence titleCondensed;
    /**
     * Starts at 16, so a new item is enabled, visible, unchecked and not checkable.
     */
    public int flags = 16;
    public int itemId;
    public int groupId;
    public int order;
    public Intent intent;
    public Drawable icon;
    public char numericShortcut;
    public char alphabeticShortcut;
    /**
     * 4096 is KeyEvent.META_CTRL_ON, so both shortcuts start with Ctrl as their modifier.
     */
    public int numericModifiers = 4096;
    public int alphabeticModifiers = 4096;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public OnMenuItemClickListener clickListener;

    private MenuItem setFlag(int flag, boolean on) {
        // Sets or clears one bit and leaves the others alone; for example, flags 16 with
        // setFlag(2, true) becomes 18.
        flags = on ? flags | flag : flags & ~flag;
        return this;
    }

    @Override public int getItemId() { return itemId; }
    @Override public int getGroupId() { return groupId; }
    @Override public int getOrder() { return order; }
    @Override public MenuItem setTitle(CharSequence title) { this.title = title; return this; }
    /**
     * The string is resolved through context, so a null context throws here.
     */
    @Override public MenuItem setTitle(int title) { return setTitle(context.getResources().getString(title)); }
    @Override public CharSequence getTitle() { return title; }
    @Override public MenuItem setTitleCondensed(CharSequence title) { titleCondensed = title; return this; }
    /**
     * Falls back to the full title when no condensed title has been set.
     */
    @Override public CharSequence getTitleCondensed() { return titleCondensed != null ? titleCondensed : title; }
    @Override public MenuItem setIcon(Drawable icon) { this.icon = icon; return this; }
    @Override public MenuItem setIcon(int iconRes) { return setIcon(context.getDrawable(iconRes)); }
    @Override public Drawable getIcon() { return icon; }
    @Override public MenuItem setIntent(Intent intent) { this.intent = intent; return this; }
    @Override public Intent getIntent() { return intent; }
    /**
     * The alphabetic shortcut is stored in lowercase, so 'Q' is kept as 'q'; the modifiers are not
     * changed.
     */
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { numericShortcut = numericChar; alphabeticShortcut = Character.toLowerCase(alphaChar); return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { numericShortcut = numericChar; return this; }
    @Override public char getNumericShortcut() { return numericShortcut; }
    @Override public int getNumericModifiers() { return numericModifiers; }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { alphabeticShortcut = Character.toLowerCase(alphaChar); return this; }
    @Override public char getAlphabeticShortcut() { return alphabeticShortcut; }
    @Override public int getAlphabeticModifiers() { return alphabeticModifiers; }
    /**
     * hasIconTint records that a tint was set, even a null one, so a null tint can be told apart
     * from no tint; hasIconTintMode does the same for the mode.
     */
    @Override public MenuItem setIconTintList(ColorStateList tint) { iconTintList = tint; hasIconTint = true; return this; }
    @Override public ColorStateList getIconTintList() { return iconTintList; }
    @Override public MenuItem setIconTintMode(PorterDuff.Mode mode) { iconTintMode = mode; hasIconTintMode = true; return this; }
    @Override public PorterDuff.Mode getIconTintMode() { return iconTintMode; }
    @Override public MenuItem setCheckable(boolean checkable) { return setFlag(1, checkable); }
    @Override public boolean isCheckable() { return (flags & 1) != 0; }
    @Override public MenuItem setChecked(boolean checked) { return setFlag(2, checked); }
    @Override public boolean isChecked() { return (flags & 2) != 0; }
    /**
     * Bit 8 stores hidden, so visibility is inverted on both write and read.
     */
    @Override public MenuItem setVisible(boolean visible) { return setFlag(8, !visible); }
    @Override public boolean isVisible() { return (flags & 8) == 0; }
    @Override public MenuItem setEnabled(boolean enabled) { return setFlag(16, enabled); }
    @Override public boolean isEnabled() { return (flags & 16) != 0; }
    @Override public boolean hasSubMenu() { return false; }
    @Override public SubMenu getSubMenu() { return null; }
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { clickListener = listener; return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return null; }
    // An item outside a menu bar has no action view or provider, so these settings do not apply.
    @Override public void setShowAsAction(int actionEnum) { }
    /**
     * The flags are ignored, and this is returned so calls can be chained.
     */
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { return this; }
    /**
     * Setting an action view or action provider throws UnsupportedOperationException, while the
     * matching getters return null.
     */
    @Override public MenuItem setActionView(View view) { throw new UnsupportedOperationException(); }
    @Override public MenuItem setActionView(int resId) { throw new UnsupportedOperationException(); }
    @Override public View getActionView() { return null; }
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { throw new UnsupportedOperationException(); }
    @Override public ActionProvider getActionProvider() { return null; }
    /**
     * Expansion calls report false because there is no action view to expand.
     */
    @Override public boolean expandActionView() { return false; }
    @Override public boolean collapseActionView() { return false; }
    @Override public boolean isActionViewExpanded() { return false; }
    /**
     * The listener is not stored, since expansion never happens here.
     */
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { return this; }

    /** Runs the item: its click listener first, then its intent. */
    public boolean invoke() {
        // A listener that returns true consumes the click and the intent is skipped; returning
        // false falls through to the intent.
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        // With no intent or no context, nothing runs and invoke returns false.
        if (intent != null && context != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
