/*
 * Screen class that adds nothing to svUITemplate's messaging helpers.
 */
package com.lordalix.tvscfotrack.hr.addprocessview;

import com.lordalix.tvscfotrack.template.svUITemplate;

public class svAddProcessViewMenu extends svUITemplate {
}
