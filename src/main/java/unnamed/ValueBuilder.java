/*
 * Subclass of CachedFactory that adds nothing; the constructor passes source straight to the
 * parent.
 */
package unnamed;

/**
 * A kept value of the component factories (MeetingSyncTask kinds 3, 4 and 0). See CachedFactory.
 */
public final class ValueBuilder extends CachedFactory {
    public ValueBuilder(Object source) {
        super(source);
    }
}
