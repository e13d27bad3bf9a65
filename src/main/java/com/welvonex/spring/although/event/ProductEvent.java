package com.welvonex.spring.although.event;

import com.welvonex.spring.although.model.http.shopping.ProductContentModel;

/**
 * Passed between the product screen and its detail fragment: the product, or the tab to choose.
 */
public class ProductEvent {
    private int type;
    private int chooseTab;
    private ProductContentModel model;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChooseTab() {
        return chooseTab;
    }

    public void setChooseTab(int chooseTab) {
        this.chooseTab = chooseTab;
    }

    public ProductContentModel getModel() {
        return model;
    }

    public void setModel(ProductContentModel model) {
        this.model = model;
    }
}
