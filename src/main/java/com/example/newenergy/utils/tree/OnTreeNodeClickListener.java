package com.example.newenergy.utils.tree;

/**
 * Told which tree row was tapped (position among the rows shown).
 */
public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);
}
