package com.welvonex.spring.although.iview.project;

import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;

import java.util.List;

/**
 * desc: 项目详情相关喜欢接口文件
 */
public interface IRelatedRecommendView {
    /**
     * 相关的专家
     */
    void dataRLikeList(List<DoctorListGetContent> doctors, int getState);

    /**
     * 相关的机构
     */
    void dataHospLikeList(List<MechanismListGetContent> mechanism);

}
