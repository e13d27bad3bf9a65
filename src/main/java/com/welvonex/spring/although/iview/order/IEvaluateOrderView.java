/*
 * A single no-argument callback, commentAdd, with nothing passed to it.
 */
package com.welvonex.spring.although.iview.order;

public interface IEvaluateOrderView {
    void commentAdd();
}
