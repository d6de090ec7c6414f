/*
 * Checks svServerPaths' rules against the app's preferences file. isTYPEISA follows type, but
 * stops holding once department 2 is stored. In that state getResignedURL gives APP_RESIGNED_URL,
 * and getEntryName is the primary account with a fixed mail suffix.
 */
package com.lordalix.tvscfotrack.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class svServerPathsTest {

	Context gContext = RuntimeEnvironment.getApplication();
	SharedPreferences gPreferences = gContext.getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE);

	@Test
	public void testServerPathRules() {
		gPreferences.edit().putString("type", "tsm").commit();
		assertFalse(svServerPaths.isTYPEISA(gContext));
		gPreferences.edit().putString("type", "ISA").commit();
		assertTrue(svServerPaths.isTYPEISA(gContext));
		// Department overrides the ISA type here, even though type is still ISA.
		gPreferences.edit().putInt("department", 2).commit();
		assertFalse(svServerPaths.isTYPEISA(gContext));
		assertEquals(svServerPaths.APP_RESIGNED_URL, svServerPaths.getResignedURL(gContext));
		assertEquals(svServerPaths.getPrimaryAccount(gContext) + "@mail.example", svServerPaths.getEntryName(gContext));
	}
}
