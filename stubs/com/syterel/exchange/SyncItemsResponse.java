// Stand-in for com.syterel.exchange.SyncItemsResponse of the Exchange Web Services client library the app bundles, which no
// registry serves: a small working replacement.
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes of a folder since the sync state passed in (all its items, as created, when none was):
 * items created, items updated, ids of items deleted, and the state to pass next time.
 */
public class SyncItemsResponse {

    final List<Item> createdItems = new ArrayList<Item>();
    final List<Item> updatedItems = new ArrayList<Item>();
    final List<ItemId> deletedItems = new ArrayList<ItemId>();
    String state;

    public List<Item> getCreatedItems() {
        return createdItems;
    }

    public List<Item> getUpdatedItems() {
        return updatedItems;
    }

    public List<ItemId> getDeletedItems() {
        return deletedItems;
    }

    public String getState() {
        return state;
    }
}
