/*
 * Robolectric tests drive the Pinball_UC activity through a full startup and check its channel
 * ids, network check, lifecycle forwarding, back-key exit dialog, web, update and video dialogs,
 * and notifications. Platform and SDK effects are observed through captured log lines. Dialogs are
 * found with ShadowDialog after the main looper runs any queued work.
 */
package com.talvirex.pinball.uc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.VideoView;

import com.talvirex.pinball.common.PushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import talvirex.sdk.android.framework.Constant;

@RunWith(RobolectricTestRunner.class)
public class Pinball_UCTest {
	private ActivityController<Pinball_UC> controller;
	private Pinball_UC activity;

	@Before
	public void setUp() {
		// Reset before each build so the asserted ids come from this activity's startup, not from
		// an earlier test.
		Constant.gameId_uc = Constant.cpId_uc = Constant.appKEY_uc = Constant.serverId_uc = null;
		controller = Robolectric.buildActivity(Pinball_UC.class).setup();
		activity = controller.get();
	}

	private Dialog shown() {
		// Runs everything queued on the main looper first, so dialogs shown or dismissed by posted
		// work are in place.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	private View content(Dialog dialog) {
		// The view passed to setContentView is the first child of the android.R.id.content frame.
		return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	private boolean logged(String tag, String message) {
		// Matches the exact message among the log lines captured under that tag.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	public void startFillsChannelIdsAndAnswersNative() {
		assertEquals(activity.getString(R.string.channel_app_id), Constant.gameId_uc);
		assertEquals(activity.getString(R.string.channel_merchant_id), Constant.cpId_uc);
		assertEquals(activity.getString(R.string.channel_app_key), Constant.appKEY_uc);
		assertEquals(activity.getString(R.string.game_serverId), Constant.serverId_uc);
		assertSame(activity, Pinball_UC.rtnActivity());
		activity.nostaticFun();
		assertTrue(logged("android", "nostaticFun"));
	}

	@Test
	public void checkNetworkFollowsTheActiveNetwork() {
		assertTrue(activity.DoCheckNetwork());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(activity.DoCheckNetwork());
	}

	@Test
	public void lifecycleReachesThePlatform() {
		controller.pause().stop().destroy();
		assertTrue(logged("android", "COL_Resume"));
		assertTrue(logged("android", "COL_GamePause"));
		assertTrue(logged("android", "COL_LoginOut"));
	}

	@Test
	public void backKeyAsksOnceAndConfirmExits() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// changeTimeRepeat sets the repeat count to 1, and an auto-repeated back press is expected
		// to open no dialog.
		activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(back, 0, 1));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertTrue(activity.dispatchKeyEvent(back));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button is expected to close the prompt and keep the activity running.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shown();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(back);
		// The positive button is expected to call exitSDK on the UC SDK and finish the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shown();
		assertTrue(logged("UCGameSDK", "exitSDK"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webViewShowsThePageAtEightTenthsUntilRemoved() {
		// Null and empty URLs are expected to open nothing, so the latest dialog stays null.
		activity.ShowWebView(null);
		activity.ShowWebView("");
		assertNull(shown());

		activity.ShowWebView("http://localhost/notice.html");
		Dialog dialog = shown();
		assertEquals("http://localhost/notice.html", shadowOf((WebView) content(dialog)).getLastLoadedUrl());
		Display display = activity.getWindowManager().getDefaultDisplay();
		// Integer arithmetic multiplies first, so a width of 480 gives 480*8/10 = 384.
		assertEquals(display.getWidth() * 8 / 10, dialog.getWindow().getAttributes().width);
		assertEquals(display.getHeight() * 8 / 10, dialog.getWindow().getAttributes().height);

		activity.RemoveWebView();
		shown();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void updateDialogsOpenTheirOwnPackageUrls() {
		activity.DoUpdateAppPacket("http://localhost/pinball-2.apk");
		// Two dialogs are opened before either is clicked, to show that each one keeps its own
		// URL.
		activity.DoUpdateAppPacket("http://localhost/pinball-3.apk");
		shown();
		for (int i = 0; i < 2; i++) {
			// getShownDialogs lists dialogs in show order, so index 0 should open pinball-2.apk.
			content(ShadowDialog.getShownDialogs().get(i)).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("http://localhost/pinball-" + (i + 2) + ".apk", intent.getDataString());
		}
	}

	@Test
	public void openingFilmPlaysUntilStopped() {
		activity.StartCG();
		Dialog dialog = shown();
		ShadowVideoView video = shadowOf((VideoView) content(dialog));
		assertEquals("android.resource://com.talvirex.pinball.uc/" + R.raw.opening, video.getVideoURIString());
		// Showing the dialog is expected to start playback at once.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		activity.StopCG();
		shown();
		assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void sendNotificationPostsTheText() {
		activity.SendNotification("新的挑战开始了");
		Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(PushService.class.getName(), intent.getComponent().getClassName());

		// Flags 0 and startId 1 are used, so exactly one notification is posted and get(0) reads
		// it.
		Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
		Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("新的挑战开始了", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}
}
