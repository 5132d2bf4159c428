package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.roomdisplay.powerbutton.AppContext;

/**
 * The user record fetched after sign-in (JSON): its values are copied into a configuration
 * object, field by field of the same name as the database does, and applied by the login screen.
 */
public final class UserDataListener implements LogSink {
    public final LogIn1 activity;
    public final boolean isUserSignin;

    public UserDataListener(LogIn1 activity, boolean isUserSignin) {
        this.activity = activity;
        this.isUserSignin = isUserSignin;
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject record = new JSONObject(String.valueOf(response));
            MeetingRoomConfigActivity config = new MeetingRoomConfigActivity();
            for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Field field;
                try {
                    field = MeetingRoomConfigActivity.class.getField(key);
                } catch (NoSuchFieldException absent) {
                    continue;
                }
                Class type = field.getType();
                if (type == String.class) field.set(config, record.optString(key));
                else if (type == boolean.class) field.setBoolean(config, record.optBoolean(key));
                else if (type == long.class) field.setLong(config, record.optLong(key));
                else if (type == int.class) field.setInt(config, record.optInt(key));
            }
            activity.applyConfig(config, AppContext.getInstance().getDeviceIdentifier());
        } catch (Exception e) {
            Log.d("volleyLib", "user record not readable: " + e);
        }
    }
}
