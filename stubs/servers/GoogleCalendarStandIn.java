// Stand-in for Google's Calendar API (www.googleapis.com/calendar/v3), its OAuth token endpoint
// (oauth2.googleapis.com/token) and its sign-in page (accounts.google.com/o/oauth2/v2/auth): for runs and tests on
// this machine only, answered through servers.StandInHosts. The calendar service is a small working one that keeps
// in memory what it is given; the sign-in and the token service are plain stand-ins that sign in one account (the
// system property google.account, default room@example.test) without asking anything and hand the app its tokens.
package servers;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.calendar.model.CalendarList;
import com.google.api.services.calendar.model.CalendarListEntry;
import com.google.api.services.calendar.model.Channel;
import com.google.api.services.calendar.model.Event;
import com.google.api.services.calendar.model.EventDateTime;
import com.google.api.services.calendar.model.Events;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

/**
 * Answers the calls the app makes: the calendar list, events list (time range, order, time zone, paging and sync
 * tokens), get, insert, update and delete of events, and watch / stop of push channels, for requests that carry an
 * access token this stand-in issued. Each account has its primary calendar (id = the account) and the calendars
 * added for it; a booking shows in the next list. A change of a watched calendar is posted to each channel's address
 * (its token and "exists"), as Google's push notifications are.
 */
public final class GoogleCalendarStandIn {

    private static final JsonFactory JSON = JacksonFactory.getDefaultInstance();
    private static final long TOKEN_LIFETIME_SECONDS = 3599;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Authorization codes not yet exchanged: code -> account, client id, redirect URI. */
    private static final Map<String, String[]> CODES = new HashMap<String, String[]>();
    /** Refresh tokens -> account. */
    private static final Map<String, String> REFRESH_TOKENS = new HashMap<String, String>();
    /** Access tokens -> account and expiry (ms). */
    private static final Map<String, Object[]> ACCESS_TOKENS = new HashMap<String, Object[]>();
    /** Calendar ids each account has, its primary calendar first. */
    private static final Map<String, List<String>> ACCOUNTS = new HashMap<String, List<String>>();
    private static final Map<String, Calendar> CALENDARS = new HashMap<String, Calendar>();
    /** Open push channels: channel id -> the calendar id it watches and the channel (with its resource id). */
    private static final Map<String, Object[]> CHANNELS = new HashMap<String, Object[]>();

    /** A calendar: its events by id, each with the number of the change that last touched it (for sync tokens). */
    private static final class Calendar {
        final String id, summary;
        final Map<String, Event> events = new LinkedHashMap<String, Event>();
        final Map<String, Long> changedAt = new HashMap<String, Long>();
        long changes;

        Calendar(String id, String summary) {
            this.id = id;
            this.summary = summary;
        }
    }

    private GoogleCalendarStandIn() {
    }

    /** Starts servers.StandInHosts (once per JVM) and routes the three hosts' paths here. */
    public static void start() throws Exception {
        StandInHosts.start();
        StandInHosts.route("accounts.google.com/o/oauth2/", GoogleCalendarStandIn::signIn);
        StandInHosts.route("oauth2.googleapis.com/token", GoogleCalendarStandIn::token);
        StandInHosts.route("www.googleapis.com/calendar/", GoogleCalendarStandIn::calendarApi);
    }

    /** Adds a calendar that the account owns beside its primary one; returns the new calendar's id. */
    public static synchronized String addCalendar(String account, String summary) {
        String id = randomId() + "@group.calendar.google.com";
        CALENDARS.put(id, new Calendar(id, summary));
        calendarsOf(account).add(id);
        return id;
    }

    /** Puts an event into a calendar as an insert does (id, status, organizer ... filled in) and returns it. */
    public static synchronized Event addEvent(String calendarId, Event event) {
        return store(CALENDARS.get(calendarId), event, null);
    }

    /** The events a calendar holds now, deleted ones left out. */
    public static synchronized List<Event> events(String calendarId) {
        List<Event> list = new ArrayList<Event>();
        for (Event e : CALENDARS.get(calendarId).events.values()) {
            if (!"cancelled".equals(e.getStatus())) list.add(e.clone());
        }
        return list;
    }

    /** The sign-in page: signs in the account at once and redirects to the app with an authorization code. */
    private static synchronized void signIn(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery(), false);
        String redirect = query.get("redirect_uri");
        if (redirect == null || query.get("client_id") == null || !"code".equals(query.get("response_type"))) {
            send(exchange, 400, "text/plain; charset=UTF-8", "Error 400: invalid_request");
            return;
        }
        String code = randomId();
        CODES.put(code, new String[] {System.getProperty("google.account", "room@example.test"), query.get("client_id"), redirect});
        StringBuilder location = new StringBuilder(redirect).append(redirect.contains("?") ? '&' : '?').append("code=").append(encode(code));
        for (String name : new String[] {"scope", "state"}) {
            if (query.containsKey(name)) location.append('&').append(name).append('=').append(encode(query.get(name)));
        }
        exchange.getResponseHeaders().set("Location", location.toString());
        exchange.sendResponseHeaders(302, -1);
    }

    /** The token endpoint: exchanges an authorization code (once) or a refresh token for an access token. */
    private static synchronized void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = params(new String(body(exchange).readAllBytes(), StandardCharsets.UTF_8), true);
        String grant = String.valueOf(form.get("grant_type")), account = null, refreshToken = null;
        if (grant.equals("authorization_code")) {
            String[] issued = CODES.remove(String.valueOf(form.get("code")));
            if (issued != null && issued[1].equals(form.get("client_id")) && issued[2].equals(form.get("redirect_uri"))) {
                account = issued[0];
                refreshToken = randomId();
                REFRESH_TOKENS.put(refreshToken, account);
            }
        } else if (grant.equals("refresh_token")) {
            account = REFRESH_TOKENS.get(String.valueOf(form.get("refresh_token")));
        } else {
            sendJson(exchange, 400, new GenericJson().set("error", "unsupported_grant_type").set("error_description", "Invalid grant_type: " + grant));
            return;
        }
        if (account == null) {
            sendJson(exchange, 400, new GenericJson().set("error", "invalid_grant").set("error_description", "Bad Request"));
            return;
        }
        String accessToken = randomId();
        ACCESS_TOKENS.put(accessToken, new Object[] {account, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000});
        GenericJson answer = new GenericJson().set("access_token", accessToken).set("expires_in", TOKEN_LIFETIME_SECONDS)
                .set("scope", "https://www.googleapis.com/auth/calendar").set("token_type", "Bearer");
        if (refreshToken != null) answer.set("refresh_token", refreshToken);
        sendJson(exchange, 200, answer);
    }

    /** The Calendar API (v3) for the account whose bearer token the request carries. */
    private static synchronized void calendarApi(HttpExchange exchange) throws IOException {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] grant = authorization.startsWith("Bearer ") ? ACCESS_TOKENS.get(authorization.substring(7)) : null;
        if (grant == null || (Long) grant[1] < System.currentTimeMillis()) {
            error(exchange, 401, "authError", "Request had invalid authentication credentials.");
            return;
        }
        List<String> path = new ArrayList<String>();
        for (String segment : exchange.getRequestURI().getRawPath().replaceFirst("^/calendar/v3/", "").split("/")) {
            path.add(URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery(), false);
        String method = exchange.getRequestMethod(), route = String.join("/", path);
        boolean events = path.size() > 2 && path.size() < 5 && path.get(0).equals("calendars") && path.get(2).equals("events");
        Calendar calendar = events ? CALENDARS.get(path.get(1)) : null;
        if (route.equals("users/me/calendarList") && method.equals("GET")) {
            List<CalendarListEntry> items = new ArrayList<CalendarListEntry>();
            for (String id : calendarsOf((String) grant[0])) {
                // Every calendar is listed with the owner role and the UTC time zone, and no other
                // list fields are filled, whereas Google reports each calendar's own role, zone
                // and colours.
                items.add(new CalendarListEntry().setKind("calendar#calendarListEntry").setId(id).setSummary(CALENDARS.get(id).summary)
                        .setAccessRole("owner").setTimeZone("UTC").setPrimary(id.equals(grant[0]) ? Boolean.TRUE : null));
            }
            sendJson(exchange, 200, new CalendarList().setKind("calendar#calendarList").setItems(items));
        } else if (route.equals("channels/stop") && method.equals("POST")) {
            Channel channel = read(exchange, Channel.class);
            Object[] open = CHANNELS.get(String.valueOf(channel.getId()));
            if (open == null || !((Channel) open[1]).getResourceId().equals(channel.getResourceId())) {
                error(exchange, 404, "notFound", "Channel '" + channel.getId() + "' not found");
                return;
            }
            CHANNELS.remove(channel.getId());
            send(exchange, 204, null, null);
        } else if (calendar == null || !calendarsOf((String) grant[0]).contains(calendar.id)) {
            error(exchange, 404, "notFound", "Not Found");
        } else if (path.size() == 3) {
            if (method.equals("GET")) {
                list(exchange, calendar, query);
            } else if (method.equals("POST")) {
                Event event = read(exchange, Event.class);
                if (event.getStart() == null || event.getEnd() == null) {
                    error(exchange, 400, "required", "Missing start or end time.");
                    return;
                }
                sendJson(exchange, 200, store(calendar, event, (String) grant[0]));
            } else {
                error(exchange, 405, "httpMethodNotAllowed", "Method not allowed");
            }
        } else if (path.get(3).equals("watch") && method.equals("POST")) {
            Channel channel = read(exchange, Channel.class);
            if (channel.getId() == null || !"web_hook".equals(channel.getType()) || !String.valueOf(channel.getAddress()).startsWith("https://")) {
                error(exchange, 400, "invalid", "A web_hook channel with an id and an https address is required.");
                return;
            }
            long expiration = System.currentTimeMillis() + 7 * 86400000L;
            if (channel.getExpiration() != null) expiration = Math.min(expiration, channel.getExpiration());
            String resourceId = randomId();
            channel.setKind("api#channel").setResourceId(resourceId).setExpiration(expiration)
                    .setResourceUri("https://www.googleapis.com/calendar/v3/calendars/" + encode(calendar.id) + "/events?alt=json");
            CHANNELS.put(channel.getId(), new Object[] {calendar.id, channel});
            push(channel, "sync");
            sendJson(exchange, 200, channel);
        } else {
            Event event = calendar.events.get(path.get(3));
            if (event == null || "cancelled".equals(event.getStatus())) {
                error(exchange, 404, "notFound", "Not Found");
            } else if (method.equals("GET")) {
                sendJson(exchange, 200, event);
            } else if (method.equals("PUT")) {
                // An If-Match header is never checked here, so updates always overwrite the event;
                // Google answers 412 when the etag no longer matches.
                Event update = read(exchange, Event.class);
                if (update.getStart() == null || update.getEnd() == null) {
                    error(exchange, 400, "required", "Missing start or end time.");
                    return;
                }
                update.setId(event.getId()).setCreated(event.getCreated()).setCreator(event.getCreator()).setOrganizer(event.getOrganizer());
                sendJson(exchange, 200, store(calendar, update, null));
            } else if (method.equals("DELETE")) {
                event.setStatus("cancelled").setUpdated(new DateTime(System.currentTimeMillis()));
                calendar.changedAt.put(event.getId(), ++calendar.changes);
                changed(calendar);
                send(exchange, 204, null, null);
            } else {
                error(exchange, 405, "httpMethodNotAllowed", "Method not allowed");
            }
        }
    }

    /** events.list: the time range (an event overlapping it), start-time order, the response's time zone, pages, sync tokens. */
    private static void list(HttpExchange exchange, Calendar calendar, Map<String, String> query) throws IOException {
        Long since = null;
        if (query.containsKey("syncToken")) {
            try {
                since = Long.valueOf(query.get("syncToken"));
            } catch (NumberFormatException e) {
                since = Long.MAX_VALUE;
            }
            if (since > calendar.changes) {
                error(exchange, 410, "fullSyncRequired", "Sync token is no longer valid, a full sync is required.");
                return;
            }
        }
        Long min = query.containsKey("timeMin") ? DateTime.parseRfc3339(query.get("timeMin")).getValue() : null;
        Long max = query.containsKey("timeMax") ? DateTime.parseRfc3339(query.get("timeMax")).getValue() : null;
        String zone = query.get("timeZone");
        List<Event> items = new ArrayList<Event>();
        for (Event e : calendar.events.values()) {
            // With a sync token, timeMin, timeMax and orderBy are still applied here, while Google
            // rejects them with 400 when given together with a sync token. Query parameters such
            // as q, showDeleted and singleEvents are ignored, so without a token cancelled events
            // are always left out.
            if (since != null ? calendar.changedAt.get(e.getId()) <= since : "cancelled".equals(e.getStatus())) continue;
            if (min != null && millis(e.getEnd()) <= min || max != null && millis(e.getStart()) >= max) continue;
            items.add(zone == null ? e : e.clone().setStart(inZone(e.getStart(), zone)).setEnd(inZone(e.getEnd(), zone)));
        }
        // Ordering by startTime works here without singleEvents=true, which Google requires and
        // otherwise rejects with 400.
        if ("startTime".equals(query.get("orderBy"))) items.sort(Comparator.comparingLong(e -> millis(e.getStart())));
        // Page and sync tokens are plain numbers here, a list offset and the change counter, where
        // Google's tokens are opaque. A page token that is not a number throws instead of giving
        // Google's 400.
        int from = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken")) : 0;
        int count = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 250;
        Events answer = new Events().setKind("calendar#events").setSummary(calendar.summary).setTimeZone(zone == null ? "UTC" : zone)
                .setAccessRole("owner").setUpdated(new DateTime(System.currentTimeMillis()))
                .setItems(new ArrayList<Event>(items.subList(Math.min(from, items.size()), Math.min(from + count, items.size()))));
        if (from + count < items.size()) {
            answer.setNextPageToken(String.valueOf(from + count));
        } else {
            answer.setNextSyncToken(String.valueOf(calendar.changes));
        }
        sendJson(exchange, 200, answer);
    }

    /** Keeps an event (new or replacing one with its id) and fills in what the server sets. */
    private static Event store(Calendar calendar, Event event, String account) {
        long now = System.currentTimeMillis();
        if (event.getId() == null) event.setId(randomId());
        if (event.getStatus() == null) event.setStatus("confirmed");
        if (event.getCreated() == null) event.setCreated(new DateTime(now));
        if (event.getOrganizer() == null) event.setOrganizer(new Event.Organizer().setEmail(calendar.id).setDisplayName(calendar.summary).setSelf(true));
        if (event.getCreator() == null) event.setCreator(new Event.Creator().setEmail(account == null ? calendar.id : account));
        event.setKind("calendar#event").setICalUID(event.getId() + "@google.com").setUpdated(new DateTime(now)).setEtag("\"" + (calendar.changes + 1) + "\"");
        calendar.events.put(event.getId(), event);
        calendar.changedAt.put(event.getId(), ++calendar.changes);
        changed(calendar);
        return event;
    }

    /** Tells each channel that watches the calendar that it changed. */
    private static void changed(Calendar calendar) {
        for (Object[] open : CHANNELS.values()) {
            if (open[0].equals(calendar.id)) push((Channel) open[1], "exists");
        }
    }

    /** A push notification, sent before the change is answered: a POST to the channel's address (id, token, state). */
    private static void push(Channel channel, String state) {
        try {
            HttpURLConnection post = (HttpURLConnection) new URL(channel.getAddress()).openConnection();
            post.setRequestMethod("POST");
            post.setRequestProperty("X-Goog-Channel-ID", channel.getId());
            if (channel.getToken() != null) post.setRequestProperty("X-Goog-Channel-Token", channel.getToken());
            post.setRequestProperty("X-Goog-Resource-ID", channel.getResourceId());
            post.setRequestProperty("X-Goog-Resource-State", state);
            post.setDoOutput(true);
            post.getOutputStream().close();
            post.getResponseCode();
        } catch (IOException e) {
            // The receiver can't be reached: the notification is lost (Google would retry).
        }
    }

    private static List<String> calendarsOf(String account) {
        List<String> ids = ACCOUNTS.get(account);
        if (ids == null) {
            ACCOUNTS.put(account, ids = new ArrayList<String>(Arrays.asList(account)));
            CALENDARS.put(account, new Calendar(account, account));
        }
        return ids;
    }

    private static long millis(EventDateTime time) {
        return time.getDateTime() != null ? time.getDateTime().getValue() : time.getDate().getValue();
    }

    /** The same time written with the offset of the time zone the request named (all-day dates stay). */
    private static EventDateTime inZone(EventDateTime time, String zone) {
        if (time.getDateTime() == null) return time;
        long value = time.getDateTime().getValue();
        return new EventDateTime().setDateTime(new DateTime(false, value, TimeZone.getTimeZone(zone).getOffset(value) / 60000))
                .setTimeZone(time.getTimeZone());
    }

    private static InputStream body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        return "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in;
    }

    private static <T> T read(HttpExchange exchange, Class<T> type) throws IOException {
        return JSON.createJsonParser(body(exchange), StandardCharsets.UTF_8).parseAndClose(type);
    }

    /** Query parameters (a '+' stays a '+') or a form body (a '+' is a space). */
    private static Map<String, String> params(String raw, boolean form) {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = (form ? pair : pair.replace("+", "%2B")).split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String randomId() {
        byte[] bytes = new byte[13];
        RANDOM.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) id.append(String.format("%02x", b));
        return id.toString();
    }

    /** An error in the form Google's JSON APIs answer with. */
    private static void error(HttpExchange exchange, int code, String reason, String message) throws IOException {
        GenericJson detail = new GenericJson().set("domain", "global").set("reason", reason).set("message", message);
        sendJson(exchange, code, new GenericJson().set("error", new GenericJson().set("code", code).set("message", message).set("errors", Arrays.asList(detail))));
    }

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", JSON.toString(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
