/*
 * ConverterPair holding two one-argument functions, first and second, both fixed at construction.
 */
package unnamed;

public final class TimestampPair implements ConverterPair {
	public final OneArgFunction first;
	public final OneArgFunction second;

	public TimestampPair(OneArgFunction first, OneArgFunction second) {
		this.first = first;
		this.second = second;
	}
}
