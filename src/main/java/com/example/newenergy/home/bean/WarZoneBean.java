/*
 * Wraps one org-tree node in a nested AreaBean, so readers go through getArea() to reach its
 * deptId, parentId and name; getArea() returns null when no area was set.
 */
package com.example.newenergy.home.bean;

/**
 * One war zone of the org tree (getAreaList).
 */
public class WarZoneBean {

    private AreaBean area;

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    /**
     * Static nested class, so it can be created without a WarZoneBean; it holds only three Strings
     * with plain accessors.
     */
    public static class AreaBean {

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
