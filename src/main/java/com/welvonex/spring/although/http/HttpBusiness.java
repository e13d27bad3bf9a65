/*
 * Declares the backend requests the app can make, with one method per server operation. Every
 * method returns nothing, so a result can only reach the caller through the HttpCallback it passes
 * in. Most methods take a Map of request fields, the callback, and a Class that the implementation
 * passes on unchanged with the callback. A few also take the request path from the caller, one
 * loads a captcha straight into an ImageView, and one uploads files. HttpBusinessIm in the same
 * package implements it by mapping each method to a fixed path or to the given one and sending it
 * through shared helpers.
 */
package com.welvonex.spring.although.http;

import android.widget.ImageView;

import com.galmeno.base.callback.HttpCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Callers hold this type, so another implementation has to keep the same argument order: request
 * fields, then callback, then Class, with the extra path, files or ImageView where a signature has
 * them.
 */
public interface HttpBusiness {

    /**
     * The path comes from the url argument rather than a fixed string, and the implementation
     * appends it straight after the base address, so it has to be a host-relative path starting
     * with a slash.
     */
    void versionUpgrade(String url, Map values, HttpCallback callback, final Class cls);

    void bannerGetList(Map values, HttpCallback callback, final Class cls);

    void shortCutentranceList(Map values, HttpCallback callback, final Class cls);

    void getTagHotList(Map values, HttpCallback callback, final Class cls);

    void getMoreTags(Map values, HttpCallback callback, final Class cls);

    void consultationAdd(Map values, HttpCallback callback, final Class cls);

    void myConsultation(Map values, HttpCallback callback, final Class cls);

    void consultationDetail(Map values, HttpCallback callback, final Class cls);

    void getItemList(Map values, HttpCallback callback, final Class cls);

    void specialTopic(Map values, HttpCallback callback, final Class cls);

    void esarticleTopicList(Map values, HttpCallback callback, final Class cls);

    void productListGet(Map values, HttpCallback callback, final Class cls);

    void productDetailGet(Map values, HttpCallback callback, final Class cls);

    void getOpenLocList(Map values, HttpCallback callback, final Class cls);

    void orderBasicAdd(Map values, HttpCallback callback, final Class cls);

    /**
     * userLogin, bannerEasyLoanGet, userPasswordForgot and smsVerifyCodeSend also take their path
     * from the caller, so one method can reach whichever endpoint the caller names.
     */
    void userLogin(String url, Map values, HttpCallback callback, final Class cls);

    void weChatLogin(Map values, HttpCallback callback, final Class cls);

    void bannerEasyLoanGet(String url, Map values, HttpCallback callback, final Class cls);

    void userPasswordForgot(String url, Map values, HttpCallback callback, final Class cls);

    void smsVerifyCodeSend(String url, Map values, HttpCallback callback, final Class cls);

    /**
     * This is the only method with no callback and no Class, so its response can only go to the
     * given ImageView, and the method itself returns nothing to the caller.
     */
    void captcha(String url, Map values, ImageView img);

    /**
     * The files in pic go out together with the values map in one upload request, and the map is
     * not turned into a JSON body as it is for the other calls.
     */
    void uploadPhoto(String url, Map values, List<File> pic, HttpCallback callback, final Class cls);

    void logout(Map values, HttpCallback callback, final Class cls);

    void patientGet(Map values, HttpCallback callback, final Class cls);

    void patientUpdate(Map values, HttpCallback callback, final Class cls);

    void commentAdd(Map values, HttpCallback callback, final Class cls);

    void commentListGet(Map values, HttpCallback callback, final Class cls);

    void updatePassword(Map values, HttpCallback callback, final Class cls);

    void register(Map values, HttpCallback callback, final Class cls);

    void pushCommit(Map values, HttpCallback callback, final Class cls);

    void refundRefunding(Map values, HttpCallback callback, final Class cls);

    void getUrl(Map values, HttpCallback callback, final Class cls);

    void payOrderCheck(Map values, HttpCallback callback, final Class cls);

    void payThirdPart(Map values, HttpCallback callback, final Class cls);

    void rechargeOrder(Map values, HttpCallback callback, final Class cls);

    void orderGetList(Map values, HttpCallback callback, final Class cls);

    void orderDetailGet(Map values, HttpCallback callback, final Class cls);

    void orderReasonCancel(Map values, HttpCallback callback, final Class cls);

    void orderBasicDelete(Map values, HttpCallback callback, final Class cls);

    void orderReasonRefund(Map values, HttpCallback callback, final Class cls);

    void orderUpdateStatus(Map values, HttpCallback callback, final Class cls);

    void passwordAddNew(Map values, HttpCallback callback, final Class cls);

    /**
     * orderGet and orderDetailGet look alike, but the implementation sends orderGet to a
     * transaction-proxy path and orderDetailGet to a search-proxy path, so they are not
     * interchangeable.
     */
    void orderGet(Map values, HttpCallback callback, final Class cls);

    void esarticleList(Map values, HttpCallback callback, final Class cls);

    void baikeHeader(Map values, HttpCallback callback, final Class cls);

    void baikeGetMenu(Map values, HttpCallback callback, final Class cls);

    void orderCountUsing(Map values, HttpCallback callback, final Class cls);

    void feedbackAdd(Map values, HttpCallback callback, final Class cls);

    void bindPhone(Map values, HttpCallback callback, final Class cls);

    void dataHospList(Map values, HttpCallback callback, final Class cls);

    void searchProductList(Map values, HttpCallback callback, final Class cls);

    void dataRList(Map values, HttpCallback callback, final Class cls);

    void dataItemList(Map values, HttpCallback callback, final Class cls);

    void datamedicalList(Map values, HttpCallback callback, final Class cls);

    void dataRLikeList(Map values, HttpCallback callback, final Class cls);

    void dataHospLikeList(Map values, HttpCallback callback, final Class cls);

    /**
     * Follow and unfollow are separate requests, and each one sends the values map as its own
     * post.
     */
    void dataiItemFollow(Map values, HttpCallback callback, final Class cls);

    void dataiItemUnFollow(Map values, HttpCallback callback, final Class cls);

    void serchCheckIndex(Map values, HttpCallback callback, final Class cls);

    void hotGet(Map values, HttpCallback callback, final Class cls);

    void adviserTagGet(Map values, HttpCallback callback, final Class cls);

    void adviserEventGet(Map values, HttpCallback callback, final Class cls);

    void adviserExperience(Map values, HttpCallback callback, final Class cls);

    void adviserUserGetItems(Map values, HttpCallback callback, final Class cls);

    void adviserUserGet(Map values, HttpCallback callback, final Class cls);

    void adviserUserGetItemsOnly(Map values, HttpCallback callback, final Class cls);

    void patientFillInfo(Map values, HttpCallback callback, final Class cls);

    void getFollowItems(Map values, HttpCallback callback, final Class cls);

    void solutionListHome(Map values, HttpCallback callback, final Class cls);

    void solutionDetail(Map values, HttpCallback callback, final Class cls);

    void getExplore(Map values, HttpCallback callback, final Class cls);

    void shareGet(Map values, HttpCallback callback, final Class cls);

    void userCouponList(Map values, HttpCallback callback, final Class cls);

    void assistanceActiveId(Map values, HttpCallback callback, final Class cls);

}
