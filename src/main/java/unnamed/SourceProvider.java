/*
 * A Lookup subtype whose implementations hand out a Handle through getSource.
 */
package unnamed;

public abstract class SourceProvider implements Lookup {
    public abstract Handle getSource();
}
