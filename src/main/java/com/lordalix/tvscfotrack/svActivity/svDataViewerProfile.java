/*
 * Screen class that adds nothing to svUITemplate's messaging helpers.
 */
package com.lordalix.tvscfotrack.svActivity;

import com.lordalix.tvscfotrack.template.svUITemplate;

public class svDataViewerProfile extends svUITemplate {
}
