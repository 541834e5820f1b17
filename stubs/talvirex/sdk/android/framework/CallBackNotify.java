// Stand-in for the maker's platform layer: a notice to the native game, sent as JSON.
package talvirex.sdk.android.framework;

public class CallBackNotify {
	public int notifyType;
	public int notifyCode;

	public String ToJsonString() {
		return "{\"notifyType\":" + notifyType + ",\"notifyCode\":" + notifyCode + "}";
	}
}
