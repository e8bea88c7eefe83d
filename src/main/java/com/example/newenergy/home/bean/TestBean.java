package com.example.newenergy.home.bean;

import java.util.List;

/**
 * Answer of getClueAppr: one page of clues waiting for distribution.
 * No present code reads its fields; they are a guess for the screen that will show it.
 */
public class TestBean {

    private List<ClueApprModel> list;
    private int total;
    private int pages;

    public List<ClueApprModel> getList() {
        return list;
    }

    public void setList(List<ClueApprModel> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
