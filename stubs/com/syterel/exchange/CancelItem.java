// Stand-in for com.syterel.exchange.CancelItem of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

/**
 * The cancellation of a meeting the account organised: passed to Service.createItem, it removes the
 * meeting from the calendar and sends the cancellation to its attendees.
 */
public class CancelItem extends Item {

    private final ItemId referenceItemId;

    public CancelItem(ItemId referenceItemId) {
        this.referenceItemId = referenceItemId;
    }

    public ItemId getReferenceItemId() {
        return referenceItemId;
    }

    @Override
    String toXml() {
        return "<t:CancelCalendarItem>" + referenceItemId.toXml("ReferenceItemId") + "</t:CancelCalendarItem>";
    }
}
