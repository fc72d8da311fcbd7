/*
 * Adds nothing to PackageCheckGameMethod. Its constructor only passes the context up.
 */
package mobi.zendanix.integrate.game.method;

import android.content.Context;

/**
 * 厂商层，接在包检查之上
 */
public class VendorGameMethod extends PackageCheckGameMethod {
    protected VendorGameMethod(Context context) {
        super(context);
    }
}
