/*
 * The run method launches TestActivity, then uses reflection to call its public one-String method
 * named by the call property, passing the arg property or an empty string. After idling the main
 * looper, it builds any activity that was started. It then prints the INFO log lines, the latest
 * dialog message, the latest toast and each activity that is finishing.
 */
package com.Garritra.sdjq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Android (Robolectric) launches TestActivity, then the game's Unity scripts call the
 * method named by -Dcall with the argument -Darg, e.g.
 * mvn -B test -Dtest=UnityCall -Dcall=U3dToAndroid -Darg=5,Gems
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCall {
	@Test
	public void run() throws Exception {
		Activity game = Robolectric.buildActivity(TestActivity.class).setup().get();
		// If call is unset or names no such method, this throws and the run fails.
		game.getClass().getMethod(System.getProperty("call"), String.class)
				.invoke(game, System.getProperty("arg", ""));
		// Idling first lets work posted by the call run before anything is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(game).getNextStartedActivity();
		Activity screen = null;
		// Only the first started activity is built, and screen stays null when none was started.
		if (started != null) {
			Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
					.asSubclass(Activity.class);
			screen = Robolectric.buildActivity(type, started).setup().get();
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only INFO entries are printed, which is the level every logging call shown here
			// uses.
			if (item.type == Log.INFO) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("dialog: " + shadowOf(dialog).getMessage());
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		// The null check skips screen when no activity was started.
		for (Activity activity : new Activity[] {game, screen}) {
			if (activity != null && activity.isFinishing()) {
				System.out.println("finished: " + activity.getClass().getSimpleName());
			}
		}
	}
}
