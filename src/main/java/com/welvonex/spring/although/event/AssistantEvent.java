package com.welvonex.spring.although.event;

/**
 * Posted to the assistant tabs; type says which tab it is for. type is 0 unless set.
 */
public class AssistantEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
