/*
 * Turns calendar entries into attendee-update requests for a backend endpoint named
 * qrCodeToAttendees. processExchangeItems loads each appointment through exchangeService, and
 * processGoogleEvents reads Google Calendar Event objects directly. Both collect the id, subject,
 * start and end millis, organizer, reservation source and three index-aligned attendee lists, and
 * both skip entries that ended more than five minutes ago unless the body carries a release tag.
 * Each entry that passes goes to sendQrCodeRequest, which URL-encodes everything with device
 * settings into one GET-style query and queues a TextRequest. The preferences, activity and
 * exchangeService fields, plus the static MainActivity.roomsByName directory used for name
 * lookups, must be ready before either process method is called.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.api.services.calendar.model.Event;
import com.syterel.exchange.Appointment;
import com.syterel.exchange.AppointmentPropertyPath;
import com.syterel.exchange.Item;
import com.syterel.exchange.ItemPropertyPath;
import com.syterel.exchange.Service;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QrCodeEventSender extends BaseActivity {
	
	public ArrayList items;
	public ArrayList entries;
	public ArrayList records;
	public List itemList;
	public ArrayList results;
	public ArrayList values;
	public ArrayList elements;
	/**
	 * Read on every call for the server address, device identity, group and encryption passwords,
	 * and the scanner selection. No null check guards it, so it must be assigned before any method
	 * here runs; otherwise the calls fail inside their outer catch blocks.
	 */
	public SharedPreferences preferences;
	/**
	 * Supplies the string resources whose text marks the organizer email, the reservation sources
	 * and the release tags inside event bodies. Both process methods depend on it.
	 */
	public MainActivity activity;
	/**
	 * Used only by processExchangeItems, to load each listed item as a full Appointment with the
	 * property set built there.
	 */
	public Service exchangeService;
	
	/**
	 * Form-encodes with URLEncoder, then turns the '+' that stands for a space into %20, so spaces
	 * come out percent-encoded. A literal plus is already %2B before the replace, so it is
	 * unaffected: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc". String.valueOf turns a null
	 * argument into the text "null" before encoding.
	 */
	private static String enc(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
	}
	
	/**
	 * Builds the query from the event fields and the stored device settings, resolves scheme and
	 * host from preferences, and queues one request. Nothing is returned. Any failure, such as a
	 * URI syntax error or missing preferences, is only logged, so callers cannot tell whether a
	 * request went out. The three lists must be index-aligned, because each is flattened
	 * independently and the server can only pair entries by position.
	 */
	public final void sendQrCodeRequest (String eventItemId, ArrayList eventAttendee, ArrayList eventRequiredAttendeeName, ArrayList eventAttendeeResponseType, String eventSubject, String eventOrganizerEmail, String eventOrganizerName, String eventStartTimeInMillis, String  eventEndTimeInMillis, String qrScannerSelected, String eventMode, String reservationSource) {
		  String url;
		  try
	      {    
	    	 Log.d("qrcodeToEvents", "361");
	         // The queue is fetched before any string work, so a failure to obtain it also lands
	         // in the catch below and no request is built.
	         AbstractRequestQueue queue = AppContext.getInstance().getRequestQueue();
	      
	         String eventAttendeeEmail = eventAttendee.toString();
	         String eventAttendeeStatus = eventAttendeeResponseType.toString();
	         String eventAttendeeName = eventRequiredAttendeeName.toString();
	         
	         if(eventAttendeeEmail.contains("["))
	        	 eventAttendeeEmail = eventAttendeeEmail.replace("[", "");
	         
	         if(eventAttendeeEmail.contains("]"))
	        	 eventAttendeeEmail = eventAttendeeEmail.replace("]", "");
	         
	         if(eventAttendeeStatus.contains("["))
	        	 eventAttendeeStatus = eventAttendeeStatus.replace("[", "");
	         
	         if(eventAttendeeStatus.contains("]"))
	        	 eventAttendeeStatus = eventAttendeeStatus.replace("]", "");
	         
	         if(eventAttendeeName.contains("["))
	        	 eventAttendeeName = eventAttendeeName.replace("[", "");
	         
	         if(eventAttendeeName.contains("]"))
	        	 eventAttendeeName = eventAttendeeName.replace("]", "");
	         
	         // Defaults are used when the stored onPremiseServerAddress is the empty string. When
	         // the key is absent, the preference default is not empty, so the branch below runs
	         // and strips it.
	         String serverAddress = "backend.example";
	         String serverProtocol = "https";
	         
	         if(!preferences.getString("onPremiseServerAddress", "https://backend.example").equalsIgnoreCase("")){
	 			serverAddress = preferences.getString("onPremiseServerAddress", "https://backend.example");
            	
				if (serverAddress.contains("https")) {
					serverAddress = serverAddress.replace("https://",""); 
					serverProtocol = "https";
				} else {
					serverAddress = serverAddress.replace("http://",""); 
					serverProtocol = "http";
				}
			}
	         
	         // Empty when no password was stored. It is still sent as an empty encryptionPassword
	         // parameter.
	         String encryptionPwd = preferences.getString("onPremiseServerFirebaseEncryptionPassword", "");
	         
	        Log.d("qrcodeToEvents", "serverAddress: " + serverAddress + ", serverScheme: " + serverProtocol);
	  	  
	        // Every value passes through enc, so commas, spaces and @ in the joined attendee lists
	        // are percent-encoded. employeeFound is always the literal true. eventMode is "update"
	        // when called from processExchangeItems and the caller's appointmentMode when called
	        // from processGoogleEvents.
	        String query = "eventId="+ enc(eventItemId) + "&eventSubject=" + enc(eventSubject) + "&eventOrganizerEmail=" + enc(eventOrganizerEmail) + "&eventOrganizerName=" + enc(eventOrganizerName)
		    				  + "&eventStartTimeInMillis=" + enc(eventStartTimeInMillis) + "&eventEndTimeInMillis=" +  enc(eventEndTimeInMillis) + "&qrScannerSelected="+ enc(qrScannerSelected) + "&eventMode=" + enc(eventMode) + "&reservationSource=" + enc(reservationSource) + "&roomName=" + enc(preferences.getString("location", "Room Name")) +"&registeredEmail=" + enc(preferences.getString("aap_email", "")) + "&deviceId="+ enc(preferences.getString("deviceId", "")) + "&flightBoardGroupPassword=" + enc(preferences.getString("flightBoardGroupPwd", "")) + "&eventAttendeeEmail=" +enc(eventAttendeeEmail) + "&eventAttendeeStatus=" + enc(eventAttendeeStatus) + "&eventAttendeeName=" + enc(eventAttendeeName)  + "&encryptionPassword=" + enc(encryptionPwd) + "&employeeFound=" + "true";
	        // The five-argument URI constructor takes the value as an authority, so a host:port
	        // pair is accepted. The query is left null here and appended by hand below, because
	        // these constructors always quote '%' and would double-encode the already escaped
	        // query.
	        URI uri = new URI(
		    		  serverProtocol,
		    		  serverAddress, 
		    		  "/qrCodeToAttendees" , 
		    		  null,
		    		  null
		    		); 

	        // The hand-appended query keeps the %XX sequences produced by enc exactly as they are.
	        url = uri.toString() + "?" + query;
	        // The query carries passwords, so only the endpoint is logged
	        Log.d("qrcodeToEvents", "url: " + serverProtocol + "://" + serverAddress + "/qrCodeToAttendees");
	        
	        // Built with the full URL and two ParserHelper instances that differ only in their
	        // byte argument. What those arguments select is decided inside the request classes.
	        TextRequest request = new TextRequest(
	            0,
	            url,
	            new ParserHelper((byte) 0),
	            new ParserHelper((byte) 1)
	        );
	      
	         
	         queue.a(request);
	      }
	      catch(Exception e)
	      {
	    	  // The exception is swallowed after logging, so one bad event never stops the
	    	  // caller's loop from reaching the next event.
	    	  Log.d("qrcodeToEvents", e.toString());
	         e.printStackTrace();
	         
	      }
	    		
	}
	
	/**
	 * Loads each listed item through exchangeService, derives the fields sendQrCodeRequest needs,
	 * and sends one request per appointment still relevant. The per-field try blocks leave a field
	 * empty when its getter throws, and processing continues. An exception outside them, such as
	 * from getAppointment, reaches the outer catch and ends the loop, so the remaining items are
	 * not processed.
	 */
	@SuppressWarnings("unchecked")
	public final void processExchangeItems(ArrayList exchangeItems)
    {   
     	
			try
		    { 
						Appointment appRecipient;
		            	String eventOrganizerEmail = "";
		            	String eventOrganizerName = "";
		            	String eventItemId = null;
		            	String eventSubject= "";
		            	String eventStartTimeInMillis = "";
		            	String eventEndTimeInMillis = "";
		            	String eventBody = null;
						String reservationSource = "";
		            	ArrayList eventRequiredAttendeeEmails = null;
		            	ArrayList eventRequiredAttendeeName = null;
		            	ArrayList eventAttendeeResponseType = null;
		            	// Only these properties are requested when loading each appointment, so
		            	// any getter used below must have its property listed here.
		            	ArrayList propset = new ArrayList();
                propset.add(AppointmentPropertyPath.ORGANIZER);
                propset.add(AppointmentPropertyPath.OPTIONAL_ATTENDEES);
                propset.add(AppointmentPropertyPath.REQUIRED_ATTENDEES);
                propset.add(ItemPropertyPath.TEXT_BODY);
                propset.add(ItemPropertyPath.LAST_MODIFIED_TIME);
                propset.add(ItemPropertyPath.SUBJECT);
                propset.add(AppointmentPropertyPath.START_TIME);
                propset.add(AppointmentPropertyPath.END_TIME);
                for(int i=0; i< exchangeItems.size(); i++)
                {
                	// Fresh lists for each item, so attendees of one appointment never carry into
                	// the next request.
                	eventRequiredAttendeeEmails = new ArrayList();
                	eventRequiredAttendeeName = new ArrayList();
                	eventAttendeeResponseType = new ArrayList();
                	
                	
                		// Every item must be an Item; the cast throws otherwise and ends the whole
                		// loop through the outer catch.
                		appRecipient = exchangeService.getAppointment(((Item)exchangeItems.get(i)).getItemId(), propset);
                		Log.d("qrcodeToEvents", "87 ");
                		try {
                			// Reset first, so an item without an id, or whose getter throws, is
                			// sent with an empty id rather than the previous item's id.
                			eventItemId="";
                			if(appRecipient.getItemId() != null)
							{
                			 	eventItemId = appRecipient.getItemId().getId();
							
							
                			 	Log.d("qrcodeToEvents", "subject: " + appRecipient.getSubject());
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "94 exp " + e);
                            e.printStackTrace();
                       }
                		
                		try {
                			eventSubject="";
                			if(appRecipient.getSubject() != null)
							{
                				eventSubject = appRecipient.getSubject();
                				Log.d("qrcodeToEvents", "subject: " + appRecipient.getSubject());
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "94 exp " + e);
                            e.printStackTrace();
                       }
                		
                		try {
                			eventStartTimeInMillis = "";
                			if(appRecipient.getStartTime() != null)
							{
                				// getTime gives epoch milliseconds, sent as decimal text; it stays
                				// empty when no start time is set.
                				eventStartTimeInMillis = String.valueOf(appRecipient.getStartTime().getTime());
                				Log.d("qrcodeToEvents", "start: " + appRecipient.getStartTime().getTime());
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "102 exp " + e);
                            e.printStackTrace();
                       }
                		
                		try {
                			eventEndTimeInMillis = "";
                			if(appRecipient.getEndTime() != null)
							{
                				eventEndTimeInMillis =String.valueOf(appRecipient.getEndTime().getTime());
                				Log.d("qrcodeToEvents", "end: " + appRecipient.getEndTime().getTime());
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "110 exp " + e);
                            e.printStackTrace();
                       }
                		
                		
                		  try {
                			// This block only logs the modification time; nothing derived here
                			// reaches the request.
                			if(appRecipient.getLastModifiedTime() != null)
							{
                				Log.d("qrcodeToEvents", "modified time: " + appRecipient.getLastModifiedTime().getTime());
								String.valueOf(appRecipient.getLastModifiedTime().getTime());
							}
							 	
                      }catch (Exception e) {
                          Log.d("qrcodeToEvents", "110 exp " + e);
                          e.printStackTrace();
                     }
                		  
                		  
                		  
                		  
                		  try {
                			  // Body, organizer email and reservation source are reset for each
                			  // item, and they stay empty when the body or its text is missing.
                			  eventBody = "";
                			  eventOrganizerEmail = "";
                			  if(appRecipient.getTextBody() != null)
							{
                				  if(appRecipient.getTextBody().getText() != null )
                				  {
                				  eventBody = String.valueOf(appRecipient.getTextBody().getText());
                				  Log.d("qrcodeToEvents", "eventBody: " + eventBody);
                				  
                				  // The tag check is case-insensitive. When both tags appear, the
                				  // organizer email is the text from 15 characters past the start
                				  // tag's index up to the end tag's index, and it takes precedence
                				  // over the appointment's organizer further down.
                				  if(eventBody.toLowerCase().contains(activity.getString(R.string.organizerEmailStartTag).toLowerCase()) && eventBody.toLowerCase().contains(activity.getString(R.string.organizerEmailEndTag).toLowerCase()))
                				  {
                					  eventOrganizerEmail = eventBody.substring(eventBody.indexOf(activity.getString(R.string.organizerEmailStartTag))+15, eventBody.indexOf(activity.getString(R.string.organizerEmailEndTag)));
                				  }
                				  // The first matching marker wins: MainActivityMessage27 is
                				  // checked before websiteBookings, and the stored value is the
                				  // resource text itself, not the casing found in the body.
                				  if(eventBody.toLowerCase().contains(activity.getString(R.string.MainActivityMessage27).toLowerCase())) {
                					  reservationSource = activity.getString(R.string.MainActivityMessage27);
                				  } else if (eventBody.toLowerCase().contains(activity.getString(R.string.websiteBookings).toLowerCase())) {
                					  reservationSource = activity.getString(R.string.websiteBookings);
                				  }else {
                					  reservationSource = "";
                				  }
                				  
                  					
							}else
							{
								Log.d("qrcodeToEvents", "eventBody: 192");
								eventOrganizerEmail = "";
								reservationSource = "";
								eventBody = "";
							}
							}else
							{
								Log.d("qrcodeToEvents", "eventBody: 195");
								eventOrganizerEmail = "";
								reservationSource = "";
								eventBody = "";
							}
							 	
                      }catch (Exception e) {
                          e.printStackTrace();
                          // Only the reservation source is reset here; the body keeps whatever was
                          // assigned before the failure.
                          reservationSource = "";
                     }
           
                		  // Skip events that ended more than five minutes ago unless they were released
                		  Calendar calEnd = Calendar.getInstance();
                    	 	// The cutoff is now minus five minutes. For example, at 10:00 the
                    	 	// cutoff is 9:55: an appointment ending at 9:58 is sent, while one
                    	 	// ending at 9:50 is skipped unless its body holds either release tag.
                    	 	// The release checks are case-sensitive, and a missing end time throws
                    	 	// here into the outer catch.
                    	 	calEnd.add(Calendar.MINUTE, -5);
                    	 	 if(calEnd.getTime().getTime() < appRecipient.getEndTime().getTime() || eventBody.contains(activity.getString(R.string.releasedByStartTag)) || eventBody.contains(activity.getString(R.string.autoReleasedDurationStartTag))) {
                    	 		Log.d("qrcodeToEvents", " end time is earlier");
                        	      
                        	try { 
                        			eventOrganizerName = "";
                        			// This if has no braces. The inner if/else on the organizer
                        			// mailbox is its whole body, and the later else pairs with
                        			// this outer if, running only when the body supplied the
                        			// organizer email.
                        			if(eventOrganizerEmail.equalsIgnoreCase(""))
                    
                    					if(appRecipient.getOrganizer().getEmailAddress() != null)
                    					{
                    						eventOrganizerEmail = appRecipient.getOrganizer().getEmailAddress();
                    						Log.d("qrcodeToEvents", "organizer: " +appRecipient.getOrganizer().getEmailAddress());

                    						// A display name equal to the email, ignoring case, is
                    						// treated as no name, and the directory lookup is used
                    						// instead.
                    						if(appRecipient.getOrganizer().getName() != null && !appRecipient.getOrganizer().getName().equalsIgnoreCase(appRecipient.getOrganizer().getEmailAddress()))
                    							{	
                    								eventOrganizerName = appRecipient.getOrganizer().getName();
													Log.d("qrcodeToEvents", "event Organizer Name: " + eventOrganizerName);
												
                    							}
                    						else
                    						{
                    							eventOrganizerName = "";

												// Linear scan of the shared directory map. The first
												// entry whose email matches, ignoring case, supplies
												// the name, and entries without an email are
												// skipped.
												if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
												{
													for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
														if(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email != null)
														{
															if(eventOrganizerEmail.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
															{
																eventOrganizerName = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
																break;
															}
														}
													}
												}

												Log.d("qrcodeToEvents", "event Organizer Name: " + eventOrganizerName);
                    						}
                    					}else
                    					{
                    						eventOrganizerEmail = "";
                    						eventOrganizerName = "";
                    					}
                        			else
                        			{
                        				// When the email came from the body tags, the name can
                        				// only come from the directory; the appointment's
                        				// organizer name is not consulted.
                        				eventOrganizerName = "";

											if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
											{
												for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
													if(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email != null)
													{
														if(eventOrganizerEmail.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
														{
															eventOrganizerName = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
															break;
														}
													}
												}
											}

											Log.d("qrcodeToEvents", "event Organizer Name: " + eventOrganizerName);
                        			}
                        								
                        							
                        				}catch (Exception e) {
                        					Log.d("qrcodeToEvents", "119 exp " + e);
                        					e.printStackTrace();
                        				}
                        				
                        		// qrScannerActivated is only logged further down. The start and
                        		// end copies pass the values gathered above to the request
                        		// unchanged.
                        		String qrScannerActivated = preferences.getString("qrScannerState", "false"), qrScanSelected ="", startTimeInMillis = eventStartTimeInMillis, endTimeInMillis  = eventEndTimeInMillis;	
                        				
                        	      try
                            	  {	
                        	    	// The two stored accounts are excluded from the attendee list
                        	    	// below, along with one fixed address and the organizer.
                        	    	String serialNumber = preferences.getString("ExchangeUser", "");
									String serialNumer2 = preferences.getString("ExchangeResource", "");

                    	    		  if(appRecipient.getRequiredAttendees() != null && appRecipient.getRequiredAttendees().size() > 0)
                            		{
                            			for(int iterator=0; iterator<appRecipient.getRequiredAttendees().size(); iterator++)
                            			{
                            				String email = "";
                            				String orgName2 = "";
                            				// An attendee is kept only when it has a mailbox with
                            				// an email that differs, ignoring case, from the
                            				// appointment's organizer email, both stored accounts
                            				// and the fixed address. A null organizer throws here
                            				// and ends the required-attendee loop for this item.
                            				if(appRecipient.getRequiredAttendees().get(iterator).getMailbox() != null && appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress() != null && !appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress().equalsIgnoreCase(appRecipient.getOrganizer().getEmailAddress())
                            						&& !serialNumber.equalsIgnoreCase(appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress())
													&& !"resource-account@vendor.example".equalsIgnoreCase(appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress())
													&& !serialNumer2.equalsIgnoreCase(appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress()))
                            				{
                            					if(appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress() != null)
                            					{
                            						email = appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress();
                            					}else{
                            						email = "";
                            					}


                            					// Each accepted attendee adds exactly one email, one
                            					// response and one name, in that order, keeping the
                            					// three lists aligned by index for
                            					// sendQrCodeRequest.
                            					eventRequiredAttendeeEmails.add(email);
                                				Log.d("qrcodeToEvents", "272 required Attendee Email: " + email);
                                				
                                				String response ="";
                                				
                                				if(appRecipient.getRequiredAttendees().get(iterator).getResponseType() != null)
                                				{
                                					
                                					// The response type's toString text is sent, or an
                                					// empty string when the attendee has none.
                                					response = appRecipient.getRequiredAttendees().get(iterator).getResponseType().toString();
                                				}else
                                				{
                                					response = "";
                                				}
                                				eventAttendeeResponseType.add(response);
                                				Log.d("qrcodeToEvents", "273 required Attendee status: " + response);
                                				

                                				if(appRecipient.getRequiredAttendees().get(iterator).getMailbox().getName() != null && !appRecipient.getRequiredAttendees().get(iterator).getMailbox().getName().equalsIgnoreCase(appRecipient.getRequiredAttendees().get(iterator).getMailbox().getEmailAddress()))
                                				{	
                                					orgName2 = appRecipient.getRequiredAttendees().get(iterator).getMailbox().getName();

													Log.d("qrcodeToEvents", "271 required Attendee Name: " + orgName2);
                                				}else
                                				{
                                					orgName2 = "";

													// The directory is searched only for a non-empty
													// email; a matching entry with a null name still
													// yields an empty string, never null.
													if(!email.equalsIgnoreCase(""))
													{

														if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
														{
															for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
																if(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email != null)
																{
																	if(email.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
																	{
																		orgName2 = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
																		if(orgName2 == null)
																		{
																			orgName2 = "";
																		}
																		break;
																	}
																}
															}
														}
													}

													Log.d("qrcodeToEvents", "295 required Attendee Name: " + orgName2);
                                				}
                                				eventRequiredAttendeeName.add(orgName2);
                                				
                            				}
                            				
                            			}
                            		}
                            	  }catch (Exception e) {
                                	 Log.d("qrcodeToEvents", "135 getRequiredAttendees exception " + e);
                                     e.printStackTrace();
                              }
                        				
                        		
                    	    		  try
                                	  {	
                                		  // The same exclusions as for required attendees are
                                		  // applied to optional ones.
                                		  String serialNumber = preferences.getString("ExchangeUser", "");
										  String serialNumer2 = preferences.getString("ExchangeResource", "");

                            	    		  if(appRecipient.getOptionalAttendees() != null && appRecipient.getOptionalAttendees().size() > 0)
                                    		{
                                    			for(int iterator=0; iterator<appRecipient.getOptionalAttendees().size(); iterator++)
                                    			{
                                    				String email = "";
                                    				String orgName2 = "";
                                    				if(appRecipient.getOptionalAttendees().get(iterator).getMailbox() != null && appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress() != null && !appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress().equalsIgnoreCase(appRecipient.getOrganizer().getEmailAddress())
                                    						&& !serialNumber.equalsIgnoreCase(appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress())
															&& !"resource-account@vendor.example".equalsIgnoreCase(appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress())
															&& !serialNumer2.equalsIgnoreCase(appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress()))
                                    				{
                                    					if(appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress() != null)
                                    					{
                                    						email = appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress();
                                    					}else{
                                    						email = "";
                                    					}
                                    					// Optional attendees are appended to the same lists
                                    					// after the required ones, so the server receives
                                    					// one combined attendee list with no required or
                                    					// optional marker.
                                    					eventRequiredAttendeeEmails.add(email);
                                        				Log.d("qrcodeToEvents", "332 optional Attendee email: " + email);
                                        				
                                        				String response="";
                                        				if(appRecipient.getOptionalAttendees().get(iterator).getResponseType() !=  null)
                                        				{
                                        					response = appRecipient.getOptionalAttendees().get(iterator).getResponseType().toString();
                                        				}else
                                        				{
                                        					response = "";
                                        				}
                                        				
                                        				// A null response type becomes an empty string, so
                                        				// the response list still gets one entry for this
                                        				// attendee.
                                        				eventAttendeeResponseType.add(response);
                                        				Log.d("qrcodeToEvents", "333 required Attendee status: " + response);
                                        				
                                        				if(appRecipient.getOptionalAttendees().get(iterator).getMailbox().getName() != null && !appRecipient.getOptionalAttendees().get(iterator).getMailbox().getName().equalsIgnoreCase(appRecipient.getOptionalAttendees().get(iterator).getMailbox().getEmailAddress()))
                                        				{
                                        					orgName2 = appRecipient.getOptionalAttendees().get(iterator).getMailbox().getName();
                                        					Log.d("qrcodeToEvents", "336 optional Attendee Name: " + orgName2);
                                        				}else
                                        				{
                                        					orgName2 = "";

															// As for required attendees, a missing or email-like
															// display name falls back to the directory, and a
															// null directory name becomes "".
															if(!email.equalsIgnoreCase(""))
															{

																if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
																{
																	for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
																		if(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email != null)
																		{
																			if(email.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
																			{
																				orgName2 = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
																				if(orgName2 == null)
																				{
																					orgName2 = "";
																				}
																				break;
																			}
																		}
																	}
																}
															}

															Log.d("qrcodeToEvents", "354 optional Attendee Name: " + orgName2);
                                        				}
                                        				eventRequiredAttendeeName.add(orgName2);
                                        			
                                    				}
                                    			}
                                    		}
                                	  }catch (Exception e) {
                                    	 Log.d("qrcodeToEvents", "149 getRequiredAttendees exception " + e);
                                         e.printStackTrace();
                                  }
                        			
                        			Log.d("qrcodeToEvents", "192 qrScannerState " + qrScannerActivated);
                        			// The stored scanner selection is sent as qrScannerSelected,
                        			// with EV_Track used when nothing is stored.
                        			qrScanSelected = preferences.getString("qrScannerSelected", "EV_Track");
                        			Log.d("qrcodeToEvents", "195 qrScannerState " + qrScanSelected);
                        			
                        			
                        					
                        			// Exchange appointments always go out with mode "update",
                        			// whatever mode the caller is working in.
                        			sendQrCodeRequest(eventItemId, eventRequiredAttendeeEmails, eventRequiredAttendeeName, eventAttendeeResponseType, eventSubject, eventOrganizerEmail, eventOrganizerName, startTimeInMillis,  endTimeInMillis, qrScanSelected, "update", reservationSource);
                        		}else
                        		{
                        			 // Reached for appointments that ended before the five-minute
                        			 // cutoff and carry no release tag; nothing is sent for them.
                        			 Log.d("qrcodeToEvents", " end time is greater");
                        		}
                	}
		    }catch (Exception e) {
		    	 // Catches failures outside the per-field blocks, such as getAppointment errors or
		    	 // a missing end time, and stops processing of every remaining item.
		    	 UnnamedHelpers.logException(e, "13850 GetEventUpdateToSendQrCode exception ", "qrcodeToEvents");
			}
    	
		
    }
	
	/**
	 * Does the same work as processExchangeItems for Google Calendar Event objects already in the
	 * list, with no extra fetch. appointmentMode is passed through as eventMode. The selected
	 * calendar, instead of the stored accounts, is excluded from the attendees. Every element must
	 * be an Event, or the casts throw.
	 */
	@SuppressWarnings("unchecked")
	public final void processGoogleEvents(String appointmentMode, ArrayList exchangeItems)
    {   
     	
			try
		    { 
		            	String eventOrganizerEmail = "";
		            	String eventOrganizerName = "";
		            	String eventItemId = null;
		            	String eventSubject= "";
		            	String eventStartTimeInMillis = "";
		            	String eventEndTimeInMillis = "";
		            	String eventBody = null;
						String reservationSource = "";
		            	ArrayList eventRequiredAttendeeEmails = null;
		            	ArrayList eventRequiredAttendeeName = null;
		            	ArrayList eventAttendeeResponseType = null;
		            	
		            	
                
                for(int i=0; i< exchangeItems.size(); i++)
                {
                	eventRequiredAttendeeEmails = new ArrayList();
                	eventRequiredAttendeeName = new ArrayList();
                	eventAttendeeResponseType = new ArrayList();
                	
                	
                		
                		Log.d("qrcodeToEvents", "87 ");
                		try {
                			// Reset for each event, so a missing id is sent as an empty string
                			// rather than the previous event's id.
                			eventItemId="";
                			if(((Event) exchangeItems.get(i)).getId() != null)
							{
                			 	eventItemId = ((Event) exchangeItems.get(i)).getId();
							
							
                			 	Log.d("qrcodeToEvents", "id: " + eventItemId);
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "94 exp " + e);
                            e.printStackTrace();
                       }
                		
                		try {
                			eventSubject="";
                			if(((Event) exchangeItems.get(i)).getSummary() != null)
							{
                				eventSubject = ((Event) exchangeItems.get(i)).getSummary();
                				Log.d("qrcodeToEvents", "subject: " + eventSubject);
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "94 exp " + e);
                            e.printStackTrace();
                       }
                		
                		try {
                			eventStartTimeInMillis = "";
                			// A timed event's dateTime is preferred, and a date-only value is the
                			// fallback; getValue yields epoch milliseconds. If neither is set the
                			// start stays empty, and a missing start object throws into the local
                			// catch.
                			if(((Event) exchangeItems.get(i)).getStart().getDateTime() != null)
							{
                				eventStartTimeInMillis = String.valueOf(((Event) exchangeItems.get(i)).getStart().getDateTime().getValue());
                				Log.d("qrcodeToEvents", "start: " + eventStartTimeInMillis);
							}else if(((Event) exchangeItems.get(i)).getStart().getDate() != null)
							{
								eventStartTimeInMillis = String.valueOf(((Event) exchangeItems.get(i)).getStart().getDate().getValue());
								Log.d("qrcodeToEvents", "start: " + eventStartTimeInMillis);
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "102 exp " + e);
                            e.printStackTrace();
                       }
                		
                		try {
                			eventEndTimeInMillis = "";
                			// The end follows the same dateTime-then-date rule. Unlike the start,
                			// an empty end matters later, because the cutoff check parses it as a
                			// number.
                			if(((Event) exchangeItems.get(i)).getEnd().getDateTime() != null)
							{
                				eventEndTimeInMillis =String.valueOf(((Event) exchangeItems.get(i)).getEnd().getDateTime().getValue());
                				Log.d("qrcodeToEvents", "end: " + eventEndTimeInMillis);
							}else if(((Event) exchangeItems.get(i)).getEnd().getDate() != null)
							{
								eventEndTimeInMillis = String.valueOf(((Event) exchangeItems.get(i)).getEnd().getDate().getValue());
								Log.d("qrcodeToEvents", "start: " + eventEndTimeInMillis);
							}
							 	
                        }catch (Exception e) {
                            Log.d("qrcodeToEvents", "110 exp " + e);
                            e.printStackTrace();
                       }
                		  
                		  
                		  try {
                			  eventBody = "";
                			  eventOrganizerEmail = "";
                			  // The description plays the role of the appointment body: tags in it
                			  // supply the organizer email and reservation source with the same
                			  // rules and precedence as for Exchange items.
                			  if(((Event) exchangeItems.get(i)).getDescription() != null)
							{
                				
                				  eventBody = String.valueOf(((Event) exchangeItems.get(i)).getDescription());
                				
                				  
                				  if(eventBody.toLowerCase().contains(activity.getString(R.string.organizerEmailStartTag).toLowerCase()) && eventBody.toLowerCase().contains(activity.getString(R.string.organizerEmailEndTag).toLowerCase()))
                				  {
                					  // As in processExchangeItems, the extracted email starts 15
                					  // characters past the start tag's index and runs to the end
                					  // tag's index.
                					  eventOrganizerEmail = eventBody.substring(eventBody.indexOf(activity.getString(R.string.organizerEmailStartTag))+15, eventBody.indexOf(activity.getString(R.string.organizerEmailEndTag)));
                				  }
                				  if(eventBody.toLowerCase().contains(activity.getString(R.string.MainActivityMessage27).toLowerCase())) {
                					  reservationSource = activity.getString(R.string.MainActivityMessage27);
                				  } else if (eventBody.toLowerCase().contains(activity.getString(R.string.websiteBookings).toLowerCase())) {
                					  reservationSource = activity.getString(R.string.websiteBookings);
                				  }else {
                					  reservationSource = "";
                				  }
							}else
							{

								eventOrganizerEmail = "";
								reservationSource = "";
								eventBody = "";
							}
                			  
                			  Log.d("qrcodeToEvents", "eventBody: " + eventBody); 
                			  Log.d("qrcodeToEvents", "eventOrganizerEmail: " + eventOrganizerEmail); 
							 	
                      }catch (Exception e) {
                          e.printStackTrace();
                          reservationSource = "";
                     }
           
                		  // Skip events that ended more than five minutes ago unless they were released
                		  Calendar calEnd = Calendar.getInstance();
                    	 	calEnd.add(Calendar.MINUTE, -5);
                    	 	 // Same five-minute rule as for Exchange items, but the end is parsed
                    	 	 // from the string gathered above. An empty end makes Long.parseLong
                    	 	 // throw NumberFormatException, which reaches the outer catch and
                    	 	 // stops the remaining events.
                    	 	 if(calEnd.getTimeInMillis() < Long.parseLong(eventEndTimeInMillis) || eventBody.contains(activity.getString(R.string.releasedByStartTag)) || eventBody.contains(activity.getString(R.string.autoReleasedDurationStartTag))) {
                    	 		Log.d("qrcodeToEvents", " end time is earlier");
                        	      
                        	try { 
                        			eventOrganizerName = "";
                        			// Same brace-less nesting as in processExchangeItems: the
                        			// inner if/else handles a missing body email, and the final
                        			// else runs when the description supplied one.
                        			if(eventOrganizerEmail.equalsIgnoreCase(""))
                    
												if(((Event) exchangeItems.get(i)).getOrganizer() != null && ((Event) exchangeItems.get(i)).getOrganizer().getEmail() != null)
												{
                    						eventOrganizerEmail = ((Event) exchangeItems.get(i)).getOrganizer().getEmail();
                    						Log.d("qrcodeToEvents", "organizer: " +eventOrganizerEmail);

                    						if(((Event) exchangeItems.get(i)).getOrganizer().getDisplayName() != null && !((Event) exchangeItems.get(i)).getOrganizer().getDisplayName().equalsIgnoreCase(((Event) exchangeItems.get(i)).getOrganizer().getEmail()))
                    							{	
                    								eventOrganizerName = ((Event) exchangeItems.get(i)).getOrganizer().getDisplayName();
													Log.d("qrcodeToEvents", "event Organizer Name: " + eventOrganizerName);
												
                    							}
                    						else
                    						{
                    							eventOrganizerName = "";

														if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
														{
															for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
																	// No null check on the entry's email is needed here,
																	// because equalsIgnoreCase returns false for a null
																	// argument.
																	if(eventOrganizerEmail.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
																	{
																		eventOrganizerName = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
																		break;
																	}
															}
														}

												Log.d("qrcodeToEvents", "event Organizer Name: " + eventOrganizerName);
                    						}
                    					}else
                    					{
                    						eventOrganizerEmail = "";
                    						eventOrganizerName = "";
                    					}
                        			else
                        			{
                        				eventOrganizerName = "";

										if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
										{
										for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
											if(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email != null)
											{
												if(eventOrganizerEmail.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
												{
													eventOrganizerName = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
													break;
												}
											}
										}
											}

												Log.d("qrcodeToEvents", "event Organizer Name: " + eventOrganizerName);
                        			}
                        								
                        							
                        				}catch (Exception e) {
                        					Log.d("qrcodeToEvents", "119 exp " + e);
                        					e.printStackTrace();
                        				}
                        				
                        		String qrScannerActivated = preferences.getString("qrScannerState", "false"), qrScanSelected ="", startTimeInMillis = eventStartTimeInMillis, endTimeInMillis  = eventEndTimeInMillis;	
                        				
                        	      try
                            	  {	
                        	    	  // The selected calendar's id is excluded from the attendees,
                        	    	  // in the same role as the two stored accounts for Exchange
                        	    	  // items.
                        	    	  String serialNumber = preferences.getString("selectedCalendarID", "");
                    	    		  if(((Event) exchangeItems.get(i)).getAttendees() != null && ((Event) exchangeItems.get(i)).getAttendees().size() > 0)
                            		{
                            			for(int iterator=0; iterator<((Event) exchangeItems.get(i)).getAttendees().size(); iterator++)
                            			{
                            				String email = "";
                            				String orgName2 = "";
                            				// Attendees without a resource flag, other than the organizer and the selected calendar
                            				if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail() != null && !((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail().equalsIgnoreCase(eventOrganizerEmail)
                            						&& ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getResource() == null && !serialNumber.equalsIgnoreCase(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail()))
                            				{
                            					
												if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail() != null)
                            					{
                            						email = ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail();
                            					}else{
                            						email = "";
                            					}


                            					eventRequiredAttendeeEmails.add(email);
                                				Log.d("qrcodeToEvents", "661 required Attendee Email: " + email);
                                				
                                				String response ="";
                                				
                                				// The status string is sent exactly as the Calendar
                                				// API returns it, with an empty string when it is
                                				// absent.
                                				if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getResponseStatus() != null)
                                				{
                                					
                                					response = ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getResponseStatus();
                                				}else
                                				{
                                					response = "";
                                				}
                                				eventAttendeeResponseType.add(response);
                                				Log.d("qrcodeToEvents", "638 required Attendee Status: " + response);


												if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getDisplayName() != null && !((Event) exchangeItems.get(i)).getAttendees().get(iterator).getDisplayName().equalsIgnoreCase(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail()))
                                				{	
													orgName2 = ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getDisplayName();
													Log.d("qrcodeToEvents", "638 required Attendee Name: " + orgName2);
                                				}else
                                				{
                                					orgName2 = "";


													// The directory lookup runs only when there is an
													// email; the first matching entry wins, and a null
													// name becomes "".
													if(!email.equalsIgnoreCase(""))
													{

														if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
														{
															for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
																if(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email != null)
																{
																	if(email.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
																	{
																		orgName2 = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
																		if(orgName2 == null)
																		{
																			orgName2 = "";
																		}
																		break;
																	}
																}
															}
														}
													}

													Log.d("qrcodeToEvents", "687 required Attendee Name: " + orgName2);
                                				}
                                				eventRequiredAttendeeName.add(orgName2);
                                				
                            				}
                            				// Attendees explicitly flagged as not being a resource
											else if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail() != null && !((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail().equalsIgnoreCase(eventOrganizerEmail)
													&& ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getResource() != null && !((Event) exchangeItems.get(i)).getAttendees().get(iterator).getResource()) {
												if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail() != null)
													email = ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail();

												// Appended in the same email, response, name order
												// as in the first branch, so the lists stay aligned.
												eventRequiredAttendeeEmails.add(email);
												Log.d("qrcodeToEvents", "637 required Attendee Email: " + ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail());

												String response ="";

												if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getResponseStatus() != null)
												{

													response = ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getResponseStatus();
												}else
												{
													response = "";
												}
												eventAttendeeResponseType.add(response);
												Log.d("qrcodeToEvents", "638 required Attendee status : " + response);


												if(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getDisplayName() != null && !((Event) exchangeItems.get(i)).getAttendees().get(iterator).getDisplayName().equalsIgnoreCase(((Event) exchangeItems.get(i)).getAttendees().get(iterator).getEmail()))
												{
													orgName2 = ((Event) exchangeItems.get(i)).getAttendees().get(iterator).getDisplayName();
													Log.d("qrcodeToEvents", "653 required Attendee Name: " + orgName2);
												}else
												{
													orgName2 = "";


													// Same directory fallback as the first branch, used
													// when the display name is missing or equals the
													// email.
													if(!email.equalsIgnoreCase(""))
													{

														if(MainActivity.roomsByName != null && MainActivity.roomsByName.size() != 0)
														{
															for (Map.Entry entry : (Set<Map.Entry>) MainActivity.roomsByName.entrySet()) {
																if(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email != null)
																{
																	if(email.equalsIgnoreCase(((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).email))
																	{
																		orgName2 = ((DirectoryEntry) MainActivity.roomsByName.get(entry.getKey())).name;
																		if(orgName2 == null)
																		{
																			orgName2 = "";
																		}
																		break;
																	}
																}
															}
														}
													}

													Log.d("qrcodeToEvents", "670 required Attendee Name: " + orgName2);
												}
												eventRequiredAttendeeName.add(orgName2);
											}
                            			}
                            		}
                            	  }catch (Exception e) {
                                	 Log.d("qrcodeToEvents", "135 getRequiredAttendees exception " + e);
                                     e.printStackTrace();
                              }

                            	  Log.d("qrcodeToEvents", "192 qrScannerState " + qrScannerActivated);
                        			// As for Exchange items, the stored scanner selection defaults
                        			// to EV_Track when nothing is stored.
                        			qrScanSelected = preferences.getString("qrScannerSelected", "EV_Track");
                        			Log.d("qrcodeToEvents", "195 qrScannerState " + qrScanSelected);


                        			// Unlike the Exchange path, the request carries the caller's
                        			// appointmentMode instead of the fixed "update".
                        			sendQrCodeRequest(eventItemId, eventRequiredAttendeeEmails, eventRequiredAttendeeName, eventAttendeeResponseType, eventSubject, eventOrganizerEmail, eventOrganizerName, startTimeInMillis,  endTimeInMillis, qrScanSelected, appointmentMode, reservationSource);
                        		}else
                        		{
                        			 // Logged for events past the cutoff that carry no release
                        			 // tag; no request is sent for them.
                        			 Log.d("qrcodeToEvents", " end time is greater");
                        		}
                	}
		    }catch (Exception e) {
		    	 // Receives exceptions outside the per-field blocks, such as an element that is
		    	 // not an Event or an unparsable end time, and ends the loop for the remaining
		    	 // events.
		    	 UnnamedHelpers.logException(e, "13850 GetEventUpdateToSendQrCode exception ", "qrcodeToEvents");
			}
    	
		
    }
}
