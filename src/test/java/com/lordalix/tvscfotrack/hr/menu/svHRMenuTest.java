/*
 * Checks the HR menu under Robolectric: which section headers and buttons it shows, and which
 * screen each button starts, with which extras, as the stored role preferences change. Each check
 * clicks a button and then pops the started intent off the shadow activity. Preferences go into
 * the same private file that svSharedPref reads. The second test edits them after the menu is
 * already created, so it depends on the menu reading them at click time.
 */
package com.lordalix.tvscfotrack.hr.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordalix.tvscfotrack.R;
import com.lordalix.tvscfotrack.hr.svResetPassword;
import com.lordalix.tvscfotrack.hr.svResignation;
import com.lordalix.tvscfotrack.main.svReportCombo;
import com.lordalix.tvscfotrack.menus.svResignedMenu;
import com.lordalix.tvscfotrack.svActivity.svDataViewerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class svHRMenuTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets a freshly created and resumed
	 * menu.
	 */
	svHRMenu gMenu = Robolectric.setupActivity(svHRMenu.class);
	/**
	 * Edits committed through this handle are what the menu sees on its next click.
	 */
	SharedPreferences gPreferences = gMenu.getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);

	@Test
	public void testMenuShowsFlaggedButtonsAndOpensProfile() {
		assertEquals("Administration", ((TextView) gMenu.findViewById(R.id.txtheader1)).getText().toString());
		assertEquals("Collect", ((TextView) gMenu.findViewById(R.id.txtheader2)).getText().toString());
		assertEquals("Extra", ((TextView) gMenu.findViewById(R.id.txtheader3)).getText().toString());
		// Only three sections are expected to carry headers, and the view viewline4 must be GONE.
		assertEquals(View.GONE, gMenu.findViewById(R.id.viewline4).getVisibility());
		String lShown = "";
		// Walks all 16 template buttons by resource name and collects the labels of the visible
		// ones in index order. Each visible button must have a top icon, which is compound
		// drawable index 1, the slot that setButtonText fills.
		for (int i = 1; i <= 16; i++) {
			Button lButton = (Button) gMenu.findViewById(gMenu.getResources().getIdentifier("btn_option_template_" + i, "id", gMenu.getPackageName()));
			if (lButton.getVisibility() == View.VISIBLE) {
				assertNotNull(lButton.getCompoundDrawables()[1]);
				lShown += lButton.getText() + ",";
			}
		}
		// Seven visible buttons in index order; one label contains a newline, so it is split over
		// two lines.
		assertEquals("Shuffling,Resignation,Reset\nPassword,Leads,Feedback,Unlock,Profile,", lShown);

		// getNextStartedActivity removes the intent it returns, so each click's intent is read
		// exactly once.
		gMenu.findViewById(R.id.btn_option_template_10).performClick();
		Intent lIntent = shadowOf(gMenu).getNextStartedActivity();
		assertEquals(svDataViewerProfile.class.getName(), lIntent.getComponent().getClassName());
		assertEquals("employeedatabase", lIntent.getStringExtra("Book"));
	}

	@Test
	public void testButtonsFollowTheRole() {
		// Button 2 routes by internaltype: TSM opens the resignation form, and FFH opens the
		// resigned list with type extra ISA.
		gPreferences.edit().putString("internaltype", "TSM").commit();
		assertEquals(svResignation.class.getName(), clickedScreen(R.id.btn_option_template_2).getComponent().getClassName());
		gPreferences.edit().putString("internaltype", "FFH").commit();
		Intent lIntent = clickedScreen(R.id.btn_option_template_2);
		assertEquals(svResignedMenu.class.getName(), lIntent.getComponent().getClassName());
		assertEquals("ISA", lIntent.getStringExtra("type"));

		// For ISA, button 1 must start no screen at all, so clickedScreen returns null.
		gPreferences.edit().putString("internaltype", "ISA").commit();
		assertNull(clickedScreen(R.id.btn_option_template_1));

		// Only type changes here; internaltype is still ISA. The ShowEmployeeSelect check uses a
		// default of true, so it passes only if the extra is present and explicitly false.
		gPreferences.edit().putString("type", "HO").commit();
		lIntent = clickedScreen(R.id.btn_option_template_4);
		assertEquals(svResetPassword.class.getName(), lIntent.getComponent().getClassName());
		assertTrue(lIntent.getBooleanExtra("ShowEmployeeCode", false));
		assertEquals(false, lIntent.getBooleanExtra("ShowEmployeeSelect", true));

		// Under KAM, button 13's query is built from the stored code, so code 7 gives kamuin=7.
		gPreferences.edit().putString("internaltype", "KAM").putString("code", "7").commit();
		lIntent = clickedScreen(R.id.btn_option_template_13);
		assertEquals(svReportCombo.class.getName(), lIntent.getComponent().getClassName());
		assertEquals("REQUIREMENT_SHEET_KEY", lIntent.getStringExtra("Book"));
		assertEquals("kamuin=7", lIntent.getStringExtra("Query"));
	}

	/**
	 * Clicks the view and returns the intent that the click started, or null when it started none.
	 */
	private Intent clickedScreen(int pButtonId) {
		gMenu.findViewById(pButtonId).performClick();
		return shadowOf(gMenu).getNextStartedActivity();
	}
}
