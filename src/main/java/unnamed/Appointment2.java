package unnamed;

/** An Exchange meeting of the room's lists, as the booking code creates it; see {@link ExchangeAppointment}. */
public class Appointment2 extends ExchangeAppointment {
}
