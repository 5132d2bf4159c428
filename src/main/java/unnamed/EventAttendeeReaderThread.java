/*
 * Background thread that, depending on mode, passes one of the owner's event lists to its
 * processing helpers or sends a delete request for every event in a deleted list. Each delete
 * request carries the event id, three new empty attendee lists, blank text fields, the "delete"
 * action and the qrScannerSelected preference, which falls back to "EV_Track". A failure on one
 * entry is logged and the loop moves on to the next, while a failure around the loop is logged
 * through UnnamedHelpers.logException. The owner's lists are read when run executes, not when the
 * thread is created.
 */
package unnamed;

import android.util.Log;

import com.google.api.services.calendar.model.Event;
import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.ItemId;
import com.syterel.exchange.ItemPropertyPath;

import java.util.ArrayList;

/**
 * mode picks the owner list to handle: 0 items, 1 records, 3 results and 4 elements go to the
 * processing helpers. 2 sends a delete request for each ItemId in entries. Any other value does the
 * same for each Event in values.
 */
public final class EventAttendeeReaderThread extends Thread {

    public final byte mode;
    public final QrCodeEventSender owner;

    public EventAttendeeReaderThread(QrCodeEventSender owner, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run(){
        // Each case calls super.run() first; because this thread was created without a Runnable,
        // Thread.run does nothing there.
        switch(this.mode) {

            case 0 :
                super.run();
                // Modes 0 and 1 both use processExchangeItems; only the list passed (items or
                // records) and the order of logging differ.
                this.owner.processExchangeItems(this.owner.items);
                Log.d("qrcodeToEvents", "readCreatedExchangeEventAttendees ");
                break;
            case 1 :
                super.run();
                Log.d("qrcodeToEvents", "readUpdatedExchangeEventAttendees ");
                this.owner.processExchangeItems(this.owner.records);
                break;
            case 2 : {
                super.run();
                Log.d("qrcodeToEvents", "readDeletedExchangeEventAttendees ");

                // Entries are cast to ItemId, so an element of another type throws
                // ClassCastException inside the inner try and only that entry is skipped.
                ArrayList deletedItems = this.owner.entries;
                try {
                    ArrayList itemPropertyPath = new ArrayList();
                    itemPropertyPath.add(AppointmentPropertyPath.ORGANIZER);
                    itemPropertyPath.add(AppointmentPropertyPath.OPTIONAL_ATTENDEES);
                    itemPropertyPath.add(AppointmentPropertyPath.REQUIRED_ATTENDEES);
                    itemPropertyPath.add(ItemPropertyPath.LAST_MODIFIED_TIME);
                    itemPropertyPath.add(ItemPropertyPath.SUBJECT);
                    itemPropertyPath.add(AppointmentPropertyPath.START_TIME);
                    itemPropertyPath.add(AppointmentPropertyPath.END_TIME);

                    for (int i = 0; i < deletedItems.size(); i++) {
                        ArrayList organizers = new ArrayList();
                        ArrayList optionalAttendees = new ArrayList();
                        ArrayList requiredAttendees = new ArrayList();

                        Log.d("qrcodeToEvents", "238 ");
                        try {
                            String eventId = ((ItemId) deletedItems.get(i)).getId();
                            Log.d("qrcodeToEvents", "eventId: " + eventId);
                            // The qrScannerState preference is only logged and does not affect the
                            // request.
                            Log.d("qrcodeToEvents", "245 qrScannerState " + this.owner.preferences.getString("qrScannerState", "" + false));
                            String s = this.owner.preferences.getString("qrScannerSelected", "EV_Track");
                            Log.d("qrcodeToEvents", "248 qrScannerState " + s);
                            // Attendee lists go out empty and every text field blank, so only
                            // eventId, the scanner choice and the delete action carry data.
                            this.owner.sendQrCodeRequest(eventId, organizers, optionalAttendees, requiredAttendees, "", "", "", "", "", s, "delete", "");

                        } catch (Exception e) {
                            Log.d("qrcodeToEvents", "253 exp " + e);
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    UnnamedHelpers.logException(e, "248 getDeletedEventsExchange exception ", "qrcodeToEvents");
                }
                break;
            }
            case 3:
                super.run();
                // Modes 3 and 4 pass the action name, create or update, to processGoogleEvents
                // together with the list.
                this.owner.processGoogleEvents("create", owner.results);
                Log.d("qrcodeToEvents", "readCreatedGoogleEventAttendees ");
                break;

            case 4:
                super.run();
                Log.d("qrcodeToEvents", "readUpdatedGoogleEventAttendees ");
                this.owner.processGoogleEvents("update", owner.elements);
                break;

            default: {
                super.run();
                Log.d("qrcodeToEvents", "readDeletedGoogleEventAttendees ");

                // Same delete flow as mode 2, but the entries are Google Calendar Event objects,
                // and each one is also logged in full.
                ArrayList deletedEvents = this.owner.values;
                try {
                    for (int i = 0; i < deletedEvents.size(); i++) {
                        ArrayList organizers = new ArrayList();
                        ArrayList optionalAttendees = new ArrayList();
                        ArrayList requiredAttendees = new ArrayList();

                        Log.d("qrcodeToEvents", "238 ");
                        try {
                            String eventId = ((Event) deletedEvents.get(i)).getId();
                            Log.d("qrcodeToEvents", "eventId: " + eventId);
                            Log.d("qrcodeToEvents", "event: " + deletedEvents.get(i));

                            Log.d("qrcodeToEvents", "245 qrScannerState " + this.owner.preferences.getString("qrScannerState", "" + false));
                            String s = this.owner.preferences.getString("qrScannerSelected", "EV_Track");
                            Log.d("qrcodeToEvents", "248 qrScannerState " + s);
                            this.owner.sendQrCodeRequest(eventId, organizers, optionalAttendees, requiredAttendees, "", "", "", "", "", s, "delete", "");

                        } catch (Exception e) {
                            Log.d("qrcodeToEvents", "253 exp " + e);
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    UnnamedHelpers.logException(e, "248 getDeletedEventsExchange exception ", "qrcodeToEvents");
                }

                break;
            }

        }
    }
}
