// Stand-in for the UC channel SDK, a sign-in service that is not rebuilt: its one instance logs exitSDK.
package cn.uc.gamesdk;

import android.util.Log;

public class UCGameSDK {
	private static final UCGameSDK sdk = new UCGameSDK();

	public static UCGameSDK defaultSDK() {
		return sdk;
	}
	public void exitSDK() {
		Log.e("UCGameSDK", "exitSDK");
	}
}
