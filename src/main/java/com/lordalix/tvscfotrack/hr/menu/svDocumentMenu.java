/*
 * Screen class that adds nothing to svUITemplate's messaging helpers.
 */
package com.lordalix.tvscfotrack.hr.menu;

import com.lordalix.tvscfotrack.template.svUITemplate;

public class svDocumentMenu extends svUITemplate {
}
