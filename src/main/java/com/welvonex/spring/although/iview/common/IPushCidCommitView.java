package com.welvonex.spring.although.iview.common;

/**
 * 获取推送的id
 */
public interface IPushCidCommitView {
}
