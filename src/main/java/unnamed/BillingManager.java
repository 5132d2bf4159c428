/*
 * Wraps an in-app billing client for subscriptions. startConnection builds a BillingConnection, or
 * a PendingConnection when pending purchases are supported, with this manager as its response
 * handler, and starts setup. launchPurchaseFlow then looks up a product in a list the caller
 * supplies and starts the billing flow with that product's offer token. handlePurchasesResult
 * receives the purchases that come back, acknowledges the ones that need it and reports each one
 * to the stored PurchaseListener. queryInventoryAsync sends two asynchronous requests whose
 * InventoryCallbacks share result arrays, and handleActivityResult decodes a result Intent.
 * billingClient must be set by startConnection before either call that uses it, and dispose clears
 * the context and listener that every later step reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbg;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the client, the listener and the lifecycle flags, all as public mutable fields; none of
 * them is synchronized except inside dispose.
 */
public final class BillingManager {
    /**
     * Stays null until startConnection succeeds; launchPurchaseFlow and queryInventoryAsync
     * dereference it without checking.
     */
    public BillingConnection billingClient;
    /**
     * Constant false, so handleActivityResult never calls dispose from its synchronized block.
     */
    public final boolean unsupported = false;
    /**
     * Monitor taken by dispose and disposeQuietly; the same thread can take it twice because Java
     * monitors are reentrant.
     */
    public final Object lock = new Object();
    /**
     * Only read in handleActivityResult, which logs and reports when it is false but still goes on
     * processing the Intent.
     */
    public boolean setUp = false;
    /**
     * Key string handed to MeasureUtils.verifySignature together with the raw purchase JSON and
     * its signature.
     */
    public String publicKey = null;
    /**
     * Built once in the constructor and passed to every ClientBuilder, so it is never null when
     * startConnection checks it.
     */
    public final BillingOptions options;
    public boolean flag = false;
    /**
     * Set by dispose; after that, checkNotDisposed fails every handleActivityResult call with
     * request code 0.
     */
    public boolean disposed = false;
    /**
     * Application context taken from the constructor's Activity; dispose sets it to null, which
     * sends startConnection down its "valid Context" failure branch and makes queryInventoryAsync
     * throw on getString.
     */
    public Context context;
    /**
     * Replaced by every launchPurchaseFlow call, so results from all paths go to the most recent
     * caller; each callback site checks it for null.
     */
    public PurchaseListener purchaseListener;

    /**
     * Maps a response code to "code:text". Codes of -1000 or lower index the helper table by -1000
     * minus the code: -1003 gives index 3, "-1003:Purchase signature verification failed", and
     * -1000 itself gives "0:OK". -1011 gives index 11, past the 11 entries, so the result is
     * "-1011:Unknown IAB Helper Error". Codes 0 to 8 index the first table. Anything else, such as
     * -5 or 9, gives "-5:Unknown" or "9:Unknown".
     */
    public static String getResponseDescription(int paramInt) {
        String[] arrayOfString1 = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned".split("/");
        String[] arrayOfString2 = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt".split("/");
        if (paramInt <= -1000) {
            int i = -1000 - paramInt;
            if ((i >= 0) && (i < arrayOfString2.length)) {
                return arrayOfString2[i];
            }
            return String.valueOf(paramInt) + ":Unknown IAB Helper Error";
        }
        if ((paramInt < 0) || (paramInt >= arrayOfString1.length)) {
            return String.valueOf(paramInt) + ":Unknown";
        }
        return arrayOfString1[paramInt];
    }

    /**
     * Returns purchase.a().b when the purchase, a() and b are all non-null, and an empty string
     * otherwise. Any exception is logged with the "PremiumFeature" tag and swallowed, so callers
     * always get a non-null string.
     */
    public static String getObfuscatedAccountId(Purchase purchase) {
        String obfuscatedAccountId = "";
        try {
            if (purchase != null && purchase.a() != null && purchase.a().b != null) {
                obfuscatedAccountId = purchase.a().b;
                Log.d("PremiumFeature", "Obfuscated Account ID: " + obfuscatedAccountId);
            }
        } catch (Exception e) {
            ErrorLogger.logExceptionWithTag(e, "Obfuscated Account ID Error: ", e, "PremiumFeature");
        }
        return obfuscatedAccountId;
    }

    /**
     * Returns false only when requestCode is not 0, and true in every other case, including
     * errors. Outcomes reach the caller only through purchaseListener, using the negative helper
     * codes that getResponseDescription understands.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent intent, Activity activity) {
        if (Toggle.b) {
        }
        if (requestCode != 0) {
            return false;
        }
        // Runs first, so a disposed manager fails before any Intent data is read.
        checkNotDisposed();
        if (!setUp) {
            logError("Illegal state for operation (handleActivityResult): IAB helper is not set up.");
            // The ReportTask is given the operation name; processing then continues even though
            // setup is missing.
            new ReportTask(this).execute(new String[]{"handleActivityResult"});
        }
        synchronized (lock) {
            if (unsupported) {
                dispose();
            }
        }
        if (intent == null) {
            logError("Null data in IAB activity result.");
            // A null Intent is reported as -1002 and nothing else is read.
            AlertDialogBuilder result = new AlertDialogBuilder(-1002, "Null data in IAB result");
            if (purchaseListener != null) {
                purchaseListener.onPurchase(result, null);
            }
        } else {
            String purchaseData = null;
            String dataSignature = null;
            int responseCode = 0;
            try {
                // RESPONSE_CODE may be an Integer or a Long, and a missing value counts as OK. An
                // unexpected type throws, but the catch below also sets 0, as does a null extras
                // bundle, so every failure here ends as response code 0.
                Object responseCodeObj = intent.getExtras().get("RESPONSE_CODE");
                if (responseCodeObj != null) {
                    if (responseCodeObj instanceof Integer) {
                        responseCode = ((Integer) responseCodeObj).intValue();
                    } else if (responseCodeObj instanceof Long) {
                        responseCode = (int) ((Long) responseCodeObj).longValue();
                    } else {
                        logError("Unexpected type for intent response code.");
                        logError(responseCodeObj.getClass().getName());
                        throw new RuntimeException("Unexpected type for intent response code: " + responseCodeObj.getClass().getName());
                    }
                } else {
                    logError("Intent with no response code, assuming OK (known issue)");
                    responseCode = 0;
                }
            } catch (Exception e) {
                responseCode = 0;

            }
            purchaseData = intent.getStringExtra("INAPP_PURCHASE_DATA");
            dataSignature = intent.getStringExtra("INAPP_DATA_SIGNATURE");
            // The branches follow Activity.RESULT_OK (-1) and RESULT_CANCELED (0). OK with
            // response 0 goes on to parsing, OK with any other response is reported with that
            // code, a cancel takes the cancel path, and any other resultCode is reported as -1006.
            if (resultCode == -1 && responseCode == 0) {
                Objects.toString(intent.getExtras());
                // Missing purchase data or signature returns true without notifying the listener.
                if (purchaseData == null || dataSignature == null) {
                    logError("BUG: either purchaseData or dataSignature is null.");
                    Objects.toString(intent.getExtras());
                    getResponseDescription(-1008);
                    return true;
                }
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    jo.optString("orderId");
                    jo.optString("packageName");
                    String sku = jo.optString("productId");
                    jo.optLong("purchaseTime");
                    jo.optInt("purchaseState");
                    jo.optString("developerPayload");
                    // Reads "token" and falls back to "purchaseToken" when "token" is absent.
                    jo.optString("token", jo.optString("purchaseToken"));
                    jo.optBoolean("autoRenewing");
                    String signatureBase64 = dataSignature;
                    // The signature is checked against publicKey over the exact purchaseData
                    // string. A failure is logged with the sku, and this branch makes no listener
                    // call.
                    if (!MeasureUtils.verifySignature(publicKey, purchaseData, signatureBase64)) {
                        logError("Purchase signature verification FAILED for sku " + sku);
                        if (("Signature verification failed for sku " + sku).trim().length() == 0) {
                            getResponseDescription(-1003);
                        } else {

                            getResponseDescription(-1003);
                        }

                    }
                } catch (JSONException e) {
                    logError("Failed to parse purchase data.");
                    e.printStackTrace();
                    // Purchase data that is not valid JSON is reported as -1002.
                    AlertDialogBuilder result = new AlertDialogBuilder(-1002, "Failed to parse purchase data.");
                    if (purchaseListener != null) {
                        purchaseListener.onPurchase(result, null);
                    }
                }
            } else if (resultCode == -1) {
                // Reached when resultCode is OK but responseCode is not 0; the listener receives
                // the raw responseCode itself.
                getResponseDescription(responseCode);
                if (purchaseListener != null) {
                    AlertDialogBuilder result = new AlertDialogBuilder(responseCode, "Problem purchashing item.");
                    purchaseListener.onPurchase(result, null);
                }
            } else if (resultCode == 0) {
                // These are the same tables as getResponseDescription and the same index rules: a
                // helper code -1000 - n uses index n of the second table, and codes 0 to 8 index
                // the first.
                String[] arrayOfString1 = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned".split("/");
                String[] arrayOfString2 = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt".split("/");
                if (responseCode <= -1000) {
                    int i = -1000 - responseCode;
                    if ((i >= 0) && (i < arrayOfString2.length)) {
                        String sss = arrayOfString2[i];
                    } else {
                        String sss = String.valueOf(responseCode) + ":Unknown IAB Helper Error";
                    }
                } else if ((responseCode >= 0) && (responseCode < arrayOfString1.length)) {
                    // Response code 7, listed in the table as "Item Already Owned", is treated as
                    // an existing subscription. The license is marked valid, the stored purchase
                    // time is moved forward and a fireBase record is saved.
                    if (responseCode == 7) {
                        SharedPreferences sharedPrefs = activity.getSharedPreferences("MyPreferenceFile", activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        // The stored time is kept in milliseconds as a string and converted to
                        // seconds here; the default string is used when nothing is stored yet.
                        long current = Long.parseLong(sharedPrefs.getString("subscriptionPurchaseTime", "1500000000000")) / 1000;
                        long currentTime = new Date().getTime() / 1000;
                        String oneMonthInMillis = activity.getResources().getString(R.string.oneMonthInMillis);
                        if (Toggle.b) {
                        }
                        // step the stored purchase time forward until it is no longer in the past
                        while (current < currentTime) {
                            // Each pass adds the parsed R.string.oneMonthInMillis value to the
                            // seconds count. With period P and a stored time of now minus 2.5P,
                            // three passes leave current at now plus 0.5P, the first step that is
                            // not before now.
                            long oneMonthInSeconds = Long.parseLong(oneMonthInMillis) ;

                            current = current + oneMonthInSeconds;

                        }
                        // The new time is multiplied back to milliseconds before it is stored.
                        // apply writes asynchronously, so an immediate re-read in this process
                        // still sees the new values in memory.
                        editor.putString("licenseValidated", "true");
                        editor.putString("subscriptionPurchaseTime", String.valueOf(current * 1000));
                        editor.apply();
                        // Reads the profile fields from the same preference file; a missing value
                        // becomes the literal string "null", or an empty string for the expiry
                        // date.
                        SharedPreferences sharedpef = activity.getSharedPreferences("MyPreferenceFile", activity.MODE_PRIVATE);
                        SharedPreferences.Editor pfEditor = sharedpef.edit();
                        String deviceValue = AppContext.getInstance().getDeviceIdentifier();
                        String email = sharedpef.getString("aap_email", "null");
                        String firstname = sharedpef.getString("FirstName", "null");
                        String lastname = sharedpef.getString("LastName", "null");
                        String aap_version = sharedpef.getString("aap_version", "null");
                        String licenseExpiry = sharedpef.getString("LicenseExpiryDate", "");
                        String locationid = MainActivity.appId;
                        fireBase firebaseDB = new fireBase();
                        //firebase for payment
                        firebaseDB.userKey = deviceValue;
                        firebaseDB.email = (email);
                        firebaseDB.firstName = (firstname);
                        firebaseDB.companyName2 = (lastname);
                        firebaseDB.freeTrialActivated = ("License activated");
                        firebaseDB.licenseActivated = ("true");
                        firebaseDB.deviceValue = (licenseExpiry);
                        firebaseDB.userId = (locationid);
                        firebaseDB.adminEmail = ("true");
                        firebaseDB.buildNumber = (aap_version);
                        firebaseDB.modeOfApp = ("online");
                        firebaseDB.subscriptionDuration = ("monthly");
                        firebaseDB.saveUserData(true, false, false);
                    }
                    String sss = arrayOfString1[responseCode];
                } else {
                    String sss = String.valueOf(responseCode) + ":Unknown";
                }
                // Every resultCode-0 outcome, including the already-owned case above, reaches the
                // listener as -1005 "User canceled.".
                AlertDialogBuilder result = new AlertDialogBuilder(-1005, "User canceled.");
                if (purchaseListener != null) {
                    purchaseListener.onPurchase(result, null);
                }
            } else {
                // Both resultCode and the decoded response text are logged before the -1006
                // report.
                logError("Purchase failed. Result code: " + Integer.toString(resultCode) + ". Response: " + getResponseDescription(responseCode));
                AlertDialogBuilder result = new AlertDialogBuilder(-1006, "Unknown purchase response.");
                if (purchaseListener != null) {
                    purchaseListener.onPurchase(result, null);
                }
            }
        }
        return true;
    }

    /**
     * After this, checkNotDisposed fails, the listener null checks skip every callback, and
     * startConnection cannot build a client because context is null.
     */
    public final void dispose() {

        synchronized (lock) {

        }
        disposed = true;
        context = null;
        purchaseListener = null;

    }

    /**
     * Takes lock before dispose takes it again; this works because the same thread may re-enter a
     * monitor it already holds.
     */
    public final void disposeQuietly() {
        synchronized (lock) {
            dispose();
        }
    }

    /**
     * All errors are logged under the "IabHelper" tag with a fixed prefix.
     */
    public static void logError(String msg) {
        Log.e("IabHelper", "In-app billing error: " + msg);
    }

    /**
     * Assertions.fail decides what happens when a disposed manager is used; handleActivityResult
     * relies on it.
     */
    public final void checkNotDisposed() {
        if (disposed) {
            Assertions.fail("IabHelper was disposed of, so it cannot be used.");
        }
    }

    /**
     * Keeps only the application context, so the manager holds no reference to the Activity passed
     * in.
     */
    public BillingManager(Activity activity, String publicKey) {
        options = new BillingOptions((byte) 14);
        context = activity.getApplicationContext();
        this.publicKey = publicKey;
    }

    /**
     * Checks context, then the builder's listener, then its options, and calls Assertions.require
     * and returns at the first one that is missing. billingManager is this and options is always
     * set, so only a null context, as after dispose, fails. p is wrapped into the setup listener.
     */
    public final void startConnection(Callback2 p) {
        Context context = this.context;
        ClientBuilder clientBuilder = new ClientBuilder(context);
        clientBuilder.billingManager = this;
        clientBuilder.enablePending = true;
        clientBuilder.options = options;
        if (context != null) {

            if (clientBuilder.billingManager != null) {

                if (clientBuilder.options != null) {

                    clientBuilder.options.getClass();
                    ClientBuilder billingClientBuilder = clientBuilder;
                    BillingManager manager = billingClientBuilder.billingManager;
                    BillingOptions clientOptions = billingClientBuilder.options;
                    BillingConnection billingClientImpl;
                    if (manager != null) {
                        BillingManager responseHandler = billingClientBuilder.billingManager;
                        // isPendingSupported picks the connection class; since manager is non-null
                        // here, the constructors that take this manager as response handler are
                        // always the ones used.
                        if (billingClientBuilder.isPendingSupported()) {
                            billingClientImpl = new PendingConnection(clientOptions, context, responseHandler, billingClientBuilder);
                        } else {
                            billingClientImpl = new BillingConnection(clientOptions, context, responseHandler, billingClientBuilder);
                        }
                    } else if (billingClientBuilder.isPendingSupported()) {
                        billingClientImpl = new PendingConnection(clientOptions, context, billingClientBuilder);
                    } else {
                        billingClientImpl = new BillingConnection(clientOptions, context, billingClientBuilder);
                    }
                    // Stored before startSetup, so any setup callback already finds billingClient
                    // set.
                    billingClient = billingClientImpl;
                    ProductParams products = new ProductParams(this, p, (byte) 27);

                    billingClientImpl.startSetup(products);
                    return;
                } else {
                    Assertions.require("Pending purchases for one-time products must be supported.");
                }

                return;

            } else {

                Assertions.require("Please provide a valid listener for purchases updates.");
                return;
            }
        } else {
            Assertions.require("Please provide a valid Context.");

        }
    }

    /**
     * Stores the listener first so that every failure below is reported to it. The product is
     * found by a case-insensitive match on productId, taking the first match. Any exception,
     * including a NullPointerException when nothing matched or an IndexOutOfBoundsException when
     * the product has no offers, is caught and reported as -1001 with the exception text. s is
     * passed to the flow as its account id.
     */
    public final void launchPurchaseFlow(Activity activity, String sku, List productList, PurchaseListener listener, String s) {
        PurchaseListener listener2;

        listener2 = listener;
        this.purchaseListener = listener2;
        ProductInfo productDetail = null;
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {

                if (((ProductInfo) productList.get(i)).productId.equalsIgnoreCase(sku)) {

                    productDetail = (ProductInfo) productList.get(i);

                    break;
                }
            }
        }
        try {
            // Always uses the first offer in the product's list.
            OfferDetails offerDetails = ((OfferDetails) productDetail.offerDetails.get(0));
            ProductParams productParams = new ProductParams((byte) 13, false);
            ProductInfo selectedProduct = productDetail;
            productParams.productDetails = selectedProduct;
            if (((ProductInfo) productParams.productDetails).getOfferDetails() != null) {
                ((ProductInfo) productParams.productDetails).getOfferDetails().getClass();
                // This token from getOfferDetails() is set only provisionally; the first offer's
                // offerToken below overwrites it.
                String offerToken = ((ProductInfo) productParams.productDetails).getOfferDetails().token;
                if (offerToken != null) {
                    productParams.offerToken = offerToken;
                }
            }
            String token = offerDetails.offerToken;

            // An empty or null token is thrown and then caught below, so it reaches the listener
            // as -1001.
            if (TextUtils.isEmpty(token)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            } else {
                productParams.offerToken = token;

                ProductInfo requiredProduct = (ProductInfo) productParams.productDetails;
                zzbg.zzc(requiredProduct, "ProductDetails is required for constructing ProductDetailsParams.");
                ParamsList productParamsList = ParamsList.of(new ProductItemWrapper(productParams));
                Exchange flowBuilder = new Exchange((byte) 11, false);
                FlowOptions flowOptions = new FlowOptions();
                // Pending purchases are enabled on the flow, matching the pending-capable
                // connection that startConnection prefers.
                flowOptions.pendingPurchasesEnabled = true;
                flowBuilder.flowOptions = flowOptions;
                flowBuilder.productParamsList = new ArrayList<>(productParamsList);
                flowBuilder.accountId = s;
                FlowParams flowParams = flowBuilder.build();
                BillingConnection billingClientImpl = billingClient;
                // Purchases from this flow come back through the connection's response handler,
                // which startConnection set to this manager.
                billingClientImpl.launchBillingFlow(activity, flowParams);
            }
        } catch (Exception e) {

            e.printStackTrace();
            AlertDialogBuilder result = new AlertDialogBuilder(-1001, e.toString());
            PurchaseListener listener1 = purchaseListener;
            if (listener1 != null) {
                listener1.onPurchase(result, null);
            }
        }

    }

    /**
     * Reports each purchase in a successful result. The labeled break inside while(true) is the
     * only way out of the loop, and it runs when the iterator is empty. A response code of 1
     * becomes "User cancelled", and anything else, including code 0 with a null list, becomes
     * -1006.
     */
    public final void handlePurchasesResult(PurchasesResult p1, List p2) {
        if ((p1.responseCode == 0) && (p2 != null)) {
            Iterator purchaseObject = p2.iterator();
            label188:
            do {
                while (true) {
                    AlertDialogBuilder result;
                    String purchaseToken;
                    Purchase purchase;
                    if (!purchaseObject.hasNext()) {
                        break label188;
                    }
                    purchase = (Purchase) purchaseObject.next();
                    result = null;
                    String originalJson = purchase.toString();
                    // purchase.c is read as the purchase's JSON details; only purchaseState and
                    // acknowledged are used from it below.
                    JSONObject details = purchase.c;
                    Log.d("iab purchase", originalJson);
                    String sku = purchase.b;
                    Log.d("iab purchase", sku);
                    String accountId = String.valueOf(purchase.c());
                    Log.d("iab purchase", accountId);

                    try {
                        if (purchase.a() != null && purchase.a().b != null) {
                            Log.d("iab purchase", purchase.a().b);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("PremiumFeature", "handlePurchase 310");

                    // acknowledge purchases that are not pending and not yet acknowledged
                    if (details.optInt("purchaseState", 1) != 4) {
                        if (details.optBoolean("acknowledged", true)) {
                        } else {

                            purchaseToken = purchase.d();
                            // A null token stops the whole method, so neither this purchase nor
                            // any later one reaches the listener.
                            if (purchaseToken == null) {
                                Assertions.require("Purchase token must be set");
                                return;
                            }
                            AcknowledgeParams params = new AcknowledgeParams((byte) 5);
                            params.purchaseToken = purchaseToken;
                            BillingOptions options1 = new BillingOptions((byte) 7);
                            billingClient.acknowledgePurchase(params, options1);
                        }
                    }
                    // Every purchase in the list is reported as code 0, whether it was pending,
                    // already acknowledged or just acknowledged.
                    result = new AlertDialogBuilder(0, "Purchase successfull");
                    if (Toggle.b) {
                    }
                    if (purchaseListener != null) {
                        purchaseListener.onPurchase(result, purchase);

                    }

                }
            } while (true);
        } else if (p1.responseCode == 1) { // user cancelled
            AlertDialogBuilder result = new AlertDialogBuilder(1, "User cancelled");

            if (purchaseListener != null) {
                purchaseListener.onPurchase(result, null);
            }
            return;
        } else {

            AlertDialogBuilder result = new AlertDialogBuilder(-1006, "Unknown purchase response.");
            if (purchaseListener != null) {
                purchaseListener.onPurchase(result, null);
            }
        }
    }

    /**
     * Sends two requests that report to InventoryCallback instances. The one-element arrays are
     * shared between both callbacks, in a different argument order, so either callback can fill
     * the shared lists and success or error flags. result starts as code 0 "Inventory refresh
     * successful.".
     */
    public final void queryInventoryAsync(InventoryListener2 listener) {
        ArrayList skuDetailsList = new ArrayList();
        List[] detailsList = new List[]{skuDetailsList};
        List[] l1 = new List[]{new ArrayList()};
        List[] skuDetailsList1 = new List[]{new ArrayList()};
        boolean success = false;
        boolean err = false;
        boolean[] successOrnot = new boolean[]{success};
        boolean[] errOrNot = new boolean[]{err};
        AlertDialogBuilder result = new AlertDialogBuilder(0, "Inventory refresh successful.");
        BillingConnection billingClient = this.billingClient;
        InventoryCallback onSkuDetailsResponseListener = new InventoryCallback(detailsList, successOrnot, errOrNot, listener, result, l1, skuDetailsList1);
        BillingConnection billingclient = billingClient;
        BillingConnection billingClientImpl = billingclient;
        billingClientImpl.getClass();
        TaskCallable callable = new TaskCallable(billingClientImpl, onSkuDetailsResponseListener);
        RetryTask retryTask = new RetryTask(billingClientImpl, onSkuDetailsResponseListener, (byte) 17, false);
        BillingConnection billingClientImpl2 = billingClientImpl;
        BillingConnection billingClientImpl3 = billingClientImpl2;
        // Runs the callable through the connection's executor with a 30000 ms timeout, passing the
        // RetryTask and the worker handler.
        Future submittedTask = BillingConnection.executeWithTimeout(callable, 30000L, retryTask, billingClientImpl3.getWorkerHandler(), billingClientImpl2.getExecutorService());
        // With no Future, the failure is logged with code 9 and the connection's state, and
        // zzbt.zzk() is delivered straight to the callback, so the listener still gets an answer.
        if (submittedTask == null) {
            billingclient.logFailure(9, billingClientImpl3.getState(), zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            onSkuDetailsResponseListener.deliver(zzbt.zzk());
        }

        // Product ids come from string resources; PremiumFeatureMonthly6 appears twice, so the
        // list has 26 entries.
        List p = Arrays.asList(new String[]{context.getString(R.string.PremiumFeatureMonthly1),
                context.getString(R.string.PremiumFeatureMonthly2)
                , context.getString(R.string.PremiumFeatureMonthly3)
                , context.getString(R.string.PremiumFeatureMonthly4)
                , context.getString(R.string.PremiumFeatureMonthly5)
                , context.getString(R.string.PremiumFeatureMonthly6)
                , context.getString(R.string.PremiumFeatureMonthly6)
                , context.getString(R.string.PremiumFeatureMonthly7)
                , context.getString(R.string.PremiumFeatureMonthly8)
                , context.getString(R.string.PremiumFeatureMonthly9)
                , context.getString(R.string.PremiumFeatureMonthly10)
                , context.getString(R.string.PremiumFeatureMonthly11)
                , context.getString(R.string.PremiumFeatureMonthly12)
                , context.getString(R.string.PremiumFeatureMonthly13)
                , context.getString(R.string.PremiumFeatureMonthly14)
                , context.getString(R.string.PremiumFeatureMonthly15)
                , context.getString(R.string.PremiumFeatureMonthly16)
                , context.getString(R.string.PremiumFeatureMonthly17)
                , context.getString(R.string.PremiumFeatureMonthly18)
                , context.getString(R.string.PremiumFeatureMonthly19)
                , context.getString(R.string.PremiumFeatureMonthly20)
                , context.getString(R.string.PremiumFeatureMonthly21)
                , context.getString(R.string.PremiumFeatureMonthly22)
                , context.getString(R.string.PremiumFeatureMonthly23)
                , context.getString(R.string.PremiumFeatureMonthly24)
                , context.getString(R.string.PremiumFeatureMonthly25)});
        ArrayList arrayList = new ArrayList();
        Iterator idIterator;
        AcknowledgeParams productBuilder;
        // Each id is stored in an AcknowledgeParams purchaseToken field and wrapped in a
        // ProductItem. A null id calls Assertions.require and returns before the product query is
        // sent.
        for (idIterator = p.iterator(); idIterator.hasNext(); arrayList.add(new ProductItem(productBuilder))) {
            Object next = idIterator.next();
            productBuilder = new AcknowledgeParams((byte) 7);
            productBuilder.purchaseToken = ((String) next);
            if (!(productBuilder.purchaseToken != null)) {
                Assertions.require("Product id must be provided.");
                return;
            }
        }
        InventoryParams inventoryParams = new InventoryParams();
        if (arrayList.isEmpty()) {
            Assertions.require("Product list cannot be empty.");
        } else {
            Iterator productIterator = arrayList.iterator();
            HashSet hashSet = new HashSet();
            while (productIterator.hasNext()) {
                ((ProductItem) productIterator.next()).getClass();
                // Every item adds the same "subs" value, so the set holds exactly one element
                // whenever the list is non-empty.
                hashSet.add("subs");
            }
            if (hashSet.size() > 1) {
                Assertions.require("All products should be of the same product type.");
            } else {
                inventoryParams.productList = zzbt.zzj(arrayList);
                if (inventoryParams.productList != null) {
                    InventoryParams paramsBuilder = new InventoryParams();
                    paramsBuilder.productList = inventoryParams.productList;
                    // The second callback receives the same shared arrays as the first one, so the
                    // two requests combine their results for the one listener.
                    this.billingClient.queryProductDetailsAsync(paramsBuilder, new InventoryCallback(errOrNot, skuDetailsList1, successOrnot, listener, result, detailsList, l1));
                    return;
                } else {
                    Assertions.require("Product list must be set to a non empty list.");
                }
            }
        }
    }

}
