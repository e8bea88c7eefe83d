/*
 * Holds a three-level intention-source choice, each level a ClueAdvancedFilterBean.SousBean. Each
 * level has its own getter and setter, and one call clears them all.
 */
package com.example.newenergy.clue.bean;

public class IntentionSourceModel {

    private ClueAdvancedFilterBean.SousBean firstLevel;//一级
    private ClueAdvancedFilterBean.SousBean secondLevel;//二级
    private ClueAdvancedFilterBean.SousBean thirdLevel;//三级


    /**
     * Sets all three levels back to null in one call. The levels are otherwise independent, so
     * nothing here stops a deeper level from being set while a shallower one is null.
     */
    public void reset(){
        firstLevel=null;
        secondLevel=null;
        thirdLevel=null;
    }


    public ClueAdvancedFilterBean.SousBean getFirstLevel() {
        return firstLevel;
    }

    public void setFirstLevel(ClueAdvancedFilterBean.SousBean firstLevel) {
        this.firstLevel = firstLevel;
    }

    public ClueAdvancedFilterBean.SousBean getSecondLevel() {
        return secondLevel;
    }

    public void setSecondLevel(ClueAdvancedFilterBean.SousBean secondLevel) {
        this.secondLevel = secondLevel;
    }

    public ClueAdvancedFilterBean.SousBean getThirdLevel() {
        return thirdLevel;
    }

    public void setThirdLevel(ClueAdvancedFilterBean.SousBean thirdLevel) {
        this.thirdLevel = thirdLevel;
    }
}
