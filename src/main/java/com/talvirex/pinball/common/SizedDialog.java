package com.talvirex.pinball.common;

import android.app.Dialog;
import android.content.Context;

/** A dialog whose window Pinball_UC sizes to the screen. */
class SizedDialog extends Dialog {
	SizedDialog(Context context, int theme) {
		super(context, theme);
	}
	public void setWidth(int width) {
		getWindow().setLayout(width, getWindow().getAttributes().height);
	}
	public void setHeight(int height) {
		getWindow().setLayout(getWindow().getAttributes().width, height);
	}
}
