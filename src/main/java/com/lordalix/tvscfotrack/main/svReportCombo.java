/*
 * Screen class that adds nothing to svUITemplate's messaging helpers.
 */
package com.lordalix.tvscfotrack.main;

import com.lordalix.tvscfotrack.template.svUITemplate;

public class svReportCombo extends svUITemplate {
}
