package com.welvonex.spring.although.event;

/**
 * Posted after a refund request went through. type is 0 unless set.
 */
public class RefundSuccessEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
