/*
 * Gathers static helpers that hold no state beyond constants; most of them reach the app through
 * BaseApp.AppContext, which must be set before they run. Preference reads and writes share one
 * private SharedPreferences file. Toasts are posted to the main thread so any thread may call
 * them. Each date method builds its own SimpleDateFormat instead of sharing one, since that class
 * is not thread-safe. The remaining helpers cover text checks, Gson output, HTML wrapping, tag
 * extraction, intents, inflation and QR code bitmaps.
 */
package com.brirerel.gmqsc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mg.core.base.BaseApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide view, preference, text and date helpers. Everything reads BaseApp.AppContext.
 */
public class ViewUtil {
    /**
     * Every preference helper uses this single file, so keys must be unique across the app.
     */
    private static final String PREFS_NAME = "gmqsc";
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // yyyy-MM-dd, 'T' or space, HH:mm:ss, optional fraction, optional Z or +hh:mm / +hhmm
    private static final Pattern ISO_DATE = Pattern.compile(
            "^(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2}:\\d{2})(\\.\\d+)?(Z|[+-]\\d{2}:?\\d{2})?$");
    // 验证码倒计时 99 秒
    private static final long SMS_COUNTDOWN_MILLIS = 99 * 1000L;

    private static Context context() {
        return BaseApp.AppContext;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only null and zero length count as empty; a string of spaces is not empty.
     */
    public static boolean isStrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Despite the name, this checks only for null, so an empty string passes.
     */
    public static boolean isNotEmpty(Object obj) {
        return obj != null;
    }

    /**
     * Overload resolution picks this version for arguments typed as List, which must also be
     * non-empty. A list whose static type is Object goes to the null-only version instead.
     */
    public static boolean isNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    public static void showToast(final String msg, final boolean isLong) {
        // Posting to the main looper lets background threads show toasts; the toast appears after
        // the current main-thread work finishes.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    @SuppressWarnings("deprecation")
    public static int getResColor(int colorRes) {
        // Uses the theme-less getColor, which is deprecated, hence the suppression.
        return context().getResources().getColor(colorRes);
    }

    public static void setShardPString(String key, String value) {
        // apply writes to disk in the background, while the in-memory value is updated at once, so
        // a read straight after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getShardPStringByKey(String key) {
        // A missing key yields the empty default, never null.
        return prefs().getString(key, "");
    }

    public static boolean getIsDebug() {
        // Reads the debuggable flag of the installed package, so it follows the manifest of the
        // running build.
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getScreenWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static String getObjectToJson(Object obj) {
        // A new Gson is created per call. Gson leaves out null fields by default, so an unset
        // String is omitted while an unset int still appears as 0.
        return new Gson().toJson(obj);
    }

    public static String getListToJson(List<?> list) {
        return new Gson().toJson(list);
    }

    public static int dip2px(float dp) {
        float density = context().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before the cast truncates: 1 dp at density 1.5
        // gives 2.0, so 2 px rather than 1.
        return (int) (dp * density + 0.5f);
    }

    public static boolean isMobileNO(String mobile) {
        // matches() must cover the whole string: 11 digits, a leading 1, then a digit from 3 to 9.
        // "13000000000" passes, while "12000000000" and any number with a "+86" prefix fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 把 HTML 片段包成完整页面,图片按屏宽缩放
     */
    public static String getHtmlData(String bodyHtml) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head>";
        // The body is inserted as is, and a null body becomes the text "null" through string
        // concatenation.
        return "<html>" + head + "<body>" + bodyHtml + "</body></html>";
    }

    /**
     * 取 startTag 与其后第一个 endTag 之间的文字,找不到返回 ""
     */
    public static String getContentString(String src, String startTag, String endTag) {
        if (src == null) {
            return "";
        }
        // Only the first startTag counts. For example, src "a<b>x</b><b>y</b>" with tags "<b>" and
        // "</b>" gives start 4, end 5, and returns "x".
        int start = src.indexOf(startTag);
        if (start < 0) {
            return "";
        }
        start += startTag.length();
        // Searching from just after startTag means characters inside the start tag itself cannot
        // match endTag.
        int end = src.indexOf(endTag, start);
        if (end < 0) {
            return "";
        }
        return src.substring(start, end);
    }

    public static String getUTCTimeStr() {
        // Despite the name, this returns epoch milliseconds as digits, which do not depend on the
        // time zone.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 服务器的 GMT 时间(ISO-8601)转为本地时间 yyyy-MM-dd HH:mm:ss,无法解析时原样返回
     */
    public static String getGMTToDate(String serverDate) {
        if (serverDate == null) {
            return "";
        }
        // The value is trimmed first. Input that does not fit the pattern, such as a date without
        // a time, is returned unchanged.
        Matcher m = ISO_DATE.matcher(serverDate.trim());
        if (!m.matches()) {
            return serverDate;
        }
        // Group 4 is the zone suffix; when it is absent, the time is read as UTC.
        String zone = m.group(4);
        SimpleDateFormat in = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // Strict parsing rejects values the pattern lets through, such as month 13, and those fall
        // back to the raw input in the catch below.
        in.setLenient(false);
        if (zone == null || zone.equals("Z")) {
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            // Normalises a compact "+0800" to "+08:00" before building the GMT custom zone ID.
            String offset = zone.contains(":") ? zone : zone.substring(0, 3) + ":" + zone.substring(3);
            in.setTimeZone(TimeZone.getTimeZone("GMT" + offset));
        }
        try {
            // The fractional seconds in group 3 are dropped, so ".987" does not round the second
            // up.
            Date date = in.parse(m.group(1) + " " + m.group(2));
            // No zone is set on the output formatter, so it prints in the device's default zone.
            // For example, 10:00:00+08:00 prints as 02:00:00 on a device set to UTC.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
        } catch (ParseException e) {
            return serverDate;
        }
    }

    public static String getDateTime() {
        // Gives the local device time in the same pattern that getTwoMinute parses.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * start 到 end 相差的分钟数,解析失败返回 ""
     */
    public static String getTwoMinute(String end, String start) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            // Note that end comes first in the parameter list. Integer division drops partial
            // minutes: 179999 ms gives 2, and a negative 90 s gives -1.
            long diff = format.parse(end).getTime() - format.parse(start).getTime();
            return String.valueOf(diff / (60 * 1000));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * 当前时间加上验证码倒计时(99 秒)
     */
    public static Date AddTimeforNow() {
        // The returned Date is the moment a countdown started now would end.
        return new Date(System.currentTimeMillis() + SMS_COUNTDOWN_MILLIS);
    }

    /**
     * 去除重复项,保持首次出现的顺序
     */
    public static List<String> getSameValue(List<String> list) {
        // LinkedHashSet keeps first-seen order, so [a, b, a, c] gives [a, b, c]; a null list
        // throws NullPointerException.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    public static String getNewGUID() {
        // Returns a random version-4 UUID string of 36 characters, hyphens included.
        return UUID.randomUUID().toString();
    }

    public static void callPhone(String tel, boolean callDirectly) {
        // ACTION_CALL places the call without asking and needs the CALL_PHONE permission, while
        // ACTION_DIAL only opens the dialer with the number filled in.
        Intent intent = new Intent(callDirectly ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // This flag is needed because the application context, not an Activity, starts the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    public static View buildView(int layoutRes) {
        // With a null parent, the root's layout_* attributes are not applied until the view is
        // added to a parent with its own parameters.
        return LayoutInflater.from(context()).inflate(layoutRes, null);
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap Create2DCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The UTF-8 hint lets non-ASCII text, such as Chinese, encode correctly.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            // The writer may return a matrix larger than the requested size, which is why w and h
            // are read back from the matrix below.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Turns the checked WriterException into an unchecked exception, so callers need no
            // try block, but a failure still surfaces.
            throw new IllegalArgumentException("QR code encoding failed", e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The row-major index matches the pixel layout that createBitmap expects; for
                // example, x=2, y=1 in a width-5 matrix lands at index 7.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
