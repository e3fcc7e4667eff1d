/*
 * Performs every request in three steps: a send method, looked up by reflection, builds the
 * HttpEntity; request() turns its type into a GET query, a JSON body or a URL-encoded form and
 * reads a 2xx reply; a receive method, looked up the same way, turns that reply into the message's
 * result. A cookie string kept in preferences goes out with each request and is refreshed from the
 * Set-Cookie headers of each reply. The sender is called back on the main looper even when sending
 * or receiving failed.
 */
package com.mg.core.net;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.brirerel.gmqsc.utils.ViewUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs requests on a static worker pool, so it works whether or not the service was started.
 * Per request: InterfaceSendService.<code>(tm) builds the HttpEntity, the HTTP call runs, a 2xx body
 * goes to InterfaceReceiveService.<code>(HttpReturnMessage), then the sender gets the message on
 * the main looper. httpType is "" before the receive method runs and on any failure.
 */
public class HttpService extends Service {
    private static final String TAG = "HttpService";
    private static final String SEND_CLASS = "com.brirerel.gmqsc.net.send.InterfaceSendService";
    private static final String RECEIVE_CLASS = "com.brirerel.gmqsc.net.receive.InterfaceReceiveService";
    private static final String COOKIE = "Cookie";

    /**
     * Cached pool: a new thread for each concurrent request, idle ones reused; daemon threads
     * never keep the JVM alive.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, TAG);
            t.setDaemon(true);
            return t;
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers use the static send().
        return null;
    }

    public static void send(final ThreadMessage tm) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                process(tm);
            }
        });
    }

    private static void process(final ThreadMessage tm) {
        // The enum constant's name names both methods, e.g. OperateCode.i_setPassword calls
        // InterfaceSendService.i_setPassword(ThreadMessage) and then
        // InterfaceReceiveService.i_setPassword(HttpReturnMessage).
        String name = tm.getOperateCode().name();
        String body = null;
        try {
            HttpEntity entity = (HttpEntity) Class.forName(SEND_CLASS)
                    .getMethod(name, ThreadMessage.class).invoke(null, tm);
            // A null entity skips the HTTP call and the receive step; the sender still gets the
            // message, with httpType "".
            if (entity != null) {
                body = request(entity);
            }
        } catch (Exception e) {
            // Lookup failures, IOExceptions and exceptions thrown inside the send method all end
            // here and leave body null.
            Log.w(TAG, name + " send failed", e);
        }
        // Cleared before the receive step so the request method ("GET", "POST", "POSTBODY") is
        // never mistaken for a result; the receive method writes the result text over it.
        tm.setHttpType("");
        if (body != null) {
            try {
                Class.forName(RECEIVE_CLASS).getMethod(name, HttpReturnMessage.class)
                        .invoke(null, new HttpReturnMessage(tm, body));
            } catch (Exception e) {
                Log.w(TAG, name + " receive failed", e);
            }
        }
        // Posted to the main looper so the sender may touch its views; this runs once per request,
        // after the receive step.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tm.getSender().deliverRequest(tm);
            }
        });
    }

    /** The body of a 2xx reply, or null for any other status. */
    private static String request(HttpEntity entity) throws IOException {
        String type = entity.getHttpType();
        String url = entity.getUrl();
        String body = null;
        String contentType = null;
        if ("GET".equals(type)) {
            StringBuilder query = new StringBuilder();
            for (String[] p : entity.getParams()) {
                query.append(query.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
            }
            if (query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
        } else if ("POSTBODY".equals(type)) {
            // Sends only the first PostBodyJsonData parameter, or "" when there is none; every
            // other parameter is dropped.
            body = entity.getPostBody();
            contentType = "application/json; charset=utf-8";
        } else {
            // Any other type, including "POST" or an unknown one, sends a form: key "a b" with
            // value "x&y" becomes "a+b=x%26y".
            StringBuilder form = new StringBuilder();
            for (String[] p : entity.getParams()) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(p[0], "UTF-8"))
                        .append('=').append(URLEncoder.encode(p[1], "UTF-8"));
            }
            body = form.toString();
            contentType = "application/x-www-form-urlencoded; charset=utf-8";
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            String cookie = ViewUtil.getShardPStringByKey(COOKIE);
            if (!ViewUtil.isStrEmpty(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
            }
            // A non-null body makes the request a POST; a form with no parameters still posts zero
            // bytes.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            // Cookies are saved before the status check, so error replies can still set them.
            saveCookie(conn.getHeaderFields());
            // Outside 2xx there is no body, so the receive step is skipped.
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the reply declares.
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /** Merges the name=value part of each Set-Cookie into the "Cookie" preference. */
    private static synchronized void saveCookie(Map<String, List<String>> headers) {
        // Runs synchronized because requests on several pool threads read and rewrite the same
        // preference. The LinkedHashMap keeps stored cookies in their order, appends new names and
        // replaces a repeated name in place.
        Map<String, String> jar = new LinkedHashMap<String, String>();
        // Set by any well-formed Set-Cookie, even one equal to the stored value, which then
        // rewrites the preference unchanged.
        boolean changed = false;
        // Stored "a=1; b=2" splits into "a=1" and " b=2", which putCookie trims; an empty stored
        // string yields one empty piece, which is skipped.
        for (String pair : ViewUtil.getShardPStringByKey(COOKIE).split(";")) {
            putCookie(jar, pair);
        }
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if ("Set-Cookie".equalsIgnoreCase(h.getKey())) {
                for (String c : h.getValue()) {
                    // Only the part before the first ';' is kept: "sid=9; Path=/" stores "sid=9",
                    // dropping the attributes.
                    changed |= putCookie(jar, c.split(";", 2)[0]);
                }
            }
        }
        if (changed) {
            StringBuilder sb = new StringBuilder();
            for (String pair : jar.values()) {
                sb.append(sb.length() == 0 ? "" : "; ").append(pair);
            }
            ViewUtil.setShardPString(COOKIE, sb.toString());
        }
    }

    private static boolean putCookie(Map<String, String> jar, String pair) {
        int i = pair.indexOf('=');
        // Rejects pieces with no '=' or an empty name, such as "" or "=x".
        if (i <= 0) {
            return false;
        }
        // Keyed by the trimmed name, with the whole trimmed pair as value, so joining the values
        // rebuilds the header.
        jar.put(pair.substring(0, i).trim(), pair.trim());
        return true;
    }
}
