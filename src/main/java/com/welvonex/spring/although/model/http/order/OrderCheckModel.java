/*
 * Holds a check result: an int status, a urlScience string and an InfoBean that groups one
 * MyOrderModel with a UploadPersonModel, a product and two counters. Fields are plain and
 * unchecked; unset ones stay 0 or null, so callers reading info.order must expect null when info
 * was never set.
 */
package com.welvonex.spring.although.model.http.order;

import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.inner.UploadPersonModel;

import java.io.Serializable;

public class OrderCheckModel implements Serializable {

    private int status;
    private InfoBean info;
    /**
     * Separate from the urlScience field on MyOrderModel; it is not filled from info.order.
     */
    private String urlScience;

    public String getUrlScience() {
        return urlScience;
    }

    public void setUrlScience(String urlScience) {
        this.urlScience = urlScience;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be created without an outer OrderCheckModel, and being
     * Serializable lets it serialize as a field of its parent.
     */
    public static class InfoBean implements Serializable {

        private MyOrderModel order;
        private UploadPersonModel patientInfo;
        /**
         * lastTuanNum and product repeat same-named fields of the MyOrderModel in order; nothing
         * links them.
         */
        private int lastTuanNum;
        /**
         * An int, unlike the long time fields of MyOrderModel and OrderTimes, so values above
         * 2147483647 do not fit.
         */
        private int lastTuanTime;
        private ProductContentModel product;

        public int getLastTuanNum() {
            return lastTuanNum;
        }

        public void setLastTuanNum(int lastTuanNum) {
            this.lastTuanNum = lastTuanNum;
        }

        public int getLastTuanTime() {
            return lastTuanTime;
        }

        public void setLastTuanTime(int lastTuanTime) {
            this.lastTuanTime = lastTuanTime;
        }

        public MyOrderModel getOrder() {
            return order;
        }

        public void setOrder(MyOrderModel order) {
            this.order = order;
        }

        public UploadPersonModel getPatientInfo() {
            return patientInfo;
        }

        public void setPatientInfo(UploadPersonModel patientInfo) {
            this.patientInfo = patientInfo;
        }

        public ProductContentModel getProduct() {
            return product;
        }

        public void setProduct(ProductContentModel product) {
            this.product = product;
        }
    }
}
