/*
 * Shows a popup by adding itself to the window manager as a centered, full-screen application
 * window, and removes itself again on close. It does not need an existing parent layout. Any
 * exception from either path is printed and swallowed instead of reaching the caller.
 */
package mobi.zendanix.integrate.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * 弹窗 基本窗口
 * 
 * 
 */
public abstract class WindowPopupView extends BasePopupView {

	public WindowPopupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WindowPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WindowPopupView(Context context) {
		super(context);
	}

	@Override
	public void show() {
		try {
			if (!shown) {
				WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
				windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
				windowParams.format = PixelFormat.RGBA_8888;
				windowParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
				windowParams.gravity = Gravity.CENTER;

				WindowManager win = (WindowManager) getContext()
						.getSystemService(Context.WINDOW_SERVICE);

				// The view is attached before onBeforeShow. The shown flag is set only after every
				// step has succeeded, so a failed addView leaves the popup marked as hidden and a
				// later show can retry.
				win.addView(this, windowParams);
				onBeforeShow();
				this.setVisibility(View.VISIBLE);
				shown = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void close() {
		try {
			if (shown) {
				onClose();
				this.setVisibility(View.GONE);

				WindowManager win = (WindowManager) getContext()
						.getSystemService(Context.WINDOW_SERVICE);

				// Removal comes after onClose and hiding. If removeView throws, the shown flag
				// stays true, so a later close runs the whole sequence again.
				win.removeView(this);
				shown = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
