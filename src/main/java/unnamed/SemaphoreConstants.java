package unnamed;

public abstract class SemaphoreConstants {
    /**
     * The maximum number of spin cycles, read from a system property.
     */
    public static final int MAX_SPIN_CYCLES =
        SystemPropertyReader.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");

    // Marker values.
    public static final PlayCoreLogger PERMIT = new PlayCoreLogger("PERMIT", (byte) 9, false);

    /**
     * All four markers pass the same byte and flag, so only their names differ.
     */
    public static final PlayCoreLogger TAKEN = new PlayCoreLogger("TAKEN", (byte) 9, false);

    public static final PlayCoreLogger BROKEN = new PlayCoreLogger("BROKEN", (byte) 9, false);

    public static final PlayCoreLogger CANCELLED = new PlayCoreLogger("CANCELLED", (byte) 9, false);

    /**
     * The segment size used by semaphores, read from a system property.
     */
    public static final int SEGMENT_SIZE =
        SystemPropertyReader.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
