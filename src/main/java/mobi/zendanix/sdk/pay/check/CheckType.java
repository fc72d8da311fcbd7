/*
 * Check kinds. PackageChecker joins each path to Constants.SERVER_URL to form the request URL.
 */
package mobi.zendanix.sdk.pay.check;

/**
 * 检查类型，path是服务器上的接口
 */
public enum CheckType {
    CHECK_PACKAGE("check/package");

    private final String path;

    CheckType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
