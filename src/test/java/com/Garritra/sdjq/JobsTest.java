/*
 * These Robolectric tests drive the game activity through the calls Unity makes: buy, exit and
 * more games. They check the results through Android shadows, meaning the pay screen that is
 * started, the EgamePay and Unity log lines, the latest dialog or toast, and whether each activity
 * finishes. EgamePay's answer is static state shared by every test in the JVM, so unpaid() puts it
 * back to UNPAID after each one. buyGems first sends the purchase request to TestActivity and then
 * builds the MainActivity it started, where the payment runs.
 */
package com.Garritra.sdjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	@After
	public void unpaid() {
		EgamePay.answerForTest(EgamePay.Answer.UNPAID);
	}

	private static TestActivity game() {
		return Robolectric.buildActivity(TestActivity.class).setup().get();
	}

	/** Unity asks to buy "5,Gems"; the pay screen that TestActivity starts is launched. */
	private static MainActivity buyGems() {
		TestActivity game = game();
		game.U3dToAndroid("5,Gems");
		// This takes the started intent off the queue and is null if none was started, so the next
		// line would then fail.
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// Robolectric does not open started activities itself, so the pay screen is built here
		// from the very intent TestActivity produced.
		return Robolectric.buildActivity(MainActivity.class, started).setup().get();
	}

	private static String dialogText() {
		// A dialog must already have been shown, since this reads the message of the most recent
		// one.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Each message for the tag ends in a newline, so an empty result means nothing was logged
	 * under it.
	 */
	private static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@Test
	public void buySuccessTellsUnity() {
		EgamePay.answerForTest(EgamePay.Answer.SUCCESS);
		MainActivity pay = buyGems();
		// The init line is removed so that only the pay call is compared; "TOOL5 Gems" is
		// toolsAlias followed by toolsDesc.
		assertEquals("pay TOOL5 Gems: SUCCESS\n", log("EgamePay").replace("init TestActivity\n", ""));
		assertEquals("道具Gems支付成功", dialogText());
		assertEquals("PayMoney.IsPay(\"1\")\n", log("Unity"));
		assertTrue(pay.isFinishing());
	}

	@Test
	public void buyUnpaidOrCancelledTellsUnityNothing() {
		// No answer is set, so the UNPAID default applies and the dialog shows error code -1.
		assertTrue(buyGems().isFinishing());
		assertEquals("道具Gems支付失败：错误代码：" + EgamePay.ERROR_UNPAID, dialogText());

		EgamePay.answerForTest(EgamePay.Answer.CANCEL);
		assertTrue(buyGems().isFinishing());
		assertEquals("道具Gems支付已取消", dialogText());
		// The Unity log covers both purchases above, so neither one sent anything to Unity.
		assertEquals("", log("Unity"));
	}

	@Test
	public void buyWithoutReadySimChargesNothing() {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// With the SIM absent, a toast is expected, and EgamePay.pay must never run or show a
		// dialog.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertTrue(buyGems().isFinishing());
		assertEquals("请检查SIM卡", ShadowToast.getTextOfLatestToast());
		assertFalse(log("EgamePay").contains("pay "));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	private static void answer(int button) {
		assertEquals("退出游戏？", dialogText());
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs the work posted by the click, so the callback's effect on finishing is
		// visible.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitAsksThePlayer() {
		TestActivity game = game();
		game.EsitGame("exit");
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());

		game.EsitGame("exit");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void moreGamesReachesCheckTool() {
		game().gengduoGame("more");
		assertEquals("more games\n", log("CheckTool"));
	}
}
