/*
 * Holds one header name and value and renders them as name:value text.
 */
package com.syterel.exchange;

public class InternetMessageHeader {

	private String name;
	private String value;

	public InternetMessageHeader(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public InternetMessageHeader() {

	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Returns an empty string when name is null, even if value is set; a null value yields the
		// name followed by a colon.
		String result = "";
		if (name != null) {
			result += name + ":";

			if (value != null) {
				result += value;
			}
		}

		return result;
	}
}
