/*
 * A subclass that adds nothing; its constructor hands the kind byte to the superclass unchanged.
 */
package unnamed;

/**
 * The flight-board and LED helper the app creates: a {@link FlightBoardUpdater}, whose untyped
 * fields mean what each method expects (for the flight-board queries: activity the app
 * preferences, preferences the MainActivity).
 */
public class LedControllerFactory extends FlightBoardUpdater {
    public LedControllerFactory(byte kind) {
        super(kind);
    }
}
