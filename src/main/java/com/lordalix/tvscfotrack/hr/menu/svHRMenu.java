/*
 * Builds an HR menu on top of the shared image option template and sends each of its sixteen
 * buttons to an HR or reporting screen. onCreate sets the section headers and the button labels
 * and icons. onStockMainClick receives the tapped view and reads the signed-in user's code and
 * internal type from the app's private preferences. It then picks the target activity by view id.
 * Some buttons depend on that type: ISA users get no shuffling or hiring screen, TSM users get the
 * resignation form instead of the resigned list, and the two requirement reports build a query
 * limited to the user's own code.
 */
package com.lordalix.tvscfotrack.hr.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordalix.tvscfotrack.R;
import com.lordalix.tvscfotrack.hr.addprocessview.svAddProcessViewMenu;
import com.lordalix.tvscfotrack.hr.svAddReference;
import com.lordalix.tvscfotrack.hr.svESICDataEntry;
import com.lordalix.tvscfotrack.hr.svResetPassword;
import com.lordalix.tvscfotrack.hr.svResignation;
import com.lordalix.tvscfotrack.hr.svUnlockAccount;
import com.lordalix.tvscfotrack.main.svReportCombo;
import com.lordalix.tvscfotrack.menus.svGrievanceMenu;
import com.lordalix.tvscfotrack.menus.svHiringMenu;
import com.lordalix.tvscfotrack.menus.svLeavesMenu;
import com.lordalix.tvscfotrack.menus.svOptionTemplateImageMain;
import com.lordalix.tvscfotrack.menus.svResignedMenu;
import com.lordalix.tvscfotrack.menus.svShufflingMenu;
import com.lordalix.tvscfotrack.servers.svServerPaths;
import com.lordalix.tvscfotrack.svActivity.svDataViewerProfile;
import com.lordalix.tvscfotrack.utils.svSharedPref;
import com.lordalix.tvscfotrack.utils.svUtils;

public class svHRMenu extends svOptionTemplateImageMain {


	// Called when the activity is first created.  
	@Override  
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the department from the same preferences file that the click handler uses; it
		// defaults to 0 when the key is absent.
		SharedPreferences lPreferences = getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		int lDepartment = 0;
		if (lPreferences != null){
			lDepartment = lPreferences.getInt("department",0);
		}


		// The template's first three section headers get new titles, and the fourth is emptied
		// with its divider hidden, so only three section titles show.
		TextView lTextView = (TextView)findViewById(R.id.txtheader1);
		lTextView.setText("Administration");
		lTextView = (TextView)findViewById(R.id.txtheader2);
		lTextView.setText("Collect");
		lTextView = (TextView)findViewById(R.id.txtheader3);
		lTextView.setText("Extra");

		lTextView = (TextView)findViewById(R.id.txtheader4);
		lTextView.setText("");
		findViewById(R.id.viewline4).setVisibility(View.GONE);

		// Each call gives button slot n a label, a boolean flag and an icon, and the slot numbers
		// match the btn_option_template_n ids handled in onStockMainClick.
		setButtonText( 1, "Shuffling",true, R.drawable.move);
		setButtonText( 2, "Resignation",true, R.drawable.resign);
		setButtonText( 3, "Hiring",false, R.drawable.hiringcolor);
		setButtonText( 4, "Reset\nPassword",true,R.drawable.toolscolor);

		// Slots 5 and 15 both open the process view menu with target LEADS, so they lead to the
		// same screen.
		setButtonText( 5, "Leads",true, R.drawable.manual);
		setButtonText( 6, "Feedback",true,R.drawable.feedbackcolor);
		setButtonText( 7, "Documents",false, R.drawable.documents);
		setButtonText( 8, "ESIC",false, R.drawable.esiccolor);

		setButtonText( 9, "Unlock",true,R.drawable.unlockcolor);
		setButtonText( 10, "Profile",true, R.drawable.profilecolor);



		setButtonText( 11, "Lead Generation",false, R.drawable.checkin);
		setButtonText( 12, "Leave",false,R.drawable.calender);
		setButtonText( 13, "Status",false, R.drawable.reportcolor);


		setButtonText( 14, "Openings",false, R.drawable.addcolor);
		setButtonText( 15, "Leads",false, R.drawable.financecolor);
		setButtonText( 16, "Allocate",false, R.drawable.teamwork);







	}



	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}


	/**
	 * Runs on a button tap. Each preference read falls back to the string error when its key is
	 * missing, so type checks such as contains ISA fail instead of matching.
	 */
	public void onStockMainClick(View view){
		super.onAttachedToWindow();
		int lMainId = view.getId();
		Intent lActivity = null;
		SharedPreferences lPreferences = getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);
		String lCode = null,lType = null,lName = null;
		if (lPreferences != null){
			lCode = lPreferences.getString("code", "error");
			lType = lPreferences.getString("internaltype", "error");
			lName = lPreferences.getString("name", "error");

		}

		switch (lMainId) {
			case R.id.btn_option_template_1:
				// Shuffling is withheld from any internal type that contains ISA (a case-sensitive
				// check here), so the tap does nothing for those users.
				if (lType.contains("ISA")){
					break;
				}
						lActivity = new Intent(this, svShufflingMenu.class);
						lActivity.putExtra("type", "ISA");
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_2:
				// A TSM user opens the resignation entry form, and every other type falls through
				// to the resigned-employee menu.
				if (lType.compareToIgnoreCase("TSM")==0){
					lActivity = new Intent(this, svResignation.class);
					lActivity.putExtra("type", "ISA");
					startActivity(lActivity);
					break;
				}
				lActivity = new Intent(this, svResignedMenu.class);
				lActivity.putExtra("type", "ISA");
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_3:
				// Unlike slot 1, this check upper-cases the type first, so isa or Isa also blocks
				// hiring.
				if (lType.toUpperCase().contains("ISA")){
					break;
				}
				lActivity = new Intent(this, svHiringMenu.class);
				lActivity.putExtra("type", "ISA");
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_4:

				lActivity = new Intent(this, svResetPassword.class);
				lActivity.putExtra("type", "ISA");
				lActivity.putExtra("ShowMyInEmpList",true);
				// HO users also get the employee-code field shown and the employee selector
				// hidden, while other types keep the target screen's defaults for those extras.
				if ((new svSharedPref(this)).getType().compareToIgnoreCase("HO") == 0) {
					lActivity.putExtra("ShowEmployeeCode", true);
					lActivity.putExtra("ShowEmployeeSelect", false);

				}
				startActivity(lActivity);
				break;

			case R.id.btn_option_template_5:
				lActivity = new Intent(this, svAddProcessViewMenu.class);
				lActivity.putExtra("targetAPVMenu","LEADS");
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_6:
				lActivity = new Intent(this, svGrievanceMenu.class);
				lActivity.putExtra("type", "ISA");
				startActivity(lActivity);
				break;

			case R.id.btn_option_template_7:
				lActivity = new Intent(this, svDocumentMenu.class);
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_8:

				lActivity = new Intent(this, svESICDataEntry.class);
				lActivity.putExtra("type", "ISA");
				startActivity(lActivity);
				break;

			case R.id.btn_option_template_9:
				lActivity = new Intent(this, svUnlockAccount.class);
			lActivity.putExtra("type", "ISA");
			lActivity.putExtra("ShowMyInEmpList",true);
			// Applies the same HO rule as the reset-password screen, here to account unlock.
			if ((new svSharedPref(this)).getType().compareToIgnoreCase("HO") == 0) {
				lActivity.putExtra("ShowEmployeeCode", true);
				lActivity.putExtra("ShowEmployeeSelect", false);

			}
			startActivity(lActivity);
				break;
			case R.id.btn_option_template_10:
				// Points the profile viewer at the data sheet of the employee database book, with
				// the query prefix uin= for the ID being looked up.
				lActivity = new Intent(this, svDataViewerProfile.class);
				lActivity.putExtra("Book", "employeedatabase");
				lActivity.putExtra("Sheet", "data");
				lActivity.putExtra("Query", "uin=");
				lActivity.putExtra("Selector", "Emp ID  ");

				startActivity(lActivity);
				break;


			case R.id.btn_option_template_11:
				startActivity(new Intent(this, svAddReference.class));
				break;
			case R.id.btn_option_template_12:
				lActivity = new Intent(this, svLeavesMenu.class);
				lActivity.putExtra("type", "ISA");
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_13:
				lActivity=new Intent(this,svReportCombo.class);
				// The book id is extracted from the requirement URL and sheet 2 is read, and the
				// query built next limits rows to the user's scope.
				lActivity.putExtra("Book",svUtils.extractID(svServerPaths.APP_REQUIREMENTURL,"1"));
				lActivity.putExtra("Sheet", "2");
				String lQuery = "";
				// Example: a TSM with code 123 gets tsm=123 and a KAM gets kamuin=123. HO and
				// Coordinator get an empty query covering all rows, and any other type returns
				// before a screen opens.
				if (lType.compareToIgnoreCase("TSM")==0){
					lQuery = "tsm="+lCode;
				}else if (lType.compareToIgnoreCase("KAM")==0){
					lQuery = "kamuin="+lCode;
				}else if ((lType.compareToIgnoreCase("HO") == 0 ) || (lType.compareToIgnoreCase("Coordinator") == 0) ){
					lQuery = "";
				}
				else return;
				lActivity.putExtra("Query", lQuery);
				lActivity.putExtra("Title","Status");
				lActivity.putExtra("Level",2);
				lActivity.putExtra("USEFastServer",true);
				lActivity.putExtra("OnlyViewNoActions", true);
				// The column names are passed as-is, including an empty name between Closed and
				// KAM.
				lActivity.putExtra("Columnvalues","Dealer Code,Dealer Name,City,State,Region,Requirement,Opening,Closed,,KAM");
				lActivity.putExtra("Selector", "");
				lActivity.putExtra("Fixed", true);
				lActivity.putExtra("ShowButton",false);
				lActivity.putExtra("NoSelector",true);
				lActivity.putExtra("HideCalender",true);
				lActivity.putExtra("HideProfile",true);

				lActivity.putExtra("HideGetData",false);
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_14:
				lActivity=new Intent(this,svReportCombo.class);
				lActivity.putExtra("Book",svUtils.extractID(svServerPaths.APP_REQUIREMENTURL,"1"));
				lActivity.putExtra("Sheet", "2");
				String lQuery1 = "";
				// Builds the same report as Status but adds openings<>0, for example tsm=123 AND
				// openings<>0, so only dealers with open positions are listed. HO and Coordinator
				// see every such dealer.
				if (lType.compareToIgnoreCase("TSM")==0){
					lQuery1 = "tsm="+lCode +" AND openings<>0";
				}else if (lType.compareToIgnoreCase("KAM")==0){
					lQuery1 = "kamuin="+lCode +" AND openings<>0";
				}else if ((lType.compareToIgnoreCase("HO") == 0 ) || (lType.compareToIgnoreCase("Coordinator") == 0) ){
					lQuery1 = "openings<>0";
				}
				else return;
				lActivity.putExtra("Query", lQuery1);
				lActivity.putExtra("Title","Status");
				lActivity.putExtra("Level",2);
				lActivity.putExtra("USEFastServer",true);
				lActivity.putExtra("OnlyViewNoActions", true);
				lActivity.putExtra("Columnvalues","Dealer Code,Dealer Name,City,State,Region,Requirement,Opening,Closed,,KAM");
				lActivity.putExtra("Selector", "");
				lActivity.putExtra("Fixed", true);
				lActivity.putExtra("ShowButton",false);
				lActivity.putExtra("NoSelector",true);
				lActivity.putExtra("HideCalender",true);
				lActivity.putExtra("HideProfile",true);

				lActivity.putExtra("HideGetData",false);
				startActivity(lActivity);
				break;
			case R.id.btn_option_template_15:
				lActivity = new Intent(this,svAddProcessViewMenu.class);
				lActivity.putExtra("targetAPVMenu","LEADS");
				startActivity(lActivity);
				break;


			default:
				break;
		}
	}
}
