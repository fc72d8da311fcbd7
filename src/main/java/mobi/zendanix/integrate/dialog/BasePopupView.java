/*
 * Keeps a popup's shown flag and turns show and close into guarded visibility changes. The
 * onBeforeShow hook is called before the view becomes visible, and onClose before it is hidden.
 * Subclasses build their content in init, which every constructor calls right after the superclass
 * constructor.
 */
package mobi.zendanix.integrate.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 弹窗 基本窗口
 * 
 * 
 */
public abstract class BasePopupView extends RelativeLayout {

	
	/**
	 * 控件显示的文字
	 */
	protected String text = "";

	/**
	 * Guards show and close so that repeated calls in the same state do nothing.
	 */
	protected boolean shown = false;

	/**
	 * The text is stored before init runs, so init can already use it.
	 */
	public BasePopupView(Context context, String text) {
		super(context);
		this.text = text;
		init(context);
	}

	public BasePopupView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BasePopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BasePopupView(Context context) {
		super(context);
		init(context);
	}

	protected abstract void init(Context context);

	/**
	 * 获取显示状态
	 * 
	 * @return
	 */
	public boolean isShow(){
		return shown;
	}

	/**
	 * 显示窗口
	 * 
	 */
	public void show() {
		if (!shown) {
			onBeforeShow();
			this.setVisibility(View.VISIBLE);
			shown = true;
		}
	}

	/**
	 * 窗口关闭
	 * 
	 */
	public void close() {
		if (shown) {
			onClose();
			this.setVisibility(View.GONE);
			shown = false;
		}
	}


	/**
	 * 在窗口显示以前
	 * 
	 */
	protected void onBeforeShow() {
		
	}

	/**
	 * 在窗口关闭以前
	 * 
	 */
	protected void onClose() {

	}
}
