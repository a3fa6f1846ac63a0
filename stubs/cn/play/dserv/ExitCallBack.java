// Stand-in for the exit service's callback: the player's answer to the exit question.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
