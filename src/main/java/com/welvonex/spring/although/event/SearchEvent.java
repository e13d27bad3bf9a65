package com.welvonex.spring.although.event;

/**
 * Posted by the search screen to its result tabs: type says which tab, productName what to search.
 */
public class SearchEvent {
    private int type;
    private String productName;
    private boolean refresh;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
