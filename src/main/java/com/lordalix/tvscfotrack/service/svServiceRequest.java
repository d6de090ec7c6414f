/*
 * Shows a service-request form where the user enters a job card number and remarks, picks a
 * document file, and uploads it with a row of request fields through svGoogleTokenServer. onCreate
 * builds the message handler and messenger, then a worker thread posts code 2 so the handler
 * builds the form rows on the main thread. Worker threads reach the UI through sendhandlerMessage,
 * and the handler switches on arg1 (1 status text, 2 build form, 3 show chosen path, 4 and 5
 * disable or enable the update button). The chosen path goes from onActivityResult through getPath
 * into view 105, where startDataupdate reads it. gIsAdding keeps a second upload from starting
 * while one runs.
 */
package com.lordalix.tvscfotrack.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lordalix.tvscfotrack.R;
import com.lordalix.tvscfotrack.main.svUITemplateBlank;
import com.lordalix.tvscfotrack.servers.svGoogleTokenServer;
import com.lordalix.tvscfotrack.svActivity.svTable;
import com.lordalix.tvscfotrack.utilities.svUtilities;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class svServiceRequest extends svUITemplateBlank {

	svTable mStockViewTable;
	svServiceRequest gUpdateActivity;
	List<String> gHeaderlist = new ArrayList<String>();
	List<String> gModellist = new ArrayList<String>();
	/**
	 * Set on the UI thread when an upload starts and cleared by the worker thread, so volatile
	 * makes the cleared value visible to the next click.
	 */
	volatile boolean gIsAdding;
	/**
	 * Request code that onActivityResult matches to recognise the file chooser's result.
	 */
	private static final int FILE_SELECT_CODE = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sv_layout_table_fixed);
		createMessageHandler();
		mMessenger = new Messenger(gMessageHandler);

		gIsAdding = false;
		if (savedInstanceState != null) {
			gModellist.clear();
			gHeaderlist.clear();
		}

		gUpdateActivity = this;

		mStockViewTable = new svTable(gUpdateActivity, 100,
				R.id.layout_stock_table);

		SharedPreferences zSettings = getSharedPreferences(
				"com.lordalix.tvscfotrack.app", MODE_PRIVATE);
		String type = null;
		String code = null;

		if (zSettings != null) {
			// Missing keys read as "error" rather than null, so the later string concatenations
			// still produce text.
			type = zSettings.getString("type", "error");
			code = zSettings.getString("code", "error");

		}
		TextView text = (TextView) findViewById(R.id.TextView01);
		text.setText("Emp Id  ");

		text.setVisibility(View.INVISIBLE);
		EditText text2 = (EditText) findViewById(R.id.txt_outlet_code);
		text2.setText("" + code);

		text2.setVisibility(View.INVISIBLE);

		// Must run after createMessageHandler, because the loader thread posts messages that need
		// gMessageHandler.
		startDataLoading();
	}

	private void startDataLoading() {

		Thread thread = new Thread(new Runnable() {
			public void run() {
				loadStockData();

			}
		});
		thread.start();
	}

	private void loadStockData() {

		try {

			gModellist.clear();
			gHeaderlist.clear();

			// Code 2 is posted before the status text, so the form rows are queued ahead of the
			// prompt.
			sendhandlerMessage(2, "");
			sendhandlerMessage(1, "Please enter details and press update.");

		} catch (Exception e) {
			sendhandlerMessage(1, "Unable to load data.Poor connectivity.");
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	private void createMessageHandler() {
		// A Handler built with no Looper binds to the calling thread's looper; created in
		// onCreate, it runs every case on the main thread, which is why workers route view changes
		// through it.
		gMessageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Bundle msgBundle = msg.getData();
				switch (msg.arg1) {
				case 1:
					sendStatusMessage(msgBundle.getString("message"));
					break;

				case 2:
					mStockViewTable.createRow();
					mStockViewTable.addView("Job Card No : ", Color.BLACK);
					mStockViewTable.addEditView("", Color.BLACK);
					mStockViewTable.addRow();

					mStockViewTable.createRow();
					mStockViewTable.addButton("Receiving Copy", Color.BLACK);
					mStockViewTable.addView("", Color.BLACK);
					mStockViewTable.addRow();
					// The Receiving Copy button is found as view 104 and wired to open the file
					// chooser.
					Button btn = (Button) findViewById(104);
					btn.setOnClickListener(getOnClickDoSomething(btn));

					mStockViewTable.createRow();
					mStockViewTable.addView("Remarks ", Color.BLACK);
					mStockViewTable.addEditView("", Color.BLACK);
					mStockViewTable.addRow();

					mStockViewTable.createRow();
					mStockViewTable.addView("Tip 1  ", Color.BLACK);
					mStockViewTable.addGravityView(
							"Press Photo and select File", Color.BLACK,
							Gravity.LEFT);
					mStockViewTable.addRow();

					mStockViewTable.createRow();
					mStockViewTable.addView("Tip 2  ", Color.BLACK);
					mStockViewTable
							.addGravityView(
									"If you get error make sure you have file manager installed.You can use ES File manager from playstore.",
									Color.BLACK, Gravity.LEFT);
					mStockViewTable.addRow();

					mStockViewTable.createRow();
					mStockViewTable.addView("Tip 3  ", Color.BLACK);
					mStockViewTable.addGravityView(
							"Maximum size of document is 2048 x 2048.",
							Color.BLACK, Gravity.LEFT);
					mStockViewTable.addRow();

					break;

				case 3:
					// Stores the chosen file path in view 105; startDataupdate later reads this
					// text as the invoice path.
					TextView txt = (TextView) findViewById(105);

					txt.setText(msgBundle.getString("message"));

					break;
				case 4:
					Button btn2 = (Button) findViewById(R.id.btn_stock_update);
					btn2.setEnabled(false);
					break;
				case 5:
					Button btn3 = (Button) findViewById(R.id.btn_stock_update);
					btn3.setEnabled(true);
					break;

				}
			}

		};
	}

	View.OnClickListener getOnClickDoSomething(final Button button) {
		return new View.OnClickListener() {
			public void onClick(View v) {

				showFileChooser();

			}
		};
	}

	public void onStockMainClick(View target) {

		super.onAttachedToWindow();
		int id = target.getId();

		// Debounce: a click within 2000 ms of the last accepted one is dropped, so clicks at
		// 10,000 and 11,500 ms give one action, while a third at 12,100 ms is accepted.
		if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		if (id == 113) {

			showFileChooser();

		}

		if (id == R.id.btn_stock_update) {
			// Each validation failure and the normal end of the upload clear this flag; until then
			// further update clicks return here.
			if (gIsAdding)
				return;
			gIsAdding = true;
			startDataupdate();
		}
	}

	private void startDataupdate() {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				SharedPreferences zSettings = getSharedPreferences(
						"com.lordalix.tvscfotrack.app", MODE_PRIVATE);

				String code = null;
				String outletname = null;
				String outletcode = null;
				int sssid = -1;

				if (zSettings != null) {
					code = zSettings.getString("code", "error");
					outletname = zSettings.getString("outletname", "error");
					outletcode = zSettings.getString("outletcode", "error");
					sssid = zSettings.getInt("sssid", -1);

				}
				List<String> modellist = new ArrayList<String>();
				List<String> headerlist = new ArrayList<String>();

				// Key built from the employee code and the current date-time with "A" on each
				// side; code "E12" gives "AE12" + date-time + "A".
				String uniquecode = "A" + code + svUtilities.getCompleteDateTime() + "A";

				// headerlist and modellist are parallel: each value must sit at the same index as
				// its column name, so adds must stay paired in this order.
				modellist.add(uniquecode);
				headerlist.add("uniquecode");

				headerlist.add("uin");
				modellist.add(code);

				headerlist.add("tl");
				modellist.add("" + sssid);

				headerlist.add("outletcode");
				modellist.add(outletcode);

				headerlist.add("outletname");
				modellist.add(outletname);

				String date = svUtilities.getFormattedDate();
				String time = svUtilities.getFormattedTime();

				headerlist.add("date");
				modellist.add(date);

				headerlist.add("time");
				modellist.add(time);

				
				EditText jobcardno = (EditText) findViewById(102);
				String entry = jobcardno.getText().toString();
				// The job card value is added before it is checked; on failure both lists are
				// simply discarded with the thread.
				modellist.add(entry);
				headerlist.add("jobcard");

				// Fewer than two characters counts as empty, so "7" is rejected and "72" accepted.
				if (entry.length() < 2) {
					sendhandlerMessage(1, "Enter Job Card No.");
					gIsAdding = false;
					return;
				}

				EditText remarks = (EditText) findViewById(108);
				entry = remarks.getText().toString();
				headerlist.add("remarks");
				modellist.add(entry);

				if (entry.length() < 2) {
					sendhandlerMessage(1,
							"Add Remarks.Put 'None' is no remarks");
					gIsAdding = false;
					return;
				}

				headerlist.add("status");
				modellist.add("Requested");

				headerlist.add("closure");
				modellist.add("NO");

				headerlist.add("modifiedtime");
				// New requests start with modifiedtime 0.
				modellist.add("" +0);

				TextView pathView = (TextView) findViewById(105);
				String invoice = pathView.getText().toString();

				// Fewer than four characters is taken as no file chosen, which covers the empty
				// text before any selection.
				if (invoice.length() < 4) {
					sendhandlerMessage(1, "Enter Invoice Copy Photo.");
					gIsAdding = false;
					return;
				}

				// Row ID for the upload, built by wrapping the unique code.
				String ID = "service" + uniquecode
						+ "request";
				sendhandlerMessage(1, "Adding on server...");
				List<String> photopathlist = new ArrayList<String>();
				List<String> photokeylist = new ArrayList<String>();

				photopathlist.add(invoice);
				photokeylist.add("path");

				svGoogleTokenServer server = new svGoogleTokenServer(
						gUpdateActivity, mMessenger);
				// The result code is read below: 1 means added, 3 means the image was too large,
				// any other value is reported as a failure.
				int status = server.setPhotoOnServer("https://spreadsheets.google.com/feeds/list/SERVICE_REQUEST_SHEET_KEY/1/private/full",
						"", photopathlist, photokeylist, 1536,
						ID, headerlist, modellist);

				
				if (status == 1)
					sendhandlerMessage(1, "Document Added");
				else if (status == 3)
					sendhandlerMessage(1,
							"Document Selected is very large.Select Smaller Image.");
				else
					sendhandlerMessage(1,
							"Unable to Add Data.Please Try Again.");

				gIsAdding = false;

			}
		});
		thread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the messenger on destroy stops this activity's handler being reachable through
		// it.
		mMessenger = null;

	}

	private void showFileChooser() {
		// Asks for any openable content of any MIME type; with no app able to answer,
		// createChooser's launch throws ActivityNotFoundException and a toast is shown.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);

		try {
			startActivityForResult(
					Intent.createChooser(intent, "Select a File to Upload"),
					FILE_SELECT_CODE);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "Please install a File Manager.",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case FILE_SELECT_CODE:
			// Only an accepted pick is handled; on cancel the previous path in view 105 stays.
			if (resultCode == RESULT_OK) {
				// Get the Uri of the selected file
				Uri uri = data.getData();

				try {
					// Get the file path from the URI
					final String path = getPath(gUpdateActivity, uri);

					sendhandlerMessage(3, path);

				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
			break;
		}
		// Passed to the superclass for every request code, including the chooser's.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Get a file path from a Uri: the _data column for content Uris, or the
	 * path itself for file Uris.
	 * 
	 * @param context
	 *            The context.
	 * @param uri
	 *            The Uri to query.
	 */
	public static String getPath(final Context context, final Uri uri)
			throws URISyntaxException {

		// For content Uris the DATA column is queried; any exception, such as a provider lacking
		// that column, is swallowed and the cursor still closed in finally.
		if ("content".equalsIgnoreCase(uri.getScheme())) {

			String[] projection = { MediaStore.Images.Media.DATA };
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri, projection,
						null, null, null);
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				// An empty cursor returns nothing here and falls through to the final null, since
				// a content Uri never matches the file scheme.
				if (cursor.moveToFirst()) {
					return cursor.getString(column_index);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		// Schemes other than content or file, and failed lookups, give null to the caller.
		return null;
	}

}
