/*
 * Plain holder in which fireBase and groupKey are fixed. callback stays writable because a
 * subclass cannot pass itself to this constructor and assigns it afterwards.
 */
package unnamed;

import mibeto.MeetingRoomSchedule.fireBase;

/**
 * What a read of a room's Listener_For_Group node needs: the database helper, the room's key
 * under the customer root and the callback told the request that was read.
 */
public class GroupListenerState {
    public final fireBase fireBase;
    public final String groupKey;
    public Object callback;

    public GroupListenerState(fireBase fireBase, String groupKey, Object callback) {
        this.fireBase = fireBase;
        this.groupKey = groupKey;
        this.callback = callback;
    }
}
