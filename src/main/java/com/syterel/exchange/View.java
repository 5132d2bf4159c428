/*
 * Abstract base holding a maximum entry count, zero by default, for subclasses that each implement
 * buildFilter from a format string.
 */
package com.syterel.exchange;

public abstract class View
{
	int maxEntriesReturned;

	/**
	 * Gets the maximum returned entries.
	 * 
	 * @return the maximum returned entries
	 */
	public int getMaxEntriesReturned()
	{
		return maxEntriesReturned;
	}

	/**
	 * Sets the maximum returned entries.
	 * 
	 * @param maxEntriesReturned the maximum returned entries
	 */
	public void setMaxEntriesReturned(int maxEntriesReturned)
	{
		this.maxEntriesReturned = maxEntriesReturned;
	}

	public abstract String buildFilter(String format);
}
