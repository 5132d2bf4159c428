package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counter whose bits 27..30 hold a slot number and the rest a count.
 */
public final class SlotCounter extends AtomicInteger {
}
