/*
 * Screen class that adds nothing to svUITemplate's messaging helpers.
 */
package com.lordalix.tvscfotrack.menus;

import com.lordalix.tvscfotrack.template.svUITemplate;

public class svHiringMenu extends svUITemplate {
}
