package com.welvonex.spring.although.event;

/**
 * Posted by the cache tasks: type 0 with size (the cache size text), type 1 after clearing.
 */
public class SettingEvent {
    private int type;
    private String size;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
