/*
 * Turns server response text into domain objects and reads values out of an update description.
 * Responses are JSON objects: setJsonCheck pulls out an error message and getJsonData pulls out
 * the data member. Most typed parsers pass their input through getJsonData before handing it to
 * the inherited getJsonObject or getJsonList; the others map the text as given. The update readers
 * instead take values from tag pairs through ViewUtil.getContentString and share no state with the
 * JSON side.
 */
package com.brirerel.gmqsc.parse;

import com.brirerel.gmqsc.domain.Address;
import com.brirerel.gmqsc.domain.Category;
import com.brirerel.gmqsc.domain.Client;
import com.brirerel.gmqsc.domain.Favorite;
import com.brirerel.gmqsc.domain.MainNavigation;
import com.brirerel.gmqsc.domain.MainRecommend;
import com.brirerel.gmqsc.domain.MainTopAd;
import com.brirerel.gmqsc.domain.Notice;
import com.brirerel.gmqsc.domain.Order;
import com.brirerel.gmqsc.domain.OrderCartAll;
import com.brirerel.gmqsc.domain.Pattern;
import com.brirerel.gmqsc.domain.Refresh;
import com.brirerel.gmqsc.domain.Refund;
import com.brirerel.gmqsc.domain.Region;
import com.brirerel.gmqsc.domain.Results;
import com.brirerel.gmqsc.domain.ShopDetail;
import com.brirerel.gmqsc.domain.ShopIDS;
import com.brirerel.gmqsc.domain.ShopType;
import com.brirerel.gmqsc.domain.Subsidy;
import com.brirerel.gmqsc.domain.User;
import com.brirerel.gmqsc.ui.HJ_QRCodeActivity;
import com.brirerel.gmqsc.utils.ViewUtil;
import com.mg.core.base.BaseParse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse extends BaseParse {

    /**
     * Returns the server's error message, or an empty string when there is none to report. The
     * success test is a plain text search, so spacing matters: {"success":true} returns "" at
     * once, while {"success": true} with a space falls through to the errMsg check. The whole
     * input is mapped onto Results only when the text errMsg appears somewhere in it; otherwise ""
     * comes back even for a failed response.
     */
    public static String setJsonCheck(String json) {
        String s = "";
        if (ViewUtil.isStrEmpty(json)) {
            return s;
        }
        if (json.indexOf("\"success\":true") == -1) {
            if (json.indexOf("errMsg") > -1) {
                Results results = getJsonObject(json, Results.class);
                s = results.getErrMsg();
            }
        }
        return s;
    }

    /**
     * Returns the data member as text so the typed parsers can map it. Building the JSONObject
     * first checks the input: text that is not a JSON object yields "" instead of an exception.
     * The key test is textual, so input without the exact sequence "data": comes back unchanged.
     * Input that has that sequence only inside a nested object makes getString throw; that
     * exception is caught here too and yields "".
     */
    public static String getJsonData(String json) {
        String s = json;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (json.indexOf("\"data\":") > -1) {
                s = jsonObject.getString("data");
            }
        } catch (JSONException e) {
            s = "";
        }
        return s;
    }

    /**
     * Maps the whole response, envelope included, rather than its data member.
     */
    public static Results parserResults(String json) {
        Results results = getJsonObject(json, Results.class);
        return results;
    }

    public static Refresh parserRefresh(String json) {
        Refresh results = getJsonObject(json, Refresh.class);
        return results;
    }

    /**
     * Unwraps the data member first, so an unparseable response reaches getJsonObject as an empty
     * string.
     */
    public static User parserUser(String json) {
        User results = getJsonObject(getJsonData(json), User.class);
        return results;
    }

    public static Subsidy parserTempSubsidy(String json) {
        Subsidy results = getJsonObject(getJsonData(json), Subsidy.class);
        return results;
    }

    public static MainTopAd parserMainTopAd(String json) {
        MainTopAd results = getJsonObject(json, MainTopAd.class);
        return results;
    }

    public static List<MainNavigation> parserMainNavigationList(String json) {
        List<MainNavigation> results = getJsonList(getJsonData(json), MainNavigation.class);
        return results;
    }

    public static List<MainRecommend> parserMainRecommendList(String json) {
        List<MainRecommend> results = getJsonList(getJsonData(json), MainRecommend.class);
        return results;
    }

    public static List<ShopIDS> parserMainShopDetailList(String json) {
        List<ShopIDS> results = getJsonList(getJsonData(json), ShopIDS.class);
        return results;
    }

    public static List<Refund> parserRefundList(String json) {
        List<Refund> results = getJsonList(getJsonData(json), Refund.class);
        return results;
    }

    public static ShopDetail parserTempShopDetail(String json) {
        ShopDetail results = getJsonObject(getJsonData(json), ShopDetail.class);
        return results;
    }

    public static List<ShopDetail> parserTempShopDetailList(String json) {
        List<ShopDetail> results = getJsonList(getJsonData(json), ShopDetail.class);
        return results;
    }

    public static List<Category> parserTempCategoryList(String json) {
        List<Category> results = getJsonList(getJsonData(json), Category.class);
        return results;
    }

    public static List<Favorite> parserTempFavoriteList(String json) {
        List<Favorite> results = getJsonList(getJsonData(json), Favorite.class);
        return results;
    }

    public static List<Address> parserTempAddressList(String json) {
        List<Address> results = getJsonList(getJsonData(json), Address.class);
        return results;
    }

    public static List<Region> parserTempRegionList(String json) {
        List<Region> results = getJsonList(getJsonData(json), Region.class);
        return results;
    }

    public static Notice parserTempNotice(String json) {
        Notice results = getJsonObject(getJsonData(json), Notice.class);
        return results;
    }

    /**
     * Maps the input as given, with no data unwrapping, as do the ShopType and OrderCartAll list
     * parsers; the latter reads the cart that HJ_AddShoppingCart stores as Gson output.
     */
    public static List<Pattern> parserTempPatternList(String json) {
        List<Pattern> results = getJsonList(json, Pattern.class);
        return results;
    }

    public static List<Client> parserTempClientList(String json) {
        List<Client> results = getJsonList(getJsonData(json), Client.class);
        return results;
    }

    public static HJ_QRCodeActivity.QRCode parserTempQRCode(String json) {
        HJ_QRCodeActivity.QRCode results = getJsonObject(json, HJ_QRCodeActivity.QRCode.class);
        return results;
    }

    public static List<Order> parserTemOrderList(String json) {
        List<Order> results = getJsonList(getJsonData(json), Order.class);
        return results;
    }

    public static List<ShopType> parserTempShopTypeList(String json) {
        List<ShopType> results = getJsonList(json, ShopType.class);
        return results;
    }

    public static List<OrderCartAll> parserOrderCartListAll(String json) {
        List<OrderCartAll> results = getJsonList(json, OrderCartAll.class);
        return results;
    }

    /**
     * 返回服务器最新版本号
     *
     * @return
     */
    public static int parseVerCode(String json) {
        // Text between the verCode tags that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException, which reaches the caller.
        return Integer.valueOf(ViewUtil.getContentString(json, "<verCode>", "</verCode>"));
    }

    /**
     * 返回服务器最新版本的下载地址
     *
     * @param html
     * @return
     */
    public static String parseUpdateURL(String html) {
        return ViewUtil.getContentString(html, "<URL>", "</URL>");
    }

    /**
     * 是否需要重新安装APK
     *
     * @param html
     * @return
     */
    public static int parseNeed(String html) {
        // Yields 0 when the need tag is absent or its content is empty, so a missing flag reads as
        // no reinstall; non-numeric content throws NumberFormatException.
        String re = "0";
        if (html.indexOf("<need>") > -1) {
            re = ViewUtil.getContentString(html, "<need>", "</need>");
            if (!ViewUtil.isStrEmpty(re)) {
                return Integer.valueOf(re);
            }
        }
        return 0;
    }

    /**
     * 返回服务器APK版本信息
     *
     * @param html
     * @return
     */
    public static String parseUpdateContent(String html) {
        // The same fallback literal is returned both when the content tag is absent and when it is
        // empty. Each | in the content becomes a line break, so a|b is returned as two lines.
        String re = "无";
        if (html.indexOf("<content>") > -1) {
            re = ViewUtil.getContentString(html, "<content>", "</content>");
            if (ViewUtil.isStrEmpty(re)) {
                return "无";
            } else {
                return re.replace("|", "\n");
            }
        }
        return re;
    }
}
