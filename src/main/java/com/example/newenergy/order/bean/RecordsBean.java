/*
 * Holds one stock vehicle record with upper-case field names. RvVinAdapter reads VIN,
 * PRODUCT_DATE, LIBRARY_AGE and COLOR from it for each row.
 */
package com.example.newenergy.order.bean;

public class RecordsBean {

    private String COLOR;
    private String INVENTORY;
    /**
     * An int day count; the adapter shows it with 天 appended, so 12 becomes 12天.
     */
    private int LIBRARY_AGE;
    private long DEALER_ID;
    private String VIN;
    /**
     * Raw text that the adapter hands to DataUitils.getTime for display.
     */
    private String PRODUCT_DATE;

    public String getCOLOR() {
        return COLOR;
    }

    public void setCOLOR(String COLOR) {
        this.COLOR = COLOR;
    }

    public String getINVENTORY() {
        return INVENTORY;
    }

    public void setINVENTORY(String INVENTORY) {
        this.INVENTORY = INVENTORY;
    }

    public int getLIBRARY_AGE() {
        return LIBRARY_AGE;
    }

    public void setLIBRARY_AGE(int LIBRARY_AGE) {
        this.LIBRARY_AGE = LIBRARY_AGE;
    }

    public long getDEALER_ID() {
        return DEALER_ID;
    }

    public void setDEALER_ID(long DEALER_ID) {
        this.DEALER_ID = DEALER_ID;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getPRODUCT_DATE() {
        return PRODUCT_DATE;
    }

    public void setPRODUCT_DATE(String PRODUCT_DATE) {
        this.PRODUCT_DATE = PRODUCT_DATE;
    }
}
