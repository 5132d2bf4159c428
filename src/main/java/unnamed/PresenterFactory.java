/*
 * Factory contract that builds a DurationProvider from a ConverterPair, extending FactoryBase.
 */
package unnamed;

public interface PresenterFactory extends FactoryBase {
	DurationProvider create(ConverterPair capabilities);
}
