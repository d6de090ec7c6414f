/*
 * Shows resigned-employee entries fetched from the server one record at a time, filtered by the
 * user's role, and lets the user approve, reject or skip the shown entry with a remark. onCreate
 * builds the message handler, messenger and table, then starts a worker thread that fills
 * gHeaderValues and gValues and posts message 2 to render. Message 1 shows a status text. Button
 * clicks go through onStockMainClick, which debounces and sets gUpdating before a second worker
 * writes the new status and appended history back.
 */
package com.lordalix.tvscfotrack.hr.obsolute;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.lordalix.tvscfotrack.R;
import com.lordalix.tvscfotrack.servers.svMobileServer;
import com.lordalix.tvscfotrack.svActivity.svTable;
import com.lordalix.tvscfotrack.template.svUITemplate;
import com.lordalix.tvscfotrack.utilities.svUtilities;

import java.util.ArrayList;
import java.util.List;

public class svProcessResigned extends svUITemplate{

	protected List<String> gHeaderValues = new ArrayList<String>();
	protected List<String> gValues = new ArrayList<String>();

	/**
	 * Index in gValues of the next record to render; it advances by 16 per render.
	 */
	int gStart;
	/**
	 * True while an update is running; every exit path of the update thread clears it, so later
	 * clicks are ignored until then.
	 */
	boolean gUpdating;
	List<String> gModellist = new ArrayList<String>();
	svTable mStockViewTable;
	svProcessResigned gUpdateActivity;

	@Override  
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sv_layout_stock_process);

		createMessageHandler();
		mMessenger = new Messenger(gMessageHandler);
		gUpdating=false;

		// On a recreated activity, the model list is emptied before loading again.
		if (savedInstanceState != null){
			gModellist.clear();
		}

		gUpdateActivity = this;
		mStockViewTable = new svTable(gUpdateActivity,100,R.id.layout_stock_table);


		// The accept, reject and skip buttons are shown, while the outlet-code field, its label
		// and the stock update button are hidden.
		TableLayout lTable = (TableLayout)findViewById(R.id.layout_process_buttons);
		lTable.setVisibility(View.VISIBLE);

		Button lButton = (Button)findViewById(R.id.btn_stock_update);
		lButton.setVisibility(View.GONE);

		TextView lTextView1 = (TextView)findViewById(R.id.TextView01);
		lTextView1.setVisibility(View.GONE);

		EditText lEditText = (EditText)findViewById(R.id.txt_outlet_code);
		lEditText.setVisibility(View.GONE);

		startDataLoading();
	}

	private void startDataLoading(){
		Thread lWorkerthred = new Thread(new Runnable() {
			@Override
			public void run() {
				loadStockData();
			}
		});
		lWorkerthred.start();
	}

	/**
	 * Runs on a worker thread, so results reach the UI only through handler messages.
	 */
	private void loadStockData(){
		try{
			String lCode = null,lType = null,lName = null;
			SharedPreferences lPreferences = getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
			if (lPreferences != null){
				lCode = lPreferences.getString("code", "error");
				lType = lPreferences.getString("internaltype", "error");
				lName = lPreferences.getString("name", "error");
			}
String lSrc = "";

			// The filter selects entries awaiting this role. A TL sees its own code with "ISA
			// Approved", an FFH sees its name with "TL Approved", and HO or Coordinator see "FFH
			// Approved". Any other role leaves the filter empty.
			if (lType.compareToIgnoreCase("TL") == 0){
				lSrc = lType.toLowerCase()+"="+lCode+" and status="+"\"ISA Approved\"";
			}else if (lType.compareToIgnoreCase("FFH") == 0){
				lSrc = lType.toLowerCase()+"="+ "\""+lName+"\""+" and status="+"\"TL Approved\"";
			}else if ((lType.compareToIgnoreCase("HO") == 0) ||(lType.compareToIgnoreCase("Coordinator") == 0) ){
				lSrc = "status="+"\"FFH Approved\"" ;
			}

			// A return of 1 means rows were read, 2 means no data, 0 means no connection, and any
			// other value is a fetch failure.
			int lReturn = svMobileServer.getDatafromServer(mMessenger,"resignedentry","data",lSrc,gHeaderValues,gValues,"",false,"");
			if (lReturn != 1){
				if (lReturn == 2){
					sendhandlerMessage(1,"No Data Found.");
				}else if (lReturn == 0){
					sendhandlerMessage(1,"Could Not Connect.");
				}else{
					sendhandlerMessage(1,"Unable to Fetch Data.");
				}
				return;
			}
			// Rendering restarts from the first record after each load.
			gStart=0;
			sendhandlerMessage(2,"");
			sendhandlerMessage(1,"Data Extracted.");
		}catch(Exception e){
			sendhandlerMessage(1,"Unable to load data.."+e.getMessage());
			return;
		}
		return;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
	private void createMessageHandler()  {
		gMessageHandler = new Handler() {
			@Override  
			public void handleMessage(Message msg) {  
				// arg1 selects the action, and the text for case 1 comes from the bundle key
				// "message".
				int lCode = msg.arg1;
				Bundle lDataBundle = msg.getData() ;
				switch (lCode)  {
					case 1:
						sendStatusMessage(lDataBundle.getString("message"));
						break;
					case 2: {
						String lCode1 = null, lType = null;
						SharedPreferences lPreferences = getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
						if (lPreferences != null) {
							lCode1 = lPreferences.getString("code", "error");
							lType = lPreferences.getString("internaltype", "error");
						}
						// There are 16 labels, but the loop stops one short. So with gStart at 0
						// it shows Code through Remarks from values 0 to 14, and the extra
						// increment after the loop skips MDTime, leaving gStart at 16 for the next
						// record.
						String[] lStr = "Code,UIN,Name,Outlet,TL,TL Name,RSM,Date,DOL,Reason,Notice,Type,Status,History,Remarks,MDTime".split(",");
						int i = gStart;
						mStockViewTable.clear();
						for (int j = 0; j < lStr.length - 1; j++) {
							mStockViewTable.createRow();
							mStockViewTable.addView(lStr[j], Color.BLACK);
							mStockViewTable.addView(gValues.get(i), Color.BLACK);
							mStockViewTable.addRow();
							i++;
							gStart++;
						}
						gStart++;
						break;
					}
					default:
						break;
				}
			}
		};
	}

	View.OnClickListener getOnClickCLose(final Button pButton){
		return new View.OnClickListener() {
			public void onClick(View v) {
				return;
		    }
		};
	}

	/**
	 * Posts message 2 so the handler renders the next 16 values.
	 */
	View.OnClickListener getOnClickNext(final Button pButton){
		return new View.OnClickListener() {
			public void onClick(View v) {
			    sendhandlerMessage(2,"");
		    }
		};
	}

	public void onStockMainClick(View view){
		super.onAttachedToWindow();
		int lMainId = view.getId();
		// Taps within 2000 ms of the previous accepted tap are dropped.
		if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();

		if (gUpdating) return;
		gUpdating = true;
		switch (lMainId) {
			case R.id.btn_request_accept:

		this.startDataupdate("Approved");
		break;
			case R.id.btn_request_reject:

		this.startDataupdate("Rejected");
		break;
			case R.id.btn_request_skip:
		this.startDataupdate("Skip");
		break;
			// The stock update button starts no work, so the flag is released right away.
			case R.id.btn_stock_update:
                gUpdating =false;
		break;
			default:
		break;
		}
	}

	private void startDataupdate(final String pStatus){
		Thread lWorkerthred = new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					// A remark shorter than two characters stops the update before any server
					// call.
					String lRemark = ((TextView)findViewById(R.id.txt_Remarks)).getText().toString();
					if (lRemark.length() < 2){
						sendhandlerMessage(1,"Enter Remarks.");
						gUpdating = false;
						return;
					}
					String lCode = null,lName= null,lType= null;
					int lSssid = -1;
					SharedPreferences lPreferences = getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
					if (lPreferences != null){
						lCode = lPreferences.getString("code", "error");
						lName = lPreferences.getString("name", "error");
						lType = lPreferences.getString("internaltype", "error");
						lSssid = lPreferences.getInt("sssid", -1);
					}



					// The code comes from index 0 and the history from index 13 of gValues, which
					// are the first record's Code and History slots.
					String lUIN = gValues.get(0);
					String lHistory = gValues.get(13);
					List<String> lValues = new ArrayList<String>();
					ArrayList<String> lRetValues = new ArrayList<String>();
					List<String> lCols = new ArrayList<String>();

					lCols.add("code");
					lCols.add("status");
					lCols.add("history");
					lCols.add("modifiedtime");

					int lDay = svUtilities.getDay();
					String lMonth = svUtilities.getMonth();
					int lYear = svUtilities.getYear();


					lValues.add(lUIN);
					// The new status joins the role and the choice. For example, a TL approving
					// writes "TL Approved", which is exactly what the FFH filter fetches next.
					lValues.add(lType + " "+pStatus);
					// The history gets a new line like "day/month/year:remark:Approved" appended
					// to the existing text.
					lValues.add(lHistory+"\n" + lDay+"/"+lMonth+"/"+lYear +":"+lRemark+":"+pStatus);
					lValues.add("0");
					// The update is keyed on the entry's code, with modifiedtime written as "0".
					String lSrc = "code="+lUIN;
					int lReturn = svMobileServer.updateInsertDataOnServer(mMessenger,"resignedentry","data",lSrc,lCols,lValues,lRetValues);//Update
					if (lReturn == 1){
						sendhandlerMessage(1,"Resigned Processed");
					}
					else{
						sendhandlerMessage(1,"Unable to update data.");
					}
					gUpdating = false;
				}catch(Exception e){
					sendhandlerMessage(1,"Unable to update data." + e.getMessage());
                    gUpdating = false;
					return;
				}
			}
		});
		lWorkerthred.start();
	}

	@Override 
	protected void onDestroy(){
	super.onDestroy();
	// Clearing the messenger after destruction keeps worker threads from holding it through this
	// field.
	mMessenger = null;
	}
}
