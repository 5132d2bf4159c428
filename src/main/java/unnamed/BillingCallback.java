/*
 * Routes one result object to one of three handlers, chosen by the simpleName byte. object holds
 * the receiver that handler needs: a ViewHelper for 0, a request key String for 1, and an
 * InventoryCallback for any other value. Whoever builds an instance must pair the byte with an
 * object of the matching type, or the casts in accept fail.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.Toggle;

import java.util.ArrayList;
import java.util.List;

public final class BillingCallback implements LayoutInfoListener {
    public final Object object;
    public final byte simpleName;

    public BillingCallback(Object object, byte simpleName) {
        this.simpleName = simpleName;
        this.object = object;
    }

    @Override
    public final void accept(Object obj) {
        switch (simpleName) {
            case 0:
                TypefaceResult typeface = (TypefaceResult) obj;
                // A null result is replaced by a TypefaceResult built with -3, so
                // onTypefaceRetrieved always receives an object.
                if (typeface == null) {
                    typeface = new TypefaceResult(-3);
                }

                ((ViewHelper) object).onTypefaceRetrieved((TypefaceResult) typeface);
                break;
            case 1: {
                TypefaceResult response = (TypefaceResult) obj;
                ArrayList list;
                // Take the waiting callbacks for this request under the lock
                synchronized (FontRequestWorker.LOCK) {
                    SimpleMap pendingReplies = FontRequestWorker.PENDING_REPLIES;
                    list = (ArrayList) pendingReplies.get((String) this.object);
                    if (list == null) {
                        return;
                    }
                    // Removing the entry while still holding the lock hands each waiting list to
                    // exactly one reply. When no entry exists for this key, nothing is waiting and
                    // accept returns early.
                    pendingReplies.remove((String) this.object);
                }
                // The listeners are called only after the lock is released, so none of them runs
                // while holding it.
                for (int i = 0; i < list.size(); i++) {
                    ((LayoutInfoListener) list.get(i)).accept(response);
                }
                break;
            }
            default:
                // InventoryCallback
                BillingResult billingResult1 = (BillingResult) obj;
                List rt4 = (List) new ArrayList();
                List rt5 = (List) new ArrayList();
                InventoryCallback icb = (InventoryCallback) this.object;
                // Marks the query done and stores a new empty list as the first result before
                // ready[0] is checked. When ready[0] is set, the listener receives sku, skuList[0]
                // and extra[0] together with that empty list.
                icb.queried[0] = true;
                List[] listArr = icb.resultLists;
                listArr[0] = rt4;
                Log.d("iabLib6", "queryProductDetailsAsync");
                final String debugMessage1 = "iabLib6";
                Log.d(debugMessage1, "\n\n *** billingResult: " + billingResult1);
                boolean x2 = Toggle.sideLoadEnabled;
                boolean[] ready = icb.ready;
                if (ready[0]) {
                    icb.listener.onDetailsLoaded(icb.sku, icb.skuList[0], icb.extra[0], listArr[0]);
                }
                break;
        }
    }
}
