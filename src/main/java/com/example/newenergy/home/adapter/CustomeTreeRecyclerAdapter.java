package com.example.newenergy.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.newenergy.utils.tree.Node;
import com.example.newenergy.utils.tree.OnTreeNodeClickListener;
import com.example.newenergy.utils.tree.TreeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a tree of Nodes (the twin of utils.tree.TreeListViewAdapter): shows the
 * nodes whose ancestors are expanded. Tapping a row opens or closes it (a row without children yet
 * opens, so the children the OnTreeNodeClickListener then adds show at once) and tells the listener.
 * Subclasses draw a row in onBindViewHolder(Node, holder, position).
 */
public abstract class CustomeTreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected RecyclerView mTree;
    /** Every node, parents before their children. */
    protected List<Node> mAllNodes = new ArrayList<>();
    /** The rows shown. */
    protected List<Node> mNodes = new ArrayList<>();
    private final int defaultExpandLevel;
    private final int expandIcon;
    private final int collapseIcon;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public CustomeTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                      int expandIconId, int collapseIconId) {
        this.mTree = mTree;
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        this.expandIcon = expandIconId;
        this.collapseIcon = collapseIconId;
        addData(datas);
    }

    public CustomeTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public void addData(Node node) {
        List<Node> nodes = new ArrayList<>();
        nodes.add(node);
        addData(nodes);
    }

    /** Adds the nodes not in the tree yet, links them and shows the result. */
    public void addData(List<Node> nodes) {
        mAllNodes = TreeHelper.merge(mAllNodes, nodes, defaultExpandLevel);
        refresh();
    }

    public void removeData(List<Node> nodes) {
        mAllNodes.removeAll(new ArrayList<>(nodes));
        mAllNodes = TreeHelper.sort(mAllNodes);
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Node node = mNodes.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                node.setExpand(node.isLeaf() || !node.isExpand());
                refresh();
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, at);
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mNodes.size();
    }
}
