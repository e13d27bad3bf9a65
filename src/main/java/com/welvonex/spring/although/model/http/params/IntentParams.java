/*
 * Carries values from a caller to whoever reads them: a location pair, search and city text,
 * several list and detail models from other packages, an untyped slot and a few int and boolean
 * flags. Each field has a plain getter and setter with no validation, defaults or links between
 * fields, so any subset may be filled while the rest stay null, zero or false. It extends
 * BaseParams, whose members come along as well. Nothing records which fields were set, so a reader
 * must know what the writer filled.
 */
package com.welvonex.spring.although.model.http.params;

import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.home.SolutionListHomeModel;
import com.welvonex.spring.although.model.http.home.SubMyConsultationModel;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.order.MyOrderModel;
import com.welvonex.spring.although.model.http.order.OrderCheckModel;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.inner.AdviserParams;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;

import java.util.List;

public class IntentParams extends BaseParams {

    /**
     * Untyped slot: the reader must cast back to whatever type the writer stored, and a mismatched
     * cast throws ClassCastException at the reader, not here.
     */
    private Object tempObject;

    public Object getTempObject() {
        return tempObject;
    }

    public void setTempObject(Object tempObject) {
        this.tempObject = tempObject;
    }

    /**
     * lat and lon default to 0.0, so an unset location cannot be told apart from the coordinate
     * 0,0 by value alone.
     */
    private double lat;

    private double lon;

    private SolutionListHomeModel solutionListHomeModel;

    /**
     * One field behind two setters: setBegin and setIsBegin both write it, and isBegin reads it.
     */
    private boolean isBegin;

    private String bankId;

    /**
     * Stored by reference, so later changes the caller makes to this object show through the
     * getter.
     */
    private AdviserParams adviserParams;
    //搜索的文字
    private String searchText;
    //医生列表GET
    private DoctorListGetContent doctorListGetContent;
    //机构列表GET
    private MechanismListGetContent mechanismListGetContent;
    //项目列表GET
    private ProjectGetContent projectGetContent;
    //密码可设置
    private int passwordSettable;

    /**
     * isMainCreate() reads this and setMainCreate writes it, following the JavaBeans boolean
     * naming that drops the is prefix from the setter.
     */
    private boolean isMainCreate;
    //我的会诊
    private SubMyConsultationModel subMyConsultationModel;

    /**
     * The accessors are named getShoppingParams and setShoppingParams, so the bean property is
     * shoppingParams even though the type is ShoppingUploadParams.
     */
    private ShoppingUploadParams shoppingParams;
    //市
    private String cityName;
    //订单检测
    private OrderCheckModel orderCheckModel;
    //通用WebView
    private CommonWebModel commonWebModel;

    private MyOrderModel myOrderModel;

    private OrderTuansModel orderTuansModel;

    private ProductContentModel productContentModel;

    /**
     * The list is kept as passed, not copied, so adding to or removing from the caller's list
     * changes what getSubItemMenuModels returns; null means unset, not empty.
     */
    private List<SubItemMenuModel> subItemMenuModels;

    /**
     * Another int flag like passwordSettable; it stays 0 until setIsEdit is called.
     */
    private int isEdit;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public SolutionListHomeModel getSolutionListHomeModel() {
        return solutionListHomeModel;
    }

    public void setSolutionListHomeModel(SolutionListHomeModel solutionListHomeModel) {
        this.solutionListHomeModel = solutionListHomeModel;
    }

    /**
     * Writes the same field as setIsBegin below.
     */
    public void setBegin(boolean begin) {
        isBegin = begin;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public AdviserParams getAdviserParams() {
        return adviserParams;
    }

    public void setAdviserParams(AdviserParams adviserParams) {
        this.adviserParams = adviserParams;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public DoctorListGetContent getDoctorListGetContent() {
        return doctorListGetContent;
    }

    public void setDoctorListGetContent(DoctorListGetContent doctorListGetContent) {
        this.doctorListGetContent = doctorListGetContent;
    }

    public MechanismListGetContent getMechanismListGetContent() {
        return mechanismListGetContent;
    }

    public void setMechanismListGetContent(MechanismListGetContent mechanismListGetContent) {
        this.mechanismListGetContent = mechanismListGetContent;
    }

    public ProjectGetContent getProjectGetContent() {
        return projectGetContent;
    }

    public void setProjectGetContent(ProjectGetContent projectGetContent) {
        this.projectGetContent = projectGetContent;
    }

    public int getPasswordSettable() {
        return passwordSettable;
    }

    public void setPasswordSettable(int passwordSettable) {
        this.passwordSettable = passwordSettable;
    }

    public boolean isMainCreate() {
        return isMainCreate;
    }

    public void setMainCreate(boolean mainCreate) {
        isMainCreate = mainCreate;
    }

    public SubMyConsultationModel getSubMyConsultationModel() {
        return subMyConsultationModel;
    }

    public void setSubMyConsultationModel(SubMyConsultationModel subMyConsultationModel) {
        this.subMyConsultationModel = subMyConsultationModel;
    }

    public ShoppingUploadParams getShoppingParams() {
        return shoppingParams;
    }

    public void setShoppingParams(ShoppingUploadParams shoppingParams) {
        this.shoppingParams = shoppingParams;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public OrderCheckModel getOrderCheckModel() {
        return orderCheckModel;
    }

    public void setOrderCheckModel(OrderCheckModel orderCheckModel) {
        this.orderCheckModel = orderCheckModel;
    }

    public CommonWebModel getCommonWebModel() {
        return commonWebModel;
    }

    public void setCommonWebModel(CommonWebModel commonWebModel) {
        this.commonWebModel = commonWebModel;
    }

    public MyOrderModel getMyOrderModel() {
        return myOrderModel;
    }

    public void setMyOrderModel(MyOrderModel myOrderModel) {
        this.myOrderModel = myOrderModel;
    }

    public OrderTuansModel getOrderTuansModel() {
        return orderTuansModel;
    }

    public void setOrderTuansModel(OrderTuansModel orderTuansModel) {
        this.orderTuansModel = orderTuansModel;
    }

    public ProductContentModel getProductContentModel() {
        return productContentModel;
    }

    public void setProductContentModel(ProductContentModel productContentModel) {
        this.productContentModel = productContentModel;
    }

    public List<SubItemMenuModel> getSubItemMenuModels() {
        return subItemMenuModels;
    }

    public void setSubItemMenuModels(List<SubItemMenuModel> subItemMenuModels) {
        this.subItemMenuModels = subItemMenuModels;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isBegin() {
        return isBegin;
    }

    /**
     * Same effect as setBegin; whichever of the two is called last wins.
     */
    public void setIsBegin(boolean isBegin) {
        this.isBegin = isBegin;
    }
}
