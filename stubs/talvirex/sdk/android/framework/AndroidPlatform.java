// Stand-in for the maker's platform layer: keeps the activity, and its channel calls only log themselves.
package talvirex.sdk.android.framework;

import android.app.Activity;
import android.util.Log;

public class AndroidPlatform {
	private static final AndroidPlatform platform = new AndroidPlatform();
	private static Activity activity;

	public static void setActivity(Activity act) {
		activity = act;
	}
	public static AndroidPlatform share() {
		return platform;
	}
	public void COL_Resume() {
		Log.e("android", "COL_Resume");
	}
	public void COL_GamePause() {
		Log.e("android", "COL_GamePause");
	}
	public void COL_LoginOut() {
		Log.e("android", "COL_LoginOut");
	}
}
