/*
 * Builds a centered card that holds a rotating icon and a text label, and stays hidden until
 * shown. show loads the icon, attaches an endless rotation and makes the view visible; close hides
 * the view and clears the animation. setMessage only changes the label, so it can be called before
 * or after show.
 */
package mobi.zendanix.integrate.dialog.progress;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.zendanix.integrate.resource.ResourceUtil;
import mobi.zendanix.integrate.util.DensityUtil;
import mobi.zendanix.integrate.util.ImageUtil;

/**
 * 显示忙的进度图标和信息
 * 
 * 
 */
public class SpinnerView extends LinearLayout {

	private ImageView spinner;
	private TextView messageText;
	

	/**
	 * Constructor of SpinnerView.
	 * 
	 * @param context
	 */
	public SpinnerView(Context context) {
		super(context);
		
		initViews(context);
	}

	public SpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initViews(context);
	}

	private void initViews(Context context) {
		// 设置本控件的参数
		this.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.setGravity(Gravity.CENTER);
		// Starts hidden, so nothing appears and no animation exists until show is called.
		this.setVisibility(View.GONE);
		this.setClickable(true);

		// 初始化子控件
		LinearLayout viewGroup = new LinearLayout(context);
		viewGroup.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		viewGroup.setGravity(Gravity.CENTER);
		// Minimum sizes keep the card from shrinking to just the icon and label when the message
		// is short.
		viewGroup.setMinimumWidth(DensityUtil.dip2px(context, 300.0F));
		viewGroup.setMinimumHeight(DensityUtil.dip2px(context, 90.0F));
		ImageUtil.applyDrawable(viewGroup, ResourceUtil.loadNinePatch("pup_bg.9.png"));
		this.addView(viewGroup);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 25.0F), DensityUtil.dip2px(context, 25.0F));
		// LinearLayout defaults to horizontal, so this margin is the gap between the icon and the
		// label that follows it.
		params.rightMargin = DensityUtil.dip2px(context, 8.0F);
		spinner = new ImageView(context);
		spinner.setLayoutParams(params);
		viewGroup.addView(spinner);

		messageText = new TextView(context);
		messageText.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		messageText.setTextColor(Color.BLACK);
		messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.3f);
		viewGroup.addView(messageText);
	}

	/**
	 * 设置显示的信息，信息会随着图标一起显示
	 * 
	 * @param text 文本信息
	 * @return 本控件
	 */
	public final SpinnerView setMessage(String text) {
		messageText.setText(text);
		return this;
	}

	/**
	 * 显示本控件
	 * 
	 */
	public final void show() {
		// The image is reloaded and a new animation is built on every call. Repeated show calls
		// therefore replace the running rotation rather than stacking another one on top of it.
		ImageUtil.applyDrawable(spinner, ResourceUtil.loadImage("loading.png"));
		// Pivots of 0.5 relative to the view rotate the icon about its own center. With 1000 ms
		// and a linear interpolator, it turns at a steady 360 degrees per second, repeating
		// without end.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setDuration(1000L);
		rotateAnimation.setInterpolator(new LinearInterpolator());

		spinner.setAnimation(rotateAnimation);

		setVisibility(View.VISIBLE);
	}

	/**
	 * 显示本控件，启动旋转动画，同时显示文本
	 * 
	 * @param msg 信息文本
	 */
	public void showWithMessage(String msg) {
		this.setMessage(msg);
		this.show();
	}

	/**
	 * 关闭本控件
	 */
	public void close() {
		// The guard makes close a no-op when the view is already hidden, including before any
		// show, so the animation is cleared only once per cycle.
		if (getVisibility() != View.GONE) {
			setVisibility(View.GONE);
			spinner.clearAnimation();
		}
	}

}
