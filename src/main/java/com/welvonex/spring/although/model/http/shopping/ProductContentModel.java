/*
 * Holds one product entry as a mutable bean in which every private field has a plain getter and
 * setter that store and return the value unchanged, with no checks, defaults or derived values.
 * Nested data sits in PositionModel, HospInfoModel and lists of BannerModel and OrderTuansModel.
 * These are held by reference, so a caller that changes a list or object it got from a getter
 * changes this object's state. Numeric fields that were never set read as zero, and strings,
 * objects and lists read as null, so readers cannot tell zero or null from "never set".
 */
package com.welvonex.spring.although.model.http.shopping;

import com.welvonex.spring.although.model.http.common.BannerModel;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable without a serialVersionUID, Java derives the stream
 * version from the class shape, so adding, removing or retyping a field stops earlier serialized
 * copies from loading. For Java serialization to succeed, every non-null nested model and every
 * list element must be serializable too, or writing throws NotSerializableException.
 */
public class ProductContentModel implements Serializable {


    private String shareContent;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * status stores any int as given; this class defines no allowed set of values for it.
     */
    private int status;
    private String urlShare;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrlShare() {
        return urlShare;
    }

    public void setUrlShare(String urlShare) {
        this.urlShare = urlShare;
    }

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    private String commentDesc;
    /**
     * commentCount is a String while the comment scores below are ints, so it passes through as
     * text and must be parsed before any arithmetic.
     */
    private String commentCount;
    private String urlDetail;
    private String urlEnvironment;
    private String urlScience;
    private int commentEffect;
    private int commentEnvironment;
    private int commentProfessional;
    private int commentService;
    private int commentTotal;

    public String getCommentDesc() {
        return commentDesc;
    }

    public void setCommentDesc(String commentDesc) {
        this.commentDesc = commentDesc;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getUrlDetail() {
        return urlDetail;
    }

    public void setUrlDetail(String urlDetail) {
        this.urlDetail = urlDetail;
    }

    public String getUrlEnvironment() {
        return urlEnvironment;
    }

    public void setUrlEnvironment(String urlEnvironment) {
        this.urlEnvironment = urlEnvironment;
    }

    public String getUrlScience() {
        return urlScience;
    }

    public void setUrlScience(String urlScience) {
        this.urlScience = urlScience;
    }

    public int getCommentEffect() {
        return commentEffect;
    }

    public void setCommentEffect(int commentEffect) {
        this.commentEffect = commentEffect;
    }

    public int getCommentEnvironment() {
        return commentEnvironment;
    }

    public void setCommentEnvironment(int commentEnvironment) {
        this.commentEnvironment = commentEnvironment;
    }

    public int getCommentProfessional() {
        return commentProfessional;
    }

    public void setCommentProfessional(int commentProfessional) {
        this.commentProfessional = commentProfessional;
    }

    public int getCommentService() {
        return commentService;
    }

    public void setCommentService(int commentService) {
        this.commentService = commentService;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    /**
     * id and hospId are Strings while cityId and itemId are ints, so comparing or copying between
     * the two kinds needs an explicit conversion.
     */
    private String hospId;

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    private String ico;

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private int insurance;
    /**
     * isAutoTuan, like isTuan and the other int fields, is an int rather than a boolean and
     * accepts any value, negatives included; nothing here maps it to true or false.
     */
    private int isAutoTuan;
    private int payStages;
    private int refund;

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public int getIsAutoTuan() {
        return isAutoTuan;
    }

    public void setIsAutoTuan(int isAutoTuan) {
        this.isAutoTuan = isAutoTuan;
    }

    public int getPayStages() {
        return payStages;
    }

    public void setPayStages(int payStages) {
        this.payStages = payStages;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int tuanNum;
    private int tuanTimeSpan;

    public int getTuanNum() {
        return tuanNum;
    }

    public void setTuanNum(int tuanNum) {
        this.tuanNum = tuanNum;
    }

    public int getTuanTimeSpan() {
        return tuanTimeSpan;
    }

    public void setTuanTimeSpan(int tuanTimeSpan) {
        this.tuanTimeSpan = tuanTimeSpan;
    }

    private int soldOut;

    public int getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }
    /**
     * priceTuan, priceOrigin and priceOnline are long but priceReserve and priceReserveTuan are
     * int, so copying a long price into an int field needs a cast that keeps only the low 32 bits:
     * for example, (int) 3000000000L gives -1294967296.
     */
    private long priceTuan;

    public long getPriceTuan() {
        return priceTuan;
    }
    private int priceReserve;

    public int getPriceReserve() {
        return priceReserve;
    }
    public void setPriceReserve(int priceReserve) {
        this.priceReserve = priceReserve;
    }
    private int priceReserveTuan;

    public int getPriceReserveTuan() {
        return priceReserveTuan;
    }
    /**
     * discount is a double, so a value such as 0.1 is stored as the nearest binary fraction, and
     * comparisons should allow a small tolerance rather than use ==.
     */
    private double discount;

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    private int cityId;
    private int itemId;
    private int isTuan;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getIsTuan() {
        return isTuan;
    }

    public void setIsTuan(int isTuan) {
        this.isTuan = isTuan;
    }
    private int orderNum;

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * createTime is stored and returned as a raw long; this class fixes no unit or epoch for it.
     */
    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * position and hospInfo are replaced whole by their setters, and a null getter result means
     * none was set, so callers must check before reading nested fields.
     */
    private PositionModel position;

    public PositionModel getPosition() {
        return position;
    }

    public void setPosition(PositionModel position) {
        this.position = position;
    }

    private HospInfoModel hospInfo;

    public HospInfoModel getHospInfo() {
        return hospInfo;
    }

    public void setHospInfo(HospInfoModel hospInfo) {
        this.hospInfo = hospInfo;
    }

    private List<BannerModel> productImgs;

    /**
     * This returns the stored list itself, so adding or removing images changes this object; the
     * result is null until setProductImgs is called.
     */
    public List<BannerModel> getProductImgs() {
        return productImgs;
    }

    public void setProductImgs(List<BannerModel> productImgs) {
        this.productImgs = productImgs;
    }

    private List<OrderTuansModel> orderTuans;

    public List<OrderTuansModel> getOrderTuans() {
        return orderTuans;
    }

    public void setOrderTuans(List<OrderTuansModel> orderTuans) {
        this.orderTuans = orderTuans;
    }

    private long priceOrigin;

    public long getPriceOrigin() {
        return priceOrigin;
    }

    public void setPriceOrigin(long priceOrigin) {
        this.priceOrigin = priceOrigin;
    }


    private long priceOnline;

    public long getPriceOnline() {
        return priceOnline;
    }

    public void setPriceOnline(long priceOnline) {
        this.priceOnline = priceOnline;
    }

    /**
     * The setters for priceTuan and priceReserveTuan are declared here, apart from their fields
     * and getters, and in Java member order has no effect on behaviour.
     */
    public void setPriceTuan(long priceTuan) {
        this.priceTuan = priceTuan;
    }

    public void setPriceReserveTuan(int priceReserveTuan) {
        this.priceReserveTuan = priceReserveTuan;
    }
}
