/*
 * Holds one page of clue rows with its paging counters total, pages and pageNum. Each getter
 * returns what was set, so a missing list reads null and missing counts read 0. Nothing checks the
 * counters against each other or against the list size.
 */
package com.example.newenergy.clue.bean;

import java.util.List;

/**
 * One page of clues (getClueList, defeatClueList, getApprList, SearchClueList).
 */
public class ClueListBean {

    private List<ClueList> list;
    private int total;
    private int pages;
    private int pageNum;

    public List<ClueList> getList() {
        return list;
    }

    public void setList(List<ClueList> list) {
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

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
