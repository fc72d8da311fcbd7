/*
 * A translucent full-screen overlay, shown through the window manager, that centers a spinner with
 * a loading message. Its show and close hooks start and stop the spinner, so the rotation runs
 * only while the overlay is up. Because the overlay is clickable, it takes touches meant for
 * whatever lies beneath it.
 */
package mobi.zendanix.integrate.dialog.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import mobi.zendanix.integrate.dialog.WindowPopupView;
import mobi.zendanix.integrate.util.DensityUtil;

/**
 * 显示忙的进度窗口
 * 
 * 
 */
public class ProgressPopupView extends WindowPopupView implements
		ProgressIndicator {

	/**
	 * Has no initializer, so the value that init assigns during the superclass constructor is
	 * kept. Adding an initializer here would overwrite it with null after init has run.
	 */
	private SpinnerView progressView;

	public ProgressPopupView(Context context) {
		super(context);
	}

	public ProgressPopupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ProgressPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init(Context context) {
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		this.setBackgroundColor(Color.argb(50, 40, 40, 40));
		this.setGravity(Gravity.CENTER);
		this.setClickable(true);

		progressView = new SpinnerView(context);
		progressView.setLayoutParams(new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 320.0F), LayoutParams.WRAP_CONTENT));
		progressView.setMessage("努力加载中...");
		this.addView(progressView);

		shown = false;
	}

	/**
	 * 显示弹窗
	 */
	@Override
	protected void onBeforeShow() {
		progressView.show();
	}

	/**
	 * 关闭弹窗
	 */
	@Override
	protected void onClose() {
		progressView.close();
	}

}
