/*
 * Holds a reply's integer code, message and data text as a plain mutable bean with a getter and
 * setter for each field.
 */
package mobi.zendanix.tj.model;

public class EventResult {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * The printed label is TjEventResult, not the class name, so log searches must match that
     * prefix.
     */
    @Override
    public String toString() {
        return "TjEventResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
