package com.example.newenergy.home.bean;

/**
 * The org-tree node picked on the scope screen, sent as JSON in a MessageEvent (id "10001").
 * type "6" means a sales consultant; select tells whether the node was chosen or cleared.
 */
public class NodeInfo {

    private String id;
    private String name;
    private String type;
    private boolean select;

    public NodeInfo() {
    }

    public NodeInfo(String id, String name, String type, boolean select) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
