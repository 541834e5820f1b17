/*
 * Callback that AnnouncementWebView calls when its dialog is dismissed.
 */
package com.talvirex.pinball.common;

public interface HoyoListener {
	void onClosed();
}
