package com.galnovan.util;

/**
 * Area code rules.
 */
public class AreaCodeUtil {

	/**
	 * Returns the level of a six-digit area code: 3 for a county, 2 for a city, 1 for a province
	 * and 0 for the country.
	 */
	public static int getAreaLevel(int areaCode) {
		if (areaCode % 100 != 0) {
			return 3;
		}
		if (areaCode % 10000 != 0) {
			return 2;
		}
		if (areaCode >= 110000) {
			return 1;
		}
		return 0;
	}
}
