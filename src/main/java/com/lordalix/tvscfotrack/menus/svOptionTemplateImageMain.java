package com.lordalix.tvscfotrack.menus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lordalix.tvscfotrack.R;

/**
 * Menu screen of four headed sections of four image buttons each. Every button calls
 * onStockMainClick, which the menu that extends this class defines.
 */
public class svOptionTemplateImageMain extends Activity {

	private static final int[] gButtonIds = {
			R.id.btn_option_template_1, R.id.btn_option_template_2, R.id.btn_option_template_3,
			R.id.btn_option_template_4, R.id.btn_option_template_5, R.id.btn_option_template_6,
			R.id.btn_option_template_7, R.id.btn_option_template_8, R.id.btn_option_template_9,
			R.id.btn_option_template_10, R.id.btn_option_template_11, R.id.btn_option_template_12,
			R.id.btn_option_template_13, R.id.btn_option_template_14, R.id.btn_option_template_15,
			R.id.btn_option_template_16 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sv_layout_option_template_image_main);
	}

	/**
	 * Sets the label of button pIndex (1 to 16) and the icon above it; shows the button when
	 * pShow is true and hides it (GONE) otherwise.
	 */
	public void setButtonText(int pIndex, String pText, boolean pShow, int pDrawable) {
		Button lButton = (Button) findViewById(gButtonIds[pIndex - 1]);
		lButton.setText(pText);
		lButton.setCompoundDrawablesWithIntrinsicBounds(0, pDrawable, 0, 0);
		lButton.setVisibility(pShow ? View.VISIBLE : View.GONE);
	}
}
