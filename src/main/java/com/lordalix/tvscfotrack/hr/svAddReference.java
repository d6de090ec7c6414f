/*
 * Screen class that adds nothing to svUITemplate's messaging helpers.
 */
package com.lordalix.tvscfotrack.hr;

import com.lordalix.tvscfotrack.template.svUITemplate;

public class svAddReference extends svUITemplate {
}
