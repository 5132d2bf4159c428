/*
 * One Runnable class serving two unrelated jobs, told apart by kind. Kind 0 keeps only the text to
 * measure, while kinds 1 and 2 keep the sync context and the three change lists. In run, the sync
 * kinds fill one shared sender, putting the lists in the fields for their calendar type. They then
 * start up to three reader threads that all read from that sender, each given a mode that names
 * the list and calendar type.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextPaint;

import com.google.api.services.calendar.Calendar;
import com.google.api.services.calendar.model.Event;
import com.syterel.exchange.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Two jobs under one name.
 * <ul>
 * <li>Kind 0 (on a text executor): measures a text once before it is laid out, so the platform's
 * glyph caches already hold it when the layout runs.</li>
 * <li>Kinds 1 (Exchange) and 2 (Google), posted to the UI thread by the item sync of the room
 * calendar: hands the meetings created, deleted and updated since the last sync to a
 * {@link QrCodeEventSender}, one {@link EventAttendeeReaderThread} per non-empty list, which
 * register their attendees with the QR-code server or remove them.</li>
 * </ul>
 */
public class SyncResultUpdater implements Runnable {
    public final byte kind;
    /**
     * Set only for kind 0; both sync constructors leave it null.
     */
    public final Object text;
    /**
     * Null for kind 0. run reads its activity for the sync kinds, so a sync instance needs a
     * non-null env.
     */
    public final ExchangeSyncTimerTask env;
    public final SharedPreferences preferences;
    /**
     * Null for Google items, whose constructor sets it to null.
     */
    public final Service exchangeService;
    public final ArrayList created;
    public final ArrayList deleted;
    public final ArrayList updated;

    /** Kind 0: measure preparedText's text ahead of its layout. */
    public SyncResultUpdater(ComponentKey cacheKey, LayoutConfig layoutDirection, List spanStyles, RequestInput preparedText,
                             Density density, ViewState textStyle, byte kind) {
        this.kind = kind;
        // Only preparedText's text is kept. run measures it with a new anti-aliased paint.
        this.text = preparedText.text;
        this.env = null;
        this.preferences = null;
        this.exchangeService = null;
        this.created = this.deleted = this.updated = null;
    }

    /** Google items changed in the room calendar. */
    public SyncResultUpdater(ExchangeSyncTimerTask env, SharedPreferences preferences, List<Event> items, ArrayList<Event> created,
                             ArrayList<Event> deleted, ArrayList<Event> updated, String calendarId, Calendar calendarService) {
        // This constructor always sets kind 2, whatever the caller passes elsewhere.
        this.kind = 2;
        this.text = null;
        this.env = env;
        this.preferences = preferences;
        this.exchangeService = null;
        this.created = created;
        this.deleted = deleted;
        this.updated = updated;
    }

    /** Exchange items changed in the room calendar (kind 1). */
    public SyncResultUpdater(ExchangeSyncTimerTask env, SharedPreferences preferences, Service exchangeService, ArrayList created,
                             ArrayList deleted, ArrayList updated, byte kind) {
        this.kind = kind;
        this.text = null;
        this.env = env;
        this.preferences = preferences;
        this.exchangeService = exchangeService;
        this.created = created;
        this.deleted = deleted;
        this.updated = updated;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // String.valueOf turns a null text into "null" instead of throwing.
            new TextPaint(TextPaint.ANTI_ALIAS_FLAG).measureText(String.valueOf(text));
            return;
        }
        // One sender is shared by all threads started below, so they all see the same lists,
        // preferences and service.
        QrCodeEventSender sender = new QrCodeEventSender();
        sender.activity = env.activity;
        sender.preferences = preferences;
        sender.exchangeService = exchangeService;
        // Any kind other than 0 and 1 takes the Google path.
        boolean exchange = kind == 1;
        if (exchange) {
            // Exchange lists go to items, entries and records, and Google lists go to results,
            // values and elements. A reader finds its list only in the fields of its calendar
            // type.
            sender.items = created;
            sender.entries = deleted;
            sender.records = updated;
        } else {
            sender.results = created;
            sender.values = deleted;
            sender.elements = updated;
        }
        // Modes of the reader: created 0/3, updated 1/4, deleted 2/5 (Exchange/Google).
        start(sender, created, exchange ? 0 : 3);
        start(sender, updated, exchange ? 1 : 4);
        start(sender, deleted, exchange ? 2 : 5);
    }

    /**
     * Starts a reader thread for a list only when that list has items.
     */
    private static void start(QrCodeEventSender sender, ArrayList items, int mode) {
        // Null and empty lists start no thread, so an unchanged calendar starts none. Example:
        // Exchange with 2 created, 0 updated and 1 deleted starts modes 0 and 2.
        if (items != null && !items.isEmpty()) {
            new EventAttendeeReaderThread(sender, (byte) mode).start();
        }
    }
}
