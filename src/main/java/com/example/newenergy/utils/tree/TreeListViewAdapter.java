package com.example.newenergy.utils.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a tree of Nodes: shows the nodes whose ancestors are expanded, indented by level.
 * The caller handles row taps (ListView.setOnItemClickListener) and calls expandOrCollapse(position).
 * Subclasses draw a row in getConvertView.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected ListView mTree;
    /** Every node, parents before their children. */
    protected List<Node> mAllNodes = new ArrayList<>();
    /** The rows shown. */
    protected List<Node> mNodes = new ArrayList<>();
    private final int defaultExpandLevel;
    private final int expandIcon;
    private final int collapseIcon;

    public TreeListViewAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel,
                               int expandIcon, int collapseIcon) {
        this.mTree = tree;
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        addData(datas);
    }

    /**
     * Adds the nodes not in the tree yet (a list given again adds nothing twice), links them and shows
     * the result. New nodes above defaultExpandLevel start expanded.
     */
    public void addData(List<Node> nodes) {
        mAllNodes = TreeHelper.merge(mAllNodes, nodes, defaultExpandLevel);
        refresh();
    }

    /**
     * Opens or closes the row at this position. A node without children toggles like any other: a
     * first tap opens it, so the children added to it afterwards show at once.
     */
    public void expandOrCollapse(int position) {
        Node n = mNodes.get(position);
        n.setExpand(!n.isExpand());
        refresh();
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    private void refresh() {
        mNodes = TreeHelper.visible(mAllNodes, expandIcon, collapseIcon);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        View view = getConvertView(node, position, convertView, parent);
        view.setPadding(node.getLevel() * 50, 3, 3, 3);
        return view;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
