/*
 * A dialog whose whole content is one button. Clicking it opens the URL given to setUpdataAppUrl
 * with an ACTION_VIEW intent, and each dialog keeps its own URL.
 */
package com.talvirex.pinball.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

public class UpdataAppPacketView extends SizedDialog {
	private String mUpdataAppUrl;

	public UpdataAppPacketView(Context context, int theme) {
		super(context, theme);
		Button button = new Button(context);
		button.setText("游戏有新版本，须安装新的游戏包。点击下载");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URL is read at click time, so a later setUpdataAppUrl call changes the
				// target.
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUpdataAppUrl)));
			}
		});
		setContentView(button);
	}
	public void setUpdataAppUrl(String url) {
		mUpdataAppUrl = url;
	}
}
