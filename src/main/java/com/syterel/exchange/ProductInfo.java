/*
 * Holds a mutable static banner string and an empty static init method.
 */
package com.syterel.exchange;

final class ProductInfo {

	static String banner = "JWebServices for Exchange 2.0, www.vendor.example";

	/**
	 * Does nothing; calling it makes sure this class is loaded.
	 */
	public static void init() {
	}
}
