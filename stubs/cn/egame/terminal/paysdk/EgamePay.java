// Stand-in for the Egame pay SDK, a billing service that is not rebuilt here. It logs what it is
// asked to charge and answers unpaid; only a test's own call to answerForTest changes that.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public enum Answer { UNPAID, SUCCESS, CANCEL }

	/** The error code of the unpaid answer. */
	public static final int ERROR_UNPAID = -1;

	private static Answer answer = Answer.UNPAID;

	/** For tests only: the answer of the following payments. */
	public static void answerForTest(Answer next) {
		answer = next;
	}

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity.getClass().getSimpleName());
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + payParams.get("toolsAlias") + " " + payParams.get("toolsDesc") + ": " + answer);
		if (answer == Answer.SUCCESS) {
			listener.paySuccess(payParams);
		} else if (answer == Answer.CANCEL) {
			listener.payCancel(payParams);
		} else {
			listener.payFailed(payParams, ERROR_UNPAID);
		}
	}
}
