/*
 * Plays a video from the app's assets over the current activity with a skip button, then tells the
 * script layer when it ends. SetActivity must run first; playVideo posts to the UI thread, where
 * the single shared instance adds a VideoView and an inflated button layout to the window's decor
 * view. When the VideoView reports finish, both views are removed, the finished flag is set, and a
 * video_finish JSON message goes to Dispatcher. Script code can poll isVideoFinished in between.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cysc_base.Cysc;
import com.dyyx.zxqydown.sm.R;

import java.io.IOException;

import org.brisarex.Dispatcher;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayVideo implements VideoView.OnFinishListener{
	/**
	 * Lazily created shared instance; the static entry points other than SetActivity act on it.
	 */
	private static PlayVideo pv = null;
	private static Cysc activity = null;
	VideoView videoView;
	ViewGroup viewgroup = null;
	boolean isvideofinished = false;
	/**
	 * 按钮LAYOUT
	 */
	private View layout = null;
	private ImageView skipbtn = null;
	/**
	 * 按钮监听
	 */
	private OnClickListener listener = new OnClickListener() {
		public void onClick(View v) {
			System.out.println("Android listener");
			switch (v.getId()) {
			case R.id.skipbutton:
				System.out.println("Android listener->skipbutton");
				skipVideo();
				break;
			}
		}
	};
	
	public static PlayVideo shareInstance(){
		if (pv == null) {
			pv = new PlayVideo();
		}
		return pv;
	}
	/**
	 * 显示视频
	 * @param name: 视频文件名
	 */
	public void ShowVideo(String name) {

		System.out.println("Android ShowVideo 111111");
		if (activity != null) {
			// Reset for each play so isVideoFinished reports false until this play's onVideoFinish
			// runs.
			isvideofinished = false;
			Log.i("", "name=" + name);
			videoView = new VideoView(activity);
			videoView.setOnFinishListener(this);
			viewgroup = (ViewGroup) activity.getWindow().getDecorView(); // 获取到activity的View
			AssetFileDescriptor afd = null;
			try {
				afd = activity.getAssets().openFd(name);
				videoView.setVideo(afd);
			} catch (IOException e) {
				e.printStackTrace();
				// If the asset cannot be opened, the player is stopped at once; the views are
				// still added below.
				skipVideo();
			}
			viewgroup.addView(videoView);
			videoView.setZOrderMediaOverlay(true);

			LayoutInflater factory = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			layout = factory.inflate(R.layout.video, null);
			viewgroup.addView(layout);
			skipbtn = (ImageView) layout.findViewById(R.id.skipbutton);
			skipbtn.setOnClickListener(listener);
			
			int width = activity.getWindowManager().getDefaultDisplay().getWidth();
			int height = activity.getWindowManager().getDefaultDisplay().getHeight();
			System.out.println("width: " + width + "height: " + height);
		}
	}
	/**
	 * 在主线程中显示视频
	 * @param name: 视频文件名
	 */
	public static void playVideo(final String name) {
		System.out.println("Android playVideo 111111");
		// If SetActivity has not been called, nothing is played and no finish message is sent.
		if (activity != null) {
			System.out.println("Android playVideo 22222");
			activity.runOnUiThread(new Runnable() {				
				public void run() {
					System.out.println("Android playVideo 333333");
					shareInstance().ShowVideo(name);
				}
			});
		}
	}
	/**
	 * 获取一次播放是否完成
	 * @return 播放完成返回true
	 */
	public static boolean isVideoFinished ()  
	{
		return shareInstance().isvideofinished;	
	}  
	/**
	 * 全局的跳过视频
	 */
	public static void skipVideo() {
		shareInstance().videoView.stop();
	}	
	public void onVideoFinish() {
		// Called through the listener set in ShowVideo; drops this play's views, since ShowVideo
		// creates new ones each time.
		viewgroup.removeView( videoView);
		viewgroup.removeView( layout);
		videoView = null;
		layout = null;
		isvideofinished = true;
		
		System.out.println("Android onVideoFinish");
		JSONObject json = new JSONObject();
		try {
			json.put("message_type", "appGameMsg");
			json.put("funcType", "video_finish");

			json.put("error_code", 0);
			
			Dispatcher.sendMessageToScript(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	  /**
     * 设置播放视频所用的Activity
     */
    public static void SetActivity (Cysc ptActivity)
    {
    	activity = ptActivity;  		
    }
    
}
