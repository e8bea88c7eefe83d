/*
 * Binds a list of CouponBean entries to RecyclerView cards. Each card shows the coupon's
 * background image through Glide and a validity line made of a fixed label followed by the
 * coupon's validity text. The item count is read from the caller's list on each call.
 */
package com.example.newenergy.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.order.bean.CouponBean;

import java.util.List;

public class RvCardTicketAdapter extends RecyclerView.Adapter<RvCardTicketAdapter.VH> {

    private List<CouponBean> couponBeanList;
    private Context context;
    public RvCardTicketAdapter(List<CouponBean> couponBeanList,Context context){
        this.couponBeanList = couponBeanList;
        this.context = context;
    }
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the card_ticket_item layout
        // params and lets RecyclerView attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ticket_item, parent, false);
        return new VH(view);
    }
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The context passed to the constructor is the one Glide ties each load to.
        Glide.with(context).load(couponBeanList.get(position).getBackgroundimg()).into(holder.iv_kq);
        holder.term_of_validity.setText("有效期："+couponBeanList.get(position).getValidity());
    }

    @Override
    public int getItemCount() {
        return couponBeanList.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        ImageView iv_kq;
        TextView tv_money;
        TextView term_of_validity;
        public VH(View view){
            super(view);
            iv_kq = (ImageView)view.findViewById(R.id.iv_kq);
            tv_money = (TextView)view.findViewById(R.id.tv_money);
            term_of_validity = (TextView)view.findViewById(R.id.term_of_validity);
        }
    }

}
