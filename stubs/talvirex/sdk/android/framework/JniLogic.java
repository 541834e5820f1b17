// Stand-in for the maker's platform layer: the call into the native game, which stubs/libgame.c implements.
package talvirex.sdk.android.framework;

public class JniLogic {
	public static native void javaToCCallBack(String json);
}
