package com.lordalix.tvscfotrack.utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time of the current moment, as the screens write them into rows.
 */
public class svUtilities {

	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static String getMonth() {
		return format("MMM");
	}

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static String getFormattedDate() {
		return format("dd/MM/yyyy");
	}

	public static String getFormattedTime() {
		return format("HH:mm:ss");
	}

	/**
	 * Date and time as digits only, as used in unique codes.
	 */
	public static String getCompleteDateTime() {
		return format("yyyyMMddHHmmss");
	}

	private static String format(String pPattern) {
		return new SimpleDateFormat(pPattern).format(new Date());
	}
}
