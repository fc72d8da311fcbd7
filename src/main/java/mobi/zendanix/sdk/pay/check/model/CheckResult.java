/*
 * Immutable result of PackageChecker.check. Its fallbacks use mode 1 with three empty strings.
 */
package mobi.zendanix.sdk.pay.check.model;

/**
 * 包检查结果。mode为1时走渠道支付，其它走导航支付
 */
public class CheckResult {
    /**
     * Only 1 is handled specially. Any other number, 0 included, means navigation payment.
     */
    private final int mode;
    private final String subject;
    private final String navigationUrl;
    private final String navigationParams;

    public CheckResult(int mode, String subject, String navigationUrl, String navigationParams) {
        this.mode = mode;
        this.subject = subject;
        this.navigationUrl = navigationUrl;
        this.navigationParams = navigationParams;
    }

    public int getMode() {
        return mode;
    }

    public String getSubject() {
        return subject;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }

    public String getNavigationParams() {
        return navigationParams;
    }
}
