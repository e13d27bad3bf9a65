/*
 * Two callbacks: one carries no data, the other passes back a contact string.
 */
package com.welvonex.spring.although.iview.setting;

public interface IFeedBack {
    void feedBackSuccess();

    void checkSuccess(String contact);

}
