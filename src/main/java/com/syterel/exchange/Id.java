/*
 * Abstract base holding an id and a change key; only the change key has accessors here.
 */
package com.syterel.exchange;

public abstract class Id {

	protected String id;
	protected String changeKey;

	public String getChangeKey() {
		return changeKey;
	}

	public void setChangeKey(String changeKey) {
		this.changeKey = changeKey;
	}

}
