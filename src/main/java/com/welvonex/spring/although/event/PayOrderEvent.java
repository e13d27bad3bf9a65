package com.welvonex.spring.although.event;

/**
 * Posted by the WeChat pay result screen; type 1 means paid. type is 0 unless set.
 */
public class PayOrderEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
