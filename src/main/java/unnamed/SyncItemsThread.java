/*
 * Background thread that pulls calendar changes from one of two sources, chosen by mode: 0 reads
 * Google Calendar events and any other value reads the Exchange calendar folder. Both paths keep a
 * sync token in the preferences of the ExchangeSyncTimerTask and write it back through that task's
 * shared editor. When changes come in, they are sorted into new, deleted and updated lists and
 * handed to a SyncResultUpdater, which runs on the activity's UI thread. Any exception clears the
 * stored token, so the next pass starts again from a full listing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.Events;
import com.syterel.exchange.Service;
import com.syterel.exchange.StandardFolder;
import com.syterel.exchange.SyncItemsResponse;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Toggle;

import java.util.ArrayList;
import java.util.List;

public final class SyncItemsThread extends Thread {
	/**
	 * 0 picks the Google path; every other byte value falls to the default Exchange path.
	 */
	public final byte mode;
	/**
	 * Source of the activity, preferences and editor that both paths use.
	 */
	public final ExchangeSyncTimerTask env;

	public SyncItemsThread(final ExchangeSyncTimerTask src, final byte mode) {
		this.mode = mode;
		this.env = src;
	}
	@Override
	public final void run() {
		switch (this.mode) {
		case 0:

			//
			// google calendar sync
			//
			super.run();

			Log.d("qrcodeToEvents", "checkGoogleSyncItemsThread ");

			ExchangeSyncTimerTask env = this.env;
			MainActivity activity = env.activity;
			Calendar calendarService = activity.calendarService;

			SharedPreferences preferences = env.preferences;
			// An empty string means no token is stored yet, so a full listing is needed.
			String myCheckGoogleSyncItemsState = preferences.getString("checkGoogleSyncItemsState", "");

			SharedPreferences.Editor editor = env.editor;

			Helpers.logPreference(preferences, "checkGoogleSyncItemsState", "", new StringBuilder("14428 checkGoogleSyncItemsState "), "qrcodeToEvents");
			String calendarID = preferences.getString("selectedCalendarID", "");
			
			try {
				Calendar.Events.List events = calendarService.events().list(calendarID);
				// With no token, the listing is bounded to events from one day before now, for
				// example from this time yesterday.
				if (myCheckGoogleSyncItemsState.equalsIgnoreCase("")) {

					java.util.Calendar minCal = java.util.Calendar.getInstance();
					minCal.add(java.util.Calendar.DATE, -1);
					DateTime minDate = new DateTime(minCal.getTimeInMillis());
					events.setTimeMin(minDate);

				}else {
					events.setSyncToken(myCheckGoogleSyncItemsState);
				}

				Events event = null;

				// Each pass fetches one page, and the previous page's nextPageToken selects the
				// next one. The loop ends after the last page, which has no page token.
				while (true) {
					// On the first pass event is still null, so no page token is set and the first
					// page is requested.
					events.setPageToken(event != null?event.getNextPageToken():null);

					try {
						event = events.execute();
					}catch (Exception e2) {
						Log.d("qrcodeToEvents", "13853 exp " + e2.toString());
						// If the request fails, for example because the stored token is stale, the
						// token is cleared and the request is rebuilt as a full listing. A failed
						// retry is logged and ends this pass.
						editor.putString("checkGoogleSyncItemsState", "").apply();

						events = calendarService.events().list(calendarID);
						java.util.Calendar minCal = java.util.Calendar.getInstance();
						minCal.add(java.util.Calendar.DATE, -1);
						DateTime minDate = new DateTime(minCal.getTimeInMillis());
						events.setTimeMin(minDate);

						events.setPageToken(event != null?event.getNextPageToken():null);

						try {
							event = events.execute();
						}catch (Exception e3) {
							Log.d("qrcodeToEvents", "13853 exp " + e3.toString());
							// Rethrowing hands control to the outer catch, which clears the stored
							// token again.
							throw e3;
						}


					}

					// An empty page is only logged, and no updater is posted for it.
					List<Event> responseGoogle = event.getItems();
					if (responseGoogle.size() == 0) {
						Log.d("qrcodeToEvents", "14232 No new events to sync ");
					}else {
						Log.d("qrcodeToEvents", "14234 new events: " + responseGoogle.size());

						List<Event> itemsGoogle = event.getItems();

						ArrayList<Event> newEventsGoogle = new ArrayList<>();
						ArrayList<Event> deletedEventsGoogle = new ArrayList<>();
						ArrayList<Event> updatedEventsGoogle = new ArrayList<>();
						// Confirmed and tentative events count as updates and cancelled ones as
						// deletions; events with any other status are only logged. newEventsGoogle
						// is never filled on this path.
						for (final Event e : event.getItems()) {
							if(e.getStatus().equals("confirmed") || (e.getStatus().equals("tentative"))){
								updatedEventsGoogle.add(e);
							}else if(e.getStatus().equals("cancelled")){
								deletedEventsGoogle.add(e);
							}
							Log.d("qrcodeToEvents", "13875 event " + e);
						}

						Log.d("qrcodeToEvents", "13876 newEvents.size " + newEventsGoogle.size());
						Log.d("qrcodeToEvents", "13877 newEvents " + newEventsGoogle);
						Log.d("qrcodeToEvents", "13878 deletedEvents.size " + deletedEventsGoogle.size());
						Log.d("qrcodeToEvents", "13879 deletedEvents " + deletedEventsGoogle);
						Log.d("qrcodeToEvents", "13880 updatedEvents.size " + updatedEventsGoogle.size());
						Log.d("qrcodeToEvents", "13881 updatedEvents " + updatedEventsGoogle);
						// An updater is posted for each non-empty page, so one sync with three
						// such pages queues three UI updates.
						activity.runOnUiThread(new SyncResultUpdater(this.env, preferences, itemsGoogle, newEventsGoogle, deletedEventsGoogle, updatedEventsGoogle, calendarID, calendarService));
					}

					String myPageToken = event.getNextPageToken();
					Log.d("qrcodeToEvents", "pageToken:  " + myPageToken);
					// A page token means more pages remain; the sync token only comes with the
					// final page.
					if (myPageToken != null) {
						continue;
					}
					// The token is saved only after the last page. If none arrives, the stored
					// token is left unchanged.
					if (event.getNextSyncToken() != null) {
						editor.putString("checkGoogleSyncItemsState", event.getNextSyncToken()).apply();

						Log.d("qrcodeToEvents", "14432 checkGoogleSyncItemsState " + preferences.getString("checkGoogleSyncItemsState", ""));
					}else {
						Log.d("qrcodeToEvents", "14434 syncItemsResponse is empty ");
					}
					break;
				}
			}catch (Exception e) {
				LogHelper.logException(e, new StringBuilder("13853 exp "), "qrcodeToEvents");
				editor.putString("checkGoogleSyncItemsState", "").apply();
			}
			break;
			default:
				//
				// exchange sync
				//
				super.run();

				// The Exchange service is read from a static field on MainActivity, not from the
				// task.
				Service exchangeService = MainActivity.exchangeService;

				env = this.env;
				preferences = env.preferences;
				String myCheckExchangeSyncItemsState = preferences.getString("checkExchangeSyncItemsState", "");
				activity = env.activity;
				editor = env.editor;
				try {
					Log.d("qrcodeToEvents", "14334 checkExchangeSyncItemsState " + preferences.getString("checkExchangeSyncItemsState", ""));
					// A first run with no state only records the returned state as a baseline and
					// forwards no items.
					if (myCheckExchangeSyncItemsState.equalsIgnoreCase("")) {
						SyncItemsResponse syncItemsResponse = exchangeService.syncItems(StandardFolder.CALENDAR);

						String syncState = syncItemsResponse.getState();
						editor.putString("checkExchangeSyncItemsState", syncState).apply();

						boolean sideLoadEnabled = Toggle.sideLoadEnabled;
					}else {
						SyncItemsResponse syncItemsResponse = exchangeService.syncItems(StandardFolder.CALENDAR, myCheckExchangeSyncItemsState);

						String syncState = syncItemsResponse.getState();
						// The new state is stored before the changes are processed, so the next
						// call starts from here.
						editor.putString("checkExchangeSyncItemsState", syncState).apply();

						ArrayList newEventsExchange = new ArrayList<>();
						ArrayList deletedEventsExchange = new ArrayList<>();
						ArrayList updatedEventsExchange = new ArrayList<>();

						// Created and updated items both go into the updated list, and
						// newEventsExchange stays empty. The check below therefore depends only on
						// deletions and updates.
						if(syncItemsResponse.getCreatedItems().size() > 0){
							updatedEventsExchange.addAll(syncItemsResponse.getCreatedItems());
						}

						if(syncItemsResponse.getUpdatedItems().size() > 0){
							updatedEventsExchange.addAll(syncItemsResponse.getUpdatedItems());
						}

						if(syncItemsResponse.getDeletedItems().size() > 0){
							deletedEventsExchange.addAll(syncItemsResponse.getDeletedItems());
						}


						Log.d("qrcodeToEvents", "13875 checkExchangeSyncItemsState " + preferences.getString("checkExchangeSyncItemsState", ""));
						Log.d("qrcodeToEvents", "13876 newEvents.size " + newEventsExchange.size());
						Log.d("qrcodeToEvents", "13877 newEvents " + newEventsExchange);
						Log.d("qrcodeToEvents", "13878 deletedEvents.size " + deletedEventsExchange.size());
						Log.d("qrcodeToEvents", "13879 deletedEvents " + deletedEventsExchange);
						Log.d("qrcodeToEvents", "13880 updatedEvents.size " + updatedEventsExchange.size());
						Log.d("qrcodeToEvents", "13881 updatedEvents " + updatedEventsExchange);	
						if (newEventsExchange.size() > 0 || deletedEventsExchange.size() > 0 || updatedEventsExchange.size() > 0) {
							try {
								if (deletedEventsExchange.size() > 0 || updatedEventsExchange.size() > 0) {
									// Deletions or updates mark the activity's data as needing a
									// refresh.
									activity.dataNeedsRefresh = true;
								}
							}
							catch (Exception e) {
								e.printStackTrace();
							}
							// The byte 1 argument picks the updater variant that takes the
							// Exchange service instead of a calendar ID.
							activity.runOnUiThread(new SyncResultUpdater(this.env, preferences, exchangeService, newEventsExchange, deletedEventsExchange, updatedEventsExchange, (byte)1));
						}
					}
				}catch (Exception e) {
					LogHelper.logException(e, new StringBuilder("13853 exp "), "qrcodeToEvents");
					// A failure erases the state, so the next pass only sets a new baseline, and
					// changes made in between are not forwarded.
					editor.putString("checkExchangeSyncItemsState", "").apply();
				}

				Log.d("qrcodeToEvents", "checkExchangeSyncItemsThread ");

		}
	}

}
