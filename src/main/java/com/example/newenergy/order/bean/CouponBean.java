/*
 * Holds one coupon or card record, with a getter and setter per field and no other logic, so its
 * values are only as valid as whatever filled them. Int fields read as 0 and String fields as null
 * when never set, so a 0 cannot be told apart from a missing value.
 */
package com.example.newenergy.order.bean;

public class CouponBean {

    /**
     * An int flag rather than a boolean; the values it may take are not fixed here.
     */
    private int can_share;
    private int amount;//可抵用金额
    private String cname;
    private String dealerno;
    /**
     * Kept as text while amount is an int, so a caller comparing a total against it must parse it
     * first and handle null or non-numeric text.
     */
    private String min_total;
    private int cost;//可以使用的

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    /**
     * Separate from the String field validity declared below. The two are set independently, and
     * nothing here keeps them in step.
     */
    private int validitydate;

    public int getValiditydate() {
        return validitydate;
    }

    public void setValiditydate(int validitydate) {
        this.validitydate = validitydate;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDealerno() {
        return dealerno;
    }

    public void setDealerno(String dealerno) {
        this.dealerno = dealerno;
    }

    public String getMin_total() {
        return min_total;
    }

    public void setMin_total(String min_total) {
        this.min_total = min_total;
    }

    public int getCan_share() {
        return can_share;
    }

    public void setCan_share(int can_share) {
        this.can_share = can_share;
    }

    private String description;
    /**
     * Another int flag beside can_share; the two are independent of each other.
     */
    private int can_give_friend;
    /**
     * Upper-case unlike its neighbours, and its accessors keep that casing as getSERIES_NAME and
     * setSERIES_NAME.
     */
    private String SERIES_NAME;
    private int carddetailid;
    private String getsource;
    private String cardname;
    private int cardid;
    private String backgroundimg;
    /**
     * Stored as an int, so any value it carries must fit in 32 bits.
     */
    private int gettime;
    private String senddealername;
    private String carseries;
    private String cardtype;
    private String validity;
    private String cardnumber;
    private String items;
    /**
     * An int code with no constants defined here, so callers compare it against the values used by
     * whatever fills the bean.
     */
    private int status;


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCan_give_friend() {
        return can_give_friend;
    }

    public void setCan_give_friend(int can_give_friend) {
        this.can_give_friend = can_give_friend;
    }

    public String getSERIES_NAME() {
        return SERIES_NAME;
    }

    public void setSERIES_NAME(String SERIES_NAME) {
        this.SERIES_NAME = SERIES_NAME;
    }

    public int getCarddetailid() {
        return carddetailid;
    }

    public void setCarddetailid(int carddetailid) {
        this.carddetailid = carddetailid;
    }

    public String getGetsource() {
        return getsource;
    }

    public void setGetsource(String getsource) {
        this.getsource = getsource;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public int getCardid() {
        return cardid;
    }

    public void setCardid(int cardid) {
        this.cardid = cardid;
    }

    public String getBackgroundimg() {
        return backgroundimg;
    }

    public void setBackgroundimg(String backgroundimg) {
        this.backgroundimg = backgroundimg;
    }

    public int getGettime() {
        return gettime;
    }

    public void setGettime(int gettime) {
        this.gettime = gettime;
    }

    public String getSenddealername() {
        return senddealername;
    }

    public void setSenddealername(String senddealername) {
        this.senddealername = senddealername;
    }

    public String getCarseries() {
        return carseries;
    }

    public void setCarseries(String carseries) {
        this.carseries = carseries;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
