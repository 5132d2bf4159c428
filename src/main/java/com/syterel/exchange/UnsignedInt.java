/*
 * Wraps a 32-bit unsigned value in a Long. The int constructor masks, so -1 becomes 4294967295,
 * while the long constructor stores its argument unmasked.
 */
package com.syterel.exchange;

final class UnsignedInt extends Number {

	private static final long serialVersionUID = -2116457816922305289L;

	private final Long value;

	public UnsignedInt(int bits) {
		this.value = bits & 0xFFFFFFFFL;
	}

	public UnsignedInt(long bits) {
		this.value = bits;
	}

	public final byte[] toBytes() {
		// Little-endian over the low 32 bits only: 0x01020304 gives bytes 04 03 02 01.
		byte[] result = new byte[4];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) ((value >> (i << 3)) & 0xFFL);
		}
		return result;
	}

	public final double doubleValue() {
		return value.doubleValue();
	}

	public final float floatValue() {
		return value.floatValue();
	}

	public final int intValue() {
		return value.intValue();
	}

	public final long longValue() {
		return value.longValue();
	}
}
