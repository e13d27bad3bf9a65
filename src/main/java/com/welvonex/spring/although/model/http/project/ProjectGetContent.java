/*
 * Holds one record of the project lists: scalar fields for name, text, counts, scores, a price
 * range and timestamps, one nested OperateModel, and lists of PostOperativesModel, tags, numbers,
 * prices, comments, similar items and products. ProjectListGetData and FollowItemsModel hold lists
 * of it, and IntentParams carries a single one. Every member is a plain field behind a getter and
 * setter with no initializer, so each reference, nested model and list reads null until set. Java
 * serialization of an instance needs the nested element types to be Serializable too; the shown
 * OperateModel and PostOperativesModel are.
 */
package com.welvonex.spring.although.model.http.project;

import com.welvonex.spring.although.model.http.mechanism.MechanismListProductGet;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;

import java.io.Serializable;
import java.util.List;

public class ProjectGetContent implements Serializable {

    /**
     * Null until set, not empty, so code that loops over postOperatives must guard against null.
     */
    private List<PostOperativesModel> postOperatives;
    /**
     * An int flag rather than a boolean; 0 until set.
     */
    private int isFollow;

    public List<PostOperativesModel> getPostOperatives() {
        return postOperatives;
    }

    /**
     * Like every list setter here, this stores the caller's list itself rather than a copy, so
     * later edits to that list show through the getter.
     */
    public void setPostOperatives(List<PostOperativesModel> postOperatives) {
        this.postOperatives = postOperatives;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Fields from here down are declared after the first two accessor pairs; the order has no
     * effect on behaviour.
     */
    private String alias;
    /**
     * commentAverage, commentCount and commentTotal are separate ints; nothing here derives one
     * from the others, so they agree only if whoever fills them makes them agree.
     */
    private int commentAverage;
    private int commentCount;
    private int commentTotal;
    /**
     * createTime and updateTime are raw longs as in OperateModel; nothing here converts them.
     */
    private long createTime;
    private String demetrits;
    private String desc;
    private int doneCount;
    private int existProduct;
    private String feature;
    private int followScore;
    private String ico;
    private int id;
    private int isDelete;
    private int level;
    private String merits;
    private String name;
    /**
     * A single nested OperateModel, null until set, so getOperate().getPain() on an unfilled
     * record throws NullPointerException.
     */
    private OperateModel operate;
    private int pid;
    private int praiseScore;
    /**
     * priceMin and priceMax are ints with no check that priceMin is at most priceMax, and
     * priceUnit is separate text that nothing here applies to either number.
     */
    private int priceMax;
    private int priceMin;
    private String priceUnit;
    private String principle;
    private long updateTime;
    private int wantCount;
    private int ymScore;
    private List<AlikeItemsModel> alikeItems;
    /**
     * Uses the same element type as CommentListGetData.content, so one comment list can fill
     * either.
     */
    private List<CommnetListGetContent> comments;
    /**
     * effectTags and fitcrowdTags share the EffectTagsModel element type but are separate lists;
     * setting one leaves the other untouched.
     */
    private List<EffectTagsModel> effectTags;
    private List<EffectTagsModel> fitcrowdTags;
    private List<NumbersModel> numbers;
    private List<PricesModel> prices;
    /**
     * Products are MechanismListProductGet from the mechanism package, not a type from the project
     * package.
     */
    private List<MechanismListProductGet> products;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getCommentAverage() {
        return commentAverage;
    }

    public void setCommentAverage(int commentAverage) {
        this.commentAverage = commentAverage;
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

    public String getDemetrits() {
        return demetrits;
    }

    public void setDemetrits(String demetrits) {
        this.demetrits = demetrits;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public int getExistProduct() {
        return existProduct;
    }

    public void setExistProduct(int existProduct) {
        this.existProduct = existProduct;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public int getFollowScore() {
        return followScore;
    }

    public void setFollowScore(int followScore) {
        this.followScore = followScore;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMerits() {
        return merits;
    }

    public void setMerits(String merits) {
        this.merits = merits;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OperateModel getOperate() {
        return operate;
    }

    public void setOperate(OperateModel operate) {
        this.operate = operate;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPraiseScore() {
        return praiseScore;
    }

    public void setPraiseScore(int praiseScore) {
        this.praiseScore = praiseScore;
    }

    public int getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(int priceMax) {
        this.priceMax = priceMax;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPrinciple() {
        return principle;
    }

    public void setPrinciple(String principle) {
        this.principle = principle;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getWantCount() {
        return wantCount;
    }

    public void setWantCount(int wantCount) {
        this.wantCount = wantCount;
    }

    public int getYmScore() {
        return ymScore;
    }

    public void setYmScore(int ymScore) {
        this.ymScore = ymScore;
    }

    public List<AlikeItemsModel> getAlikeItems() {
        return alikeItems;
    }

    public void setAlikeItems(List<AlikeItemsModel> alikeItems) {
        this.alikeItems = alikeItems;
    }

    public List<CommnetListGetContent> getComments() {
        return comments;
    }

    public void setComments(List<CommnetListGetContent> comments) {
        this.comments = comments;
    }

    public List<EffectTagsModel> getEffectTags() {
        return effectTags;
    }

    public void setEffectTags(List<EffectTagsModel> effectTags) {
        this.effectTags = effectTags;
    }

    public List<EffectTagsModel> getFitcrowdTags() {
        return fitcrowdTags;
    }

    public void setFitcrowdTags(List<EffectTagsModel> fitcrowdTags) {
        this.fitcrowdTags = fitcrowdTags;
    }

    public List<NumbersModel> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<NumbersModel> numbers) {
        this.numbers = numbers;
    }

    public List<PricesModel> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesModel> prices) {
        this.prices = prices;
    }

    public List<MechanismListProductGet> getProducts() {
        return products;
    }

    public void setProducts(List<MechanismListProductGet> products) {
        this.products = products;
    }


}
