package unnamed;

/**
 * A pair of converters between two value forms.
 */
public interface ConverterPair extends ValueConverter {
}
