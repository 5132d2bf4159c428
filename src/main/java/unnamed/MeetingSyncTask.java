/*
 * Bundles several unrelated jobs in one class whose ten untyped fields mean different things
 * depending on the constructor used. The kind-1 constructor stores meeting details, which
 * onCreateMeetingResponse turns into a stored appointment and UI updates. The general constructor
 * supports createComponent, which assembles one of three component graphs chosen by kind. It also
 * supports uploadBatch, which reads the same fields as an event repository, backend registry,
 * clocks and retry scheduler. The no-argument constructor creates a slot map, a hash table and
 * four queues, which flushQueues sorts, places and merges back into the caller's item list. Each
 * method casts fields to the types its own path needs, so it expects an instance built by the
 * matching constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.syterel.exchange.Attendee;
import com.syterel.exchange.ItemId;
import com.syterel.exchange.Mailbox;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Toggle;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public final class MeetingSyncTask implements LogSink, ComponentFactory{

    /**
     * Holds the slot map for flushQueues, the preferences editor for the meeting callback, and a
     * wrapped or lazy provider when createComponent reads it.
     */
    public final Object entries;
    /**
     * Not final because flushQueues replaces it with the current item source on each call, keeping
     * the old one only in a local. uploadBatch reads it as the backend registry, and the meeting
     * callback reads it as shared preferences.
     */
    public Object target;
    /**
     * Set of keys that flushQueues collects and then clears; the meeting callback reads it as the
     * location string.
     */
    public final Object keys;
    /**
     * Queue of items whose order comes from the previous item source; the meeting callback reads
     * it as the subject, and uploadBatch reads it as the object that schedules retries.
     */
    public final Object urgentItems;
    public final Object normalItems;
    /**
     * Queue that flushQueues places and then reverses onto the front of the item list; uploadBatch
     * reads it as the event repository, and the meeting callback reads it as the end date.
     */
    public final Object deferredItems;
    /**
     * Queue that flushQueues appends after the item list; uploadBatch reads it as the clock for
     * event time, and the meeting callback reads it as the organizer address.
     */
    public final Object pendingItems;
    /**
     * uploadBatch reads this as the clock for uptime, and the meeting callback reads it as the
     * attendee address list.
     */
    public final Object retryItems;
    /**
     * Selects the branch of createComponent; the no-argument constructor sets it to 0 and the
     * meeting constructor sets it to 1.
     */
    public final byte kind;
    /**
     * A callback bound to this instance in the queue setup, the activity in the meeting path, and
     * the store adapter that supplies metrics in uploadBatch.
     */
    public final Object listener;

    /**
     * Builds a kind-0 instance for flushQueues, with an empty slot map, an empty key table and
     * four empty queues.
     */
    public MeetingSyncTask() {
        this.kind = 0;

        long[] capacities = HashCapacity.values;
        this.entries = new SlotMap();
        HashTable defaultTable = HashDefaults.table;
        this.keys = new HashTable();
        this.urgentItems = new ArrayList<>();
        this.normalItems = new ArrayList<>();
        this.deferredItems = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.retryItems = new ArrayList<>();
        this.listener = new SyncCallback(this);
    }

    /**
     * Adds the item's weight to the shared running total, despite the name, and returns the total
     * clamped at zero. For example, a budget of 0 and weight 5 gives 5 and returns 5; a later
     * weight of -8 gives -3 and returns 0. The one-element array lets successive calls in
     * flushQueues share one running total.
     */
    public static int deductBudget(int[] budget, QueueItem item) {
        budget[0] += item.weight;
        return Math.max(0, budget[0]);
    }

    /**
     * With no retry items queued, the delay is 0.
     */
    public long nextDelay() {
        ArrayList dueItems = (ArrayList)this.retryItems;
        if(dueItems.size() > 0) {
            ErrorLogger2.checkCast(dueItems.get(0));
            throw null;
        }
        return 0L;
    }

    /**
     * Snapshots every field into a local and builds one component graph chosen by kind. Some
     * arguments are resolved immediately through LazyValue.get. Others are passed as builders
     * wrapped with tag 18 inside a new LazyValue, so they are handed over unresolved.
     */
    @Override
    public final Object createComponent()
    {
        byte kind = this.kind;
        Object listener = this.listener;
        Object retryItems = this.retryItems;
        Object pendingItems = this.pendingItems;
        Object deferredItems = this.deferredItems;
        Object normalItems = this.normalItems;
        Object urgentItems = this.urgentItems;
        Object keys = this.keys;
        Object entries = this.entries;

        switch(kind)
        {
            case 3:
            {
                // Kind 3 reaches the context through the wrapper's held value instead of calling
                // get, so entries must be a TaggedWrapper around a ContextHolder here.
                Context baseContext = ((ContextHolder)((TaggedWrapper)entries).value).context;

                Object configTarget = ((LazyValue)this.target).get();
                Object contextOrParams = ((LazyValue)keys).get();

                ValueBuilder builder = (ValueBuilder)urgentItems;
                // The builder is passed wrapped rather than resolved, while the neighbouring
                // fields are resolved here with get.
                TaggedWrapper serviceWrapper = new TaggedWrapper(builder, (byte) 18);
                LazyValue serviceValue = new LazyValue(serviceWrapper);

                Object componentProvider = ((LazyValue)normalItems).get();
                Object viewGroupProp = ((LazyValue)deferredItems).get();

                LazyValue pendingLazy = (LazyValue)pendingItems;
                TaggedWrapper componentWrapper = new TaggedWrapper(pendingLazy, (byte) 18);
                LazyValue component = new LazyValue(componentWrapper);

                LazyValue retryLazy = (LazyValue)retryItems;
                TaggedWrapper tagWrapper = new TaggedWrapper(retryLazy, (byte) 18);
                LazyValue componentTag = new LazyValue(tagWrapper);

                Object resolvedListener = ((LazyValue)listener).get();

                return new AppComponent(baseContext, (ConfigModule)configTarget, (ServiceComponent)contextOrParams, serviceValue,
                        (ApiModule)componentProvider, (ConfigReader)viewGroupProp, component, componentTag, (ScheduleModule)resolvedListener);
            }
            // Kind 4 resolves all but one value immediately; only the builder in target is passed
            // wrapped.
            case 4:
            {
                Object contextFromProvider = ((LazyValue)entries).get();

                ValueBuilder builder = (ValueBuilder)this.target;
                TaggedWrapper rawWrapper = new TaggedWrapper(builder, (byte) 18);
                LazyValue rawValue = new LazyValue(rawWrapper);

                Object utilities = ((LazyValue)keys).get();
                Object properties = ((LazyValue)urgentItems).get();
                Object timeProvider = ((LazyValue)normalItems).get();
                Object appProvider = ((LazyValue)deferredItems).get();
                Object settings = ((LazyValue)pendingItems).get();
                Object notifications = ((LazyValue)retryItems).get();
                Object analytics = ((LazyValue)listener).get();

                Object defaultValue = ServiceComponent.DEFAULT;
                return new ServiceComponent((ConfigModule)contextFromProvider, rawValue, (ResourceModule)utilities, (NetworkModule)properties, (StorageModule)timeProvider,
                        (CacheModule)appProvider, (AuthModule)settings, (LoggingModule)notifications, (ClockModule)analytics);
            }
            // Any kind other than 3 and 4 builds a RootComponent from only four values. get is
            // still called on the other fields and the results are cast, but they are not passed
            // to the component.
            default:
            {
                Object contextRaw = ((LazyValue)entries).get();

                ValueBuilder providerBuilder = (ValueBuilder)this.target;
                TaggedWrapper providerWrapper = new TaggedWrapper(providerBuilder, (byte) 18);
                LazyValue providerSupplierLazy = new LazyValue(providerWrapper);

                // In this branch keys is cast to ValueBuilder rather than LazyValue.
                Object serviceComponent = ((ValueBuilder)keys).get();
                TransportModule transportModule = (TransportModule)((LazyValue)urgentItems).get();
                Object service = ((LazyValue)normalItems).get();
                Object prefs = ((LazyValue)deferredItems).get();
                Object auth = ((LazyValue)pendingItems).get();

                LazyValue retryLazy = (LazyValue)retryItems;
                TaggedWrapper callbackWrapper = new TaggedWrapper(retryLazy, (byte) 18);
                LazyValue callbacks = new LazyValue(callbackWrapper);

                Object analytics = ((LazyValue)listener).get();

                Object defaultValue = RootComponent.DEFAULT;
                ContextModule contextModule = (ContextModule)contextRaw;
                AppComponent appComponent = (AppComponent)serviceComponent;
                ConfigModule configModule = (ConfigModule)service;
                ApiModule apiModule = (ApiModule)prefs;
                ConfigReader configReader = (ConfigReader)auth;
                ScheduleModule scheduleModule = (ScheduleModule)analytics;
                return new RootComponent(contextModule, providerSupplierLazy, appComponent, callbacks);
            }
        }
    }

    /**
     * Drains pending events for one transport context in batches. Each batch is fetched from the
     * repository, grouped, encoded into a batched log request and sent over HTTP, following
     * redirects. Then the outcome is recorded: transient failures requeue the events and schedule
     * attempt+1. Other outcomes mark the batch handled, and invalid payloads also record per-group
     * counts. When the repository reports nothing pending, the largest server-requested wait is
     * persisted.
     */
    public final void uploadBatch(TransportContext context, final int attempt) {
        final byte[] extras = context.extras;

        EventRepository repository = (EventRepository)this.deferredItems;
        BackendRegistry registry = (BackendRegistry)this.target;
        final Backend backend = registry.findBackend(context.backendName);
        if (ResponseCode.OK == null) {
            EmptyResponseListener.fail("Null status");
            return;
        }
        // Largest waitTimeMs returned by successful sends in this call. For example, batches
        // answering 0 and 3000 leave 3000, which goes to PersistTask, or to RetryEventsTask if a
        // later batch fails transiently.
        long response = 0L;

        // Tag 0 asks the repository whether events are still pending for this context; the loop
        // ends, and the wait is persisted, once it returns false.
        while((Boolean)repository.execute(new PendingEventsTask(this, context, (byte) 0)))
        {
            Iterable events = (Iterable)repository.execute(new PendingEventsTask(this, context, (byte) 1));

            // An empty fetch leaves the method without running PersistTask.
            if(!events.iterator().hasNext()) return;

            TransportResult transport;
            // Labelled block so that an extras parse failure can skip sending and fall through to
            // result handling with FATAL_ERROR already set.
            sendBatch:
            {
                // With no backend registered for the context's name, the batch gets FATAL_ERROR
                // without a request, so it reaches the same removal step as other non-transient
                // results.
                if (backend == null)
                {
                    TransportLogger.logFormatted("Uploader", "Unknown backend for %s, deleting event batch for it...", context);
                    ResponseCode invalidRequest = ResponseCode.FATAL_ERROR;
                    transport = new TransportResult(invalidRequest, -1L);
                }
                else
                {
                    ArrayList encodeable = new ArrayList<>();
                    for (EventRecord event : (Iterable<EventRecord>)events) {
                        encodeable.add(event.logEvent);
                    }

                    // Extras on the context add one client metrics event to the batch. It is built
                    // from the repository's metrics snapshot, timestamped from the two clocks,
                    // proto-encoded and enriched by the backend.
                    if (extras != null) {
                        EventRepository storeAdapter = (EventRepository)this.listener;
                        Objects.requireNonNull(storeAdapter);

                        MetricsSnapshot settings = (MetricsSnapshot)repository.execute(new MetricsTask(storeAdapter, (byte) 0));

                        EventBuilder builder = new EventBuilder();
                        builder.metadata = new HashMap<>();
                        builder.eventMillis = ((Clock)this.pendingItems).getTime();
                        builder.uptimeMillis = ((Clock)this.retryItems).getTime();
                        builder.transportName = "GDT_CLIENT_METRICS";

                        Encoding proto = new Encoding("proto");
                        Objects.requireNonNull(settings);
                        byte[] encodedBytes = MetricsEncoder.INSTANCE.encode(settings);
                        builder.payload = new EncodedPayload(proto, encodedBytes);

                        TransportEvent metricEvent = builder.build();
                        encodeable.add(((CctBackend)backend).enrich(metricEvent));
                    }

                    CctBackend backend1 = (CctBackend)backend;
                    // Groups events by groupKey, keeping each group in batch order. For example,
                    // keys 12, 12 and ab give two groups of sizes 2 and 1; the order of the groups
                    // comes from HashMap iteration.
                    HashMap batchedEvents = new HashMap<>();

                    int count = encodeable.size();
                    int index2 = 0;
                    while (index2 < count)
                    {
                        Object event = encodeable.get(index2);
                        index2++;
                        TransportEvent metricEvent = (TransportEvent)event;

                        String key = metricEvent.groupKey;
                        if(!batchedEvents.containsKey(key))
                        {
                            ArrayList newBatch = new ArrayList<>();
                            newBatch.add(metricEvent);
                            batchedEvents.put(key, newBatch);
                        }
                        else
                        {
                            ((List)batchedEvents.get(key)).add(metricEvent);
                        }
                    }

                    ArrayList requestMetrics = new ArrayList<>();

                    for (Map.Entry entry : (Set<Map.Entry>)batchedEvents.entrySet())
                    {
                        // Device and client details for a whole request come from the first event
                        // of its group; each group becomes one LogRequest.
                        TransportEvent rawData = (TransportEvent)((List)entry.getValue()).get(0);

                        EventPriority priority = EventPriority.DEFAULT;

                        // Request timestamps are read from the backend's wall and uptime clocks
                        // once per group.
                        long timeMillis = backend1.wallClock.getTime();

                        long currentMillis = backend1.uptimeClock.getTime();

                        ClientType type = ClientType.ANDROID_FIREBASE;
                        Integer sdkVersion = rawData.getInt("sdk-version");
                        String model = rawData.getString("model");
                        String hardware = rawData.getString("hardware");
                        String device = rawData.getString("device");
                        String product = rawData.getString("product");
                        String osBuild = rawData.getString("os-uild");
                        String manufacturer = rawData.getString("manufacturer");
                        String fingerprint = rawData.getString("fingerprint");
                        String country = rawData.getString("country");
                        String locale = rawData.getString("locale");
                        String mccMnc = rawData.getString("mcc_mnc");
                        String applicationBuild = rawData.getString("application_build");
                        AndroidClientInfo androidClientInfo =
                                new AndroidClientInfo(
                                        sdkVersion,
                                        model,
                                        hardware,
                                        device,
                                        product,
                                        osBuild,
                                        manufacturer,
                                        fingerprint,
                                        locale,
                                        country,
                                        mccMnc,
                                        applicationBuild);
                        ClientInfo clientInfo = new ClientInfo(type, androidClientInfo);

                        Integer logSource;
                        String logSourceName;
                        // A numeric group key becomes the integer log source and a non-numeric one
                        // becomes the source name; for example, 1024 gives source 1024 with no
                        // name, while abc gives no source and name abc.
                        try {
                            logSource = Integer.parseInt((String)entry.getKey());
                            logSourceName = null;
                        } catch (NumberFormatException ex) {
                            logSourceName = (String)entry.getKey();
                            logSource = null;
                        }

                        ArrayList logEvents = new ArrayList<>();

                        // Each event becomes a LogEntry. Proto payloads are passed as raw
                        // source-extension bytes, and JSON payloads are decoded as UTF-8 text. Any
                        // other encoding logs a warning (level 5 is Log.WARN) and the event is
                        // dropped from the request.
                        for (TransportEvent event : (List<TransportEvent>)entry.getValue()) {
                            EncodedPayload payload = event.payload;
                            Encoding encoding = payload.encoding;
                            byte[] data = payload.bytes;
                            LogEventBuilder builder;
                            if(encoding.equals(new Encoding("proto")))
                            {
                                builder = new LogEventBuilder();
                                builder.sourceExtension = data;
                            }
                            else
                            {
                                if(!encoding.equals(new Encoding("json")))
                                {
                                    String prefixedTag = TransportLogger.tagFor("CctTransportBackend");
                                    if(Log.isLoggable(prefixedTag, 5)) {
                                        Log.w(prefixedTag, "Received event of unsupported encoding " + encoding + ". Skipping...");
                                    }
                                    continue;
                                }

                                Charset charset = Charset.forName("UTF-8");

                                String data2 = new String(data, charset);
                                builder = new LogEventBuilder();
                                builder.jsonPayload = data2;
                            }

                            builder.eventTimeMs = event.eventTimeMs;
                            builder.eventUptimeMs = event.uptimeMs;

                            String tzCode = (String)event.extras.get("tz-offset");
                            // A missing tz-offset extra means an offset of 0 seconds; otherwise
                            // the text is parsed as a long.
                            builder.timezoneOffsetSeconds = tzCode == null ? 0L : Long.valueOf(tzCode).longValue();

                            NetworkType networkType = NetworkType.forNumber(event.getInt("net-type"));
                            MobileSubtype mobileSubtype = MobileSubtype.forNumber(event.getInt("mobile-subtype"));
                            builder.networkInfo = new NetworkInfo(networkType, mobileSubtype);

                            // The event code is copied only when present, so the builder keeps its
                            // default otherwise.
                            Integer idCount = event.code;
                            if (idCount != null) {
                                builder.eventCode = idCount;
                            }

                            // Collects the names of required builder fields that are null. Any
                            // such name logs an error and returns from uploadBatch without
                            // sending, without recording a result and without running PersistTask.
                            String missingProperties;
                            if ((Long)builder.eventTimeMs == null) {
                                missingProperties = " eventTimeMs";
                            } else {
                                missingProperties = "";
                            }
                            if ((Long)builder.eventUptimeMs == null) {
                                missingProperties = missingProperties.concat(" eventUptimeMs");
                            }
                            if ((Long)builder.timezoneOffsetSeconds == null) {
                                missingProperties = missingProperties.concat(" timezoneOffsetSeconds");
                            }

                            if (!missingProperties.isEmpty())
                            {
                                ErrorLogger.logError("Missing required properties:".concat(missingProperties));
                                return;
                            }
                            long eventTime = (Long)builder.eventTimeMs;
                            Integer eventCode = (Integer)builder.eventCode;
                            long uptime = (Long)builder.eventUptimeMs;
                            byte[] sourceExtension = (byte[])builder.sourceExtension;
                            String jsonPayload = (String)builder.jsonPayload;
                            long timezoneOffset = (Long)builder.timezoneOffsetSeconds;
                            NetworkInfo networkInfo = (NetworkInfo)builder.networkInfo;
                            logEvents.add(new LogEntry(eventTime, eventCode, uptime, sourceExtension, jsonPayload, timezoneOffset, networkInfo));
                        }

                        // One request per group, carrying the group's client info, log source and
                        // the entries that survived encoding, at default priority.
                        requestMetrics.add(new LogRequest(timeMillis, currentMillis, clientInfo, logSource, logSourceName, logEvents, priority));
                    }

                    BatchedLogRequest batchedRequest = new BatchedLogRequest(requestMetrics);

                    URL url = backend1.endpoint;
                    String apiKey;

                    // Extras may supply an API key and a replacement URL. If parsing throws
                    // IllegalArgumentException, the batch gets FATAL_ERROR and no request is made.
                    if(extras != null) {
                        try {
                            ExtrasParser extrasParser = ExtrasParser.parse(extras);
                            apiKey = extrasParser.apiKey;
                            if (apiKey == null) {
                                apiKey = null;
                            }
                            String parsedUrl = extrasParser.url;
                            if (parsedUrl != null) {
                                url = CctBackend.toUrl(parsedUrl);
                            }
                        } catch (IllegalArgumentException e) {
                            ResponseCode fatalError = ResponseCode.FATAL_ERROR;
                            transport = new TransportResult(fatalError, -1L);
                            break sendBatch;
                        }
                    } else {
                        apiKey = null;
                    }

                    try {
                        // The body and API key are kept in the holder so that a redirect can
                        // rebuild the same request for the new URL.
                        RequestHolder newRequest = new RequestHolder(url, batchedRequest, apiKey, (byte) 14);
                        TransportCallbacks dispatcher = new TransportCallbacks(backend1, (byte) 0);

                        // Follow at most five redirects.
                        int i = 5;
                        UploadResponse httpResponse;
                        do
                        {
                            httpResponse = dispatcher.upload(newRequest);

                            // Tracing the counter: the first upload runs with i at 5, and each
                            // redirect decrements it before the check, so at most five uploads are
                            // made. If the fifth still answers with a redirect, that response is
                            // used as the final result.
                            URL redirectUrl = httpResponse.redirectUrl;
                            if(redirectUrl != null)
                            {
                                TransportLogger.logFormatted("CctTransportBackend", "Following redirect to: %s", redirectUrl);
                                BatchedLogRequest bodyData = (BatchedLogRequest)newRequest.body;
                                String headerValue = (String)newRequest.apiKey;
                                newRequest = new RequestHolder(redirectUrl, bodyData, headerValue, (byte) 14);
                            }
                            else
                            {
                                newRequest = null;
                            }
                        } while (newRequest != null && --i >= 1);

                        // Maps the final status to a result. 200 gives OK with the server's
                        // next-request delay, and 400 gives INVALID_PAYLOAD. Other codes below 500
                        // except 404, such as 403, give FATAL_ERROR. 404 and codes of 500 and
                        // above, such as 503, give TRANSIENT_ERROR, as does an IOException.
                        int statusCode = httpResponse.statusCode;
                        if(statusCode == 200)
                        {
                            transport = new TransportResult(ResponseCode.OK, httpResponse.nextRequestMs);
                        }
                        else if(statusCode < 500 && statusCode != 404)
                        {
                            if(statusCode == 400) {
                                ResponseCode errorResponse = ResponseCode.INVALID_PAYLOAD;
                                transport = new TransportResult(errorResponse, -1L);
                            }
                            else {
                                ResponseCode errorResponse = ResponseCode.FATAL_ERROR;
                                transport = new TransportResult(errorResponse, -1L);
                            }
                        }
                        else {
                            ResponseCode transientError = ResponseCode.TRANSIENT_ERROR;
                            transport = new TransportResult(transientError, -1L);
                        }
                    } catch (IOException e) {
                        TransportLogger.logError(e, "CctTransportBackend", "Could not make request to the backend");
                        ResponseCode transientError = ResponseCode.TRANSIENT_ERROR;
                        transport = new TransportResult(transientError, -1L);
                    }
                }
            }
            // Only a transient result stops the loop early: the events go back through
            // RetryEventsTask along with the current wait. Another attempt is then scheduled, with
            // the counter one higher, and PersistTask is skipped.
            ResponseCode respondCode = ResponseCode.TRANSIENT_ERROR;
            ResponseCode newResponse = transport.status;

            if(newResponse == respondCode)
            {
                repository.execute(new RetryEventsTask(this, events, context, response));

                ((RequestHolder) this.urgentItems).scheduleRetry(context, attempt + 1, true);
                return;
            }

            // Every non-transient result, including FATAL_ERROR, hands the batch to tag-4 handling
            // before any result-specific work.
            repository.execute(new EventQuery(this, events, (byte) 4));

            if(newResponse == ResponseCode.OK)
            {
                // Keeps the largest wait seen across batches, so a short wait from a later batch
                // cannot replace a longer earlier one.
                response = Math.max(response, transport.waitTimeMs);
                if(extras != null)
                {
                    // Batches that carried a metrics event run the tag-8 callback after a
                    // successful send.
                    repository.execute(new TransportCallbacks(this, (byte) 8));
                }
            }
            else if(newResponse == ResponseCode.INVALID_PAYLOAD)
            {
                // Counts rejected events per groupKey; for example, keys a, a and b give a=2 and
                // b=1. The counts are passed to tag-5 handling.
                HashMap deletions = new HashMap<>();
                for (EventRecord badBatch : (Iterable<EventRecord>)events)
                {
                    String key = badBatch.logEvent.groupKey;
                    if(!deletions.containsKey(key))
                    {
                        deletions.put(key, 1);
                        continue;
                    }
                    deletions.put(key, ((Integer)deletions.get(key)).intValue() + 1);
                }

                repository.execute(new EventQuery(this, deletions, (byte) 5));
            }
        }

        // Reached only after the repository reports no pending events; it records the context with
        // the largest wait gathered in this call.
        repository.execute(new PersistTask(this, context, response));
    }

    /**
     * Reconciles queued items against the slot map of known entries, then rebuilds the caller's
     * list. Keys of tracked entries and of the new items are gathered into keySet, and each item's
     * entry is removed from the map. The four queues are sorted: urgent and normal by the previous
     * item source, deferred and pending by the new one. Deferred and pending items are placed with
     * a running weight budget, then merged into items. All queues and keySet end empty, except
     * after the early return on an empty map.
     */
    public void flushQueues(int layoutWidth, int layoutHeight, ArrayList items, ItemSource itemSource, BatchContext batchContext, boolean lookingAhead, boolean lookaheadDone, int extraStart, int extraEnd)
    {
        ArrayList normal = (ArrayList)this.normalItems;
        ArrayList urgent = (ArrayList)this.urgentItems;
        HashTable keySet = (HashTable)this.keys;
        Object entryMap = this.entries;
        SlotMap slotMap = (SlotMap)entryMap;
        ArrayList pending = (ArrayList)this.pendingItems;
        ArrayList deferred = (ArrayList)this.deferredItems;
        ItemSource previousSource = (ItemSource)this.target;
        // The source is swapped before any early return, so the next call always sorts against the
        // source passed to the call before it.
        this.target = itemSource;

        int count = items.size();
        // Every placeable of every item is prepared before the map is consulted.
        for (int index = 0; index < count; index++)
        {
            QueueItem item = (QueueItem)items.get(index);
            int placeableCount = item.placeables.size();
            for (int p = 0; p < placeableCount; p++)
            {
                ((Placeable)item.placeables.get(p)).prepare();
            }
        }
        // With nothing tracked, the method only clears pending entries and returns; the queues and
        // items are left untouched.
        if (slotMap.isEmpty())
        {
            clearPending();
            return;
        }
        QueueItem firstItem = (QueueItem)ItemUtils.firstOf(items);
        // Animation is off only when not looking ahead and lookahead is done; for example,
        // lookingAhead=false with lookaheadDone=true gives 0, and every other combination gives 1.
        int animate = !lookingAhead && lookaheadDone ? 0 : 1;

        // Walk the control words of the open-addressed table; a byte below 0x80 marks a full slot.
        Object[] slotKeys = slotMap.keys;
        long[] controls = slotMap.controls;
        // Controls are read in 8-byte groups, and the last index checked is length-2. For example,
        // three control words give groups 0 and 1; an array of fewer than two words scans nothing.
        int lastGroup = controls.length - 2;
        if (lastGroup >= 0)
        {
            int group = 0;
            while (true)
            {
                long word = controls[group];
                // A group is scanned unless every one of its eight bytes has its top bit set and
                // the next bit clear, in which case the group cannot hold a full slot.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L)
                {
                    // Gives 8 slots for every group before the last and 7 for the last. For group
                    // 0 with lastGroup 1, the negative difference inverts to a non-negative
                    // number, shifting to 0. For group 1, the inverted zero is -1, which shifts to
                    // 1. A 7-slot group then ends the scan.
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++)
                    {
                        if ((word & 0xffL) < 128L) {
                            // Slot index is group times 8 plus the position; for example, group 1,
                            // slot 2 reads key 10.
                            keySet.addSlot(slotKeys[(group << 3) + slot]);
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }

        int itemCount = items.size();
        // Each incoming item's key joins keySet, and its entry leaves the slot map, so later
        // lookups for these keys find nothing.
        for (int index = 0; index < itemCount; index++)
        {
            QueueItem item = (QueueItem)items.get(index);
            Object key = item.key;
            List placeables = item.placeables;
            keySet.addEntry(key);
            int placeableCount = placeables.size();
            for (int p = 0; p < placeableCount; p++)
            {
                ((Placeable)placeables.get(p)).prepare();
            }
            Object itemKey = item.key;
            ErrorLogger2.checkCast(((SlotMap)entryMap).remove(itemKey));
        }

        // Running weight total shared through deductBudget; it is reset to 0 after each queue.
        int[] budget = new int[1];
        // Urgent and normal queues are only handled when animating and a previous source exists,
        // so they are skipped on the first call after construction.
        if (animate != 0 && previousSource != null)
        {
            if (!urgent.isEmpty())
            {
                if (urgent.size() > 1) {
                    // Comparator modes 2 and 0 sort by the previous item source; the deferred and
                    // pending queues below use modes 3 and 1 with the new source.
                    Lists.sort(urgent, new ItemComparator(previousSource, (byte) 2));
                }
                if (urgent.size() > 0)
                {
                    QueueItem item = (QueueItem)urgent.get(0);
                    deductBudget(budget, item);
                    Object info = slotMap.get(item.key);
                    Objects.requireNonNull(info);
                    ErrorLogger2.checkCast(info);
                    item.markAt(0);
                    throw null;
                }
                Arrays.fill(budget, 0, 1, 0);
            }
            if (!normal.isEmpty())
            {
                if (normal.size() > 1) {
                    Lists.sort(normal, new ItemComparator(previousSource, (byte) 0));
                }
                if (normal.size() > 0)
                {
                    QueueItem item = (QueueItem)normal.get(0);
                    deductBudget(budget, item);
                    Object info = slotMap.get(item.key);
                    Objects.requireNonNull(info);
                    ErrorLogger2.checkCast(info);
                    item.markAt(0);
                    throw null;
                }
                Arrays.fill(budget, 0, 1, 0);
            }
        }

        // Same group scan as above, now over keySet, looking up each collected key in the slot
        // map.
        Object[] tableKeys = keySet.keys;
        long[] tableControls = keySet.controls;
        int lastTableGroup = tableControls.length - 2;
        if (lastTableGroup >= 0)
        {
            int group = 0;
            while (true)
            {
                long word = tableControls[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L)
                {
                    int slotsInGroup = 8 - (~(group - lastTableGroup) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++)
                    {
                        if ((word & 0xffL) < 128L) {
                            ErrorLogger2.checkCast(slotMap.get(tableKeys[(group << 3) + slot]));
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastTableGroup) {
                    break;
                }
                group++;
            }
        }

        if (!deferred.isEmpty())
        {
            if (deferred.size() > 1) {
                Lists.sort(deferred, new ItemComparator(itemSource, (byte) 3));
            }
            int deferredCount = deferred.size();
            for (int index = 0; index < deferredCount; index++)
            {
                QueueItem item = (QueueItem)deferred.get(index);
                Object info = slotMap.get(item.key);
                Objects.requireNonNull(info);
                ErrorLogger2.checkCast(info);
                int offset = deductBudget(budget, item);
                // While looking ahead, the base position is the low 32 bits of the last item's
                // mark, and without lookahead it is 0. The running budget is then subtracted, so
                // later deferred items sit further before the base.
                item.place((lookingAhead ? (int)(((QueueItem)ItemUtils.lastOf(items)).markAt(0) & 0xffffffffL) : 0) - offset, layoutWidth, layoutHeight);
                if (animate != 0)
                {
                    dispatchItem(item, true);
                    throw null;
                }
            }
            Arrays.fill(budget, 0, 1, 0);
        }
        if (!pending.isEmpty())
        {
            if (pending.size() > 1) {
                Lists.sort(pending, new ItemComparator(itemSource, (byte) 1));
            }
            int pendingCount = pending.size();
            for (int index = 0; index < pendingCount; index++)
            {
                QueueItem item = (QueueItem)pending.get(index);
                Object info = slotMap.get(item.key);
                Objects.requireNonNull(info);
                ErrorLogger2.checkCast(info);
                int offset = deductBudget(budget, item);
                // Pending items are placed at their running budget minus their own weight; for
                // example, a budget of 12 after an item of weight 5 places it at 7.
                item.place(0 - item.weight + offset, layoutWidth, layoutHeight);
                if (animate != 0)
                {
                    dispatchItem(item, true);
                    throw null;
                }
            }
        }
        // Sorted deferred items are reversed and inserted at the front of the list, and pending
        // items are appended. For example, deferred d1, d2 and pending p1 turn the list into d2,
        // d1, the original items, then p1.
        Collections.reverse(deferred);
        items.addAll(0, deferred);
        items.addAll(pending);
        urgent.clear();
        normal.clear();
        deferred.clear();
        pending.clear();
        keySet.clear();
    }

    /**
     * Walks the full slots of the slot map's values with the same group scan used by flushQueues,
     * then empties the map; a map without entries is left alone.
     */
    public void clearPending()
    {
        SlotMap slotMap = (SlotMap)this.entries;
        if (slotMap.hasEntries())
        {
            Object[] values = slotMap.values;
            long[] controls = slotMap.controls;
            int lastGroup = controls.length - 2;
            if (lastGroup >= 0)
            {
                int group = 0;
                while (true)
                {
                    long word = controls[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L)
                    {
                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++)
                        {
                            if ((0xffL & word) < 128L)
                            {
                                ErrorLogger2.checkCast(values[(group << 3) + slot]);
                                throw null;
                            }
                            word >>= 8;
                        }
                        if (slotsInGroup != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
            slotMap.clear();
        }
    }

    /**
     * Looks up the tracked entry for the item's key; requireNonNull throws NullPointerException
     * when the key has no entry.
     */
    public void dispatchItem(QueueItem item, boolean force)
    {
        Object info = ((SlotMap)this.entries).get(item.key);
        Objects.requireNonNull(info);
        ErrorLogger2.checkCast(info);
        throw null;
    }

    /**
     * Handles the server reply to a meeting-creation request, using the fields set by the meeting
     * constructor. A message containing Error or error counts as failure. Anything else, including
     * an empty or missing message, counts as success. Success stores a new appointment, and
     * failure reports the message to the user. A null reply resets the web-booking preferences and
     * shows the book-room control.
     */
    @Override
    public final void onCreateMeetingResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        SharedPreferences sharedPreferences = (SharedPreferences)this.target;
        String organizer = (String)this.pendingItems;
        Date endDate = (Date)this.deferredItems;
        String subject = (String)this.urgentItems;
        String location = (String)this.keys;
        List attendeeEmails = (List)this.retryItems;
        Date startDate = (Date)this.normalItems;
        // Editor and activity come from the entries and listener fields, as stored by the meeting
        // constructor.
        SharedPreferences.Editor editor = (SharedPreferences.Editor)this.entries;
        MainActivity activity = (MainActivity)this.listener;
        if (json != null)
        {
            String eventItemId = "";
            String message = "";
            try
            {
                // Missing keys leave empty strings; if reading throws, the exception is logged and
                // whatever was read before it is kept, so a failed read of message leaves it
                // empty, which counts as success.
                if (json.has("message")) {
                    message = json.getString("message");
                } else {
                    message = "";
                }
                if (json.has("eventItemId")) {
                    eventItemId = json.getString("eventItemId");
                } else {
                    eventItemId = "";
                }
                Log.d("createMeetExc", "message: " + message);
                Log.d("createMeetExc", "eventItemId: " + eventItemId);
            }
            catch (Exception exception)
            {
                RoomScheduleHelpers.logExceptionBuilder(exception, AppHelpers.printAndWrap(exception, "Exp 73: "), "createMeetExc");
            }
            // The check is on substrings, so a message such as "Error: room busy" fails, while an
            // empty message passes.
            if (!message.contains("Error") && !message.contains("error"))
            {
                Log.d("createMeetExc", "EX 177: ");
                MeetingEvent meetingEvent = new MeetingEvent();
                meetingEvent.itemId = eventItemId;
                meetingEvent.location = location;
                meetingEvent.subject = subject;
                meetingEvent.startTime = startDate;
                meetingEvent.endTime = endDate;
                meetingEvent.email = organizer;
                meetingEvent.eventItemId = eventItemId;
                // The mailbox is set only when an organizer address was given; otherwise the field
                // keeps its default.
                if (organizer != null) {
                    meetingEvent.mailbox = new Mailbox(organizer);
                }
                meetingEvent.attendees = new ArrayList<>();
                meetingEvent.optionalAttendees = new ArrayList<>();
                // Every attendee address becomes a required attendee; the optional list stays
                // empty.
                for (String email : (List<String>)attendeeEmails)
                {
                    meetingEvent.attendees.add(new Attendee(email));
                }
                String[] scopes = MainActivity.CALENDAR_SCOPES;
                activity.upsertItem(meetingEvent);

                // A separate DisplayAppointment with its own attendee list goes into the activity's
                // meeting lists, independent of the event passed to upsertItem.
                DisplayAppointment appointment = new DisplayAppointment();
                // The appointment gets its own attendee objects from a second pass over the same
                // addresses, so it shares no list with the upserted event.
                appointment.itemId = new ItemId(eventItemId);
                appointment.location = location;
                appointment.subject = subject;
                appointment.startTime = startDate;
                appointment.endTime = endDate;
                appointment.email = organizer;
                appointment.eventItemId = eventItemId;
                if (organizer != null) {
                    appointment.organizer = new Mailbox(organizer);
                }
                appointment.requiredAttendees = new ArrayList<>();
                appointment.optionalAttendees = new ArrayList<>();
                ArrayList attendees = new ArrayList<>();
                for (String email : (List<String>)attendeeEmails)
                {
                    attendees.add(new Attendee(email));
                }
                appointment.requiredAttendees = attendees;
                // A meeting starting after now joins the upcoming list, and one starting now or
                // earlier joins the current list. Each list is re-sorted with its own comparator
                // mode, 16 or 17.
                if (startDate.after(new Date()))
                {
                    activity.nextMeetings.add(appointment);
                    Collections.sort(activity.nextMeetings, new OrderedComparator((byte) 16));
                }
                else
                {
                    activity.currentMeetings.add(appointment);
                    Collections.sort(activity.currentMeetings, new OrderedComparator((byte) 17));
                }
                // The new id is saved, the loading flags are set, and the stored creation error is
                // cleared to an empty string.
                activity.saveMeetingId(sharedPreferences, eventItemId);
                activity.eventsLoaded = true;
                activity.isLoading = true;
                editor.putString("createMeetingExchange", "").apply();
            }
            else
            {
                Log.d("createMeetExc", "EX 174: ");
                // The failure message is stored under the key that success clears, and the
                // book-room control is shown again.
                editor.putString("createMeetingExchange", message).apply();
                activity.bookRoomVisible = Boolean.TRUE;
                activity.runOnUiThread(new MessageToastTask(this, message, (byte) 0));
                // Test builds show a second toast for the same message.
                if (Toggle.testBuild) {
                    activity.runOnUiThread(new MessageToastTask(this, message, (byte) 1));
                }
                // The debug copy of the message is stored only when debugExpLog reads true,
                // ignoring case; an absent key counts as false.
                if (sharedPreferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                    editor.putString("expAt33157", message).apply();
                }
                // Clears the web organizer and sets the booking-from-web flag back to false, the
                // same as the null-response path below.
                editor.putString("eventOrganizerFromWeb", "").apply();
                editor.putString("bookOtherRoomFromWeb", "false").apply();
            }
            return;
        }
        // A null reply shows a different runnable, mode 29, and leaves createMeetingExchange
        // untouched, unlike the failure path.
        Log.d("createMeetExc", " response : null");
        activity.bookRoomVisible = Boolean.TRUE;
        activity.runOnUiThread(new ActionRunnable2(this, (byte) 29));
        editor.putString("eventOrganizerFromWeb", "").apply();
        editor.putString("bookOtherRoomFromWeb", "false").apply();
    }

    /**
     * Stores each argument in the field of the same name, with no casts; the types are checked
     * later by whichever method reads them.
     */
    public MeetingSyncTask(Object entries, Object target, Object keys, Object urgentItems, Object normalItems, Object deferredItems, Object pendingItems, Object retryItems, Object listener, byte kind) {
        this.kind = kind;
        this.entries = entries;
        this.target = target;
        this.keys = keys;
        this.urgentItems = urgentItems;
        this.normalItems = normalItems;
        this.deferredItems = deferredItems;
        this.pendingItems = pendingItems;
        this.retryItems = retryItems;
        this.listener = listener;
    }

    /**
     * Kind-1 instance for onCreateMeetingResponse, which reads the fields back with these
     * meanings: the activity goes in listener, the editor in entries and the preferences in
     * target. Location goes in keys, subject in urgentItems, the start and end dates in
     * normalItems and deferredItems, the organizer in pendingItems and the attendee addresses in
     * retryItems.
     */
    public MeetingSyncTask(MainActivity activity, SharedPreferences.Editor editor, SharedPreferences preferences, String location, String subject, Date startDate, Date endDate, String organizer, List attendees) {
        this.kind = 1;
        this.listener = activity;
        this.entries = editor;
        this.target = preferences;
        this.keys = location;
        this.urgentItems = subject;
        this.normalItems = startDate;
        this.deferredItems = endDate;
        this.pendingItems = organizer;
        this.retryItems = attendees;
    }
}
