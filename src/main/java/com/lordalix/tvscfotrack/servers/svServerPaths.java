/*
 * Supplies the spreadsheet list-feed URLs, account names and external page links that the rest of
 * the app reads when it talks to its backing sheets. Most getters open the private preferences
 * file, read the int "department" (0 when the key is missing) and branch on it. In most of them
 * both branches return the same static field, so the result does not vary with department. Only
 * getVisibilityvMLURL, getPOSMvMLURL, getStoreTaskLURL and isTYPEISA give a different answer for a
 * nonzero department. The URL fields are public and not final, so a caller that reassigns one
 * changes what every later getter call returns.
 */
package com.lordalix.tvscfotrack.servers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static holder of the spreadsheet feed URLs and account names used across the app. Most getters
 * read the int "department" from the private preferences file "com.lordalix.tvscfotrack.app",
 * which is 0 when the key is absent.
 */
public class svServerPaths {

	public static final String ACCOUNTNAME = "tvscfotrack";
	public static final String ACCNAME = "tvscfotrack";
	private static final String APP_SERVICEKEYNAME_URL = "tvsc";
	private static final String APP_SERVERNAME_URL = "cditsams";
	private static final String APP_PRIMARYACC_URL = "fieldaccount";
	/**
	 * Built once at class load by appending a mail domain to the primary account name;
	 * getEntryName hands this composed value back.
	 */
	private static final String APP_ENTRYEMAIL_URL = APP_PRIMARYACC_URL	+ "@mail.example";

	/**
	 * Each sheet URL ends in /1/private/full, the list feed of a spreadsheet's first worksheet, so
	 * rows are read and written by column header rather than by cell address.
	 */
	public static String APP_SERVER_URL = "https://spreadsheets.google.com/feeds/list/SERVER_LOG_SHEET_KEY/1/private/full";
	public static String APP_MOBILELOGIN_URL = "https://spreadsheets.google.com/feeds/list/LOGIN_SHEET_KEY/1/private/full";
	/**
	 * Holds the same feed as APP_MOBILELOGIN_URL, so getMobileLoginURL and getParallelLoginURL
	 * point at one login sheet unless a caller reassigns one of them.
	 */
	public static String APP_PARALLELLOGIN_URL = "https://spreadsheets.google.com/feeds/list/LOGIN_SHEET_KEY/1/private/full";
	
	public static String APP_PRODUCT_LIST = "https://spreadsheets.google.com/feeds/list/PRODUCT_LIST_SHEET_KEY/1/private/full";
	public static String APP_WEBSITE_URL = "https://www.company.example/";
	public static String APP_YOUTUBE_URL = "https://www.youtube.com/channel/CHANNEL_ID";
	public static String APP_FACEBOOK_URL = "https://www.facebook.com/ExampleFinance";
	public static String APP_NEWS_URL = "https://www.google.co.in/search?q=example+finance";
	public static String APP_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.lordalix.tvscfotrack&hl=en";

	public static String APP_SALES_URL = "https://spreadsheets.google.com/feeds/list/SALES_SHEET_KEY/1/private/full";
	public static String APP_SAMPLING_URL = "https://spreadsheets.google.com/feeds/list/SAMPLING_SHEET_KEY/1/private/full";
	public static String APP_GCMLOG_URL = "https://spreadsheets.google.com/feeds/list/GCM_LOG_SHEET_KEY/1/private/full";
	public static String APP_HRDOCUMENT_DATA = "https://spreadsheets.google.com/feeds/list/HR_DOCUMENT_SHEET_KEY/1/private/full";
	public static String APP_GPSJAMES_URL = "https://spreadsheets.google.com/feeds/list/GPS_SHEET_KEY/1/private/full";
	public static String APP_ATTENDAMCEREPORTDHEETID = "https://spreadsheets.google.com/feeds/list/ATTENDANCE_REPORT_SHEET_KEY/1/private/full";
	public static String APP_ATTLOCK_URL = "https://spreadsheets.google.com/feeds/list/ATTENDANCE_LOCK_SHEET_KEY/1/private/full";
	public static String APP_QUESTIONANS_ID = "https://spreadsheets.google.com/feeds/list/QUESTION_ANSWER_SHEET_KEY/1/private/full";
	public static String APP_LEADGENERATIONURL = "https://spreadsheets.google.com/feeds/list/LEAD_GENERATION_SHEET_KEY/1/private/full";
	public static String APP_DOCUMENT_LIST = "https://spreadsheets.google.com/feeds/list/DOCUMENT_LIST_SHEET_KEY/1/private/full";
	public static String APP_NEWHIRING_URL = "https://spreadsheets.google.com/feeds/list/NEW_HIRING_SHEET_KEY/1/private/full";
	public static String APP_BTLDATA_URL = "https://spreadsheets.google.com/feeds/list/BTL_DATA_SHEET_KEY/1/private/full";
	
	public static String APP_OUTLET_MASTER_URL = "https://spreadsheets.google.com/feeds/list/OUTLET_MASTER_SHEET_KEY/1/private/full";
	public static String APP_RESIGNED_URL = "https://spreadsheets.google.com/feeds/list/RESIGNED_SHEET_KEY/1/private/full";
	
	public static String APP_SHUFFLING_URL = "https://spreadsheets.google.com/feeds/list/SHUFFLING_SHEET_KEY/1/private/full";
	
	public static String APP_TERTIARY_URL = "https://spreadsheets.google.com/feeds/list/TERTIARY_SHEET_KEY/1/private/full";
	
	public static String FORCEDATAURL = "https://spreadsheets.google.com/feeds/list/FORCE_DATA_SHEET_KEY/1/private/full";
	
	public static final String SCRIPT_ID_API = "";
	/**
	 * Unlike the entries around it, this is a script web-app exec endpoint, not a sheet list feed.
	 */
	public static String SERVERCALLBACK_API = "https://script.google.com/macros/s/SCRIPT_DEPLOYMENT_ID/exec";
	
	public static String APP_REQUIREMENTURL = "https://spreadsheets.google.com/feeds/list/REQUIREMENT_SHEET_KEY/1/private/full";
			
	public static String LastVisitSheetURL = "https://spreadsheets.google.com/feeds/list/LAST_VISIT_SHEET_KEY/1/private/full";
	public static String VISITDATA = "https://spreadsheets.google.com/feeds/list/VISIT_DATA_SHEET_KEY/1/private/full";
	
	public static String APP_VMCODES_URL = "https://spreadsheets.google.com/feeds/list/VM_CODES_SHEET_KEY/1/private/full";

	public static String APP_STORELOCATIONSHEETURL = "https://spreadsheets.google.com/feeds/list/STORE_LOCATION_SHEET_KEY/1/private/full";
	
	
	
	/**
	 * The department read only chooses between two branches that both return APP_MOBILELOGIN_URL,
	 * so callers get the same login feed for department 0, for any other value, and when the key
	 * is absent.
	 */
	public static String getMobileLoginURL(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_MOBILELOGIN_URL;
		} else {

			return APP_MOBILELOGIN_URL;

		}
	}

	public static String getBTLURL(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_BTLDATA_URL;
		} else {

			return APP_BTLDATA_URL;

		}
	}
	
	public static String getVMCodes(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_VMCODES_URL;
		} else {

			return APP_VMCODES_URL;

		}
	}

	public static String getParallelLoginURL(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_PARALLELLOGIN_URL;
		} else {

			return APP_PARALLELLOGIN_URL;

		}
	}

	public static String getMobileServerLOG(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_SERVER_URL;
		} else {

			return APP_SERVER_URL;

		}
	}

	/**
	 * Returns APP_ATTLOCK_URL for every department value; neither the stored preferences nor the
	 * uin argument change the result.
	 */
	public static String getAttendanceLock(Context context, String uin) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);

		if (department == 0) {
			return APP_ATTLOCK_URL;
		} else {

			return APP_ATTLOCK_URL;

		}

	}

	public static String getGCMLOG(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_GCMLOG_URL;
		} else {

			return APP_GCMLOG_URL;

		}
	}

	/**
	 * Returns true only when department is 0 and the stored "type" matches none of TSM, ASM, RSM,
	 * ZSM or HO. For example, "tsm" gives false, a missing type reads as "na" and gives true, and
	 * any nonzero department gives false whatever the type.
	 */
	public static boolean isTYPEISA(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		String type = zSettings.getString("type", "na");
		if (department == 0) {

			// compareToIgnoreCase returns 0 on a case-insensitive match, so each test is an
			// equality check that ignores letter case.
			if (type.compareToIgnoreCase("TSM") == 0
					|| type.compareToIgnoreCase("ASM") == 0
					|| type.compareToIgnoreCase("RSM") == 0
					|| type.compareToIgnoreCase("ZSM") == 0
					|| type.compareToIgnoreCase("HO") == 0)
				return false;
			else {
				return true;
			}

		} else {

			return false;

		}
	}

	public static String getGPSJAMES(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_GPSJAMES_URL;
		} else {

			return APP_GPSJAMES_URL;

		}
	}
	
	/**
	 * Reads no preferences and ignores the context, returning the tertiary feed field as it
	 * currently stands.
	 */
	public static String getTertiaryOutlets(Context context) {

		return APP_TERTIARY_URL;
	}
	
	

	public static String getNewHiringID(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		if (department == 0) {
			return APP_NEWHIRING_URL;
		} else {

			return APP_NEWHIRING_URL;

		}
	}

	/**
	 * Returns APP_PRIMARYACC_URL, an account name rather than a URL, for every department value
	 * and whatever "code" is stored.
	 */
	public static String getPrimaryAccount(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);
		String uin = zSettings.getString("code", "error");

		if (department == 0) {

			return APP_PRIMARYACC_URL;

		}

		return APP_PRIMARYACC_URL;
	}

	/**
	 * Takes the department as an argument instead of reading preferences, and returns the same
	 * server name for 0 and for any other value.
	 */
	public static String getServerName(int department) {
		if (department == 0)
			return APP_SERVERNAME_URL;

		return APP_SERVERNAME_URL;

	}

	/**
	 * Returns APP_SERVICEKEYNAME_URL for any department, preferences and checkenv flag; the "type"
	 * read does not affect the result.
	 */
	public static String getServerKeyName(int department, SharedPreferences zSettings, boolean checkenv) {
		String type = zSettings.getString("type", "na");

		return APP_SERVICEKEYNAME_URL;

	}

	/**
	 * Maps every type string, null included, to department 0, the same value the preference
	 * getters fall back to when "department" is unset.
	 */
	public static int getDepartmentID(String type) {
		return 0;

	}
	
	/**
	 * The result here does depend on department: 0 yields the visibility sheet feed, and any other
	 * value yields an empty string that callers must be ready to receive.
	 */
	public static String getVisibilityvMLURL(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		
		int department = zSettings.getInt("department", 0);

		if (department == 0) {
			return "https://spreadsheets.google.com/feeds/list/VISIBILITY_VML_SHEET_KEY/1/private/full";
		} else {

			return "";

		}

	}
	
	/**
	 * Same department split as getVisibilityvMLURL, applied to the POSM sheet feed.
	 */
	public static String getPOSMvMLURL(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		
		int department = zSettings.getInt("department", 0);

		if (department == 0) {
			return "https://spreadsheets.google.com/feeds/list/POSM_VML_SHEET_KEY/1/private/full";
		} else {

			return "";

		}

	}
	
	/**
	 * Same department split again, this time for the store-task sheet feed.
	 */
	public static String getStoreTaskLURL(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		
		int department = zSettings.getInt("department", 0);

		if (department == 0) {
			return "https://spreadsheets.google.com/feeds/list/STORE_TASK_SHEET_KEY/1/private/full";
		} else {

			return "";

		}

	}

	/**
	 * Returns the composed entry email built at class load, identical for every department value.
	 */
	public static String getEntryName(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);

		if (department == 0) {
			return APP_ENTRYEMAIL_URL;
		} else {

			return APP_ENTRYEMAIL_URL;

		}
	}

	/**
	 * Returns APP_RESIGNED_URL on both branches, so the department read does not change the
	 * result.
	 */
	public static String getResignedURL(Context context) {

		SharedPreferences zSettings = context.getSharedPreferences(
				"com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int department = zSettings.getInt("department", 0);

		if (department == 0) {
			return APP_RESIGNED_URL;
		} else {

			return APP_RESIGNED_URL;

		}
	}
	
	/**
	 * Like getTertiaryOutlets, reads no preferences and returns the field as currently set.
	 */
	public static String getShufflingURL(Context context) {

		return APP_SHUFFLING_URL;
	}
	
	

	
	/**
	 * This getter and the two below return an empty string for any context.
	 */
	public static String getLocationMaster(Context context) {

		return "";
	}
	
	public static String getLocationURL(Context context) {

		
			return "";
	}
	
	public static String getLocationTaggingURL(Context context) {

		
			return "";
	}
	
	

}
