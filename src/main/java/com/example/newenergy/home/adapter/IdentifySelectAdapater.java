/*
 * Shows a tree of Node objects as an indented RecyclerView list with a checkbox per row, and
 * tracks one selected node. The base CustomeTreeRecyclerAdapter supplies mContext and mAllNodes.
 * onBindViewHolder indents and colours each row and installs a click handler. The handler rewrites
 * the checked flags across mAllNodes, moves selectNode and calls notifyDataSetChanged, so rows
 * rebind from those flags. getSelectNode exposes the current choice.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.utils.tree.Node;

import java.util.List;

/**
 * 选择身份适配器
 */

public class IdentifySelectAdapater extends CustomeTreeRecyclerAdapter {

    /**
     * The node the user checked last, or the parent of the node last unchecked. It is null until
     * the first tap, and then no row gets the highlight colour.
     */
    private Node selectNode;

    public IdentifySelectAdapater(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int expandIconId, int collapseIconId) {
        super(mTree, context, datas, defaultExpandLevel, expandIconId, collapseIconId);
    }

    public IdentifySelectAdapater(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHoder(
                View.inflate(mContext, R.layout.layout_identify_select, null));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, final int position) {

        final MyHoder viewHolder = (MyHoder) holder;
        //根据层级设置缩进
        int num = node.getLevel() * 50;
        // The indent is 50 pixels per level; level 2 gives a left padding of 100.
        holder.itemView.setPadding(num, 3, 3, 3);
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isChecked already holds the new state when the click listener runs.
                if (viewHolder.cb.isChecked()) {
                    selectNode = node;
                    // Only the tapped node and its direct parent stay checked here; all other
                    // nodes are cleared. The recursive call below then checks every ancestor, so
                    // checking C in A > B > C leaves exactly C, B and A checked.
                    for (int i = 0; i < mAllNodes.size(); i++) {
                        if (mAllNodes.get(i).getId().equals(node.getId())) {
                            mAllNodes.get(i).setChecked(viewHolder.cb.isChecked());
                        } else if (mAllNodes.get(i).getId().equals(node.getpId())) {
                            mAllNodes.get(i).setChecked(viewHolder.cb.isChecked());
                        } else {
                            mAllNodes.get(i).setChecked(false);
                        }
                    }
                    if (node.getParent() != null){
                        setNodeParentChecked(node,viewHolder.cb.isChecked());
                    }


                } else {
                    selectNode = node.getParent();
                    // The box is unchecked in this branch, so both arms of the loop clear every
                    // node, including this one.
                    for (int i = 0; i < mAllNodes.size(); i++) {
                        if (mAllNodes.get(i).getId().equals(node.getId())) {
                            mAllNodes.get(i).setChecked(viewHolder.cb.isChecked());
                        } else {
                            mAllNodes.get(i).setChecked(viewHolder.cb.isChecked());
                        }
                    }
                    if (node.getChildren() != null) {
                        // With the box now false, this passes true and re-checks the node and all
                        // its ancestors; the next line unchecks the node alone. Unchecking C in A
                        // > B > C leaves B and A checked and selectNode at B. When getChildren
                        // returns null, the ancestors stay cleared.
                        setNodeParentChecked(node,!viewHolder.cb.isChecked());
                    }
                    node.setChecked(viewHolder.cb.isChecked());
                }

                notifyDataSetChanged();
            }
        });

        // The selected node gets the highlight colour; other rows get one colour for non-root
        // nodes and another for roots.
        if (selectNode != null) {
            if (node.getId().equals(selectNode.getId())) {
                viewHolder.label.setTextColor(Color.parseColor("#ff2d81ff"));
            } else if (!node.isRoot()) {
                viewHolder.label.setTextColor(Color.parseColor("#ff999999"));
            } else {
                viewHolder.label.setTextColor(Color.parseColor("#ff323232"));
            }
        } else {
            if (!node.isRoot()) {
                viewHolder.label.setTextColor(Color.parseColor("#ff999999"));
            } else {
                viewHolder.label.setTextColor(Color.parseColor("#ff323232"));
            }
        }
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // An icon of -1 hides the image, but INVISIBLE keeps its space so the labels stay aligned.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        //根据标签名称显示
        viewHolder.label.setText(node.getName());
    }

    public Node getSelectNode(){
        return selectNode;
    }

    class MyHoder extends RecyclerView.ViewHolder {
        public CheckBox cb;
        public TextView label;
        public ImageView icon;

        //缓存View
        public MyHoder(View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.cb_select_tree);
            label = (TextView) itemView.findViewById(R.id.id_treenode_label);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    /**
     * With true, checks the node and every ancestor up to the root. With false, unchecks a node
     * only when none of its children is checked, then repeats the rule on the parent. allNoCheck
     * becomes true as soon as any child is checked. getChildren must not return null on the false
     * path.
     */
    public void setNodeParentChecked(Node node,boolean isCheck){
                    //向上刷新
        if (isCheck) {//选中节点
            node.setChecked(isCheck);
            if (node.getParent() != null) {
                setNodeParentChecked(node.getParent(),isCheck);
            }
        } else {       // 取消节点
            List<Node> l = node.getChildren();
            boolean allNoCheck = false;//是否有子节点被选中
            for (Node n : l) {
                if (n.isChecked()) {
                    allNoCheck = true;
                }
            }
            if (!allNoCheck)
                node.setChecked(isCheck);
            if (node.getParent() != null) {
                setNodeParentChecked(node.getParent(),isCheck);
            }
        }
    }
}
