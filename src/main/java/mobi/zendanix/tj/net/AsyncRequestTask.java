/*
 * Runs one HTTP request on a background thread and hands the outcome to a CallBack on the UI
 * thread. doInBackground forwards to request, which reads the URL and optional body from the
 * execute arguments, fetches through HttpClient by GET or POST, and turns non-empty content into T
 * with the ResponseParser. request records errorCode and errorMessage in fields that onPostExecute
 * reads afterwards. A null result, whatever its cause, is reported through onFailure.
 */
package mobi.zendanix.tj.net;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import mobi.zendanix.tj.util.LogUtil;

public class AsyncRequestTask<T> extends AsyncTask<String, Integer, T> {

    /** 请求方式 */
    private int method;
    /**
     * Only these two values send anything; any other method leaves content empty, so the call
     * fails as a network error with code -1.
     */
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;

    /** 回调函数 */
    private CallBack<T> callBack;

    /** 返回数据解析器 */
    private ResponseParser<T> responseParser;

    /** 错误码和错误提示 */
    private int errorCode;
    private String errorMessage;

    private Context context;

    public AsyncRequestTask(Context context, ResponseParser<T> responseParser,
            CallBack<T> callBack) {
        // The short constructor always uses POST.
        this(context, METHOD_POST, responseParser, callBack);
    }

    public AsyncRequestTask(Context context, int method, ResponseParser<T> responseParser,
            CallBack<T> callBack) {
        this.context = context;
        this.method = method;
        this.responseParser = responseParser;
        this.callBack = callBack;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected T doInBackground(String... params) {
        return request(params);
    }

    protected T request(String... params) {
        T result = null;
        // With no arguments nothing is sent and the task fails with code -1.
        if (params.length == 0) {
            errorCode = -1;
            errorMessage = "参数错误！";
        } else {
            try {
                String url = params[0];
                // The body is taken only when exactly two arguments are given; one argument, or
                // three or more, sends an empty body.
                String post = params.length == 2 ? params[1] : "";
                LogUtil.log("url = " + url + "\npost = " + post);
                String content = "";
                if (method == METHOD_GET) {
                    content = HttpClient.get(url);
                } else if (method == METHOD_POST) {
                    content = HttpClient.post(url, post);
                }

                LogUtil.log("content:" + content);

                // TextUtils.isEmpty treats null and "" alike, so a null reply from HttpClient also
                // lands in the failure branch.
                if (!TextUtils.isEmpty(content)) {
                    if (responseParser != null) {
                        result = responseParser.parse(content);
                    } else {
                        // without a parser the raw content is handed back
                        result = (T) content;
                    }
                } else {
                    result = null;
                    errorCode = -1;
                    errorMessage = "网络错误，网络不给力";
                }
            } catch (Exception e) {
                // Any exception, including one thrown by the parser, is reported as the same
                // network error with code -1.
                e.printStackTrace();
                errorCode = -1;
                errorMessage = "网络错误，网络不给力";
            }
        }
        return result;
    }

    /**
     * callBack is used without a null check, so a callback must always be supplied.
     */
    @Override
    protected void onPostExecute(T result) {
        // A parser that returns null for a rejected reply reaches onFailure with errorCode 0 and a
        // null message, because request set neither field on that path.
        if(result!=null){
            callBack.onSuccess(result);
        }else{
            callBack.onFailure(errorCode,errorMessage);
            LogUtil.log("errorCode:"+errorCode+",errorMessage:"+errorMessage);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        LogUtil.log("onCancelled");
    }

}
