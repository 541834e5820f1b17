/*
 * Hosts the game inside a Cocos2d-x activity and loads the native "game" library when the class is
 * first initialized. onCreate must run first: it stores the static actInstance, records the screen
 * size and copies channel values from string resources into Constant. The public instance methods
 * that build dialogs post their work to mHandler, so the views are created on the activity's
 * thread and sized from the stored screen dimensions. The lifecycle callbacks forward to
 * AndroidPlatform, and the back key opens an exit confirmation that shuts down the UC SDK,
 * notifies native code and finishes the activity.
 */
package com.talvirex.pinball.uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSDK;

import talvirex.sdk.android.framework.AndroidPlatform;
import talvirex.sdk.android.framework.CallBackNotify;
import talvirex.sdk.android.framework.Constant;
import talvirex.sdk.android.framework.JniLogic;

import com.talvirex.pinball.common.AnnouncementWebView;
import com.talvirex.pinball.common.HoyoListener;
import com.talvirex.pinball.common.PlayVideoView;
import com.talvirex.pinball.common.PushService;
import com.talvirex.pinball.common.UpdataAppPacketView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Pinball_UC extends Cocos2dxActivity{
	/**
	 * Set in onCreate and read by rtnActivity, DoCheckNetwork and every posted runnable, so it is
	 * null until the first onCreate.
	 */
	public static Activity actInstance;
	/**
	 * A Handler created without a Looper argument binds to the looper of the thread that
	 * constructs the activity, so posted runnables run there and not on the caller's thread.
	 */
	private Handler mHandler = new Handler();
	private int screenWidth;
	private int screenHeight;
	
	static 
	{
		// Runs once when the class loads, before any instance exists, so the library is in place
		// before onCreate.
		System.loadLibrary("game"); 
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actInstance = this;
		
		Display display = getWindowManager().getDefaultDisplay();
		// Raw pixel size of the default display. The dialogs below are sized from these two
		// fields, so they stay at zero until onCreate runs.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		AndroidPlatform.setActivity(this);
		
		// Copies channel values from string resources into static Constant fields, where other
		// code can read them.
		Constant.gameId_uc = this.getString(R.string.channel_app_id);
		Constant.cpId_uc = this.getString(R.string.channel_merchant_id);
		Constant.appKEY_uc = this.getString(R.string.channel_app_key);
		Constant.serverId_uc = this.getString(R.string.game_serverId);
	}

	public static Object rtnActivity()
	{
		Log.e("android", "rtnActivity");
		return  actInstance;
	}
	public void nostaticFun()
	{
		Log.e("android", "nostaticFun");
	}
	public boolean DoCheckNetwork()
	{
		Log.e("android", "DoCheckNetwork");
       // Uses actInstance rather than this, so it depends on onCreate having run. No active
       // network gives false.
       ConnectivityManager mConnectivityManager = (ConnectivityManager) actInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
       NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
       if (mNetworkInfo != null) {
           return mNetworkInfo.isAvailable();
       }
       return false;
	}
	public void DoUpdateAppPacket(String szUpdateAppPacketUrl)
	{
		Log.e("android", "DoUpdateAppPacket");
		Log.e("DoUpdateAppPacket", szUpdateAppPacketUrl);
		
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// Fills the full stored screen size.
				UpdataAppPacketView updataAppPacketView = new UpdataAppPacketView(actInstance,R.style.playvideodialog);
				updataAppPacketView.setUpdataAppUrl(szUpdateAppPacketUrl);
				updataAppPacketView.setWidth(screenWidth);
				updataAppPacketView.setHeight(screenHeight);
				updataAppPacketView.show();
			}
		});
	}
	public void ShowWebView(String szUrl)
	{
		Log.e("android", "ShowWebView");
		
		// A null or empty URL shows nothing.
		if ((szUrl != null) && (!"".equals(szUrl))) {
			mHandler.post(new Runnable() {
				
				@Override
				public void run() {
					AnnouncementWebView announcementWebView = new AnnouncementWebView(actInstance,szUrl,new HoyoListener(){

						@Override
						public void onClosed() {
						}});
				
					// Uses 80% of each side, multiplying before the integer division: 1280 x 720
					// gives 1024 x 576.
					announcementWebView.setWidth(screenWidth * 8 / 10);
					announcementWebView.setHeight(screenHeight * 8 / 10);
					announcementWebView.show();
				}
			});
		}
	}
	public void RemoveWebView()
	{
		Log.e("android", "RemoveWebView");
		
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// Posted like the show path, so the static removal runs on the same thread that
				// created the view.
				AnnouncementWebView.RemoveWebView();
			}
		});
	}
	public void SendNotification(String szSendNotification)
	{
		Log.e("android", "SendNotification");
        PushService.actionStart(getApplicationContext(), szSendNotification);
	}
	public void StartCG()
	{
		Log.e("android", "DoCG");
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// Fills the full stored screen size, like the update dialog.
				PlayVideoView playVideo = new PlayVideoView(actInstance,R.style.playvideodialog);
				playVideo.setWidth(screenWidth);
				playVideo.setHeight(screenHeight);
				playVideo.show();
			}
		});
	}
	public void StopCG()
	{
		Log.e("android", "StopCG");
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				PlayVideoView.stopPlay();
			}
		});
	}
    @Override
    protected void onResume()
    {
        super.onResume();
        Log.e("android", "onResume");
        // Forwards after the superclass call; onPause and onDestroy do the same.
        AndroidPlatform.share().COL_Resume();
        Log.e("android", "onResume over");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Log.e("android", "onPause");
        AndroidPlatform.share().COL_GamePause();
        Log.e("android", "onPause over");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();	    
        Log.e("android", "onDestroy");
        AndroidPlatform.share().COL_LoginOut();
        Log.e("android", "onDestroy over");
    }  
	  @Override
	    public boolean dispatchKeyEvent(KeyEvent event) {

	        // Only the first key-down of the back key is handled here; repeats and key-up events
	        // go to the superclass.
	        if (event.getAction() == KeyEvent.ACTION_DOWN
	                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
	                && event.getRepeatCount() == 0) {
	            System.out.println("hello code:"+event.getKeyCode()+"XXXX");
	            Log.e("AndroidUC", "退出游戏通知！");
	            onBackPressed();
	            // Returning true consumes the event, so the superclass never sees this back press.
	            return true;
	        }
	        return super.dispatchKeyEvent(event);
	    }
	
	  @Override	
	  public void onBackPressed() {	
	      // A new dialog is built on each back press.
	      Dialog dialog = new AlertDialog.Builder(this)
	              .setTitle("信息提示")
	              .setMessage("您确定要退出游戏及UCSDK吗?")
	              .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
	                  public void onClick(DialogInterface dialog,
	                          int which) {
	                      UCGameSDK.defaultSDK().exitSDK();
	                    	CallBackNotify notify = new CallBackNotify();
	                		// Type 7 with code 0 is serialized to JSON and passed to native code
	                		// before the activity finishes.
	                		notify.notifyType = 7;
	                		notify.notifyCode = 0;
	                		JniLogic.javaToCCallBack(notify.ToJsonString());
	                		Log.e("AndroidUC", "~~~~~~~~~~~~~退出游戏通知！~~~~~~~~~~~~~~~~~");
	                        // Finishing leads to onDestroy, which calls COL_LoginOut.
	                        Pinball_UC.this.finish();
	                  }
	              }).setNeutralButton("取消", new DialogInterface.OnClickListener() {

	                  // The cancel button has no action of its own and only closes the dialog.
	                  @Override
	                  public void onClick(DialogInterface dialog, int which) {
	                  }
	              }).create();
	      dialog.show();
    }

}
