/*
 * Implements HttpBusiness by turning most request methods into a call on one of three private
 * senders. Each sender prefixes the path with baseUrl() and hands the request to the shared
 * NetWorkUtils instance. Ordinary calls go through sendPost, which turns the values map into a
 * JSON body. The captcha goes through sendImage and photo uploads through sendUploadImage, and
 * both pass the map on as a Map. All three senders build a new header map from stored preferences
 * on every send, adding a per-request cid and a sign computed over the other headers. The Context
 * given to the constructor is the only state: it is used to read those preferences, and the post
 * and upload senders hand it to NetWorkUtils.
 */
package com.welvonex.spring.although.http;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.galmeno.base.callback.HttpCallback;
import com.galmeno.base.http.NetWorkUtils;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.DigestUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.base.utils.RandomUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state, because headers are rebuilt from preferences on each send, so a
 * ticket or uid saved after login is sent on the next request without recreating this object.
 */
public class HttpBusinessIm implements HttpBusiness {
    /**
     * Used by getHeaders to read preferences and to get the app version, and passed to
     * NetWorkUtils by sendPost and sendUploadImage; it is set once in the constructor.
     */
    Context context;

    public HttpBusinessIm(Context context) {
        this.context = context;
    }

    @Override
    public void versionUpgrade(String url, Map values, HttpCallback callback, final Class cls) {
        // The caller's url is appended to baseUrl() exactly as given, with no slash handling, so
        // it must be host-relative and start with a slash.
        sendPost(url, values, callback, cls);
    }

    @Override
    public void bannerGetList(Map values, HttpCallback callback, final Class cls) {
        // Every fixed-path method has this shape: only the path string changes, and values,
        // callback and cls pass through to sendPost untouched. Adding an endpoint therefore means
        // adding a signature in HttpBusiness and a path here.
        sendPost("/shop/repository-proxy/repository/v1/banner/getlist", values, callback, cls);
    }

    @Override
    public void shortCutentranceList(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/shortcutentrance/getlist", values, callback, cls);
    }

    @Override
    public void getTagHotList(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/tag/gettaghotlist", values, callback, cls);
    }

    @Override
    public void getMoreTags(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/tag/getmoretags", values, callback, cls);
    }

    @Override
    public void consultationAdd(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/qa/add", values, callback, cls);
    }

    @Override
    public void myConsultation(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/esqa/getlistbyuid", values, callback, cls);
    }

    @Override
    public void consultationDetail(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/esqa/getqadetail", values, callback, cls);
    }

    @Override
    public void getItemList(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/item/getitemlist", values, callback, cls);
    }

    @Override
    public void specialTopic(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/article/gethometopic", values, callback, cls);
    }

    @Override
    public void esarticleTopicList(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/esarticle/gethometopiclist", values, callback, cls);
    }

    @Override
    public void productListGet(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/product/list/get", values, callback, cls);
    }

    @Override
    public void productDetailGet(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/product/detail/get", values, callback, cls);
    }

    @Override
    public void getOpenLocList(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/loc/getopenloclist", values, callback, cls);
    }

    @Override
    public void orderBasicAdd(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/order-proxy/order/v1/basic/add", values, callback, cls);
    }

    @Override
    public void userLogin(String url, Map values, HttpCallback callback, final Class cls) {
        // Like versionUpgrade, this and the next three url-taking methods send to whatever path
        // the caller names.
        sendPost(url, values, callback, cls);
    }

    @Override
    public void weChatLogin(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy/user/v1/wechat/login", values, callback, cls);
    }

    @Override
    public void bannerEasyLoanGet(String url, Map values, HttpCallback callback, final Class cls) {
        sendPost(url, values, callback, cls);
    }

    @Override
    public void userPasswordForgot(String url, Map values, HttpCallback callback, final Class cls) {
        sendPost(url, values, callback, cls);
    }

    @Override
    public void smsVerifyCodeSend(String url, Map values, HttpCallback callback, final Class cls) {
        sendPost(url, values, callback, cls);
    }

    @Override
    public void captcha(String url, Map values, ImageView img) {
        // sendImage carries no callback, Class or Context, so the ImageView is the only place the
        // response can go.
        sendImage(url, values, img);
    }

    @Override
    public void uploadPhoto(String url, Map values, List<File> pic, HttpCallback callback, final Class cls) {
        // values stays a Map here instead of being turned into JSON, and NetWorkUtils.uploadImage
        // receives it together with the pic files in the same request.
        sendUploadImage(url, values, pic, callback, cls);

    }

    @Override
    public void logout(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy/user/v1/logout", values, callback, cls);
    }

    @Override
    public void patientGet(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy/user/v1/patient/get", values, callback, cls);
    }

    @Override
    public void patientUpdate(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy//user/v1/patient/update", values, callback, cls);
    }

    @Override
    public void commentAdd(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/commodity-proxy/product/v1/comment/add", values, callback, cls);
    }

    @Override
    public void commentListGet(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/comment/list/get", values, callback, cls);
    }

    @Override
    public void updatePassword(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy/user/v1/password/change", values, callback, cls);
    }

    @Override
    public void register(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy/user/v1/register", values, callback, cls);
    }

    @Override
    public void pushCommit(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/message-proxy/message/v1/pushcid/add", values, callback, cls);
    }

    @Override
    public void refundRefunding(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/order-proxy/order/v1/refund/refunding", values, callback, cls);
    }

    @Override
    public void getUrl(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy/user/v1/agreement/list", values, callback, cls);
    }

    @Override
    public void payOrderCheck(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/transaction-proxy/transaction/v1/order/check", values, callback, cls);
    }

    @Override
    public void payThirdPart(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/transaction-proxy/transaction/v1/pay/third_part", values, callback, cls);
    }

    @Override
    public void rechargeOrder(Map values, HttpCallback callback, final Class cls) {

    }

    @Override
    public void orderGetList(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/order/list/get", values, callback, cls);
    }

    @Override
    public void orderDetailGet(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/order/detail/get", values, callback, cls);
    }

    @Override
    public void orderReasonCancel(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/order-proxy/order/v1/reasoncancel/getlist", values, callback, cls);
    }

    @Override
    public void orderBasicDelete(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/order-proxy/order/v1/basic/delete", values, callback, cls);
    }

    @Override
    public void orderReasonRefund(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/order-proxy/order/v1/reasonrefund/getlist", values, callback, cls);
    }

    @Override
    public void orderUpdateStatus(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/order-proxy/order/v1/basic/updatestatus", values, callback, cls);
    }

    @Override
    public void passwordAddNew(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/user-proxy/user/v1/password/addnew", values, callback, cls);
    }

    @Override
    public void orderGet(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/transaction-proxy/transaction/v1/order/get", values, callback, cls);
    }

    @Override
    public void esarticleList(Map values, HttpCallback callback, final Class cls) {
        sendPost("/shop/search-proxy/search/v1/esarticle/getlist", values, callback, cls);
    }

    @Override
    public void baikeHeader(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/baike/getheader", values, callback, cls);
    }

    @Override
    public void baikeGetMenu(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v1/baike/getmenu", values, callback, cls);
    }

    @Override
    public void orderCountUsing(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v1/order/count/status", values, callback, cls);
    }

    @Override
    public void feedbackAdd(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/user-proxy/user/v1/feedback/add", values, callback, cls);
    }

    @Override
    public void bindPhone(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/user-proxy/user/v1/phone/bind", values, callback, cls);
    }

    @Override
    public void dataHospList(Map values, HttpCallback callback, Class cls) {
        // The v2 and v3 paths from here on differ from the v1 ones only in the fixed string;
        // headers, body handling and sender are the same.
        sendPost("/shop/search-proxy/search/v2/datahosp/list", values, callback, cls);
    }

    @Override
    public void searchProductList(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/product/list", values, callback, cls);
    }

    @Override
    public void dataRList(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/datadr/list", values, callback, cls);
    }

    @Override
    public void dataItemList(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/dataitem/list", values, callback, cls);
    }

    @Override
    public void datamedicalList(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/datamedical/list", values, callback, cls);
    }

    @Override
    public void dataRLikeList(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/datadr/getalike", values, callback, cls);
    }

    @Override
    public void dataHospLikeList(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/datahosp/getalike", values, callback, cls);
    }

    @Override
    public void dataiItemFollow(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/dataitem/follow", values, callback, cls);
    }

    @Override
    public void dataiItemUnFollow(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/dataitem/unfollow", values, callback, cls);
    }

    @Override
    public void serchCheckIndex(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/search/checkindex", values, callback, cls);
    }

    @Override
    public void hotGet(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/hot/get", values, callback, cls);
    }

    @Override
    public void adviserTagGet(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/advisertag/get", values, callback, cls);
    }

    @Override
    public void adviserEventGet(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/adviserevent/get", values, callback, cls);
    }

    @Override
    public void adviserExperience(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/adviserexperience/get", values, callback, cls);
    }

    @Override
    public void adviserUserGetItems(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/adviseruser/getitems", values, callback, cls);
    }

    @Override
    public void adviserUserGet(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/adviseruser/get", values, callback, cls);
    }

    @Override
    public void adviserUserGetItemsOnly(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/adviseruser/getitemsonly", values, callback, cls);
    }

    @Override
    public void patientFillInfo(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/user-proxy/user/v2/patient/fillinfo", values, callback, cls);
    }

    @Override
    public void getFollowItems(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/dataitem/getfollowitems", values, callback, cls);
    }

    @Override
    public void solutionListHome(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/solution/list/home", values, callback, cls);
    }

    @Override
    public void solutionDetail(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v2/solution/detail", values, callback, cls);
    }

    @Override
    public void getExplore(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/repository-proxy/repository/v2/explore/getexplore", values, callback, cls);
    }

    @Override
    public void shareGet(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/order-proxy/order/v3/assistance/share/get", values, callback, cls);
    }

    @Override
    public void userCouponList(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/search-proxy/search/v3/usercoupon/list", values, callback, cls);
    }

    @Override
    public void assistanceActiveId(Map values, HttpCallback callback, Class cls) {
        sendPost("/shop/order-proxy/order/v3/assistance/active/get", values, callback, cls);
    }

    /**
     * The backend address: the system property "api.base.url" when set (the start command and the
     * tests point it at the stand-in server), else the production address.
     */
    public static String baseUrl() {
        // Read on every send rather than stored, so setting the property at any time changes the
        // address used by later requests.
        return System.getProperty("api.base.url", "https://api.shop.example");
    }

    private void sendImage(String url, Map values, ImageView img) {
        // Plain concatenation: a base that ends in a slash plus a path that starts with one would
        // give a double slash in the address.
        String urls = baseUrl() + url;
        NetWorkUtils.getInstance().sendImg(urls, values, img, getHeaders());
    }

    private void sendPost(String url, Map values, HttpCallback callback, final Class cls) {
        String urls = baseUrl() + url;
        // A new Gson on each post turns the raw Map into the JSON object sent as the body, and
        // keys and values are serialized by their runtime types.
        Gson gson = new Gson();
        String js = gson.toJson(values);
        // getHeaders runs here once per post, so every request carries its own cid and sign;
        // callback, cls and the Context go to NetWorkUtils as they are.
        NetWorkUtils.getInstance().sendPostJson(urls, js, getHeaders(), callback, cls, context);
    }

    private void sendUploadImage(String url, Map values, List<File> pic, HttpCallback callback, final Class cls) {
        String urls = baseUrl() + url;
        // URL and header handling match sendPost, but values goes on as a Map, and the file list
        // comes last in the argument order uploadImage takes.
        NetWorkUtils.getInstance().uploadImage(urls, values, getHeaders(), callback, cls, context, pic);
    }

    /**
     * Builds the headers for one request: stored preference values with a fixed default for each
     * missing key, the app version, a new cid, and finally a sign over all of them.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headersValues = new HashMap<>();
        String device = PreferencesUtils.getString(context, "device", "shopuser");
        headersValues.put("device", device);
        String mobile = PreferencesUtils.getString(context, "phone", "shopuser");
        headersValues.put("mobile", mobile);
        // terminal and uid are stored as numbers and turned into text, so a missing terminal sends
        // "5" and a missing uid sends "0".
        String terminal = String.valueOf(PreferencesUtils.getInt(context, "terminal", 5));
        headersValues.put("terminal", terminal);
        String ticket = PreferencesUtils.getString(context, "ticket", "shopuser");
        headersValues.put("t", ticket);
        String imei = PreferencesUtils.getString(context, "imei", "imei");
        headersValues.put("imei", imei);
        // version and terminalVersion both come from DeviceUtils.getVersion, so the same string is
        // sent under two keys and appears twice in the sign input.
        String version = DeviceUtils.getVersion(context);
        headersValues.put("version", version);
        String osVersion = PreferencesUtils.getString(context, "osVersion", "shopuser");
        headersValues.put("osVersion", osVersion);
        String uid = String.valueOf(PreferencesUtils.getLong(context, "uid", 0L));
        headersValues.put("uid", uid);
        String channel = PreferencesUtils.getString(context, "channel", "channel");
        headersValues.put("channel", channel);
        String terminalVersion = DeviceUtils.getVersion(context);
        headersValues.put("terminalVersion", terminalVersion);
        String imsi = PreferencesUtils.getString(context, "imsi", "imsi");
        headersValues.put("imsi", imsi);
        String g = PreferencesUtils.getString(context, "g", "shopuser");
        headersValues.put("g", g);
        // cid is an MD5 of the current time in milliseconds followed by a 10-character random
        // string, so it almost always differs between calls. Because cid is signed, the sign
        // changes on every request as well.
        String cid = DigestUtils.md5(System.currentTimeMillis() + RandomUtil.getRandString(10));
        headersValues.put("cid", cid);
        Gson gson = new Gson();
        // the login ticket is left out of the log
        Map<String, String> logValues = new HashMap<>(headersValues);
        logValues.remove("t");
        String js = gson.toJson(logValues);
        // Logs every header except t; sign is not in the log because it is only added after this
        // point.
        LogUtil.logE(js);
        // Signed over headersValues, which still holds t, so the ticket is part of the sign input
        // even though it is not logged. sign is added only afterwards, so it never covers itself.
        String sign = DigestUtils.md5(buildSignValue(headersValues));
        headersValues.put("sign", sign);
        return headersValues;
    }

    // Joins the non-null header values in sorted key order, as the input for the sign.
    private String buildSignValue(Map<String, String> headerMap) {
        // Copies the keys so they can be sorted. For the current headers the order is channel,
        // cid, device, g, imei, imsi, mobile, osVersion, t, terminal, terminalVersion, uid,
        // version. t comes before terminal because a prefix sorts first, and the order is
        // case-sensitive.
        ArrayList<String> list = new ArrayList<String>();
        list.addAll(headerMap.keySet());
        Collections.sort(list);

        StringBuilder sb = new StringBuilder();
        int length = list.size();
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // A key whose value is null adds nothing at all, not the text null. For example, g=x,
            // uid=0 and a null version give the input x0.
            if (headerMap.get(list.get(i)) == null) {
                continue;
            }
            sBuffer.append(list.get(i) + ",");
            // Values are joined with no separator, so only the values and their sorted key order
            // affect the result; the key names themselves never enter it.
            sb.append(headerMap.get(list.get(i)));
        }
        // getHeaders hashes this string with MD5 to make the sign header.
        return sb.toString();
    }
}
