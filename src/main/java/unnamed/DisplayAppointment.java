/*
 * A subclass with no state of its own; its constructors either build an empty instance or hand an
 * Exchange Appointment to the superclass.
 */
package unnamed;

import com.syterel.exchange.Appointment;

/** An Exchange meeting of the room's lists, as the booking code creates it; see {@link ExchangeAppointment}. */
public class DisplayAppointment extends ExchangeAppointment {
    public DisplayAppointment() {
    }

    public DisplayAppointment(Appointment appointment) {
        super(appointment);
    }
}
