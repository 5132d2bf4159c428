/*
 * Handles a pick from a list of ResourceItem entries. The chosen item's calendarId, resourceEmail
 * and calendarAddress are written to SharedPreferences under the three keys the caller supplies
 * and under fixed Exchange keys. The same values are copied onto the owning Conn_frag_exchange
 * fields. As its last step, the editor is passed to RoomScheduleHelpers.putTwoStrings, and the
 * fragment's resourceField text is replaced only when updateDisplay is set.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;

public final class ExchangeCalendarSelectListener implements AdapterView.OnItemClickListener {

   public final String accountKey;
   public final SharedPreferences prefs;
   public final Conn_frag_exchange exchangeFragment;
   public final String calendarKey;
   public final String resourceKey;
   /**
    * When false, only the preferences and the fragment fields change, and the visible resource
    * field keeps its text.
    */
   public final boolean updateDisplay;

   public ExchangeCalendarSelectListener(Conn_frag_exchange fragment, SharedPreferences prefs,
                                         String accountKey, String resourceKey, String calendarKey,
                                         boolean updateDisplay) {
      this.exchangeFragment = fragment;
      this.prefs = prefs;
      this.accountKey = accountKey;
      this.resourceKey = resourceKey;
      this.calendarKey = calendarKey;
      this.updateDisplay = updateDisplay;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      int defaultColor = Conn_frag_exchange.DEFAULT_FLAG;
      // The adapter must hold ResourceItem objects; any other item type fails this cast.
      ResourceItem selected = (ResourceItem) parent.getItemAtPosition(position);
      SharedPreferences.Editor editor = prefs
            .edit()
            .putString(accountKey, selected.calendarId);

      String resourceEmail = selected.resourceEmail;
      editor.putString(resourceKey, resourceEmail);
      String calendarAddress = selected.calendarAddress;
      editor.putString(calendarKey, calendarAddress);

      String calendarId = selected.calendarId;
      Conn_frag_exchange fragment = this.exchangeFragment;
      fragment.calendarId = calendarId;
      fragment.resourceEmail = resourceEmail;
      fragment.calendarAddress = calendarAddress;

      editor.putString("ExchangeResource", resourceEmail);
      editor.putString("ExchangeResourceDisplay", resourceEmail);

      // An empty calendarAddress falls back to resourceEmail for the display value.
      // calendarAddress must be non-null, since isEmpty is called on it.
      String displayAddress = calendarAddress.isEmpty() ? resourceEmail : calendarAddress;
      editor.putString("SelectedCalendarExchange", displayAddress);

      RoomScheduleHelpers.putTwoStrings(editor,
            "SelectedCalendarAddressExchange", resourceEmail,
            "selectedCalendarIDExchange", calendarId);

      if (updateDisplay) {
         fragment.resourceField.setText(resourceEmail);
      }
   }
}
