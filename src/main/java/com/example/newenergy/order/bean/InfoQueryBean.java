/*
 * Holds an order's payment details as plain fields, each with a getter and setter, and nothing
 * checks or converts between them. Every amount, ratio and term is kept as text exactly as
 * received. A caller that sums or compares them must parse them itself and decide what an empty or
 * null value means.
 */
package com.example.newenergy.order.bean;

/**
 * An order's payment info (queryByOrderNo); payType 1 full payment, 2 loan.
 */
public class InfoQueryBean {

    /**
     * Because this is an int, an instance whose pay type was never set reads 0, which is neither
     * documented kind. Test for 1 and 2 explicitly rather than treating anything other than 1 as a
     * loan.
     */
    private int payType;
    private String totalPrice;
    private String downPayment;
    private String financialCompanyName;
    private String mortgage;
    private String mortgagePeriodCcording;
    private String mortgageAmount;
    private String dimsAsDouble;
    private String dimsAsPrice;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public String getFinancialCompanyName() {
        return financialCompanyName;
    }

    public void setFinancialCompanyName(String financialCompanyName) {
        this.financialCompanyName = financialCompanyName;
    }

    public String getMortgage() {
        return mortgage;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public String getMortgagePeriodCcording() {
        return mortgagePeriodCcording;
    }

    public void setMortgagePeriodCcording(String mortgagePeriodCcording) {
        this.mortgagePeriodCcording = mortgagePeriodCcording;
    }

    public String getMortgageAmount() {
        return mortgageAmount;
    }

    public void setMortgageAmount(String mortgageAmount) {
        this.mortgageAmount = mortgageAmount;
    }

    public String getDimsAsDouble() {
        return dimsAsDouble;
    }

    public void setDimsAsDouble(String dimsAsDouble) {
        this.dimsAsDouble = dimsAsDouble;
    }

    public String getDimsAsPrice() {
        return dimsAsPrice;
    }

    public void setDimsAsPrice(String dimsAsPrice) {
        this.dimsAsPrice = dimsAsPrice;
    }
}
