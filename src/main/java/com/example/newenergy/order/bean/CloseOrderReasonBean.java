package com.example.newenergy.order.bean;

import java.util.List;

/**
 * Answer of queryCancelDetail: why an order was closed and the photos sent with it.
 * No present code reads its fields; they are a guess for the screen that will show it.
 */
public class CloseOrderReasonBean {

    private String reason;
    private List<String> images;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
