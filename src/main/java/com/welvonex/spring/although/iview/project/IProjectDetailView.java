/*
 * Declares two no-argument callbacks, dataiItemFollow and dataiItemUnFollow.
 */
package com.welvonex.spring.although.iview.project;

/**
 * desc: 项目详情接口文件
 */
public interface IProjectDetailView {
    void dataiItemFollow();

    void dataiItemUnFollow();
}
