/*
 * Handles touches on six text fields of a Conn_frag_exchange fragment, with kind choosing the
 * field. Each touch is first passed on to the view. It then highlights the save button, and while
 * the field's flag on the fragment is set, it clears that flag and calls clearAndFocus, so the
 * initial contents are cleared only once. On finger-up, the field's suggestion drop-down opens
 * only when demoValues has no empty string and, for kinds 2 to 4, does not contain that field's
 * demo string.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.OD.R;

import java.util.ArrayList;

public final class DemoHintTouchListener implements View.OnTouchListener {
    /**
     * 0 is client id, 1 client secret, 2 user name, 3 password and 4 tenant; any other value is
     * the resource field.
     */
    public final byte kind;
    /**
     * Suggestion values. The drop-downs stay closed while this holds an empty string, and kinds 2
     * to 4 also check it for their field's demo string.
     */
    public final ArrayList demoValues;
    public final Conn_frag_exchange fragment;

    public DemoHintTouchListener(Conn_frag_exchange fragment, ArrayList demoValues, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.demoValues = demoValues;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every branch returns true, so the event is consumed after the view has already handled
        // it.
        switch (kind) {
            case 0: {
                // Handle client ID field touch event
                view.onTouchEvent(event);
                int state = Conn_frag_exchange.DEFAULT_FLAG;
                this.fragment.highlightSaveButton();
                if (this.fragment.stayInAppEnabled) {
                    this.fragment.stayInAppEnabled = Boolean.FALSE;
                    this.fragment.clearAndFocus(this.fragment.customClientIdField, view);
                }
                // Only ACTION_UP opens the drop-down, so a tap opens it once instead of on every
                // move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!this.demoValues.contains("")) {
                        this.fragment.customClientIdField.showDropDown();
                    }
                }
                return true;
            }

            case 1: {
                // Handle client secret field touch event
                view.onTouchEvent(event);
                int state = Conn_frag_exchange.DEFAULT_FLAG;
                this.fragment.highlightSaveButton();
                if (this.fragment.signInEnabled) {
                    this.fragment.signInEnabled = Boolean.FALSE;
                    this.fragment.clearAndFocus(this.fragment.customClientSecretField, view);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!this.demoValues.contains("")) {
                        this.fragment.customClientSecretField.showDropDown();
                    }
                }
                return true;
            }

            case 2: {
                // Handle username field touch event
                view.onTouchEvent(event);
                int state = Conn_frag_exchange.DEFAULT_FLAG;
                this.fragment.highlightSaveButton();
                if (this.fragment.exchangeEnabled) {
                    // The tenant is emptied only when it still equals the demo tenant string,
                    // ignoring case, so a tenant the user typed earlier survives. The password is
                    // emptied unconditionally in this branch.
                    if (this.fragment.tenantField.getText().toString().equalsIgnoreCase(this.fragment.getString(R.string.ConnExchangeTenantDemo))) {
                        this.fragment.tenantField.setText("");
                    }
                    this.fragment.passwordField.setText("");
                    this.fragment.exchangeEnabled = Boolean.FALSE;
                    this.fragment.clearAndFocus(this.fragment.userNameField, view);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: if demoValues holds the demo user string, tapping here opens no
                    // drop-down even though it has no empty string.
                    if (!this.demoValues.contains("") && !this.demoValues.contains(this.fragment.getString(R.string.ConnExchangeUserDemo))) {
                        this.fragment.userNameField.showDropDown();
                    }
                }
                return true;
            }

            case 3: {
                // Handle password field touch event
                view.onTouchEvent(event);
                int state = Conn_frag_exchange.DEFAULT_FLAG;
                this.fragment.highlightSaveButton();
                if (this.fragment.delegateEnabled) {
                    this.fragment.delegateEnabled = Boolean.FALSE;
                    this.fragment.clearAndFocus(this.fragment.passwordField, view);
                    // After clearing, the field switches to masked input, so typed characters show
                    // as dots.
                    this.fragment.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!this.demoValues.contains("")) {
                        // The password drop-down is also suppressed while the demo password is
                        // among the suggestions.
                        if (!this.demoValues.contains(fragment.getString(R.string.ConnExchangePsswdDemo))) {
                            this.fragment.passwordField.showDropDown();
                        }
                    }
                }
                return true;
            }

            case 4: {
                // Handle tenant field touch event
                view.onTouchEvent(event);
                int state = Conn_frag_exchange.DEFAULT_FLAG;
                this.fragment.highlightSaveButton();
                if (this.fragment.b2cEnabled) {
                    this.fragment.b2cEnabled = Boolean.FALSE;
                    this.fragment.clearAndFocus(this.fragment.tenantField, view);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!this.demoValues.contains("")) {
                        // Same rule as the user and password fields, tested against the demo
                        // tenant string.
                        if (!this.demoValues.contains(this.fragment.getString(R.string.ConnExchangeTenantDemo))) {
                            this.fragment.tenantField.showDropDown();
                        }
                    }
                }
                return true;
            }

            default: {
                // Handle resource field touch event
                view.onTouchEvent(event);
                int state = Conn_frag_exchange.DEFAULT_FLAG;
                this.fragment.highlightSaveButton();
                if (this.fragment.sendAdminDetailsEnabled) {
                    this.fragment.sendAdminDetailsEnabled = Boolean.FALSE;
                    this.fragment.clearAndFocus(this.fragment.resourceField, view);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!this.demoValues.contains("")) {
                        // Like kinds 0 and 1, the resource drop-down checks demoValues only for an
                        // empty string.
                        this.fragment.resourceField.showDropDown();
                    }
                }
                return true;
            }
        }
    }
}
