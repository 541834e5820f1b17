// Stand-in for the maker's platform layer: the channel ids that Pinball_UC fills.
package talvirex.sdk.android.framework;

public class Constant {
	public static String gameId_uc;
	public static String cpId_uc;
	public static String appKEY_uc;
	public static String serverId_uc;
}
