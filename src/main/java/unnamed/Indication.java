/*
 * Converts an Emitter into a Transformed; hashCode is redeclared as part of the contract.
 */
package unnamed;

public interface Indication {
    Transformed convert(Emitter emitter);

    @Override
    int hashCode();
}
