package com.lordalix.tvscfotrack;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lordalix.tvscfotrack.servers.svServerPaths;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.svSheetServer;

/**
 * Runs each test against a fresh sheet-server stand-in that svServerPaths.SERVERCALLBACK_API
 * points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class svServerTestBase {

	protected svSheetServer gServer;

	@Before
	public void startServer() throws Exception {
		gServer = new svSheetServer(0);
		svServerPaths.SERVERCALLBACK_API = "http://127.0.0.1:" + gServer.getPort() + "/exec";
	}

	@After
	public void stopServer() {
		gServer.stop();
	}

	protected static SharedPreferences.Editor preferences() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("com.lordalix.tvscfotrack.app", Context.MODE_PRIVATE).edit();
	}

	/** Lets the screen's worker threads and UI thread run until the toast pText has been shown. */
	protected static void waitForToast(String pText) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowToast.showedToast(pText)) return;
			Thread.sleep(20);
		}
		fail("No toast \"" + pText + "\"; last was \"" + ShadowToast.getTextOfLatestToast() + "\"");
	}

	/** Clicks view pId once the screens' two-second guard against double taps has passed. */
	protected static void click(Activity pActivity, int pId) {
		ShadowToast.reset();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		pActivity.findViewById(pId).performClick();
	}
}
