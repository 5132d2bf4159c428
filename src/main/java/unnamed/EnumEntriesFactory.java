package unnamed;

/**
 * TODO
 */
public final class EnumEntriesFactory {
    private EnumEntriesFactory() {
    }
}
