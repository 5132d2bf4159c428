// Stand-in for com.syterel.exchange.FindItemResponse of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.List;

/** The items a FindItem request found, in the server's order (earliest first in a calendar view). */
public class FindItemResponse {

    private final List<Item> items;

    FindItemResponse(List<Item> items) {
        this.items = items;
    }

    /** Calendar items come as Appointment. */
    public List<Item> getItems() {
        return items;
    }
}
