/*
 * Contract for a platform SDK wrapper: setup and listener hooks, a string-command entry point, and
 * activity lifecycle callbacks, with onActivityResult returning an int.
 */
package org.welvavan;

import android.app.Activity;
import android.content.Intent;

public interface PlatformInterface {
	public void initSDK(final Activity activity);
	public void initLister();
	public void doFunction(final String strFunction);
	
	public int onActivityResult(int requestCode, int resultCode, Intent data);
	public void onResume();
	public void onPause();
	public void onStop();
	public void onDestroy();
	public void onNewIntent(Intent intent);
	public void onRestart();
	public void onStart();
	public void onBackPressed();
}
