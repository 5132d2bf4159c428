/*
 * Marker interface that adds nothing beyond the members inherited from Density.
 */
package unnamed;

public interface ExchangeListener extends Density {
}
