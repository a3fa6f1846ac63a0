/*
 * Unity player activity with public methods that Unity calls by name to show the exit prompt, open
 * the more-games page or start a purchase. onCreate initialises EgamePay, which must happen before
 * a purchase, and stores the activity in the fields these methods use.
 */
package com.Garritra.sdjq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.egame.terminal.paysdk.EgamePay;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.unity3d.player.UnityPlayerActivity;

public class TestActivity extends UnityPlayerActivity {
	Activity mActivity = null;
	Context mContext = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = this;
		mContext = this;
		EgamePay.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	public void EsitGame(String Name) {
		// runOnUiThread runs the CheckTool call on the main thread no matter which thread calls
		// this method.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.exit(mContext, new ExitCallBack() {
					@Override
					public void cancel() {
					}
					@Override
					public void exit() {
						finish();
					}
				});
			}
		});
	}
	public void gengduoGame(String Name) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CheckTool.more(mContext);
			}
		});
	}
	public void U3dToAndroid(String DaoJuID) {
		// The item string reaches MainActivity through a static field rather than Intent extras,
		// so it must be set before startActivity, since onCreate reads it.
		MainActivity.DaoJuID = DaoJuID;
		Intent intent = new Intent(mContext,MainActivity.class);
		mActivity.startActivity(intent);
	}
	
}
