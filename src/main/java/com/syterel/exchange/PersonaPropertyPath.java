/*
 * Defines the persona property paths as shared constants and builds the full list of paths a
 * persona request can name. Each constant wraps one prefixed property name in an
 * UnindexedPropertyPath. getAllPropertyPaths first copies every path that ItemPropertyPath
 * reports, then appends the persona constants, so item-level paths always come first. The class
 * keeps no state beyond these final constants. Nothing needs to be called in any order before use.
 */
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers use the constants and the list method directly without
 * creating an instance.
 */
public class PersonaPropertyPath {
	/**
	 * Each constant is created once when the class loads, and the same instance is reused by every
	 * caller. Any code that compares or collects these paths sees one object per name. The string
	 * passed in is the exact prefixed name the path carries. Changing its spelling or prefix
	 * changes what every request built from the constant asks for.
	 */
	public static final UnindexedPropertyPath PERSONA_ID = new UnindexedPropertyPath("persona:PersonaId");
	public static final UnindexedPropertyPath PERSONA_TYPE = new UnindexedPropertyPath("persona:PersonaType");
	public static final UnindexedPropertyPath PERSONA_OBJECT_STATUS = new UnindexedPropertyPath("persona:PersonaObjectStatus");
	public static final UnindexedPropertyPath CREATION_TIME = new UnindexedPropertyPath("persona:CreationTime");
	public static final UnindexedPropertyPath DISPLAY_NAME = new UnindexedPropertyPath("persona:DisplayName");
	public static final UnindexedPropertyPath FILE_AS = new UnindexedPropertyPath("persona:FileAs");
	public static final UnindexedPropertyPath FILE_AS_ID = new UnindexedPropertyPath("persona:FileAsId");
	public static final UnindexedPropertyPath DISPLAY_NAME_PREFIX = new UnindexedPropertyPath("persona:DisplayNamePrefix");
	public static final UnindexedPropertyPath GIVEN_NAME = new UnindexedPropertyPath("persona:GivenName");
	/**
	 * This constant, GENERATION, NICKNAME and DEPARTMENT carry the contacts: prefix instead of
	 * persona:, while their plural forms further down (MIDDLE_NAMES, GENERATIONS, NICKNAMES,
	 * DEPARTMENTS) use persona:. Keep the prefix and the name together when editing one of them,
	 * since the prefix is part of the stored string.
	 */
	public static final UnindexedPropertyPath MIDDLE_NAME = new UnindexedPropertyPath("contacts:MiddleName");
	public static final UnindexedPropertyPath SURNAME = new UnindexedPropertyPath("persona:Surname");
	public static final UnindexedPropertyPath GENERATION = new UnindexedPropertyPath("contacts:Generation");
	public static final UnindexedPropertyPath NICKNAME = new UnindexedPropertyPath("contacts:Nickname");
	public static final UnindexedPropertyPath YOMI_COMPANY_NAME = new UnindexedPropertyPath("persona:YomiCompanyName");
	public static final UnindexedPropertyPath YOMI_FIRST_NAME = new UnindexedPropertyPath("persona:YomiFirstName");
	public static final UnindexedPropertyPath YOMI_LAST_NAME = new UnindexedPropertyPath("persona:YomiLastName");
	public static final UnindexedPropertyPath TITLE = new UnindexedPropertyPath("persona:Title");
	public static final UnindexedPropertyPath DEPARTMENT = new UnindexedPropertyPath("contacts:Department");
	public static final UnindexedPropertyPath COMPANY_NAME = new UnindexedPropertyPath("persona:CompanyName");
	public static final UnindexedPropertyPath EMAIL_ADDRESS = new UnindexedPropertyPath("persona:EmailAddress");
	/**
	 * Singular and plural constants such as EMAIL_ADDRESS and EMAIL_ADDRESSES are separate paths
	 * with different names. Both appear in the combined list, so swapping one for the other
	 * changes which property a request names.
	 */
	public static final UnindexedPropertyPath EMAIL_ADDRESSES = new UnindexedPropertyPath("persona:EmailAddresses");
	public static final UnindexedPropertyPath PHONE_NUMBER = new UnindexedPropertyPath("persona:PhoneNumber");
	public static final UnindexedPropertyPath IM_ADDRESS = new UnindexedPropertyPath("persona:ImAddress");
	public static final UnindexedPropertyPath HOME_CITY = new UnindexedPropertyPath("persona:HomeCity");
	public static final UnindexedPropertyPath WORK_CITY = new UnindexedPropertyPath("persona:WorkCity");
	public static final UnindexedPropertyPath RELEVANCE_SCORE = new UnindexedPropertyPath("persona:RelevanceScore");
	public static final UnindexedPropertyPath FOLDER_IDS = new UnindexedPropertyPath("persona:FolderIds");
	public static final UnindexedPropertyPath ATTRIBUTIONS = new UnindexedPropertyPath("persona:Attributions");
	public static final UnindexedPropertyPath DISPLAY_NAMES = new UnindexedPropertyPath("persona:DisplayNames");
	public static final UnindexedPropertyPath FILE_ASES = new UnindexedPropertyPath("persona:FileAses");
	public static final UnindexedPropertyPath FILE_AS_IDS = new UnindexedPropertyPath("persona:FileAsIds");
	public static final UnindexedPropertyPath DISPLAY_NAME_PREFIXES = new UnindexedPropertyPath("persona:DisplayNamePrefixes");
	public static final UnindexedPropertyPath GIVEN_NAMES = new UnindexedPropertyPath("persona:GivenNames");
	public static final UnindexedPropertyPath MIDDLE_NAMES = new UnindexedPropertyPath("persona:MiddleNames");
	public static final UnindexedPropertyPath SURNAMES = new UnindexedPropertyPath("persona:Surnames");
	public static final UnindexedPropertyPath GENERATIONS = new UnindexedPropertyPath("persona:Generations");
	public static final UnindexedPropertyPath NICKNAMES = new UnindexedPropertyPath("persona:Nicknames");
	public static final UnindexedPropertyPath INITIALS = new UnindexedPropertyPath("persona:Initials");
	public static final UnindexedPropertyPath YOMI_COMPANY_NAMES = new UnindexedPropertyPath("persona:YomiCompanyNames");
	public static final UnindexedPropertyPath YOMI_FIRST_NAMES = new UnindexedPropertyPath("persona:YomiFirstNames");
	public static final UnindexedPropertyPath YOMI_LAST_NAMES = new UnindexedPropertyPath("persona:YomiLastNames");
	public static final UnindexedPropertyPath BUSINESS_PHONE_NUMBERS = new UnindexedPropertyPath("persona:BusinessPhoneNumbers");
	/**
	 * Numbered variants such as BUSINESS_PHONE_NUMBERS_2, HOME_PHONES_2 and EMAILS_1 to EMAILS_3
	 * are distinct names, not indexes into a shared property. Each one is its own entry in the
	 * list built below.
	 */
	public static final UnindexedPropertyPath BUSINESS_PHONE_NUMBERS_2 = new UnindexedPropertyPath("persona:BusinessPhoneNumbers2");
	public static final UnindexedPropertyPath HOME_PHONES = new UnindexedPropertyPath("persona:HomePhones");
	public static final UnindexedPropertyPath HOME_PHONES_2 = new UnindexedPropertyPath("persona:HomePhones2");
	public static final UnindexedPropertyPath MOBILE_PHONES = new UnindexedPropertyPath("persona:MobilePhones");
	public static final UnindexedPropertyPath MOBILE_PHONES_2 = new UnindexedPropertyPath("persona:MobilePhones2");
	public static final UnindexedPropertyPath ASSISTANT_PHONE_NUMBERS = new UnindexedPropertyPath("persona:AssistantPhoneNumbers");
	public static final UnindexedPropertyPath CALLBACK_PHONES = new UnindexedPropertyPath("persona:CallbackPhones");
	public static final UnindexedPropertyPath CAR_PHONES = new UnindexedPropertyPath("persona:CarPhones");
	public static final UnindexedPropertyPath HOME_FAXES = new UnindexedPropertyPath("persona:HomeFaxes");
	public static final UnindexedPropertyPath ORGANIZATION_MAIN_PHONES = new UnindexedPropertyPath("persona:OrganizationMainPhones");
	public static final UnindexedPropertyPath OTHER_FAXES = new UnindexedPropertyPath("persona:OtherFaxes");
	public static final UnindexedPropertyPath OTHER_TELEPHONES = new UnindexedPropertyPath("persona:OtherTelephones");
	public static final UnindexedPropertyPath OTHER_PHONES_2 = new UnindexedPropertyPath("persona:OtherPhones2");
	public static final UnindexedPropertyPath PAGERS = new UnindexedPropertyPath("persona:Pagers");
	public static final UnindexedPropertyPath RADIO_PHONES = new UnindexedPropertyPath("persona:RadioPhones");
	public static final UnindexedPropertyPath TELEX_NUMBERS = new UnindexedPropertyPath("persona:TelexNumbers");
	public static final UnindexedPropertyPath WORK_FAXES = new UnindexedPropertyPath("persona:WorkFaxes");
	public static final UnindexedPropertyPath EMAILS_1 = new UnindexedPropertyPath("persona:Emails1");
	public static final UnindexedPropertyPath EMAILS_2 = new UnindexedPropertyPath("persona:Emails2");
	public static final UnindexedPropertyPath EMAILS_3 = new UnindexedPropertyPath("persona:Emails3");
	public static final UnindexedPropertyPath BUSINESS_HOME_PAGES = new UnindexedPropertyPath("persona:BusinessHomePages");
	public static final UnindexedPropertyPath PERSONAL_HOME_PAGES = new UnindexedPropertyPath("persona:PersonalHomePages");
	public static final UnindexedPropertyPath OFFICE_LOCATIONS = new UnindexedPropertyPath("persona:OfficeLocations");
	public static final UnindexedPropertyPath IM_ADDRESSES = new UnindexedPropertyPath("persona:ImAddresses");
	public static final UnindexedPropertyPath IM_ADDRESSES_2 = new UnindexedPropertyPath("persona:ImAddresses2");
	public static final UnindexedPropertyPath IM_ADDRESSES_3 = new UnindexedPropertyPath("persona:ImAddresses3");
	public static final UnindexedPropertyPath BUSINESS_ADDRESSES = new UnindexedPropertyPath("persona:BusinessAddresses");
	public static final UnindexedPropertyPath HOME_ADDRESSES = new UnindexedPropertyPath("persona:HomeAddresses");
	public static final UnindexedPropertyPath OTHER_ADDRESSES = new UnindexedPropertyPath("persona:OtherAddresses");
	public static final UnindexedPropertyPath TITLES = new UnindexedPropertyPath("persona:Titles");
	public static final UnindexedPropertyPath DEPARTMENTS = new UnindexedPropertyPath("persona:Departments");
	public static final UnindexedPropertyPath COMPANY_NAMES = new UnindexedPropertyPath("persona:CompanyNames");
	public static final UnindexedPropertyPath MANAGERS = new UnindexedPropertyPath("persona:Managers");
	public static final UnindexedPropertyPath ASSISTANT_NAMES = new UnindexedPropertyPath("persona:AssistantNames");
	public static final UnindexedPropertyPath PROFESSIONS = new UnindexedPropertyPath("persona:Professions");
	public static final UnindexedPropertyPath SPOUSE_NAMES = new UnindexedPropertyPath("persona:SpouseNames");
	public static final UnindexedPropertyPath CHILDREN = new UnindexedPropertyPath("persona:Children");
	public static final UnindexedPropertyPath SCHOOLS = new UnindexedPropertyPath("persona:Schools");
	public static final UnindexedPropertyPath HOBBIES = new UnindexedPropertyPath("persona:Hobbies");
	public static final UnindexedPropertyPath WEDDING_ANNIVERSARIES = new UnindexedPropertyPath("persona:WeddingAnniversaries");
	public static final UnindexedPropertyPath BIRTHDAYS = new UnindexedPropertyPath("persona:Birthdays");
	public static final UnindexedPropertyPath LOCATIONS = new UnindexedPropertyPath("persona:Locations");
	public static final UnindexedPropertyPath EXTENDED_PROPERTIES = new UnindexedPropertyPath("persona:ExtendedProperties");

	/**
	 * Builds a new ArrayList on every call, so a caller may add, remove or reorder entries without
	 * affecting the constants or other callers. The result holds the item paths first, then the
	 * persona constants. It performs no check for repeats: a path that is equal to one from
	 * ItemPropertyPath would appear twice.
	 */
	public static List<PropertyPath> getAllPropertyPaths() {
		List<PropertyPath> items = new ArrayList<PropertyPath>();
		
		// Copies the item paths in the order ItemPropertyPath returns them. getAllPropertyPaths is
		// called again for the size test and for each get, so that method must return a list of
		// the same size and order on every call, or entries could be skipped or read past the end.
		// If the item list has N entries, indexes 0 to N-1 hold them.
		for (int i = 0; i < ItemPropertyPath.getAllPropertyPaths().size(); i++) {
			items.add(ItemPropertyPath.getAllPropertyPaths().get(i));
		}
		
		// The persona constants are appended in the same order as their declarations above. With N
		// item paths, PERSONA_ID lands at index N and EXTENDED_PROPERTIES at index N+84, for 85
		// persona entries and a total size of N+85. When a new constant is declared, it must also
		// be added here, or getAllPropertyPaths will not include it.
		items.add(PERSONA_ID);
		items.add(PERSONA_TYPE);
		items.add(PERSONA_OBJECT_STATUS);
		items.add(CREATION_TIME);
		items.add(DISPLAY_NAME);
		items.add(FILE_AS);
		items.add(FILE_AS_ID);
		items.add(DISPLAY_NAME_PREFIX);
		items.add(GIVEN_NAME);
		items.add(MIDDLE_NAME);
		items.add(SURNAME);
		items.add(GENERATION);
		items.add(NICKNAME);
		items.add(YOMI_COMPANY_NAME);
		items.add(YOMI_FIRST_NAME);
		items.add(YOMI_LAST_NAME);
		items.add(TITLE);
		items.add(DEPARTMENT);
		items.add(COMPANY_NAME);
		items.add(EMAIL_ADDRESS);
		items.add(EMAIL_ADDRESSES);
		items.add(PHONE_NUMBER);
		items.add(IM_ADDRESS);
		items.add(HOME_CITY);
		items.add(WORK_CITY);
		items.add(RELEVANCE_SCORE);
		items.add(FOLDER_IDS);
		items.add(ATTRIBUTIONS);
		items.add(DISPLAY_NAMES);
		items.add(FILE_ASES);
		items.add(FILE_AS_IDS);
		items.add(DISPLAY_NAME_PREFIXES);
		items.add(GIVEN_NAMES);
		items.add(MIDDLE_NAMES);
		items.add(SURNAMES);
		items.add(GENERATIONS);
		items.add(NICKNAMES);
		items.add(INITIALS);
		items.add(YOMI_COMPANY_NAMES);
		items.add(YOMI_FIRST_NAMES);
		items.add(YOMI_LAST_NAMES);
		items.add(BUSINESS_PHONE_NUMBERS);
		items.add(BUSINESS_PHONE_NUMBERS_2);
		items.add(HOME_PHONES);
		items.add(HOME_PHONES_2);
		items.add(MOBILE_PHONES);
		items.add(MOBILE_PHONES_2);
		items.add(ASSISTANT_PHONE_NUMBERS);
		items.add(CALLBACK_PHONES);
		items.add(CAR_PHONES);
		items.add(HOME_FAXES);
		items.add(ORGANIZATION_MAIN_PHONES);
		items.add(OTHER_FAXES);
		items.add(OTHER_TELEPHONES);
		items.add(OTHER_PHONES_2);
		items.add(PAGERS);
		items.add(RADIO_PHONES);
		items.add(TELEX_NUMBERS);
		items.add(WORK_FAXES);
		items.add(EMAILS_1);
		items.add(EMAILS_2);
		items.add(EMAILS_3);
		items.add(BUSINESS_HOME_PAGES);
		items.add(PERSONAL_HOME_PAGES);
		items.add(OFFICE_LOCATIONS);
		items.add(IM_ADDRESSES);
		items.add(IM_ADDRESSES_2);
		items.add(IM_ADDRESSES_3);
		items.add(BUSINESS_ADDRESSES);
		items.add(HOME_ADDRESSES);
		items.add(OTHER_ADDRESSES);
		items.add(TITLES);
		items.add(DEPARTMENTS);
		items.add(COMPANY_NAMES);
		items.add(MANAGERS);
		items.add(ASSISTANT_NAMES);
		items.add(PROFESSIONS);
		items.add(SPOUSE_NAMES);
		items.add(CHILDREN);
		items.add(SCHOOLS);
		items.add(HOBBIES);
		items.add(WEDDING_ANNIVERSARIES);
		items.add(BIRTHDAYS);
		items.add(LOCATIONS);
		items.add(EXTENDED_PROPERTIES);
		
		// The caller receives the list directly and owns it, so edits to it affect no shared
		// state.
		return items;
	}

}
