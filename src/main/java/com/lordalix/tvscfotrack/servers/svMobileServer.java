package com.lordalix.tvscfotrack.servers;

import android.os.Messenger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes sheet rows on the server at svServerPaths.SERVERCALLBACK_API. A request is a
 * form of action, book, sheet, query and col/value pairs; the answer is a form of status and the
 * cols and values of the rows found or stored, row after row.
 */
public class svMobileServer {

	/**
	 * Returns 1 when rows match pQuery (pHeaders gets the column names, pValues every matching
	 * row's values in column order), 2 when none match, 0 when the server can't be reached and -1
	 * on any other failure. The last three arguments change nothing here.
	 */
	public static int getDatafromServer(Messenger pMessenger, String pBook, String pSheet, String pQuery,
			List<String> pHeaders, List<String> pValues, String pExtra1, boolean pExtra2, String pExtra3) {
		return callServer(createForm("get", pBook, pSheet, pQuery, null, null), pHeaders, pValues);
	}

	/**
	 * Sets pCols to pValues in the rows matching pQuery, or adds one row when none match. Returns 1
	 * on success; pReturn gets the row as the server stored it.
	 */
	public static int updateInsertDataOnServer(Messenger pMessenger, String pBook, String pSheet, String pQuery,
			List<String> pCols, List<String> pValues, ArrayList<String> pReturn) {
		return callServer(createForm("update", pBook, pSheet, pQuery, pCols, pValues), new ArrayList<String>(), pReturn);
	}

	static StringBuilder createForm(String pAction, String pBook, String pSheet, String pQuery,
			List<String> pCols, List<String> pValues) {
		StringBuilder lForm = new StringBuilder();
		addField(lForm, "action", pAction);
		addField(lForm, "book", pBook);
		addField(lForm, "sheet", pSheet);
		addField(lForm, "query", pQuery);
		for (int i = 0; pCols != null && i < pCols.size(); i++) {
			addField(lForm, "col", pCols.get(i));
			addField(lForm, "value", pValues.get(i));
		}
		return lForm;
	}

	static void addField(StringBuilder pForm, String pName, String pValue) {
		try {
			pForm.append(pForm.length() == 0 ? "" : "&").append(pName).append('=').append(URLEncoder.encode(pValue, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Posts pForm and returns the answer's status, 0 when no connection could be made and -1 on
	 * any other failure. The answer's cols go to pCols and its values to pValues.
	 */
	static int callServer(StringBuilder pForm, List<String> pCols, List<String> pValues) {
		HttpURLConnection lConnection;
		try {
			lConnection = (HttpURLConnection) new URL(svServerPaths.SERVERCALLBACK_API).openConnection();
			lConnection.setDoOutput(true);
			lConnection.connect();
		} catch (IOException e) {
			return 0;
		}
		try {
			OutputStream lOut = lConnection.getOutputStream();
			lOut.write(pForm.toString().getBytes("UTF-8"));
			lOut.close();
			if (lConnection.getResponseCode() != HttpURLConnection.HTTP_OK) return -1;
			String lAnswer = new BufferedReader(new InputStreamReader(lConnection.getInputStream(), "UTF-8")).readLine();
			int lStatus = -1;
			for (String lField : lAnswer.split("&")) {
				String[] lPair = lField.split("=", 2);
				String lValue = URLDecoder.decode(lPair[1], "UTF-8");
				if (lPair[0].equals("status")) lStatus = Integer.parseInt(lValue);
				else if (lPair[0].equals("col")) pCols.add(lValue);
				else if (lPair[0].equals("value")) pValues.add(lValue);
			}
			return lStatus;
		} catch (Exception e) {
			return -1;
		} finally {
			lConnection.disconnect();
		}
	}
}
