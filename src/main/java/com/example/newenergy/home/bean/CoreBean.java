/*
 * Plain holder wrapping a single CenterBean, which carries a deptId, a parentId and a name as
 * strings, with getters and setters.
 */
package com.example.newenergy.home.bean;

/**
 * One centre city of a war zone (getZoneLis).
 */
public class CoreBean {

    /**
     * Stays null until it is set or filled from an answer.
     */
    private CenterBean center;

    public CenterBean getCenter() {
        return center;
    }

    public void setCenter(CenterBean center) {
        this.center = center;
    }

    /**
     * Its fields are all strings, including the two ids.
     */
    public static class CenterBean {

        private String deptId;
        private String parentId;
        private String name;

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
