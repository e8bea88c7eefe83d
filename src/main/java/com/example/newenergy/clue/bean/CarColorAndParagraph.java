/*
 * Carries one list of strings through a plain getter and setter.
 */
package com.example.newenergy.clue.bean;

import java.util.List;

public class CarColorAndParagraph {
    //年代款式列表
    private List<String> annualMdl;

    public List<String> getAnnualMdl() {
        return annualMdl;
    }

    public void setAnnualMdl(List<String> annualMdl) {
        this.annualMdl = annualMdl;
    }
}
