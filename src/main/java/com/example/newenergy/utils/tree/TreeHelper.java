package com.example.newenergy.utils.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tree the list adapters show (TreeListViewAdapter, home.adapter.CustomeTreeRecyclerAdapter).
 */
public class TreeHelper {

    /**
     * Links every node to the node whose id equals its pId (ids compared as text: the beans give
     * numbers or strings) and returns the nodes depth-first: each parent followed by its children,
     * in the order they were given. A node whose parent is not in the list is a root.
     */
    public static List<Node> sort(List<Node> nodes) {
        for (Node n : nodes) {
            n.getChildren().clear();
            n.setParent(null);
        }
        for (Node child : nodes) {
            for (Node parent : nodes) {
                if (parent != child && child.getpId() != null && parent.getId() != null
                        && String.valueOf(child.getpId()).equals(String.valueOf(parent.getId()))) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node n : nodes) {
            if (n.isRoot()) {
                addWithChildren(sorted, n);
            }
        }
        return sorted;
    }

    private static void addWithChildren(List<Node> out, Node node) {
        if (out.contains(node)) {
            return;
        }
        out.add(node);
        for (Node child : node.getChildren()) {
            addWithChildren(out, child);
        }
    }

    /** The nodes shown: those whose ancestors are all expanded; sets each one's expand/collapse icon. */
    public static List<Node> visible(List<Node> sorted, int expandIcon, int collapseIcon) {
        List<Node> shown = new ArrayList<>();
        for (Node n : sorted) {
            n.setIcon(n.isLeaf() ? -1 : n.isExpand() ? expandIcon : collapseIcon);
            if (n.isVisible()) {
                shown.add(n);
            }
        }
        return shown;
    }

    /**
     * The tree adapters' addData: appends the nodes not in the tree yet (a list given again adds nothing
     * twice), links and sorts the whole tree, and starts each new node expanded when its level is below
     * defaultExpandLevel. Returns the sorted tree.
     */
    public static List<Node> merge(List<Node> all, List<Node> nodes, int defaultExpandLevel) {
        List<Node> added = new ArrayList<>();
        for (Node n : nodes) {
            if (!contains(all, n)) {
                all.add(n);
                added.add(n);
            }
        }
        List<Node> sorted = sort(all);
        for (Node n : added) {
            n.setExpand(n.getLevel() < defaultExpandLevel);
        }
        return sorted;
    }

    /** Same node: same id under the same parent id. */
    public static boolean contains(List<Node> nodes, Node node) {
        for (Node n : nodes) {
            if (n == node || (String.valueOf(n.getId()).equals(String.valueOf(node.getId()))
                    && String.valueOf(n.getpId()).equals(String.valueOf(node.getpId())))) {
                return true;
            }
        }
        return false;
    }
}
