/*
 * A Runnable whose kind byte selects one of several jobs, with the three Object fields cast per
 * branch. Kind 0 gives a font loader its executor and starts metadata loading; on failure it
 * reports to the callback and shuts the executor down. Kinds 1 and 2 show an error toast on the
 * activity held by their first object. Kind 3 copies the active calendar connection's stored
 * values into the Exchange keys of the same preferences file, then posts a completion task to the
 * UI thread. Any other kind waits on a latch, applies a pending editor and then runs another
 * MrsSettingsTask on the same thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.fireBase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public final class MrsSettingsTask implements Runnable {
    public final byte kind;
    public final Object first, second, third;

    public MrsSettingsTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ContextHolder contextHolder = (ContextHolder) this.first;
                AbstractCallback abstractCallback = (AbstractCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    Host host = MiscHelpers.p(contextHolder.a);
                    // A null host means no provider was found; the throw is caught below, so the
                    // callback still receives it.
                    if (host == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        EmojiFontLoader fontLoader = (EmojiFontLoader) (EmojiMetadataLoader) host.listeners;
                        // The executor field is written only while holding the monitor of
                        // fontLoader.c.
                        synchronized (fontLoader.c) {
                            fontLoader.e = threadPoolExecutor;
                        }

                        ((EmojiMetadataLoader) host.listeners).a(new MetadataLoadForwarder(abstractCallback, threadPoolExecutor));
                    }
                } catch (Throwable t) {
                    // Any failure, including the missing-provider case, goes to the callback, and
                    // the executor passed in is then shut down.
                    abstractCallback.F(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            case 1:
                PhilipsLedController philipsLedController = (PhilipsLedController) this.first;
                String errCode = (String) this.second;
                Exception ex = (Exception) this.third;
                // The activity is cast to MainActivity and then to Context; a different activity
                // type throws ClassCastException before any toast appears.
                Toast.makeText((Context) (MainActivity) philipsLedController.activity, "Error lineNumber: " + errCode + ": " + ex.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 2:
                LedControllerFactory ledControllerFactory = (LedControllerFactory) this.first;
                String lineNumber = (String) this.second;
                String message = (String) this.third;
                // Same toast as kind 1, but the message text is passed in directly instead of read
                // from an exception.
                Toast.makeText((Context) (MainActivity) ledControllerFactory.activity, "Error lineNumber: " + lineNumber + ": " + message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                final fireBase firebase = (fireBase) this.first;
                final Context context = (Context) this.second;
                final CompletionTarget completionTarget = (CompletionTarget) this.third;

                DefaultLogger logger = fireBase.accountListener;
                Log.d("mrsCloudAuth", "finishRead: START syncLegacyMrsPrefsFromSettings...");
                // Mode 0 is Context.MODE_PRIVATE; every read and write below goes through this one
                // preferences object and editor.
                SharedPreferences prefs = context.getSharedPreferences("MyPreferenceFile", 0);
                SharedPreferences.Editor editor = prefs.edit();
                
                String connectionLostMessage = AuthErrorMessages.connectionLostMessage;
                
                // With no stored type the sync runs as Demo.
                String activeType = prefs.getString("connectedCalendarType", "Demo");
                Log.d("mrsCloudAuth", "syncLegacyMrsPrefsFromSettings: activeCalendarType=" + activeType);
                
                // These empty defaults carry into the copy block below when activeType matches
                // none of the four branches.
                String mainEmail = "";
                String domain = "";
                String url = "";
                String pwd = "";
                String idVal = "";
                String addrVal = "";
                String nameVal = "";
                String customClientId = "";
                String customClientSecret = "";
                String customClientIdState = "false";

                if ("Exchange_Onpremise".equals(activeType)) {
                    // Resource/User mode reads the resource account's email; any other normalized
                    // type reads the common signed-in email.
                    String onPremAccountType = fireBase.normalizeAccountType(prefs.getString("onPremAccountType", "Admin"));
                    boolean isOnPremResourceMode = "Resource/User".equalsIgnoreCase(onPremAccountType);
                    mainEmail = isOnPremResourceMode ? prefs.getString("onPremSignedInEmail", "") : prefs.getString("commonOnPremSignedInEmail", "");
                    domain = prefs.getString("onPremDomain", "");
                    url = prefs.getString("onPremUrl", "");
                    pwd = prefs.getString("onPremPwd", "");
                    idVal = prefs.getString("onPremResourceIdSelected", "");
                    addrVal = prefs.getString("onPremUser", "");
                    nameVal = prefs.getString("onPremResourceNameSelected", "");
                    
                    // On-premises writes false to both resource flags, unlike the other three
                    // branches, which write true, and it writes no webOAuth keys.
                    editor.putString("Save&Exit", "exchange");
                    editor.putString("connectedCalendar", "Exchange");
                    editor.putString("defaultSetting", "false");
                    editor.putString("demoSelected", "false");
                    editor.putString("excResourceState", "false");
                    editor.putString("IsExchangeResource", "false");
                    
                    // Each branch ends by passing the same editor to clearSettings before the
                    // commit below.
                    fireBase.clearSettings(editor);
                } else if ("Microsoft_365".equals(activeType)) {
                    String m365AccountType = fireBase.normalizeAccountType(prefs.getString("m365AccountType", "Admin"));
                    boolean isM365ResourceMode = "Resource/User".equalsIgnoreCase(m365AccountType);
                    mainEmail = isM365ResourceMode ? prefs.getString("m365SignedInEmail", "") : prefs.getString("commonM365SignedInEmail", "");
                    domain = prefs.getString("m365SignedInUserDomain", "");
                    url = prefs.getString("m365SignedInUserServerUrl", "");
                    pwd = prefs.getString("m365SignedInUserPassword", "");
                    idVal = prefs.getString("m365ResourceIdSelected", "");
                    addrVal = prefs.getString("m365ResourceEmailSelected", "");
                    nameVal = prefs.getString("m365ResourceNameSelected", "");
                    customClientId = prefs.getString("m365CustomClientId", "");
                    customClientSecret = prefs.getString("m365CustomClientSecret", "");
                    // Only the Microsoft 365 branch fills the custom client values; every other
                    // path leaves them empty with state "false".
                    customClientIdState = prefs.getString("m365CustomClientIdState", "false");
                    
                    editor.putString("Save&Exit", "exchange");
                    editor.putString("connectedCalendar", "Exchange");
                    editor.putString("defaultSetting", "false");
                    editor.putString("demoSelected", "false");
                    editor.putString("excResourceState", "true");
                    editor.putString("IsExchangeResource", "true");
                    editor.putString("webOAuthSignedInUserEmail", mainEmail);
                    // The state key is "true" only when an email was found, e.g. an empty
                    // m365SignedInEmail writes "false".
                    editor.putString("webOAuthSignedInUserStateKey", mainEmail.isEmpty() ? "false" : "true");
                    
                    fireBase.clearSettings(editor);
                } else if ("Microsoft_B2C".equals(activeType)) {
                    mainEmail = prefs.getString("mb2cSignedInEmail", "");
                    domain = prefs.getString("mb2cSignedInUserDomain", "");
                    url = prefs.getString("mb2cSignedInUserServerUrl", "");
                    pwd = prefs.getString("mb2cSignedInUserPassword", "");
                    idVal = prefs.getString("mb2cResourceIdSelected", "");
                    addrVal = prefs.getString("mb2cResourceEmailSelected", "");
                    nameVal = prefs.getString("mb2cResourceNameSelected", "");
                    
                    editor.putString("Save&Exit", "exchange");
                    editor.putString("connectedCalendar", "Exchange");
                    editor.putString("defaultSetting", "false");
                    editor.putString("demoSelected", "false");
                    editor.putString("excResourceState", "true");
                    editor.putString("IsExchangeResource", "true");
                    editor.putString("webOAuthSignedInUserEmail", mainEmail);
                    editor.putString("webOAuthSignedInUserStateKey", mainEmail.isEmpty() ? "false" : "true");
                    
                    fireBase.clearSettings(editor);
                } else if ("Demo".equals(activeType)) {
                    // Demo takes its account from app resources and leaves domain, id and name
                    // empty. Unlike the other branches it does not write connectedCalendar, and it
                    // sets defaultSetting to an empty string.
                    mainEmail = context.getString(R.string.ConnExchangeUserDemo);
                    url = context.getString(R.string.ConnExchangeUrlDemo);
                    pwd = context.getString(R.string.ConnExchangePsswdDemo);
                    addrVal = context.getString(R.string.ConnExchangeUserDemo);
                    
                    editor.putString("Save&Exit", "exchange");
                    editor.putString("defaultSetting", "");
                    editor.putString("demoSelected", "true");
                    editor.putString("excResourceState", "true");
                    editor.putString("IsExchangeResource", "true");
                    editor.putString("webOAuthSignedInUserEmail", mainEmail);
                    editor.putString("webOAuthSignedInUserStateKey", mainEmail.isEmpty() ? "false" : "true");
                    
                    fireBase.clearSettings(editor);
                }

                // commit writes the branch values synchronously; the editor stays usable, so the
                // puts below build up for the apply at the end.
                editor.commit();

                // A non-empty type that matched no branch, such as "Other", still enters here and
                // writes the empty defaults into the Exchange keys.
                if (activeType != null && !activeType.isEmpty()) {
                    // Candidates go to fireBase.firstNonEmpty in this order: the user is mainEmail
                    // then addrVal; the resource is addrVal then that user; the display name is
                    // nameVal then the resource.
                    String chosenExchangeUser = fireBase.firstNonEmpty(new String[]{mainEmail, addrVal});
                    String chosenExchangeResource = fireBase.firstNonEmpty(new String[]{addrVal, chosenExchangeUser});
                    String chosenExchangeResourceName = fireBase.firstNonEmpty(new String[]{nameVal, chosenExchangeResource});
                    fireBase.firstNonEmpty(new String[]{idVal, chosenExchangeResource});
                    
                    editor.putString("ConnSetMainActCheck", "false");
                    editor.putString("ExchangeTenant", domain);
                    editor.putString("ExchangeUser", chosenExchangeUser);
                    editor.putString("ExchangeUrl", url);
                    editor.putString("ExchangePwd", pwd);
                    editor.putString("ExchangeResource", chosenExchangeResource);
                    editor.putString("CustomClientID", customClientId);
                    editor.putString("CustomClientSecret", customClientSecret);
                    
                    // The Display keys repeat the same values as the working keys above them.
                    editor.putString("ExchangeTenantDisplay", domain);
                    editor.putString("ExchangeUserDisplay", chosenExchangeUser);
                    editor.putString("ExchangeUrlDisplay", url);
                    editor.putString("ExchangePwdDisplay", pwd);
                    editor.putString("ExchangeResourceDisplay", chosenExchangeResource);
                    editor.putString("CustomClientIdDisplay", customClientId);
                    editor.putString("CustomClientSecretDisplay", customClientSecret);
                    editor.putString("customClientIdState", customClientIdState);
                    editor.putString("SelectedCalendarExchange", chosenExchangeResourceName);
                    editor.putString("SelectedCalendarAddressExchange", chosenExchangeResource);
                    // The ID is written as read, with no fallback, so it is empty whenever idVal
                    // is.
                    editor.putString("selectedCalendarIDExchange", idVal);
                }

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the completion task posted next does not wait for the disk write.
                editor.apply();
                Log.d("mrsCloudAuth", "finishRead: COMPLETE.");
                // TaskRunner kind 23 carries the completion target onto the UI thread.
                firebase.runOnUiThread(new TaskRunner(completionTarget, (byte) 23));
                return;
            default:
                // The third object must be a MrsSettingsTask; it is run directly on this thread,
                // not posted.
                CountDownLatch latch = (CountDownLatch) this.first;
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) this.second;
                MrsSettingsTask task = (MrsSettingsTask) this.third;

                DefaultLogger logger2 = fireBase.accountListener;
                try {
                    Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: Waiting for both requests to complete...");
                    // Blocks the running thread until the latch count reaches zero; only then is
                    // the editor applied and the follow-up run.
                    latch.await();
                    Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: Both requests completed, applying editor and running finishRead");
                    editor2.apply();
                    task.run();
                } catch (InterruptedException e) {
                    Log.e("mrsCloudAuth", "readMrsCalendarConnectionSettings: Interrupted while waiting - " + e.getMessage(), e);
                    editor2.apply();
                    task.run();
                }
                return;
        }
    }
}
