/*
 * getInstance creates one GameMethod on its first call and returns that same object afterwards;
 * the private constructor blocks other creation.
 */
package mobi.zendanix.integrate.game.method;

import android.content.Context;

import mobi.zendanix.integrate.game.DefaultGameMethod;

public class GameMethod extends VendorGameMethod {
    private GameMethod(Context context) {
        super(context);
    }
    public static DefaultGameMethod getInstance(Context context) {
        if (instance == null) {
            instance = new GameMethod(context);
        }
        return instance;
    }
}
