/*
 * Supplies the row views for the tree adapter. It inflates the row layout only when no recycled
 * view is given, hides the check box, then sets the icon and label from the node.
 * TreeListViewAdapter.getView adds the indentation by level.
 */
package com.example.newenergy.utils.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.R;

import java.util.List;

/**
 * Tree rows with an expand/collapse icon and the node's name (the row layout's check box is not used here).
 */
public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

    public SimpleTreeAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel,
                             int expandIcon, int collapseIcon) {
        super(tree, context, datas, defaultExpandLevel, expandIcon, collapseIcon);
    }

    @Override
    public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
        // The check box is hidden only at inflation, because a recycled view already has it
        // hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_identify_select, parent, false);
            convertView.findViewById(R.id.cb_select_tree).setVisibility(View.GONE);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        // TreeHelper.visible gives leaf nodes -1. INVISIBLE, unlike GONE, keeps the icon's space,
        // so labels at the same level stay aligned.
        if (node.getIcon() == -1) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(node.getIcon());
        }
        ((TextView) convertView.findViewById(R.id.id_treenode_label)).setText(node.getName());
        return convertView;
    }
}
