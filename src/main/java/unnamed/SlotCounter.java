/*
 * AtomicInteger subclass with only a constructor, so every read and update goes through
 * AtomicInteger's atomic methods.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counter whose bits 27..30 hold a slot number (generation) and the rest a count.
 */
public class SlotCounter extends AtomicInteger {
    public SlotCounter(int initialValue) {
        super(initialValue);
    }
}
