/*
 * Each button's kind selects an action on the connection activity: clearing fields, opening
 * another connection screen, toggling the secret field or showing help. Help texts are taken from
 * HELP by position, so kinds 4 to 11 map in order to its eight entries.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.Conn_frag_local;
import mibeto.MeetingRoomSchedule.Conn_frag_server;
import mibeto.MeetingRoomSchedule.OD.R;

/**
 * Buttons of the Exchange connection screen: 0 clear the sign-in fields, 1 server tab, 2 local
 * calendar tab, 3 Google tab, 4 to 11 help for the fields beside them, 12 show or hide the
 * client secret, 13 help on the admin web page.
 */
public final class HelpClickListener implements View.OnClickListener {
    private static final String[] HELP = {
            "Enter the address of your Exchange Web Services, for example https://mail.example.com/EWS/Exchange.asmx.",
            "Enter the user name (e-mail address) of the account that can read the room calendar.",
            "Enter the password of that account.",
            "Enter your Microsoft 365 tenant (directory) name or ID.",
            "Enter the mailbox address of the room resource.",
            "Select the calendar this display shows.",
            "Switch on to pick the room from the resources of your organisation.",
            "Use your own client ID and secret only if your organisation registered its own app."};

    public final Conn_frag_exchange activity;
    public final byte kind;

    public HelpClickListener(Conn_frag_exchange activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Conn_frag_exchange a = activity;
        switch (kind) {
            case 0:
                // userNameField is passed as both arguments. The other fields are then just
                // emptied, and the save button is highlighted last.
                a.clearAndFocus(a.userNameField, a.userNameField);
                a.passwordField.setText("");
                a.serverUrlField.setText("");
                a.tenantField.setText("");
                a.resourceField.setText("");
                a.highlightSaveButton();
                return;
            case 1:
                a.startActivity(new Intent(a, Conn_frag_server.class));
                return;
            case 2:
                a.startActivity(new Intent(a, Conn_frag_local.class));
                return;
            case 3:
                a.startActivity(new Intent(a, Conn_frag_google.class));
                return;
            case 12:
                // A new HelpHolder is built for each click with the secret field and its toggle,
                // and it handles this same click.
                new HelpHolder(a.customClientSecretField, a.customSecretToggleButton).onClick(view);
                return;
            case 13:
                // Kind 13 shows a string resource instead of a HELP entry, with false as the
                // second argument.
                a.showInfoDialog(a.getString(R.string.tv_sendAdminWebDetails), false);
                return;
            default:
                // The index is kind - 4, so kind 4 shows HELP[0] and kind 11 shows HELP[7]; only
                // kind 8 passes true. Kinds outside 4 to 11 that reach here throw
                // ArrayIndexOutOfBoundsException.
                a.showInfoDialog(HELP[kind - 4], kind == 8);
        }
    }
}
