/*
 * Turns on dragging as soon as the adapter is attached to a RecyclerView. The library leaves
 * dragging off until the caller enables it with an ItemTouchHelper of its own.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): a
 * BaseQuickAdapter whose data rows can be reordered by long-press and drag; the caller's list
 * (getData()) follows the new order.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder holder) {
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(isFixedViewType(holder.getItemViewType()) ? 0 : drag, 0);
            }

            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                if (isFixedViewType(to.getItemViewType())) {
                    return false;
                }
                int header = getHeaderLayoutCount();
                int a = from.getAdapterPosition() - header;
                int b = to.getAdapterPosition() - header;
                for (int i = a; i != b; i += a < b ? 1 : -1) {
                    Collections.swap(mData, i, a < b ? i + 1 : i - 1);
                }
                notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }
}
