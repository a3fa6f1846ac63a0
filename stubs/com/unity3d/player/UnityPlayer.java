// Stand-in for the Unity engine's player: the engine is not here, so a message sent to the
// game's scripts is logged to show what Unity would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		// Only logs, unlike Unity, which delivers the message to the named GameObject's method.
		Log.i("Unity", object + "." + method + "(\"" + message + "\")");
	}
}
