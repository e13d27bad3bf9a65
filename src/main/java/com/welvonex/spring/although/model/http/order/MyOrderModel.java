/*
 * Carries the fields of one order as a mutable bean: identifiers, prices, counts, time values,
 * status codes, text links and nested hospital, product and OrderTimes objects. Each getter
 * returns its field as stored and each setter replaces it, with no checks, conversion or derived
 * values, so fields never set stay 0 or null. Instances appear nested in CancelOrderModel,
 * OrderDetailModel and OrderCheckModel.InfoBean. It extends BaseUpload, so whatever that base
 * class declares comes along with these fields.
 */
package com.welvonex.spring.although.model.http.order;

import com.galmeno.base.model.BaseUpload;
import com.welvonex.spring.although.model.http.shopping.HospInfoModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;

public class MyOrderModel extends BaseUpload {
    /**
     * allPrice and amount are int while the other money fields below are long, so moving a long
     * value into them needs a cast and an int caps at 2147483647.
     */
    private int allPrice;
    private int amount;
    /**
     * createTime also exists in orderTimes; nothing here keeps the two equal, so setting one
     * leaves the other unchanged.
     */
    private long createTime;
    /**
     * hospInfo and product hold the references given to their setters; the getters hand back the
     * same objects, so edits through them change this order.
     */
    private HospInfoModel hospInfo;
    /**
     * lastTuanNum is also a separate field on OrderCheckModel.InfoBean; the two are not linked.
     */
    private int lastTuanNum;
    private long orderId;
    /**
     * A plain int code; the class defines no allowed values and it reads 0 until set.
     */
    private int orderStatus;
    private ProductContentModel product;
    /**
     * reserveCode is a long, so any leading zeros in a source value are not kept.
     */
    private long reserveCode;
    private long reservePrice;
    private long shopPrice;
    private long uid;
    /**
     * validDate is a long like the other time values, and no range or ordering against createTime
     * is checked.
     */
    private long validDate;
    private long productId;
    /**
     * reasonId is an int code with no allowed set defined here.
     */
    private int reasonId;
    private long tuanId;
    /**
     * isTuanFounder and isDelete are int flags rather than boolean, so any int is accepted, not
     * just two values.
     */
    private int isTuanFounder;
    private int orderType;
    /**
     * The url fields are plain strings and stay null until set; nothing checks their format.
     */
    private String urlItem;
    private String urlBefore;
    private String urlAfter;
    private String urlScience;
    /**
     * These four long values have no ordering enforced between the limit and last fields.
     */
    private long limitTimeTuan;
    private long limitTimePay;
    private long lastTimePay;
    private long lastTimeTuan;
    private int deductType;
    /**
     * userCouponId and hospitalId are strings while the other identifiers are long, so they cannot
     * be compared with those numerically.
     */
    private String userCouponId;
    private String hospitalId;
    private int isDelete;
    private long updateTime;
    /**
     * The total price fields are stored independently of shopPrice, reservePrice and amount;
     * nothing recomputes them.
     */
    private long totalShopPrice;
    private long totalReservePrice;
    private String urlShare;
    /**
     * OrderDetailModel also keeps its own orderTimes next to a MyOrderModel; the two references
     * are independent unless a caller sets the same object in both.
     */
    private OrderTimes orderTimes;

    public OrderTimes getOrderTimes() {
        return orderTimes;
    }

    /**
     * Stores the reference as given; passing null clears it.
     */
    public void setOrderTimes(OrderTimes orderTimes) {
        this.orderTimes = orderTimes;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getDeductType() {
        return deductType;
    }

    public void setDeductType(int deductType) {
        this.deductType = deductType;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getTotalReservePrice() {
        return totalReservePrice;
    }

    public void setTotalReservePrice(long totalReservePrice) {
        this.totalReservePrice = totalReservePrice;
    }

    public long getTotalShopPrice() {
        return totalShopPrice;
    }

    public void setTotalShopPrice(long totalShopPrice) {
        this.totalShopPrice = totalShopPrice;
    }

    public String getUrlShare() {
        return urlShare;
    }

    public void setUrlShare(String urlShare) {
        this.urlShare = urlShare;
    }

    public long getLastTimePay() {
        return lastTimePay;
    }

    public void setLastTimePay(long lastTimePay) {
        this.lastTimePay = lastTimePay;
    }

    public long getLastTimeTuan() {
        return lastTimeTuan;
    }

    public void setLastTimeTuan(long lastTimeTuan) {
        this.lastTimeTuan = lastTimeTuan;
    }

    public long getLimitTimePay() {
        return limitTimePay;
    }

    public void setLimitTimePay(long limitTimePay) {
        this.limitTimePay = limitTimePay;
    }

    public String getUrlScience() {
        return urlScience;
    }

    public void setUrlScience(String urlScience) {
        this.urlScience = urlScience;
    }

    public long getLimitTimeTuan() {
        return limitTimeTuan;
    }

    public void setLimitTimeTuan(long limitTimeTuan) {
        this.limitTimeTuan = limitTimeTuan;
    }

    public String getUrlAfter() {
        return urlAfter;
    }

    public void setUrlAfter(String urlAfter) {
        this.urlAfter = urlAfter;
    }

    public String getUrlBefore() {
        return urlBefore;
    }

    public void setUrlBefore(String urlBefore) {
        this.urlBefore = urlBefore;
    }

    public String getUrlItem() {
        return urlItem;
    }

    public void setUrlItem(String urlItem) {
        this.urlItem = urlItem;
    }

    public int getIsTuanFounder() {
        return isTuanFounder;
    }

    public void setIsTuanFounder(int isTuanFounder) {
        this.isTuanFounder = isTuanFounder;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public long getTuanId() {
        return tuanId;
    }

    public void setTuanId(long tuanId) {
        this.tuanId = tuanId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(int allPrice) {
        this.allPrice = allPrice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public HospInfoModel getHospInfo() {
        return hospInfo;
    }

    /**
     * Stores the reference without copying; passing null clears it.
     */
    public void setHospInfo(HospInfoModel hospInfo) {
        this.hospInfo = hospInfo;
    }

    public int getLastTuanNum() {
        return lastTuanNum;
    }

    public void setLastTuanNum(int lastTuanNum) {
        this.lastTuanNum = lastTuanNum;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * No uniqueness or sign check is made on the id.
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Accepts any int, including codes the rest of the program may not handle.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public ProductContentModel getProduct() {
        return product;
    }

    /**
     * Stores the product reference as given; OrderCheckModel.InfoBean has its own product field
     * that is not updated by this.
     */
    public void setProduct(ProductContentModel product) {
        this.product = product;
    }

    public long getReserveCode() {
        return reserveCode;
    }

    public void setReserveCode(long reserveCode) {
        this.reserveCode = reserveCode;
    }

    public long getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(long reservePrice) {
        this.reservePrice = reservePrice;
    }

    public long getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(long shopPrice) {
        this.shopPrice = shopPrice;
    }

    public long getUid() {
        return uid;
    }

    /**
     * uid is stored as given; nothing ties it to the order's other ids.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getValidDate() {
        return validDate;
    }

    /**
     * Any long is accepted, including 0 or negative values.
     */
    public void setValidDate(long validDate) {
        this.validDate = validDate;
    }
}
