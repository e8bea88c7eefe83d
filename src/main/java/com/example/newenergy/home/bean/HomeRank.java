/*
 * Holds the home ranking data: the user's own order and clue figures as strings, plus two ranked
 * lists of RankListInfo, one for clues and one for orders.
 */
package com.example.newenergy.home.bean;

import java.util.List;

public class HomeRank {
    /**
     * All four of the user's own figures are Strings, so callers must parse them before doing
     * arithmetic.
     */
    private String myOrder;
    private String myOrderNum;
    private String myClue;
    private String myClueNum;
    /**
     * Both lists are null until set, and they are returned as stored, without copying.
     */
    private List<RankListInfo> clueRank;
    private List<RankListInfo> orderRank;

    public String getMyOrder() {
        return myOrder;
    }

    public void setMyOrder(String myOrder) {
        this.myOrder = myOrder;
    }

    public String getMyOrderNum() {
        return myOrderNum;
    }

    public void setMyOrderNum(String myOrderNum) {
        this.myOrderNum = myOrderNum;
    }

    public String getMyClue() {
        return myClue;
    }

    public void setMyClue(String myClue) {
        this.myClue = myClue;
    }

    public String getMyClueNum() {
        return myClueNum;
    }

    public void setMyClueNum(String myClueNum) {
        this.myClueNum = myClueNum;
    }

    public List<RankListInfo> getClueRank() {
        return clueRank;
    }

    public void setClueRank(List<RankListInfo> clueRank) {
        this.clueRank = clueRank;
    }

    public List<RankListInfo> getOrderRank() {
        return orderRank;
    }

    public void setOrderRank(List<RankListInfo> orderRank) {
        this.orderRank = orderRank;
    }
}
