/*
 * Fetches calendar events for a time window by posting a JSON request to a backend and turns the
 * loosely shaped JSON reply into CalendarEvent objects. fetchEvents builds the request with
 * buildRequestBody, which reads settings from the static preferences through getCalendarType and
 * getPreference, then passes the reply's array to parseEvents, either directly or after
 * parseEventsResponse finds it inside a wrapper object. parseEvents reads each item through
 * lookups that try many keys: getEventDate and parseDate for times, findValue, findString and
 * toDisplayString for text, and getOrganizer for the organizer, then refines the result with
 * parseDescription, resolveName and getBookingType. The static preferences and activity fields are
 * shared state: fetchEvents dereferences preferences, and the description and booking-type steps
 * read marker strings from activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.util.DateTime;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CalendarService {
    public static com.google.api.services.calendar.Calendar googleCalendar;

    public static com.syterel.exchange.Service exchangeService;

    /**
     * Settings store read by getCalendarType, buildRequestBody, getPreference and isSignedIn;
     * fetchEvents dereferences it through buildRequestBody, so it has to be assigned before any
     * fetch.
     */
    public static SharedPreferences preferences;

    /**
     * Supplies the localized marker strings for getBookingType and parseDescription, and a second
     * preferences file for getPreference.
     */
    public static Activity activity;

    public static Context appContext;

    public static String accountEmail = "";

    public static String accountName = "";


    /**
     * Replaces the given name with a configured room's name when the email matches that room's
     * email, ignoring case. The first match wins, and the name comes back unchanged when nothing
     * matches or the rooms map is null or empty. email must be non-null whenever the map holds a
     * room with an email.
     */
    public static String resolveName(String name, String email) {
        if (MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0) {
            // to make the name visible for the conference rooms name instead of email
            for (Map.Entry<String, RoomEntry> entry : ((Map<String, RoomEntry>) MainActivity.roomsByName).entrySet()) {
                if (entry.getValue().email != null && email.equalsIgnoreCase(entry.getValue().email)) {
                    name = entry.getValue().name;
                    break;
                }
            }
        }

        return name;
    }

    /**
     * Classifies a description by case-insensitive substring search. Either the
     * MainActivityMessage27 marker or the createdFromTab marker yields the MainActivityMessage27
     * label; otherwise the websiteBookings marker yields its label; any other text defaults to
     * directBookings. The first check wins when several markers occur, and description must be
     * non-null.
     */
    public static String getBookingType(String description) {
        String bookingType = activity.getString(R.string.directBookings);
        if (description.toLowerCase().contains(activity.getString(R.string.MainActivityMessage27).toLowerCase()) || description.toLowerCase().contains(activity.getString(R.string.createdFromTab).toLowerCase()))
            bookingType = activity.getString(R.string.MainActivityMessage27);
        else if (description.toLowerCase().contains(activity.getString(R.string.websiteBookings).toLowerCase()))
            bookingType = activity.getString(R.string.websiteBookings);
        return bookingType;
    }

    /**
     * Converts whatever shape a backend date takes into a Date and returns null instead of
     * throwing when nothing fits. Numbers are read as epoch milliseconds. JSON objects are
     * searched recursively under dateTime, then date, then value. Any other value becomes trimmed
     * text and is tried in turn as a millisecond number, as RFC 3339, as yyyy-MM-dd HH:mm:ss in
     * the device time zone, and in the Date.toString style.
     */
    public static Date parseDate(Object rawValue) {
        if (rawValue == null || rawValue == JSONObject.NULL) {
            return null;
        }

        if (rawValue instanceof Number) {
            return new Date(((Number) rawValue).longValue());
        }

        if (rawValue instanceof JSONObject) {
            JSONObject dateObject = (JSONObject) rawValue;
            Date date = parseDate(dateObject.opt("dateTime"));
            if (date != null) {
                return date;
            }

            date = parseDate(dateObject.opt("date"));
            if (date != null) {
                return date;
            }

            return parseDate(dateObject.opt("value"));
        }

        String raw = String.valueOf(rawValue).trim();
        // Rejects the literal text null as well as blank text, so a null that was serialized as a
        // string never reaches the parsers.
        if (TextUtils.isEmpty(raw) || "null".equalsIgnoreCase(raw)) {
            return null;
        }

        // Order matters: digit-only text is taken as epoch milliseconds before any calendar format
        // is tried. Each failure is swallowed so the next form gets its turn.
        try {
            return new Date(Long.parseLong(raw));
        } catch (Exception ignore) {
        }

        try {
            return new Date(DateTime.parseRfc3339(raw).getValue());
        } catch (Exception ignore) {
        }

        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(raw);
        } catch (Exception ignore) {
        }

        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(raw);
        } catch (Exception ignore) {
        }

        return null;
    }

    /**
     * Finds an item's start or end time by trying each flat key in order and returning the first
     * value parseDate accepts. It then falls back to a nested start or end object, read as
     * dateTime, then date, then value. For example, an item with no millisecond keys but start
     * {"dateTime": ...} reaches the nested step. The result is null when every form is missing or
     * unparseable, and parseEvents then drops the item.
     */
    public static Date getEventDate(JSONObject item, boolean start) {
        String[] keys;
        if (start) {
            keys = new String[]{
                    "startTimeMillis",
                    "startTimeInMillis",
                    "eventStartTimeInMillis",
                    "eventStartTime",
                    "startMillis",
                    "startDateTime",
                    "startTime",
                    "Event_Start_Time",
                    "Start_Time",
                    "StartTime",
                    "Start"
            };
        } else {
            keys = new String[]{
                    "endTimeMillis",
                    "endTimeInMillis",
                    "eventEndTimeInMillis",
                    "eventEndTime",
                    "endMillis",
                    "endDateTime",
                    "endTime",
                    "Event_End_Time",
                    "End_Time",
                    "EndTime",
                    "End"
            };
        }

        // Earlier keys win. A key that is present but holds an unparseable value is skipped rather
        // than ending the search.
        for (String key : keys) {
            Date date = parseDate(item.opt(key));
            if (date != null) {
                return date;
            }
        }

        JSONObject nested = item.optJSONObject(start ? "start" : "end");
        if (nested != null) {
            Date date = parseDate(nested.opt("dateTime"));
            if (date != null) {
                return date;
            }

            date = parseDate(nested.opt("date"));
            if (date != null) {
                return date;
            }

            date = parseDate(nested.opt("value"));
            if (date != null) {
                return date;
            }
        }

        return null;
    }

    /**
     * get the connected calendar type.
     */
    public static String getCalendarType(SharedPreferences preferences) {

		// Fall back to the demo calendar when package1 is not purchased and the license check is on
		if ("false".equals(preferences.getString("package1Purchased", "false")) && Toggle.licenseCheckEnabled) {
			Log.d("mrsCloudAuth", "51477 License expired - using Demo calendar");
			return "Demo";
		}

		// Otherwise the stored connected type is returned as stored, defaulting to Demo when none
		// was saved; buildRequestBody narrows unknown values itself.
		String calendarType = preferences.getString("connectedCalendarType", "Demo");
		ErrorLogger.logValueWithTag("51477 License active/unavailable - using connected calendar: ", calendarType, "mrsCloudAuth");

		return calendarType;
	}

    /**
     * Returns the value of the first key path that resolves to something meaningful, or null. Each
     * key is a dot-separated path, and a segment applied to a JSONArray looks only at the array's
     * first element, which must be an object. A value counts only if it is a non-empty object or
     * array, or if toDisplayString renders it as text that is neither empty nor the word null. For
     * example, with keys body.content then body, an item whose body is {"content":""} fails the
     * first path and returns the body object.
     */
    public static Object findValue(JSONObject object, String... keys) {
        for (String key : keys) {
            Object current = object;
            // current starts as the object itself, so this skips only when the passed object is
            // JSON null or the key is empty.
            if (current == JSONObject.NULL || TextUtils.isEmpty(key)) {
                continue;
            }

            for (String segment : key.split("\\.")) {
                if (current == null || current == JSONObject.NULL) {
                    current = null;
                    break;
                }

                if (current instanceof JSONObject) {
                    JSONObject currentObject = (JSONObject) current;
                    // has() is checked so that a missing segment ends this path instead of
                    // carrying null into the next segment.
                    if (!currentObject.has(segment)) {
                        current = null;
                        break;
                    }
                    current = currentObject.opt(segment);
                } else if (current instanceof JSONArray) {
                    JSONArray currentArray = (JSONArray) current;
                    // An empty array, or one whose first element is not an object, ends the path;
                    // later elements are never examined.
                    if (currentArray.length() <= 0) {
                        current = null;
                        break;
                    }

                    Object first = currentArray.opt(0);
                    if (!(first instanceof JSONObject)) {
                        current = null;
                        break;
                    }

                    JSONObject firstObject = (JSONObject) first;
                    if (!firstObject.has(segment)) {
                        current = null;
                        break;
                    }
                    current = firstObject.opt(segment);
                } else {
                    // A scalar reached before the last segment cannot be descended into, so the
                    // path fails.
                    current = null;
                    break;
                }
            }

            if (current != null && current != JSONObject.NULL) {
                if (current instanceof JSONObject && ((JSONObject) current).length() > 0) {
                    return current;
                }

                if (current instanceof JSONArray && ((JSONArray) current).length() > 0) {
                    return current;
                }

                String stringValue = toDisplayString(current);
                if (!TextUtils.isEmpty(stringValue) && !"null".equalsIgnoreCase(stringValue)) {
                    return current;
                }
            }
        }

        return null;
    }

    /**
     * Runs the same search as findValue and renders the result with toDisplayString, so a missing
     * value comes back as an empty string rather than null.
     */
    public static String findString(JSONObject object, String... keys) {
        Object value = findValue(object, keys);
        return toDisplayString(value);
    }

    /**
     * find all events in provided time period.
     */
	public static ArrayList<CalendarEvent> fetchEvents(Date start, Date end) {
		// Declared outside the try so the finally block can disconnect whatever connection was
		// opened, whether the call succeeds or fails.
		HttpURLConnection connection = null;

		try {
			// Starts from the account and calendar fields of buildRequestBody and adds the window;
			// a null start or end is sent as JSON null rather than left out.
			JSONObject requestBody = buildRequestBody();
			requestBody.put("delegateAccessPurchased",
					preferences.getString("delegateAccessPurchased", "false"));

			requestBody.put("useResourceCalendar", false);
			requestBody.put("startTimeMillis",
					start != null ? start.getTime() : JSONObject.NULL);
			requestBody.put("endTimeMillis",
					end != null ? end.getTime() : JSONObject.NULL);
			requestBody.put("timeZoneId",
					java.util.Calendar.getInstance().getTimeZone().getID());

			URL url = new URL(
					"https://events-backend.example/m365/getEvents");

			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"application/json; charset=UTF-8");
			connection.setRequestProperty("Accept", "application/json");
			connection.setConnectTimeout(60_000);
			connection.setReadTimeout(60_000);
			connection.setDoOutput(true);

			// try-with-resources closes the output stream before the response code is read, and
			// the body is encoded as UTF-8 to match the Content-Type header.
			try (DataOutputStream output = new DataOutputStream(
					connection.getOutputStream())) {
				output.write(requestBody.toString().getBytes("UTF-8"));
				output.flush();
			}

			// getResponseCode waits for the status. Only 2xx codes read the normal stream; other
			// codes read the error stream, which may be null and then leaves the body empty.
			int responseCode = connection.getResponseCode();

			InputStream inputStream;
			if (responseCode >= 200 && responseCode < 300) {
				inputStream = connection.getInputStream();
			} else {
				inputStream = connection.getErrorStream();
			}

			StringBuilder responseBuilder = new StringBuilder();
			if (inputStream != null) {
				try (BufferedReader reader = new BufferedReader(
						new InputStreamReader(inputStream))) {
					String line;
					// readLine drops line breaks, so a multi-line body is joined into a single
					// line before it is parsed.
					while ((line = reader.readLine()) != null) {
						responseBuilder.append(line);
					}
				}
			}

			String responseBody = responseBuilder.toString().trim();

			// The raw body is logged before the status is checked, so failed replies also appear
			// in the log.
			Log.d("findAllEvent",
					"m365/getEvents response: " + responseBody);

			// A non-2xx status becomes an IOException carrying the code and the body, for example
			// 500 followed by the server's error text.
			if (responseCode < 200 || responseCode >= 300) {
				throw new IOException("m365/getEvents failed: " + responseCode
						+ " " + responseBody);
			}

			// An empty body with a successful status means no events rather than an error.
			if (TextUtils.isEmpty(responseBody)) {
				return new ArrayList<>();
			}

			// A top-level array is treated as the event list itself. Anything else must parse as
			// an object, and a JSONException from that parse is wrapped below.
			if (responseBody.startsWith("[")) {
				return parseEvents(new JSONArray(responseBody));
			}

			JSONObject responseObject = new JSONObject(responseBody);
			// An object whose message contains "error" in any case is treated as a failure, even
			// when the status was 2xx.
			String message = responseObject.optString("message", "");
			if (!TextUtils.isEmpty(message)
					&& message.toLowerCase(Locale.US).contains("error")) {
				throw new IOException(message);
			}

			return parseEventsResponse(responseObject);
		} catch (IOException exception) {
			// sneakyThrow lets the checked IOException leave a method that declares none, so a
			// caller has to catch Exception or Throwable to handle it.
			throw sneakyThrow(exception);
		} catch (Exception exception) {
			// Any other failure, such as malformed JSON, is wrapped in an IOException that keeps
			// the cause, so every exception raised in the try reaches the caller as an
			// IOException.
			throw sneakyThrow(new IOException("m365/getEvents parse failure: "
					+ exception.toString(), exception));
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

    /**
     * parse description to get the creator name, organizer email and booking type.
     */
    public static List<String> parseDescription(String description, String displayName, String email) {
        // Returns a four-item list in fixed order: the cleaned description, the display name, the
        // email and the booking type. parseEvents reads it by index, so this order must not
        // change. If anything throws, the values reached so far are returned, the booking type
        // stays empty and the description may be only partly cleaned.
        String bookingType = "";

        try {
            // The tags are found case-insensitively and the name is cut from between them. With a
            // start tag "[by:" and an end tag "]", for example, "Sync [by:Ann]" gives Ann. If the
            // end tag comes first, substring throws and the catch keeps the input values.
            if (description.toLowerCase().contains(activity.getString(R.string.createdByStartTag).toLowerCase()) && description.toLowerCase().contains(activity.getString(R.string.createdByEndTag).toLowerCase())) {
                displayName = description.substring(description.toLowerCase().indexOf(activity.getString(R.string.createdByStartTag).toLowerCase()) + activity.getString(R.string.createdByStartTag).length(), description.toLowerCase().indexOf(activity.getString(R.string.createdByEndTag).toLowerCase()));
                // The removal expects a space before the start tag and the tag text as written in
                // the resource; when case or spacing differ, nothing is removed, but the extracted
                // name is still used.
                description = description.replace(" " + activity.getString(R.string.createdByStartTag) + displayName + activity.getString(R.string.createdByEndTag), "");
            }
            if (description.toLowerCase().contains(activity.getString(R.string.organizerEmailStartTag).toLowerCase()) && description.toLowerCase().contains(activity.getString(R.string.organizerEmailEndTag).toLowerCase())) {
                // The email is located with case-sensitive indexOf, so its tags must appear in the
                // resource's exact case. Otherwise substring throws, and the catch returns what
                // has been gathered so far.
                String emailFromDescription = description.substring(description.indexOf(activity.getString(R.string.organizerEmailStartTag)) + activity.getString(R.string.organizerEmailStartTag).length(), description.indexOf(activity.getString(R.string.organizerEmailEndTag)));
                // An empty tag pair keeps the caller's email.
                email = emailFromDescription.equalsIgnoreCase("") ? email : emailFromDescription;

                description = description.replace(" " + activity.getString(R.string.organizerEmailStartTag) + emailFromDescription + activity.getString(R.string.organizerEmailEndTag), "");
            }
            // The room lookup runs after the description may have replaced the email, so a room
            // email written in the description wins.
            if (!email.equalsIgnoreCase("")){
                displayName = resolveName(displayName,email);
            }
            // The booking type is judged on the description after the tags have been stripped.
            bookingType = getBookingType(description);
        } catch (Exception e) {
            ErrorLogger.logExceptionWithTag(e, "Exception getInfoFromDescription: ", e, "findAllEvent");
        }

        List<String> response = Arrays.asList(description, displayName, email, bookingType);

        return response;
    }

    /**
     * Collects the account, device and calendar fields shared by backend requests. It throws
     * NullPointerException when preferences is unset, because getCalendarType reads it first.
     */
    public static JSONObject buildRequestBody() throws JSONException {
        JSONObject requestBody = new JSONObject();

        // Narrows the type to three values: Demo and Microsoft_B2C pass through, and any other
        // stored value is sent as Microsoft_365.
        String calendarType = getCalendarType(preferences);
        if ("Demo".equals(calendarType)) {
            calendarType = "Demo";
        } else if ("Microsoft_B2C".equals(calendarType)) {
            calendarType = "Microsoft_B2C";
        } else {
            calendarType = "Microsoft_365";
        }

        // The account type for authentication is Admin for Demo, Resource/User for B2C, and for
        // Microsoft 365 the stored m365AccountType, which defaults to Admin.
        String accountTypeForAuth = !"Demo".equals(calendarType)
                ? ("Microsoft_B2C".equals(calendarType) ? "Resource/User" : getPreference("m365AccountType", "Admin"))
                : "Admin";

        // The stored device id is used when it is present and non-empty; otherwise AppContext
        // supplies one.
        String deviceId = getPreference("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppContext.getInstance().getDeviceIdentifier();
        }

        // The ...Encoded keys below receive the same stored values as these plain keys.
        requestBody.put("regAppEmail", preferences.getString("aap_email_adminSetting", ""));
        requestBody.put("exgTenant", preferences.getString("ExchangeTenant", ""));
        requestBody.put("exgUser", preferences.getString("ExchangeUser", ""));
        requestBody.put("exgPwd", preferences.getString("ExchangePwd", ""));
        requestBody.put("exgUrl", preferences.getString("ExchangeUrl", ""));
        requestBody.put("exgResource", preferences.getString("ExchangeResource", ""));
        requestBody.put("exgResourceState", preferences.getString("excResourceState", ""));
        requestBody.put("exgIsExchangeResource", preferences.getString("IsExchangeResource", ""));

        requestBody.put("regAppEmailEncoded", preferences.getString("aap_email_adminSetting", ""));
        requestBody.put("exgTenantEncoded", preferences.getString("ExchangeTenant", ""));
        requestBody.put("exgUserEncoded", preferences.getString("ExchangeUser", ""));
        requestBody.put("exgPwdEncoded", preferences.getString("ExchangePwd", ""));
        requestBody.put("exgUrlEncoded", preferences.getString("ExchangeUrl", ""));
        requestBody.put("exgResourceEncoded", preferences.getString("ExchangeResource", ""));
        requestBody.put("exgResourceStateEncoded", preferences.getString("excResourceState", ""));
        requestBody.put("exgIsExchangeResourceEncoded", preferences.getString("IsExchangeResource", ""));

        requestBody.put("projectNode", AppContext.getInstance().getCustomerType());
        requestBody.put("deviceId", deviceId);
        requestBody.put("accountTypeForAuth", accountTypeForAuth);
        requestBody.put("calendarType", calendarType);

        // Demo requests overwrite the resource and user fields set above with a fixed demo account
        // and add demo-only keys, so this block must stay after the general puts.
        if ("Demo".equals(calendarType)) {
            requestBody.put("exgResource", "demo-room@booking.example");
            requestBody.put("exgUser", "demo-room@booking.example");
            requestBody.put("exgResourceEncoded", "demo-room@booking.example");
            requestBody.put("exgUserEncoded", "demo-room@booking.example");
            requestBody.put("demoId", "Global");
            requestBody.put("calendarKey", "demo-room@booking.example");
        }

        return requestBody;
    }

    /**
     * Reads a string setting from the static preferences when that store holds the key, otherwise
     * from the activity's MyPreferenceFile store, otherwise returns the default. Because of the
     * contains check, a key missing from the first store is looked up in the second instead of
     * returning the default straight away.
     */
    public static String getPreference(String key, String defaultValue) {
        if (preferences != null && preferences.contains(key)) {
            return preferences.getString(key, defaultValue);
        }

        if (activity != null) {
            SharedPreferences activityPreferences = activity.getSharedPreferences(
                    "MyPreferenceFile",
                    Context.MODE_PRIVATE);
            if (activityPreferences != null) {
                return activityPreferences.getString(key, defaultValue);
            }
        }

        return defaultValue;
    }

    /**
     * Looks up Organizer, then organizer, and only when the result is a JSON object returns the
     * first non-empty field among keys, each key being a path as in findValue. For example,
     * {"emailAddress":{"address":...}} yields the address through the emailAddress.address key. A
     * string or array organizer yields an empty string.
     */
    public static String getOrganizer(JSONObject item, String... keys) {
        Object organizer = findValue(item, "Organizer", "organizer");
        if (organizer instanceof JSONObject) {
            JSONObject organizerObject = (JSONObject) organizer;
            for (String key : keys) {
                String value = findString(organizerObject, key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }

        return "";
    }

    /**
     * Turns each array element into a CalendarEvent. A null array gives an empty list. Non-object
     * elements, items without a parseable start and end, and items whose parsing throws are
     * dropped, so the list can be shorter than the input.
     */
    public static ArrayList<CalendarEvent> parseEvents(JSONArray items) {
        ArrayList<CalendarEvent> eventItems = new ArrayList<>();
        if (items == null) {
            return eventItems;
        }

        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }

            CalendarEvent calendarEvent = null;
            try {
                Date start = getEventDate(item, true);
                Date end = getEventDate(item, false);
                if (start != null && end != null) {
                    calendarEvent = new CalendarEvent();
                    calendarEvent.startDateAndTimeInMillis = start.getTime();
                    calendarEvent.endDateAndTimeInMillis = end.getTime();

                    // Name and email are read separately from the organizer object; when an email
                    // is found, a matching room's name replaces the display name.
                    String organizerDisplayName = getOrganizer(
                            item,
                            "Name",
                            "name",
                            "DisplayName",
                            "displayName"
                    );
                    String organizerEmail = getOrganizer(
                            item,
                            "Email",
                            "email",
                            "Address",
                            "address",
                            "emailAddress.address"
                    );
                    if (!TextUtils.isEmpty(organizerEmail)) {
                        organizerDisplayName = resolveName(organizerDisplayName, organizerEmail);
                    }

                    calendarEvent.organizerName = organizerDisplayName;
                    calendarEvent.organizerEmail = organizerEmail;
                    // Each text field takes the first key that yields non-empty text, so the key
                    // order sets precedence when a reply carries several shapes.
                    calendarEvent.subject = findString(
                            item,
                            "subject",
                            "summary",
                            "eventSubject",
                            "Event_Subject",
                            "Subject",
                            "title",
                            "name"
                    );

                    // Body keys run from specific paths to the whole body object; for an object
                    // body, toDisplayString picks one of its preferred fields, such as content or
                    // text.
                    String description = findString(
                            item,
                            "description",
                            "eventDescription",
                            "Description",
                            "Event_Description",
                            "body.content",
                            "body.text",
                            "textBody.text",
                            "textBody",
                            "body",
                            "Body",
                            "eventBody",
                            "Event_Body",
                            "bodyPreview"
                    );
                    // parseDescription may overwrite the name and email from tags in the text and
                    // supplies the cleaned text and booking type, which are read back by position.
                    if (!TextUtils.isEmpty(description)) {
                        List parsedDescription = parseDescription(
                                description,
                                calendarEvent.organizerName,
                                calendarEvent.organizerEmail
                        );
                        calendarEvent.description = (String) parsedDescription.get(0);
                        calendarEvent.organizerName = (String) parsedDescription.get(1);
                        calendarEvent.organizerEmail = (String) parsedDescription.get(2);
                        calendarEvent.reservationSource = (String) parsedDescription.get(3);
                    } else {
                        calendarEvent.description = "";
                    }

                    findString(
                            item,
                            "location",
                            "eventLocation",
                            "Event_Location",
                            "Location",
                            "roomName",
                            "location.displayName"
                    );

                    // Keys run from explicit response fields to showAs and status, so a reply
                    // carrying both keeps the response value.
                    calendarEvent.eventStatus = findString(
                            item,
                            "responseType",
                            "myResponse",
                            "eventResponseType",
                            "responseStatus.response",
                            "responseStatus",
                            "Event_Response_Type",
                            "Response_Type",
                            "Response",
                            "showAs",
                            "status"
                    );

                    // The id is the first non-empty value among many id forms; when none is
                    // present, eventID is an empty string.
                    calendarEvent.eventID = findString(
                            item,
                            "Item_Id",
                            "itemId.id",
                            "eventId",
                            "id",
                            "meetingUUID",
                            "Meeting_UUID",
                            "iCalUId",
                            "icalUid",
                            "uid",
                            "UID",
                            "eventUid",
                            "Event_UID"
                    );

                    // reservationSource is still empty when there was no description or
                    // parseDescription failed, so the booking type is derived here from the stored
                    // description.
                    if (TextUtils.isEmpty(calendarEvent.reservationSource)) {
                        calendarEvent.reservationSource = getBookingType(calendarEvent.description);
                    }
                }
            } catch (Exception e) {
                // a partly built event is not added
                calendarEvent = null;
                ErrorLogger.logExceptionWithTag(e, "Exception buildEventsInfoFromBackend: ", e, "findAllEvent");
            }

            if (calendarEvent != null) {
                eventItems.add(calendarEvent);
            }
        }

        return eventItems;
    }

    /**
     * Finds the event array in a wrapped reply by checking items, events and value at the top
     * level, then the same names under data. The first array found is used even if it is empty;
     * when none is found, parseEvents returns an empty list.
     */
    public static ArrayList<CalendarEvent> parseEventsResponse(JSONObject responseObject) {
        JSONArray items = responseObject.optJSONArray("items");
        if (items == null) {
            items = responseObject.optJSONArray("events");
        }
        if (items == null) {
            items = responseObject.optJSONArray("value");
        }
        if (items == null) {
            JSONObject dataObject = responseObject.optJSONObject("data");
            if (dataObject != null) {
                items = dataObject.optJSONArray("items");
                if (items == null) {
                    items = dataObject.optJSONArray("events");
                }
                if (items == null) {
                    items = dataObject.optJSONArray("value");
                }
            }
        }

        return parseEvents(items);
    }

    /**
     * check whether a user is signed in or the demo calendar is used.
     */
    public static boolean isSignedIn() {
        // Without preferences nobody counts as signed in.
        if (preferences == null) {
            return false;
        }

        String calendarType = getCalendarType(preferences);
        // Demo always counts as signed in, including when getCalendarType falls back to Demo
        // because the license check applies.
        if ("Demo".equalsIgnoreCase(calendarType)) {
            return true;
        }

        // For other calendars, a stored user email and a state of true in any case are both
        // required.
        String signedInEmail = preferences.getString("webOAuthSignedInUserEmail", "");
        String signedInState = preferences.getString("webOAuthSignedInUserStateKey", "false");
        return "true".equalsIgnoreCase(signedInState) && !TextUtils.isEmpty(signedInEmail);
    }


    /**
     * Renders any JSON value as trimmed text. Null and JSON null become empty, scalars become
     * their string form, an object gives the first of its preferred fields that has real text, and
     * an array gives the comma-joined text of its useful elements. For example, [{"name":"A"},
     * null, "B"] becomes "A, B".
     */
    public static String toDisplayString(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "";
        }

        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value).trim();
        }

        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // Key order sets priority, so a person object yields displayName before any email
            // field. Nested objects recurse: {"emailAddress":{"address":...}} yields the address.
            String[] preferredKeys = new String[]{
                    "displayName",
                    "name",
                    "address",
                    "emailAddress",
                    "email",
                    "mail",
                    "content",
                    "text",
                    "value",
                    "id"
            };

            for (String preferredKey : preferredKeys) {
                String resolved = toDisplayString(object.opt(preferredKey));
                if (!TextUtils.isEmpty(resolved) && !"null".equalsIgnoreCase(resolved)) {
                    return resolved;
                }
            }
            // An object with none of these keys renders as empty, so findString can return empty
            // even when findValue found a non-empty object.
            return "";
        }

        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<String> values = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                String entry = toDisplayString(array.opt(i));
                if (!TextUtils.isEmpty(entry) && !"null".equalsIgnoreCase(entry)) {
                    values.add(entry);
                }
            }
            return TextUtils.join(", ", values);
        }

        // Any other type falls back to its own string form.
        return String.valueOf(value).trim();
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged.
        // The declared RuntimeException return is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
