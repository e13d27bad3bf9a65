/*
 * Mutable serializable record for one doctor entry, the element type that
 * IDoctorView.productListGet receives in a list. It nests a MechanismListGetContent as hospInfo
 * plus lists of items, products, comments and numbers, and keeps counts, scores, flags and
 * timestamps as raw ints and longs. Every field is reached only through plain getter and setter
 * pairs with no validation or derived values, so nothing keeps related fields consistent.
 */
package com.welvonex.spring.although.model.http.doctor;

import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListItemsGet;
import com.welvonex.spring.although.model.http.mechanism.MechanismListProductGet;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.project.NumbersModel;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization throws NotSerializableException if any non-null nested object or list element is
 * not Serializable; with no serialVersionUID declared, changing fields alters the computed one and
 * breaks older serialized forms.
 */
public class DoctorListGetContent implements Serializable {
    private String avatar;//string 头像
    private String certificateNo;//string 证书编号
    /**
     * commentCount and commentTotal are stored separately; no code here derives one from the other
     * or from the comments list size.
     */
    private int commentCount;
    private int commentTotal;
    /**
     * Held as a raw long like updateTime; no unit or ordering between the two is enforced.
     */
    private long createTime;// 创建时间
    /**
     * Embeds a full mechanism entry, the same type IMechanismView receives in its list.
     */
    private MechanismListGetContent hospInfo;
    /**
     * hotItems and items share an element type but are independent lists; setting one leaves the
     * other unchanged.
     */
    private List<MechanismListItemsGet> hotItems;
    private List<NumbersModel> numbers;
    private int id;
    private String intro;
    /**
     * isAuth and isDelete are ints, not booleans, and no value range is checked.
     */
    private int isAuth;
    private int isDelete;
    private String name;
    private int physicianLevel;
    /**
     * followScore, praiseScore and ymScore are each set on their own; none is computed from the
     * others.
     */
    private int followScore;
    private int praiseScore;
    private String shareContent;
    private long updateTime;
    private int doneCount;
    private int workYears;//int 工作年限
    /**
     * Null until set; getters return the stored reference, so callers must handle null before
     * iterating.
     */
    private List<CommnetListGetContent> comments;
    private List<MechanismListItemsGet> items;
    private List<MechanismListProductGet> products;
    private int ymScore;

    public List<MechanismListItemsGet> getHotItems() {
        return hotItems;
    }

    /**
     * Setters keep the caller's list itself, so edits made to it later show through the getter.
     */
    public void setHotItems(List<MechanismListItemsGet> hotItems) {
        this.hotItems = hotItems;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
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

    /**
     * Returns 0 on a fresh instance until setCreateTime runs, as do all int and long getters here.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public MechanismListGetContent getHospInfo() {
        return hospInfo;
    }

    public void setHospInfo(MechanismListGetContent hospInfo) {
        this.hospInfo = hospInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPhysicianLevel() {
        return physicianLevel;
    }

    public void setPhysicianLevel(int physicianLevel) {
        this.physicianLevel = physicianLevel;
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

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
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

    public int getWorkYears() {
        return workYears;
    }

    public void setWorkYears(int workYears) {
        this.workYears = workYears;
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
}
