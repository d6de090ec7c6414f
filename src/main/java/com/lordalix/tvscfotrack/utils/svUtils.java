package com.lordalix.tvscfotrack.utils;

public class svUtils {

	/**
	 * Returns the spreadsheet key of a list-feed URL: the path segment before "/pSheet/". For
	 * ".../feeds/list/KEY/1/private/full" and "1" it gives "KEY".
	 */
	public static String extractID(String pUrl, String pSheet) {
		String lHead = pUrl.substring(0, pUrl.indexOf("/" + pSheet + "/"));
		return lHead.substring(lHead.lastIndexOf('/') + 1);
	}
}
