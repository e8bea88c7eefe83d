package com.example.newenergy.utils.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an org tree (area, centre, dealer, consultant...): linked to its parent by pId == parent's id.
 * The adapters fill in parent, children, expanded state and icon when they build the tree.
 */
public class Node {
    private Object id;
    private Object pId;
    private String name;
    private String type;
    private boolean expand;
    private boolean checked;
    private int icon = -1;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(Object id, Object pId, String name) {
        this(id, pId, name, "");
    }

    public Node(Object id, Object pId, String name, String type) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.type = type;
    }

    public Object getId() {
        return id;
    }

    public Object getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<Node> getChildren() {
        return children;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** 0 for a root, 1 for its children, and so on. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** True when every ancestor is expanded, i.e. the node is shown. */
    public boolean isVisible() {
        return parent == null || (parent.isExpand() && parent.isVisible());
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** -1: no icon; otherwise the drawable shown beside the name. */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
