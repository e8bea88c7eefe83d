package com.example.newenergy.clue.bean;

/**
 * One seat form of a car (querySeatForm).
 */
public class ChoiceSeatForm {

    private String seatForm;

    public String getSeatForm() {
        return seatForm;
    }

    public void setSeatForm(String seatForm) {
        this.seatForm = seatForm;
    }
}
