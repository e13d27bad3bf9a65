package com.galmeno.base.utils;

/**
 * 后台任务，由 Consumer 执行
 */
public interface Task {
    void runTask();

    boolean isCancel();

    void cacelTask();
}
