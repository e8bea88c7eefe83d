package com.example.newenergy.order.bean;

import java.util.List;

/**
 * Answer of checkInventory: the stock vehicles found (records).
 * No present code reads its fields; they are a guess for the screen that will show it.
 */
public class VinBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
