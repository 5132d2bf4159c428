/*
 * Declares the property paths that describe a message and gathers them into one list. Paths given
 * by name are built from a prefixed string, while the others reuse shared MAPI tags or are built
 * as ids from a number, a property set and a value type. getAllPropertyPaths joins these to the
 * item-level paths of ItemPropertyPath, putting the parent's entries first, and returns a new list
 * on each call.
 */
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

/**
 * The subclass relation brings in the inherited constants (MIME_CONTENT and the REMINDER_* paths)
 * that getAllPropertyPaths refers to without a class prefix.
 */
public class MessagePropertyPath extends ItemPropertyPath {

	/**
	 * Holds no instance state, since every path here is a static constant.
	 */
	public MessagePropertyPath() {

	}

	/**
	 * Each name string is handed unchanged to UnindexedPropertyPath; the part before the colon is
	 * either "item" or "message", and it must be kept exactly as written because it forms part of
	 * the path's identity.
	 */
	public static final UnindexedPropertyPath RECEIVED_TIME = new UnindexedPropertyPath("item:DateTimeReceived");
	public static final UnindexedPropertyPath IN_REPLY_TO = new UnindexedPropertyPath("item:InReplyTo");
	public static final UnindexedPropertyPath IS_SUBMITTED = new UnindexedPropertyPath("item:IsSubmitted");
	public static final UnindexedPropertyPath IS_DRAFT = new UnindexedPropertyPath("item:IsDraft");
	public static final UnindexedPropertyPath IS_FROM_ME = new UnindexedPropertyPath("item:IsFromMe");
	public static final UnindexedPropertyPath IS_RESEND = new UnindexedPropertyPath("item:IsResend");
	public static final UnindexedPropertyPath IS_UNMODIFIED = new UnindexedPropertyPath("item:IsUnmodified");
	public static final UnindexedPropertyPath INTERNET_MESSAGE_HEADERS = new UnindexedPropertyPath("item:InternetMessageHeaders");
	public static final UnindexedPropertyPath SENT_TIME = new UnindexedPropertyPath("item:DateTimeSent");
	public static final UnindexedPropertyPath RESPONSE_ITEMS = new UnindexedPropertyPath("item:ResponseObjects");
	public static final UnindexedPropertyPath DISPLAY_CC = new UnindexedPropertyPath("item:DisplayCc");
	public static final UnindexedPropertyPath DISPLAY_TO = new UnindexedPropertyPath("item:DisplayTo");
	public static final UnindexedPropertyPath SENDER = new UnindexedPropertyPath("message:Sender");
	public static final UnindexedPropertyPath TO_RECIPIENTS = new UnindexedPropertyPath("message:ToRecipients");
	public static final UnindexedPropertyPath CC_RECIPIENTS = new UnindexedPropertyPath("message:CcRecipients");
	public static final UnindexedPropertyPath BCC_RECIPIENTS = new UnindexedPropertyPath("message:BccRecipients");
	public static final UnindexedPropertyPath IS_READ_RECEIPT_REQUESTED = new UnindexedPropertyPath("message:IsReadReceiptRequested");
	public static final UnindexedPropertyPath IS_DELIVERY_RECEIPT_REQUESTED = new UnindexedPropertyPath("message:IsDeliveryReceiptRequested");
	public static final UnindexedPropertyPath CONVERSATION_INDEX = new UnindexedPropertyPath("message:ConversationIndex");
	public static final UnindexedPropertyPath CONVERSATION_TOPIC = new UnindexedPropertyPath("message:ConversationTopic");
	public static final UnindexedPropertyPath FROM = new UnindexedPropertyPath("message:From");
	public static final UnindexedPropertyPath INTERNET_MESSAGE_ID = new UnindexedPropertyPath("message:InternetMessageId");
	public static final UnindexedPropertyPath IS_READ = new UnindexedPropertyPath("message:IsRead");
	public static final UnindexedPropertyPath IS_RESPONSE_REQUESTED = new UnindexedPropertyPath("message:IsResponseRequested");
	public static final UnindexedPropertyPath REFERENCES = new UnindexedPropertyPath("message:References");
	public static final UnindexedPropertyPath REPLY_TO = new UnindexedPropertyPath("message:ReplyTo");
	public static final UnindexedPropertyPath RECEIVED_BY = new UnindexedPropertyPath("message:ReceivedBy");
	public static final UnindexedPropertyPath RECEIVED_REPRESENTING = new UnindexedPropertyPath("message:ReceivedRepresenting");    

	/**
	 * These constants point to the same objects as the MapiPropertyTag fields, so comparing them
	 * by reference against MapiPropertyTag values still matches.
	 */
	public static final PropertyTag LAST_VERB_EXECUTED = MapiPropertyTag.PR_LAST_VERB_EXECUTED;
	public static final PropertyTag IN_REPLY_TO_ID = MapiPropertyTag.PR_IN_REPLY_TO_ID;
	public static final PropertyTag FLAG_STATUS = MapiPropertyTag.PR_FLAG_STATUS;
	public static final PropertyTag FLAG_ICON = MapiPropertyTag.PR_FLAG_ICON;
	public static final PropertyTag FLAG_COMPLETE_TIME = MapiPropertyTag.PR_FLAG_COMPLETE;
	/**
	 * Each id combines a numeric id, a standard property set and a MAPI value type, and all three
	 * must be given together to name the property.
	 */
	public static final PropertyId FLAG_REQUEST = new PropertyId(0x8530, StandardPropertySet.COMMON, MapiPropertyType.STRING);
	public static final PropertyId HIDE_ATTACHMENTS = new PropertyId(0x8514, StandardPropertySet.COMMON, MapiPropertyType.BOOLEAN);
	public static final PropertyId VOTING_OPTIONS = new PropertyId(0x8520, StandardPropertySet.COMMON, MapiPropertyType.BINARY);
	public static final PropertyId VOTING_RESPONSE = new PropertyId(0x8524, StandardPropertySet.COMMON, MapiPropertyType.STRING);
	public static final PropertyTag DEFERRED_DELIVERY_TIME = MapiPropertyTag.PR_DEFERRED_DELIVERY_TIME;
	public static final PropertyTag DEFERRED_SEND_TIME = MapiPropertyTag.PR_DEFERRED_SEND_TIME;
	/**
	 * Unlike the ids above, the two dates use the TASK property set rather than COMMON, even
	 * though they are listed among the message paths.
	 */
	public static final PropertyId START_DATE = new PropertyId(0x8104, StandardPropertySet.TASK, MapiPropertyType.SYSTEM_TIME);
	public static final PropertyId DUE_DATE = new PropertyId(0x8105, StandardPropertySet.TASK, MapiPropertyType.SYSTEM_TIME);
	public static final PropertyTag MESSAGE_FLAGS = MapiPropertyTag.PR_MESSAGE_FLAGS;
	public static final PropertyTag BODY_RTF = MapiPropertyTag.PR_RTF_COMPRESSED;

			
	/**
	 * Returns the parent's paths followed by this class's, and each call builds a fresh list, so a
	 * caller may add or remove entries without changing what other callers get.
	 */
	public static List<PropertyPath> getAllPropertyPaths() {

		// Because all three kinds of constant (name path, tag and id) are added to this list, each
		// one must be a subtype of PropertyPath.
		List<PropertyPath> paths = new ArrayList<PropertyPath>();

		// Copies the parent's list entry by entry, in its own order, rather than sharing it.
		for (int i = 0; i < ItemPropertyPath.getAllPropertyPaths().size(); i++) {
			paths.add(ItemPropertyPath.getAllPropertyPaths().get(i));
		}

		// The inherited item constants come right after the parent's list, ahead of the message
		// paths declared in this class.
		paths.add(MIME_CONTENT);
		paths.add(REMINDER_DUE_BY);
		paths.add(REMINDER_IS_SET);
		paths.add(REMINDER_MINUTES_BEFORE_START);
		paths.add(RECEIVED_TIME);
		paths.add(IN_REPLY_TO);
		paths.add(IS_SUBMITTED);
		paths.add(IS_DRAFT);
		paths.add(IS_FROM_ME);
		paths.add(IS_RESEND);
		paths.add(IS_UNMODIFIED);
		paths.add(INTERNET_MESSAGE_HEADERS);
		paths.add(SENT_TIME);
		paths.add(RESPONSE_ITEMS);
		paths.add(DISPLAY_CC);
		paths.add(DISPLAY_TO);
		paths.add(SENDER);
		paths.add(TO_RECIPIENTS);
		paths.add(CC_RECIPIENTS);
		paths.add(BCC_RECIPIENTS);
		paths.add(IS_READ_RECEIPT_REQUESTED);
		paths.add(IS_DELIVERY_RECEIPT_REQUESTED);
		paths.add(CONVERSATION_INDEX);
		paths.add(CONVERSATION_TOPIC);
		paths.add(FROM);
		paths.add(INTERNET_MESSAGE_ID);
		paths.add(IS_READ);
		paths.add(IS_RESPONSE_REQUESTED);
		paths.add(REFERENCES);
		paths.add(REPLY_TO);
		// From here on come the MAPI tags and property ids, mixed in with the name paths in one
		// list.
		paths.add(LAST_VERB_EXECUTED);
		paths.add(IN_REPLY_TO_ID);
		paths.add(FLAG_STATUS);
		paths.add(FLAG_ICON);
		paths.add(FLAG_COMPLETE_TIME);
		paths.add(FLAG_REQUEST);
		paths.add(HIDE_ATTACHMENTS);
		paths.add(VOTING_OPTIONS);
		paths.add(VOTING_RESPONSE);
		paths.add(DEFERRED_DELIVERY_TIME);
		paths.add(DEFERRED_SEND_TIME);
		paths.add(START_DATE);
		paths.add(DUE_DATE);
		paths.add(MESSAGE_FLAGS);
		// These two name paths come near the end, after MESSAGE_FLAGS, instead of where they are
		// declared, so the list order here does not follow the field order above.
		paths.add(RECEIVED_BY);		
		paths.add(RECEIVED_REPRESENTING);
		paths.add(BODY_RTF);
		
		// Not wrapped or made read-only, so the caller owns the returned list.
		return paths;
	}

}
