package unnamed;

import com.syterel.exchange.Appointment;

/** An Exchange meeting of the room's lists, as the booking code creates it; see {@link ExchangeAppointment}. */
public class Appointment2 extends ExchangeAppointment {
    public Appointment2() {
    }

    public Appointment2(Appointment appointment) {
        super(appointment);
    }
}
