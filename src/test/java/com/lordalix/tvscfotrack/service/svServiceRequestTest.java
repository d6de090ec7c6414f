package com.lordalix.tvscfotrack.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lordalix.tvscfotrack.R;
import com.lordalix.tvscfotrack.servers.svMobileServer;
import com.lordalix.tvscfotrack.svServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class svServiceRequestTest extends svServerTestBase {

	svServiceRequest gActivity;

	@Before
	public void openForm() throws Exception {
		preferences().putString("code", "42").putString("outletcode", "O1").commit();
		gActivity = Robolectric.setupActivity(svServiceRequest.class);
		waitForToast("Please enter details and press update.");
	}

	/**
	 * Writes a temp file of pBytes, then feeds its file URI back as the chooser's result.
	 */
	private File chooseFile(int pBytes) throws Exception {
		File lFile = File.createTempFile("copy", ".pdf");
		lFile.deleteOnExit();
		byte[] lBytes = new byte[pBytes];
		// The non-zero last byte means a zero-filled file of the same length would not compare
		// equal.
		lBytes[pBytes - 1] = 7;
		Files.write(lFile.toPath(), lBytes);
		gActivity.findViewById(104).performClick();
		Intent lChooser = shadowOf(gActivity).getNextStartedActivityForResult().intent;
		shadowOf(gActivity).receiveResult(lChooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file://" + lFile.getPath())));
		// Runs the screen's result handling on the main thread before callers read the shown path.
		shadowOf(Looper.getMainLooper()).idle();
		return lFile;
	}

	/**
	 * Puts the job card in view 102 and a fixed value in 108, then clicks update once the
	 * double-tap guard has passed.
	 */
	private void update(String pJobCard) throws Exception {
		((TextView) gActivity.findViewById(102)).setText(pJobCard);
		((TextView) gActivity.findViewById(108)).setText("None");
		click(gActivity, R.id.btn_stock_update);
	}

	/**
	 * An empty query matches every row, so 1 means at least one row and 2 means none.
	 */
	private int storedRows(List<String> pHeaders, List<String> pValues) {
		return svMobileServer.getDatafromServer(null, "SERVICE_REQUEST_SHEET_KEY", "1", "", pHeaders, pValues, "", false, "");
	}

	@Test
	public void testRequestAddsRowAndFile() throws Exception {
		// The form is expected to start with six table rows.
		assertEquals(6, ((TableLayout) gActivity.findViewById(R.id.layout_stock_table)).getChildCount());
		File lFile = chooseFile(10 * 1024);
		assertEquals(lFile.getPath(), ((TextView) gActivity.findViewById(105)).getText().toString());
		update("JC77");
		waitForToast("Document Added");

		List<String> lHeaders = new ArrayList<String>(), lValues = new ArrayList<String>();
		assertEquals(1, storedRows(lHeaders, lValues));
		assertEquals(lHeaders.size(), lValues.size());
		assertEquals("42", lValues.get(lHeaders.indexOf("uin")));
		assertEquals("JC77", lValues.get(lHeaders.indexOf("jobcard")));
		assertEquals("Requested", lValues.get(lHeaders.indexOf("status")));
		File lStored = new File(gServer.gFolder, lValues.get(lHeaders.indexOf("path")));
		assertArrayEquals(Files.readAllBytes(lFile.toPath()), Files.readAllBytes(lStored.toPath()));
	}

	@Test
	public void testRefusedRequestsAddNothing() throws Exception {
		update("JC77");
		waitForToast("Enter Invoice Copy Photo.");
		chooseFile(10 * 1024);
		// A one-letter job card is refused, while JC77 passes this check.
		update("J");
		waitForToast("Enter Job Card No.");
		chooseFile(2 * 1024 * 1024);
		update("JC77");
		waitForToast("Document Selected is very large.Select Smaller Image.");
		// After three refused updates the sheet still has no rows, so the read returns status 2.
		assertEquals(2, storedRows(new ArrayList<String>(), new ArrayList<String>()));
	}

	@Test
	public void testChooserReachesDocumentPickers() throws Exception {
		// Registers one picker for ACTION_GET_CONTENT with openable PDFs; the chooser's wrapped
		// intent must resolve to exactly that picker.
		ComponentName lPicker = new ComponentName("org.example.pdfpicker", "org.example.pdfpicker.Pick");
		IntentFilter lFilter = new IntentFilter(Intent.ACTION_GET_CONTENT);
		lFilter.addCategory(Intent.CATEGORY_OPENABLE);
		lFilter.addDataType("application/pdf");
		ShadowPackageManager lPackages = shadowOf(gActivity.getPackageManager());
		lPackages.addActivityIfNotPresent(lPicker);
		lPackages.addIntentFilterForActivity(lPicker, lFilter);
		gActivity.findViewById(104).performClick();
		Intent lRequest = shadowOf(gActivity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(1, gActivity.getPackageManager().queryIntentActivities(lRequest, 0).size());
	}
}
