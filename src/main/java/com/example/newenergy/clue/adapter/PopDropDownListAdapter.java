/*
 * Drives a RecyclerView drop-down of IKeyValue entries, each row showing provideKey text. Tapping
 * a row passes that row's entry to the OnSelectedListener given at construction. refreshRes swaps
 * the contents in place and redraws every row. getItem bounds-checks the index, so binding and
 * clicks past the end yield null rather than throwing.
 */
package com.example.newenergy.clue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newenergy.R;

import java.util.List;

public class PopDropDownListAdapter extends RecyclerView.Adapter<PopDropDownListAdapter.ViewHolder> {

    private List<IKeyValue> data;
    private LayoutInflater inflater;
    private OnSelectedListener listener;

    public PopDropDownListAdapter(List<IKeyValue> data, Context context, OnSelectedListener listener) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Clears and refills the list passed to the constructor, so that list must be mutable; a null
     * argument leaves the contents unchanged.
     */
    public void refreshRes(List<IKeyValue> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes its layout params from the RecyclerView, which
        // does the attaching itself.
        View view = inflater.inflate(R.layout.item_pop_drop_down_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        IKeyValue keyValue = getItem(position);
        // A null entry leaves the row's text as it was, which for a recycled holder is the
        // previous entry's key.
        if (keyValue != null)
            holder.tv.setText(keyValue.provideKey());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched again at click time by the bound position, so the listener
                // gets whatever sits at that index then, or null if the list has shrunk below it.
                listener.onSelected(getItem(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return data == null ? 0 : data.size();
    }

    public IKeyValue getItem(int position) {
        if (data == null || data.size() <= position)
            return null;
        return data.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public interface OnSelectedListener {
        void onSelected(IKeyValue keyValue);
    }

    /**
     * Entries supply display text through provideKey and a caller-defined payload through
     * provideValue.
     */
    public interface IKeyValue {
        String provideKey();

        Object provideValue();
    }
}
