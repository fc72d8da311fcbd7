/*
 * Stand-in for the SDK's back end, which is not available here: a small HTTP server on this
 * machine that answers login verify, orders, role reports and the package check in the wire
 * encoding of EncryptedPostTask. The tests and the README's start command start it.
 */
package mobi.zendanix.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veldezo.zendanix.sdk.core.util.CryptoUtil;
import com.veldezo.zendanix.sdk.request.ContextFetchTask;
import com.veldezo.zendanix.sdk.request.ResultCodes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class BackendServer {
    /** The package check's mode: 1 is the channel pay, any other the navigated pay. */
    public static int checkMode = 1;
    /** The roles reported, oldest first. */
    public static final List<JSONObject> roles = new CopyOnWriteArrayList<JSONObject>();

    private static final byte[] SECRET = new SecureRandom().generateSeed(32);
    private static final AtomicLong lastOrder = new AtomicLong();
    private static HttpServer server;
    private static String address;

    /** Listens on the host and port of the given address, unless it runs already. */
    public static synchronized void start(String url) throws IOException {
        if (server != null) {
            return;
        }
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        address = url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            String body = new String(ContextFetchTask.readStream(exchange.getRequestBody()),
                    StandardCharsets.UTF_8);
            answer = answer(exchange.getRequestURI().getPath(), new JSONObject(CryptoUtil.decrypt(body)))
                    .toString();
        } catch (Exception e) {
            answer = "{\"result\":" + ResultCodes.PARAMETER_ERROR + ",\"msg\":\"bad request\"}";
        }
        byte[] out = CryptoUtil.encrypt(answer).getBytes(StandardCharsets.UTF_8);
        String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accepted != null && accepted.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(out);
            }
            out = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static JSONObject answer(String path, JSONObject request) throws Exception {
        switch (path) {
            case "/login/verify":
                if (request.optString("sign").isEmpty()) {
                    return result(ResultCodes.UNAUTHORIZED, "sign missing", null);
                }
                return result(ResultCodes.SUCCESS, "ok", new JSONObject().put("login_account",
                        request.optString("channel") + "_" + request.optString("player_id")));
            case "/pay/order":
                if (request.optString("core_user").isEmpty()) {
                    return result(ResultCodes.UNAUTHORIZED, "not logged in", null);
                }
                String orderId = request.optInt("game_id") + "-" + lastOrder.incrementAndGet();
                String signed = orderId + "&" + request.optInt("amount") + "&" + request.optString("co_order_id");
                return result(ResultCodes.SUCCESS, "ok",
                        new JSONObject().put("order_id", orderId).put("sign", sign(signed)));
            case "/role/report":
                roles.add(request);
                return result(ResultCodes.SUCCESS, "ok", null);
            case "/check/package":
                return result(ResultCodes.SUCCESS, "ok", new JSONObject().put("mode", checkMode)
                        .put("subject", request.optInt("game_id") + "_" + request.optInt("packet_id"))
                        .put("navigation_url", address + "pay/navigate?core_user=" + request.optString("core_user"))
                        .put("navigation_params", "channel=" + request.optString("channel")));
            default:
                return result(ResultCodes.FAILURE, "no such path: " + path, null);
        }
    }

    private static JSONObject result(int code, String msg, JSONObject data) throws Exception {
        return new JSONObject().put("result", code).put("msg", msg).put("data", data);
    }

    private static String sign(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
