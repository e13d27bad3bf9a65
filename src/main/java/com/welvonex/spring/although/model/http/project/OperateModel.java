/*
 * Holds twelve text fields, an id, a delete flag and two long timestamps, with one plain getter
 * and setter per field. ProjectGetContent nests one of these as its operate member. It implements
 * Serializable without a serialVersionUID, so the JVM derives one from the class shape, and adding
 * or removing a field stops instances written earlier from being read back.
 */
package com.welvonex.spring.although.model.http.project;

import java.io.Serializable;

public class OperateModel implements Serializable {

    private String anaesthesia;
    /**
     * createTime and updateTime are raw longs; nothing here converts them, and an unset value
     * reads as 0.
     */
    private long createTime;
    private String doctorQualification;
    private String fitCrowd;
    private int id;
    /**
     * An int rather than a boolean; it reads 0 when unset, and any other int passes through
     * unchanged.
     */
    private int isDelete;
    /**
     * maintainTime, recoveryTime, treatCycle and treatTime are Strings, so they keep the text as
     * given and are never parsed into numbers here.
     */
    private String maintainTime;
    private String operateMode;
    private String pain;
    private String postoperative;
    /**
     * The field and its accessors share the spelling preoprative, so the bean property carries
     * that name; renaming one without the others splits the property.
     */
    private String preoprative;
    private String recoveryTime;
    private String tabooCrowd;
    private String treatCycle;
    private String treatTime;
    private long updateTime;

    public String getAnaesthesia() {
        return anaesthesia;
    }

    public void setAnaesthesia(String anaesthesia) {
        this.anaesthesia = anaesthesia;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDoctorQualification() {
        return doctorQualification;
    }

    public void setDoctorQualification(String doctorQualification) {
        this.doctorQualification = doctorQualification;
    }

    public String getFitCrowd() {
        return fitCrowd;
    }

    public void setFitCrowd(String fitCrowd) {
        this.fitCrowd = fitCrowd;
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

    public String getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(String maintainTime) {
        this.maintainTime = maintainTime;
    }

    public String getOperateMode() {
        return operateMode;
    }

    public void setOperateMode(String operateMode) {
        this.operateMode = operateMode;
    }

    public String getPain() {
        return pain;
    }

    public void setPain(String pain) {
        this.pain = pain;
    }

    public String getPostoperative() {
        return postoperative;
    }

    public void setPostoperative(String postoperative) {
        this.postoperative = postoperative;
    }

    public String getPreoprative() {
        return preoprative;
    }

    public void setPreoprative(String preoprative) {
        this.preoprative = preoprative;
    }

    public String getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(String recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getTabooCrowd() {
        return tabooCrowd;
    }

    public void setTabooCrowd(String tabooCrowd) {
        this.tabooCrowd = tabooCrowd;
    }

    public String getTreatCycle() {
        return treatCycle;
    }

    public void setTreatCycle(String treatCycle) {
        this.treatCycle = treatCycle;
    }

    public String getTreatTime() {
        return treatTime;
    }

    public void setTreatTime(String treatTime) {
        this.treatTime = treatTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
