package com.lordalix.tvscfotrack.hr.obsolute;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lordalix.tvscfotrack.R;
import com.lordalix.tvscfotrack.servers.svMobileServer;
import com.lordalix.tvscfotrack.svServerTestBase;
import com.lordalix.tvscfotrack.utilities.svUtilities;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class svProcessResignedTest extends svServerTestBase {

	static final List<String> gColumns = Arrays.asList("code,uin,name,outlet,tl,tlname,ffh,date,dol,reason,notice,type,status,history,remarks,modifiedtime".split(","));

	@Before
	public void addResignations() {
		// R1 still waits for its TL (ISA Approved) and R2 has passed the TL; both rows name tl 5
		// and ffh Ravi.
		addRow("R1,11,Asha,O1,5,Tl Five,Ravi,1/Dec/2026,31/Dec/2026,Moving,30,ISA,ISA Approved,filed,none,0");
		addRow("R2,12,Bala,O2,5,Tl Five,Ravi,2/Dec/2026,31/Dec/2026,Study,30,ISA,TL Approved,seen,none,0");
	}

	/**
	 * Values are split on commas, so no field may contain one.
	 */
	private static void addRow(String pValues) {
		List<String> lValues = Arrays.asList(pValues.split(","));
		// Querying by code makes this an insert on a fresh server, or an overwrite of a row that
		// already has that code.
		svMobileServer.updateInsertDataOnServer(null, "resignedentry", "data", "code=" + lValues.get(0), gColumns, lValues, new ArrayList<String>());
	}

	private static List<String> storedRow(String pCode) {
		List<String> lValues = new ArrayList<String>();
		// One match leaves exactly that row's values in lValues, in column order; no match (status
		// 2) leaves it empty.
		svMobileServer.getDatafromServer(null, "resignedentry", "data", "code=" + pCode, new ArrayList<String>(), lValues, "", false, "");
		return lValues;
	}

	private static svProcessResigned openAs(String pType, String pCode, String pName) {
		// Preferences must be committed before setupActivity, since the screen loads its rows on
		// creation.
		preferences().putString("internaltype", pType).putString("code", pCode).putString("name", pName).commit();
		return Robolectric.setupActivity(svProcessResigned.class);
	}

	@Test
	public void testTlAcceptsPendingResignation() throws Exception {
		svProcessResigned lActivity = openAs("TL", "5", "Tl Five");
		waitForToast("Data Extracted.");
		// Views 102 and 108 are expected to show the pending row's code and name.
		assertEquals("R1", ((TextView) lActivity.findViewById(102)).getText().toString());
		assertEquals("Asha", ((TextView) lActivity.findViewById(108)).getText().toString());

		((TextView) lActivity.findViewById(R.id.txt_Remarks)).setText("ok fine");
		click(lActivity, R.id.btn_request_accept);
		waitForToast("Resigned Processed");
		List<String> lRow = storedRow("R1");
		assertEquals("TL Approved", lRow.get(12));
		// Accepting appends a new line to the history: day, month abbreviation and year joined by
		// slashes, then the remarks and the verdict, separated by colons.
		assertEquals("filed\n" + svUtilities.getDay() + "/" + svUtilities.getMonth() + "/" + svUtilities.getYear() + ":ok fine:Approved", lRow.get(13));
	}

	@Test
	public void testFfhSeesResignationApprovedByTl() throws Exception {
		svProcessResigned lActivity = openAs("FFH", "9", "Ravi");
		waitForToast("Data Extracted.");
		// FFH Ravi should be shown R2, the row its TL already approved, and not R1.
		assertEquals("R2", ((TextView) lActivity.findViewById(102)).getText().toString());
	}

	@Test
	public void testEmptyRemarksWriteNothing() throws Exception {
		svProcessResigned lActivity = openAs("TL", "5", "Tl Five");
		waitForToast("Data Extracted.");
		// Rejecting with empty remarks is refused with a toast and leaves the stored status
		// unchanged.
		click(lActivity, R.id.btn_request_reject);
		waitForToast("Enter Remarks.");
		assertEquals("ISA Approved", storedRow("R1").get(12));
	}

	@Test
	public void testLoadFailuresAreReported() throws Exception {
		// TL 6 owns no rows, so the load gets status 2. Once the server is stopped, connect fails
		// and callServer returns 0.
		openAs("TL", "6", "Tl Six");
		waitForToast("No Data Found.");
		gServer.stop();
		openAs("TL", "5", "Tl Five");
		waitForToast("Could Not Connect.");
	}
}
