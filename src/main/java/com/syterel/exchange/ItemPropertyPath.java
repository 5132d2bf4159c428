/*
 * Defines a fixed catalogue of item property identifiers as shared static constants, plus a method
 * that gathers most of them into a list. Most constants wrap an "item:"-prefixed string in an
 * UnindexedPropertyPath. A few instead alias PropertyTag constants taken from MapiPropertyTag, so
 * two kinds of identifier sit side by side. getAllPropertyPaths reads these fields once class
 * initialisation has set them and returns them as PropertyPath values, which requires both kinds
 * to be PropertyPath subtypes. There is no instance state; everything is reached through the class
 * itself.
 */
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so nothing here depends on an instance ever being created.
 */
public class ItemPropertyPath {

    /**
     * Each constant is built once when the class initialises, and every reference then yields that
     * same instance, so an identity comparison against these fields matches only these objects.
     */
    public final static UnindexedPropertyPath ITEM_ID = new UnindexedPropertyPath("item:ItemId");

    public final static UnindexedPropertyPath PARENT_ID = new UnindexedPropertyPath("item:ParentFolderId");

    public final static UnindexedPropertyPath ITEM_CLASS = new UnindexedPropertyPath("item:ItemClass");

    public final static UnindexedPropertyPath SUBJECT = new UnindexedPropertyPath("item:Subject");
    
    public final static UnindexedPropertyPath MIME_CONTENT = new UnindexedPropertyPath("item:MimeContent");

    public final static UnindexedPropertyPath SENSITIVITY = new UnindexedPropertyPath("item:Sensitivity");

    public final static UnindexedPropertyPath BODY = new UnindexedPropertyPath("item:Body");

    public final static UnindexedPropertyPath ATTACHMENTS = new UnindexedPropertyPath("item:Attachments");


    public final static UnindexedPropertyPath SIZE = new UnindexedPropertyPath("item:Size");

    public final static UnindexedPropertyPath CATEGORIES = new UnindexedPropertyPath("item:Categories");

    public final static UnindexedPropertyPath IMPORTANCE = new UnindexedPropertyPath("item:Importance");

    public final static UnindexedPropertyPath CREATED_TIME = new UnindexedPropertyPath("item:DateTimeCreated");

    public final static UnindexedPropertyPath HAS_ATTACHMENTS = new UnindexedPropertyPath("item:HasAttachments");
 
    public final static UnindexedPropertyPath CULTURE = new UnindexedPropertyPath("item:Culture");

    public final static UnindexedPropertyPath EFFECTIVE_RIGHTS = new UnindexedPropertyPath("item:EffectiveRights");

    /**
     * Unlike the string-based constants, this reuses the object already held in MapiPropertyTag,
     * so DISPLAY_NAME and MapiPropertyTag.PR_DISPLAY_NAME are the same instance, and its declared
     * type is PropertyTag rather than UnindexedPropertyPath.
     */
    public final static PropertyTag DISPLAY_NAME = MapiPropertyTag.PR_DISPLAY_NAME;

    public final static PropertyTag ENTRY_ID = MapiPropertyTag.PR_ENTRYID;

    public final static UnindexedPropertyPath LAST_MODIFIER_NAME = new UnindexedPropertyPath("item:LastModifiedName");

    public final static UnindexedPropertyPath LAST_MODIFIED_TIME = new UnindexedPropertyPath("item:LastModifiedTime");

    public final static PropertyTag SEARCH_KEY = MapiPropertyTag.PR_SEARCH_KEY;

    public final static PropertyTag BODY_HTML_TEXT = MapiPropertyTag.PR_HTML;

    public final static PropertyTag BODY_PLAIN_TEXT = MapiPropertyTag.PR_BODY;

    public final static PropertyTag IS_HIDDEN = MapiPropertyTag.PR_ATTR_HIDDEN;
   
    public final static UnindexedPropertyPath IS_ASSOCIATED = new UnindexedPropertyPath("item:IsAssociated");
    
    public final static UnindexedPropertyPath WEB_CLIENT_READ_FORM_QUERY_STRING = new UnindexedPropertyPath("item:WebClientReadFormQueryString");

    public final static UnindexedPropertyPath WEB_CLIENT_EDIT_FORM_QUERY_STRING = new UnindexedPropertyPath("item:WebClientEditFormQueryString");
 
    public final static UnindexedPropertyPath CONVERSATION_ID = new UnindexedPropertyPath("item:ConversationId");
 
    public final static UnindexedPropertyPath UNIQUE_BODY = new UnindexedPropertyPath("item:UniqueBody");
 
    public final static UnindexedPropertyPath STORE_ENTRY_ID = new UnindexedPropertyPath("item:StoreEntryId");
 
    public final static PropertyTag COMMENT = MapiPropertyTag.PR_COMMENT;
 
    public final static UnindexedPropertyPath REMINDER_DUE_BY = new UnindexedPropertyPath("item:ReminderDueBy");
 
    public final static UnindexedPropertyPath REMINDER_IS_SET = new UnindexedPropertyPath("item:ReminderIsSet");
 
    public final static UnindexedPropertyPath REMINDER_MINUTES_BEFORE_START = new UnindexedPropertyPath("item:ReminderMinutesBeforeStart");

    public final static UnindexedPropertyPath FLAG = new UnindexedPropertyPath("item:Flag");

    public final static UnindexedPropertyPath INSTANCE_KEY = new UnindexedPropertyPath("item:InstanceKey");

    public final static UnindexedPropertyPath RETENTION_TAG = new UnindexedPropertyPath("item:PolicyTag");

    public final static UnindexedPropertyPath ARCHIVE_TAG = new UnindexedPropertyPath("item:ArchiveTag");

    public final static UnindexedPropertyPath RETENTION_DATE = new UnindexedPropertyPath("item:RetentionDate");
    
    public final static UnindexedPropertyPath PREVIEW = new UnindexedPropertyPath("item:Preview");

    public final static UnindexedPropertyPath NEXT_PREDICTED_ACTION = new UnindexedPropertyPath("item:NextPredictedAction");
    
    public final static UnindexedPropertyPath GROUPING_ACTION = new UnindexedPropertyPath("item:GroupingAction");
    
    public final static UnindexedPropertyPath BLOCK_STATUS = new UnindexedPropertyPath("item:BlockStatus");

    public final static UnindexedPropertyPath HAS_BLOCKED_IMAGES = new UnindexedPropertyPath("item:HasBlockedImages");

    public final static UnindexedPropertyPath TEXT_BODY = new UnindexedPropertyPath("item:TextBody");
    
    public final static UnindexedPropertyPath ICON_INDEX = new UnindexedPropertyPath("item:IconIndex");

    public final static UnindexedPropertyPath ENTITY_EXTRACTION_RESULT = new UnindexedPropertyPath("item:EntityExtractionResult");
    
    /**
     * Builds a new ArrayList on every call, so a caller that adds or removes entries changes only
     * its own list, while the elements themselves remain the shared static instances.
     */
    public static List<PropertyPath> getAllPropertyPaths() {
    	// The element type is PropertyPath so that both UnindexedPropertyPath and PropertyTag
    	// constants can be added to one list; a constant of an unrelated type would not compile in
    	// the calls below.
    	ArrayList<PropertyPath> propertyPaths = new ArrayList<PropertyPath>();
    	
    	// Entries are appended in this fixed order, which the returned list keeps. Each of the 39
    	// constants is added once, so the list holds no duplicates. A constant declared above is
    	// returned only if it is added in this sequence, so, for example, MIME_CONTENT,
    	// BODY_HTML_TEXT and the three reminder paths are not in the result; a new constant needs
    	// its own line here to be included.
    	propertyPaths.add(ITEM_ID);
    	propertyPaths.add(PARENT_ID);
    	propertyPaths.add(ITEM_CLASS);
    	propertyPaths.add(SUBJECT);
    	propertyPaths.add(SENSITIVITY);
    	propertyPaths.add(BODY);
    	propertyPaths.add(ATTACHMENTS);
    	propertyPaths.add(SIZE);
    	propertyPaths.add(CATEGORIES);
    	propertyPaths.add(IMPORTANCE);
    	propertyPaths.add(CREATED_TIME);
    	propertyPaths.add(HAS_ATTACHMENTS);
    	propertyPaths.add(CULTURE);
    	propertyPaths.add(EFFECTIVE_RIGHTS);
    	// DISPLAY_NAME and ENTRY_ID here, and SEARCH_KEY, BODY_PLAIN_TEXT and COMMENT further
    	// down, are the MAPI tag aliases, interleaved with the string paths in declaration order
    	// rather than grouped together.
    	propertyPaths.add(DISPLAY_NAME);
    	propertyPaths.add(ENTRY_ID);
    	propertyPaths.add(LAST_MODIFIER_NAME);
    	propertyPaths.add(LAST_MODIFIED_TIME);
    	propertyPaths.add(SEARCH_KEY);
    	propertyPaths.add(BODY_PLAIN_TEXT);
    	propertyPaths.add(IS_ASSOCIATED);
    	propertyPaths.add(WEB_CLIENT_READ_FORM_QUERY_STRING);
    	propertyPaths.add(WEB_CLIENT_EDIT_FORM_QUERY_STRING);
    	propertyPaths.add(CONVERSATION_ID);
    	propertyPaths.add(UNIQUE_BODY);
    	propertyPaths.add(STORE_ENTRY_ID);
    	propertyPaths.add(COMMENT);
    	propertyPaths.add(FLAG);
    	propertyPaths.add(INSTANCE_KEY);
    	propertyPaths.add(RETENTION_TAG);
    	propertyPaths.add(ARCHIVE_TAG);
    	propertyPaths.add(RETENTION_DATE);
    	propertyPaths.add(PREVIEW);
    	propertyPaths.add(NEXT_PREDICTED_ACTION);
    	propertyPaths.add(GROUPING_ACTION);
    	propertyPaths.add(BLOCK_STATUS);
    	propertyPaths.add(HAS_BLOCKED_IMAGES);
    	propertyPaths.add(TEXT_BODY);
    	propertyPaths.add(ICON_INDEX);
    	
    	// Returned through the List interface, so callers get ordered, index-accessible entries;
    	// since exactly 39 adds run unconditionally, the size is 39 on every call.
    	return propertyPaths;
    }
}
