/*
 * Receives the package-check outcome from PackageChecker.check.
 */
package mobi.zendanix.sdk.pay.check;

import mobi.zendanix.sdk.pay.check.model.CheckResult;

public interface CheckCallback {
    /**
     * 在UI线程回调，请求失败时result的mode为1
     */
    public void onResult(CheckResult result);
}
