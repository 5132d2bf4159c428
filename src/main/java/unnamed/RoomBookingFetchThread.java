/*
 * Runs fetchRoomBookings on a RoomView off the calling thread with the stored subject, body and
 * start and end dates, using the primary Exchange service in mode 0 and the secondary one for any
 * other mode.
 */
package unnamed;

import com.syterel.exchange.Service;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.Date;
import java.util.List;

public final class RoomBookingFetchThread extends Thread {

    public final byte mode;

    public final RoomView view;

    public final String subject;

    public final String body;

    public final List attendees;

    public final Date startDate;

    public final Date endDate;

    /**
     * b selects which Exchange service run passes along.
     */
    public RoomBookingFetchThread(RoomView roomView, String subject, String body, List attendees, Date startDate, Date endDate, byte b) {
        this.mode = b;
        this.view = roomView;
        this.subject = subject;
        this.body = body;
        this.attendees = attendees;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        switch (mode) {
            case 0: {
                // The service is read from MainActivity's static field when the thread runs, not
                // when it is built, so a service replaced in between is the one used.
                Service exchangeService = MainActivity.exchangeService;
                int i = RoomView.defaultState;
                view.fetchRoomBookings(this.subject, this.body, this.startDate, this.endDate, exchangeService);
                return;
            }
            default: {
                Service secondaryExchangeService = MainActivity.secondaryExchangeService;
                int i2 = RoomView.defaultState;
                view.fetchRoomBookings(this.subject, this.body, this.startDate, this.endDate, secondaryExchangeService);
                return;
            }
        }
    }
}
