/*
 * Holds the PriceInfo screen that the activation dialog's buttons act on; it is fixed at
 * construction.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.PriceInfo;

/** Gives the licence activation dialog's buttons the price screen they act on. */
public class ActivationOwner {
    public final PriceInfo priceInfo;

    public ActivationOwner(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }
}
