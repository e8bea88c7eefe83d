/*
 * Holds two string properties, disMt and transForm, with plain getters and setters.
 */
package com.example.newenergy.clue.bean;

public class Displacement {

    /**
     * Both values stay null until they are set.
     */
    private String disMt;
    private String transForm;

    public String getTransForm() {
        return transForm;
    }

    public void setTransForm(String transForm) {
        this.transForm = transForm;
    }

    public String getDisMt() {
        return disMt;
    }

    public void setDisMt(String disMt) {
        this.disMt = disMt;
    }
}
