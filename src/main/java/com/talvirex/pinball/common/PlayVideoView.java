/*
 * Plays the app's bundled opening video inside a dialog that dismisses itself when playback
 * completes. show starts playback and records the instance statically, so stopPlay can halt and
 * dismiss it without holding a reference.
 */
package com.talvirex.pinball.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.talvirex.pinball.uc.R;

public class PlayVideoView extends SizedDialog {
	private static PlayVideoView onScreen;
	private VideoView mVideoView;

	public PlayVideoView(Context context, int theme) {
		super(context, theme);
		mVideoView = new VideoView(context);
		// The android.resource URI addresses the raw resource by package name and numeric resource
		// id.
		mVideoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.opening));
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				dismiss();
			}
		});
		setContentView(mVideoView);
	}
	@Override
	public void show() {
		super.show();
		onScreen = this;
		mVideoView.start();
	}
	public static void stopPlay() {
		if (onScreen != null) {
			onScreen.mVideoView.stopPlayback();
			onScreen.dismiss();
			// Clearing the field makes repeated stopPlay calls do nothing.
			onScreen = null;
		}
	}
}
