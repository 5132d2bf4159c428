package unnamed;

public final class TimestampPair implements ConverterPair {
	public final ActionFunction3 first;
	public final ActionFunction3 second;

	public TimestampPair(ActionFunction3 first, ActionFunction3 second) {
		this.first = first;
		this.second = second;
	}
}
