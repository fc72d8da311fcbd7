/*
 * Popup for use inside an activity's own layout. Showing it runs the before-show hook and makes it
 * visible, once per shown cycle. Closing is inherited unchanged.
 */
package mobi.zendanix.integrate.dialog;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

/**
 * 弹窗 窗口
 * 
 * 
 */
public abstract class ActivityPopupView extends BasePopupView {

	public ActivityPopupView(Activity context) {
		super(context);
	}

	public ActivityPopupView(Activity context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActivityPopupView(Activity context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	
	@Override
	public void show() {
		if (!shown) {
			onBeforeShow();
			this.setVisibility(View.VISIBLE);
			shown = true;
		}
	}
	
}
