/*
 * Runs one in-game purchase through the Egame payment SDK, using the item string that TestActivity
 * stores in the static DaoJuID before it starts this activity. onCreate checks that the SIM card
 * is ready. If it is, onCreate splits that string into an alias and a description for the payment
 * call; if not, it shows a toast and closes. Every payment outcome closes the activity and shows a
 * dialog, and only a success notifies Unity.
 */
package com.Garritra.sdjq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity {
	/**
	 * Set by TestActivity.U3dToAndroid just before this activity is started and read once in
	 * onCreate; the text must have the form "id,description" with at least one comma.
	 */
	public static String DaoJuID;
	Activity thisActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_main);
		thisActivity = this;
		// getSimState returns 1 only for SIM_STATE_READY, so an absent SIM (2) and any other state
		// (3) both take the else branch.
		if(getSimState(this)==1){
			OnClickBuy(DaoJuID);
		}else{
			Toast.makeText(getApplicationContext(), "请检查SIM卡", Toast.LENGTH_LONG).show();
			finish();
		}
	}
	/**
	 * Folds the telephony state into three codes: 1 ready, 2 absent, 3 anything else.
	 */
	public static int getSimState(Context context) {
		TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telMgr.getSimState();
		if (simState == TelephonyManager.SIM_STATE_READY) {
			simState = 1;
		} else if (simState == TelephonyManager.SIM_STATE_ABSENT){
			simState = 2;
		} else {
			simState = 3;
		}
		return simState;
	}
	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}
	public void OnClickBuy (String name) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		// For "5,Gold" the alias becomes "TOOL5" and the description "Gold"; a string with no
		// comma throws ArrayIndexOutOfBoundsException at the second split.
		payParams.put("toolsAlias", "TOOL"+name.split(",")[0]);
		payParams.put("toolsDesc", name.split(",")[1]); // 计费点描述--XXXX
		Pay (payParams);
	}
	private void Pay(HashMap<String, String> payParams) {
		// Declared final so that the anonymous listener below can fill in and show it once the SDK
		// reports a result.
		final AlertDialog.Builder dialog = new AlertDialog.Builder(thisActivity);
		EgamePay.pay(thisActivity, payParams , new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> payInfo) {
				finish();
				// Only success reaches the Unity object "PayMoney", calling its IsPay method with
				// "1"; failure and cancel send nothing back to Unity.
				UnityPlayer.UnitySendMessage("PayMoney", "IsPay", "1");
				dialog.setMessage("道具"+payInfo.get("toolsDesc") + "支付成功");
				dialog.show();
			}

			@Override
			public void payFailed(Map<String, String> payInfo, int error) {
				finish();
				dialog.setMessage("道具"+payInfo.get("toolsDesc") + "支付失败：错误代码：" + error);
				dialog.show();
			}

			@Override
			public void payCancel(Map<String, String> payInfo) {
				finish();
				dialog.setMessage("道具"+payInfo.get("toolsDesc") + "支付已取消");
				dialog.show();
			}
		});
	}
	private View.OnClickListener moreButton_onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			CheckTool.more(thisActivity);
		}
	};
	private View.OnClickListener exitButton_onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the exit callback closes the activity; cancel leaves it running.
			CheckTool.exit(thisActivity, new ExitCallBack() {
				@Override
				public void cancel() {
				}
				@Override
				public void exit() {
					finish();
				}
			});
		}
	};
}
