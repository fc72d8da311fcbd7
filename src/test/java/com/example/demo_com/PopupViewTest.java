/*
 * Checks the popup views through LibraryExample's LayoutPopup and WindowPopup. Each popup runs
 * show, show, close, close, show, and the state() lines after the second show, the second close
 * and the last show are compared. The expected lines show three things: a repeated show or close
 * runs no hook again, a popup can be shown again after closing, and the window popup is added to
 * and removed from the window manager.
 */
package com.example.demo_com;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.demo_com.LibraryExample.LayoutPopup;
import com.example.demo_com.LibraryExample.WindowPopup;

import mobi.zendanix.integrate.dialog.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The popup views, through the library example's subclasses. */
@RunWith(RobolectricTestRunner.class)
public class PopupViewTest {
    /**
     * Joins the three state lines with " | " so that one assertEquals covers the whole sequence.
     */
    private static String showTwiceCloseTwiceShow(BasePopupView popup) {
        popup.show();
        popup.show();
        String shown = LibraryExample.state(popup);
        popup.close();
        popup.close();
        String closed = LibraryExample.state(popup);
        popup.show();
        return shown + " | " + closed + " | " + LibraryExample.state(popup);
    }

    @Test
    public void eachHookRunsOncePerShowAndCloseAndTheWindowViewIsAddedAndRemoved() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LayoutPopup layoutPopup = new LayoutPopup(activity);
        // The layout popup needs a parent in the activity's content before it is shown; the window
        // popup is given none.
        activity.addContentView(layoutPopup, new ViewGroup.LayoutParams(100, 100));
        assertEquals("isShow true, VISIBLE, onBeforeShow 1, onClose 0"
                + " | isShow false, GONE, onBeforeShow 1, onClose 1"
                + " | isShow true, VISIBLE, onBeforeShow 2, onClose 1", showTwiceCloseTwiceShow(layoutPopup));
        assertEquals("isShow true, VISIBLE, onBeforeShow 1, onClose 0, in window manager true"
                + " | isShow false, GONE, onBeforeShow 1, onClose 1, in window manager false"
                + " | isShow true, VISIBLE, onBeforeShow 2, onClose 1, in window manager true",
                showTwiceCloseTwiceShow(new WindowPopup(activity)));
    }
}
