/*
 * Describes one entry of the list that MechanismListGetData carries: string fields, int counts and
 * scores, two long times, and several nested objects and lists. It only stores values. Each getter
 * returns its field and each setter overwrites it, with no validation, copying or derived values.
 * Int and long fields start at 0 and object and list fields start at null until set, so an unset
 * count cannot be told apart from a real zero.
 */
package com.welvonex.spring.although.model.http.mechanism;

import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.project.NumbersModel;
import com.welvonex.spring.although.model.http.shopping.PositionModel;

import java.io.Serializable;
import java.util.List;

public class MechanismListGetContent implements Serializable {
    private String address;
    private String busTime;
    /**
     * chainSize and the other int fields below are stored with no range check, and a negative
     * value is kept as given.
     */
    private int chainSize;
    /**
     * commentCount and commentTotal are set separately, and neither is kept in step with the size
     * of the comments list.
     */
    private int commentCount;
    private int commentTotal;
    /**
     * A long with no conversion applied; updateTime is stored the same way and is never compared
     * with this field.
     */
    private long createTime;
    private int doctorNum;
    /**
     * Kept as a raw int; this class defines no constants for its values.
     */
    private int enterpriseType;
    private MechanismListHospCreditGet hospCredit;
    /**
     * An int id here, while MechanismListProductGet uses a long id, so values above
     * Integer.MAX_VALUE do not fit this field.
     */
    private int id;
    private int imgCount;
    private String intro;
    /**
     * isAuth and isDelete are ints, not booleans, so any value is kept as is and no mapping to
     * true or false is done here.
     */
    private int isAuth;
    private int isDelete;
    private String logoImg;
    private String name;
    /**
     * Held by reference; no checks are made on its contents.
     */
    private PositionModel position;
    private String serviceTel;
    private String shareContent;
    private int type;
    private long updateTime;
    /**
     * Nothing derives this from items or products.
     */
    private int doneCount;
    /**
     * items and hotItems share the element type MechanismListItemsGet but are separate lists.
     */
    private List<MechanismListItemsGet> items;
    /**
     * Each MechanismListProductGet carries a long id, a long priceOnline and a title.
     */
    private List<MechanismListProductGet> products;
    /**
     * followScore, praiseScore and ymScore are ints, so fractional scores cannot be stored here.
     */
    private int followScore;
    private int praiseScore;
    private int ymScore;
    private List<NumbersModel> numbers;
    private String tradingArea;
    private List<MechanismListItemsGet> hotItems;
    /**
     * Entries use CommnetListGetContent from the product package; the list size is not tied to
     * commentCount.
     */
    private List<CommnetListGetContent> comments;

    /**
     * Returns the stored list itself, not a copy, so changes to that list are seen through this
     * object too.
     */
    public List<MechanismListItemsGet> getHotItems() {
        return hotItems;
    }

    public void setHotItems(List<MechanismListItemsGet> hotItems) {
        this.hotItems = hotItems;
    }

    public String getTradingArea() {
        return tradingArea;
    }

    public void setTradingArea(String tradingArea) {
        this.tradingArea = tradingArea;
    }

    public List<NumbersModel> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<NumbersModel> numbers) {
        this.numbers = numbers;
    }

    public int getYmScore() {
        return ymScore;
    }

    public void setYmScore(int ymScore) {
        this.ymScore = ymScore;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusTime() {
        return busTime;
    }

    public void setBusTime(String busTime) {
        this.busTime = busTime;
    }

    public int getChainSize() {
        return chainSize;
    }

    public void setChainSize(int chainSize) {
        this.chainSize = chainSize;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(int doctorNum) {
        this.doctorNum = doctorNum;
    }

    public int getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(int enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public MechanismListHospCreditGet getHospCredit() {
        return hospCredit;
    }

    public void setHospCredit(MechanismListHospCreditGet hospCredit) {
        this.hospCredit = hospCredit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PositionModel getPosition() {
        return position;
    }

    public void setPosition(PositionModel position) {
        this.position = position;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public List<CommnetListGetContent> getComments() {
        return comments;
    }

    public void setComments(List<CommnetListGetContent> comments) {
        this.comments = comments;
    }

    public List<MechanismListItemsGet> getItems() {
        return items;
    }

    public void setItems(List<MechanismListItemsGet> items) {
        this.items = items;
    }

    public List<MechanismListProductGet> getProducts() {
        return products;
    }

    public void setProducts(List<MechanismListProductGet> products) {
        this.products = products;
    }

    public int getFollowScore() {
        return followScore;
    }

    public void setFollowScore(int followScore) {
        this.followScore = followScore;
    }

    public int getPraiseScore() {
        return praiseScore;
    }

    public void setPraiseScore(int praiseScore) {
        this.praiseScore = praiseScore;
    }

}
