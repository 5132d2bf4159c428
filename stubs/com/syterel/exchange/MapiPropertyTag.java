// Stand-in for com.syterel.exchange.MapiPropertyTag of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement (the tags the library's path tables alias).
package com.syterel.exchange;

/** MAPI property tags, by their MAPI names; each constant is one shared PropertyTag instance. */
public final class MapiPropertyTag {

    public static final PropertyTag PR_MESSAGE_FLAGS = new PropertyTag(0x0E07, MapiPropertyType.INTEGER);
    public static final PropertyTag PR_DEFERRED_DELIVERY_TIME = new PropertyTag(0x000F, MapiPropertyType.SYSTEM_TIME);
    public static final PropertyTag PR_ENTRYID = new PropertyTag(0x0FFF, MapiPropertyType.BINARY);
    public static final PropertyTag PR_BODY = new PropertyTag(0x1000, MapiPropertyType.STRING);
    public static final PropertyTag PR_RTF_COMPRESSED = new PropertyTag(0x1009, MapiPropertyType.BINARY);
    public static final PropertyTag PR_HTML = new PropertyTag(0x1013, MapiPropertyType.BINARY);
    public static final PropertyTag PR_IN_REPLY_TO_ID = new PropertyTag(0x1042, MapiPropertyType.STRING);
    public static final PropertyTag PR_LAST_VERB_EXECUTED = new PropertyTag(0x1081, MapiPropertyType.INTEGER);
    public static final PropertyTag PR_FLAG_STATUS = new PropertyTag(0x1090, MapiPropertyType.INTEGER);
    public static final PropertyTag PR_FLAG_COMPLETE = new PropertyTag(0x1091, MapiPropertyType.SYSTEM_TIME);
    public static final PropertyTag PR_FLAG_ICON = new PropertyTag(0x1095, MapiPropertyType.INTEGER);
    public static final PropertyTag PR_ATTR_HIDDEN = new PropertyTag(0x10F4, MapiPropertyType.BOOLEAN);
    public static final PropertyTag PR_DISPLAY_NAME = new PropertyTag(0x3001, MapiPropertyType.STRING);
    public static final PropertyTag PR_COMMENT = new PropertyTag(0x3004, MapiPropertyType.STRING);
    public static final PropertyTag PR_SEARCH_KEY = new PropertyTag(0x300B, MapiPropertyType.BINARY);
    public static final PropertyTag PR_DEFERRED_SEND_TIME = new PropertyTag(0x3FEF, MapiPropertyType.SYSTEM_TIME);

    private MapiPropertyTag() {
    }
}
