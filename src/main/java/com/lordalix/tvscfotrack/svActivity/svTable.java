package com.lordalix.tvscfotrack.svActivity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Builds rows of views in a TableLayout of an activity. Every view added and every row added by
 * addRow takes the next id after the first id, in order, so screens can find views by number.
 */
public class svTable {

	Activity gActivity;
	TableLayout gTable;
	TableRow gRow;
	int gFirstId;
	int gLastId;

	public svTable(Activity pActivity, int pFirstId, int pTableLayoutId) {
		gActivity = pActivity;
		gTable = (TableLayout) pActivity.findViewById(pTableLayoutId);
		gFirstId = pFirstId;
		gLastId = pFirstId;
	}

	public void createRow() {
		gRow = new TableRow(gActivity);
	}

	public void addView(String pText, int pColour) {
		addGravityView(pText, pColour, Gravity.NO_GRAVITY);
	}

	public void addGravityView(String pText, int pColour, int pGravity) {
		TextView lView = new TextView(gActivity);
		lView.setGravity(pGravity);
		addText(lView, pText, pColour);
	}

	public void addEditView(String pText, int pColour) {
		addText(new EditText(gActivity), pText, pColour);
	}

	public void addButton(String pText, int pColour) {
		addText(new Button(gActivity), pText, pColour);
	}

	public void addRow() {
		gRow.setId(++gLastId);
		gTable.addView(gRow);
	}

	/**
	 * Removes every row; ids start again after the first id.
	 */
	public void clear() {
		gTable.removeAllViews();
		gLastId = gFirstId;
	}

	private void addText(TextView pView, String pText, int pColour) {
		pView.setText(pText);
		pView.setTextColor(pColour);
		pView.setId(++gLastId);
		gRow.addView(pView);
	}
}
