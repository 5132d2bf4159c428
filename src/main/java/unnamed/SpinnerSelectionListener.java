/*
 * One listener class serves four time-zone spinners on a Conn_frag_server screen. The spinnerIndex
 * fixed at construction decides which spinner's selected item is copied into the matching screen
 * field and saved under which preference key. Clearing a selection changes nothing, so the last
 * stored value remains both on the screen and in preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import mibeto.MeetingRoomSchedule.Conn_frag_server;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   // selects which time zone spinner this listener serves
   public final byte spinnerIndex;
   public final Conn_frag_server screen;
   public final SharedPreferences.Editor editor;

   public SpinnerSelectionListener(Conn_frag_server screen, SharedPreferences.Editor editor, byte spinnerIndex) {
      this.spinnerIndex = spinnerIndex;
      this.screen = screen;
      this.editor = editor;
   }

   private final void onRegularZoneNothingSelected(AdapterView parent) {
   }

   private final void onZoneNothingSelected(AdapterView parent) {
   }

   private final void onStartZoneNothingSelected(AdapterView parent) {
   }

   private final void onEndZoneNothingSelected(AdapterView parent) {
   }

   /**
    * The value comes from the screen's spinner via getSelectedItem, not from position or id. Those
    * two parameters do not affect the result.
    */
   public final void onItemSelected(AdapterView adapter, View view, int position, long id) {
      switch (this.spinnerIndex) {
         case 0:
            this.screen.timeZoneRegularValue = this.screen.spinnerRegularTimeZone.getSelectedItem().toString();
            this.editor.putString("timeZoneRegularValueServer", this.screen.timeZoneRegularValue);
            this.editor.apply();
            // return and the break in the other cases both leave the switch with the same effect.
            return;
         case 1:
            this.screen.timeZoneValue = this.screen.spinnerTimeZone.getSelectedItem().toString();
            this.editor.putString("timeZoneValue", this.screen.timeZoneValue);
            this.editor.apply();
            break;
         case 2:
            this.screen.timeZoneStartValue = this.screen.spinnerTimeZoneStart.getSelectedItem().toString();
            this.editor.putString("timeZoneStartValue", this.screen.timeZoneStartValue);
            this.editor.apply();
            break;
         // Covers index 3 and any value above 2. This branch saves with commit, which writes
         // synchronously and returns a success flag that is not checked. The others use
         // asynchronous apply.
         default:
            this.screen.timeZoneEndValue = this.screen.spinnerTimeZoneEnd.getSelectedItem().toString();
            this.editor.putString("timeZoneEndValue", this.screen.timeZoneEndValue);
            this.editor.commit();
      }

   }

   /**
    * Nothing is written when the selection becomes empty.
    */
   public final void onNothingSelected(AdapterView parent) {
   }
}
