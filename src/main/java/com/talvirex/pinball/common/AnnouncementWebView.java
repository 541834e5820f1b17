/*
 * Shows a web page in an untitled dialog and keeps the most recently shown instance in a static
 * field, so RemoveWebView can dismiss it. Dismissal by any route calls the listener's onClosed, so
 * the listener must not be null.
 */
package com.talvirex.pinball.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.webkit.WebView;

public class AnnouncementWebView extends SizedDialog {
	private static AnnouncementWebView onScreen;

	public AnnouncementWebView(Context context, String url, final HoyoListener listener) {
		super(context, 0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WebView webView = new WebView(context);
		webView.loadUrl(url);
		setContentView(webView);
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onClosed();
			}
		});
	}
	@Override
	public void show() {
		super.show();
		// Only the latest shown instance is tracked.
		onScreen = this;
	}
	public static void RemoveWebView() {
		if (onScreen != null) {
			onScreen.dismiss();
			// Clearing the field makes a second RemoveWebView call do nothing.
			onScreen = null;
		}
	}
}
