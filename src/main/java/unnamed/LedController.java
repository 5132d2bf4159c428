/*
 * Only passes its kind byte to the superclass constructor and adds no behaviour of its own.
 */
package unnamed;

/**
 * The LED-strip controller the room screen creates: a {@link PhilipsLedController} (SICP over the
 * local TCP port). Kind 2 starts without connection; set colorName, activity and preferences
 * before use.
 */
public class LedController extends PhilipsLedController {
    public LedController(byte kind) {
        super(kind);
    }
}
