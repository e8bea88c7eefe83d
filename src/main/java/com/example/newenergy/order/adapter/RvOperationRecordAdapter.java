/*
 * Renders a list of OperationRecordBean entries as a timeline of RecyclerView rows. Each row shows
 * the operator name, the creation time and a title chosen from the record's numeric operation
 * type. The row at position 0 gets its own background and icon, so the first record stands apart
 * from the rest.
 */
package com.example.newenergy.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.order.bean.OperationRecordBean;

import java.util.List;

public class RvOperationRecordAdapter extends RecyclerView.Adapter<RvOperationRecordAdapter.VH> {

    private List<OperationRecordBean> operationRecordBeanList;

    public RvOperationRecordAdapter(List<OperationRecordBean> operationRecordBeanList){
        this.operationRecordBeanList = operationRecordBeanList;

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operation_record_item, parent, false);
        return new VH(view);
    }
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Only index 0 is styled differently; because both branches set the background and the
        // icon, a recycled row never keeps the first-row look.
        if(position == 0){
            holder.rl_item.setBackgroundResource(R.mipmap.qp);
            holder.iv_type.setImageResource(R.mipmap.yh_b);
        }else {
            holder.rl_item.setBackgroundResource(R.mipmap.qp1);
            holder.iv_type.setImageResource(R.mipmap.type2);
        }

        // The operator line is a fixed prefix followed by getUserName, and the time is shown
        // exactly as the bean's string supplies it, with no formatting.
        holder.tv_describe.setText("操作人："+operationRecordBeanList.get(position).getUserName());
        holder.tv_time.setText(operationRecordBeanList.get(position).getCreateTime());
        //操作类型 1-创建订单，2-交车红包，3-配车，4-交易完成，5-关闭订单，6-拒绝关闭,7-退车,8-换车
        switch (operationRecordBeanList.get(position).getOperationType()){
            // A type outside 1 to 11 matches no case and leaves tv_title untouched.
            case 1:
                holder.tv_title.setText("创建订单");
                break;
            case 2:
                holder.tv_title.setText("交车红包");
                break;
            case 3:
                holder.tv_title.setText("配车");
                break;
            case 4:
                holder.tv_title.setText("交易完成");
                break;
            case 5:
                holder.tv_title.setText("关闭订单");
                break;
            case 6:
                holder.tv_title.setText("拒绝关闭");
                break;
            case 7:
                holder.tv_title.setText("退车");
                break;
            case 8:
                holder.tv_title.setText("换车");
                break;
            // Types 9, 10 and 11 map to a customer-information change, a failed activation and a
            // successful activation.
            case 9:
                holder.tv_title.setText("修改客户信息");
                break;
            case 10:
                holder.tv_title.setText("激活失败");
                break;
            case 11:
                holder.tv_title.setText("激活成功");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return operationRecordBeanList.size();
    }

    /**
     * Holds the five views of operation_record_item, looked up once per created row and then
     * filled by onBindViewHolder.
     */
    public class VH extends RecyclerView.ViewHolder{
        TextView tv_title;
        TextView tv_describe;
        TextView tv_time;
        RelativeLayout rl_item;
        ImageView iv_type;
        public VH(View view){
            super(view);
            tv_describe = (TextView)view.findViewById(R.id.tv_describe);
            tv_time = (TextView)view.findViewById(R.id.tv_time);
            tv_title = (TextView)view.findViewById(R.id.tv_title);
            rl_item = (RelativeLayout)view.findViewById(R.id.rl_item);
            iv_type = (ImageView)view.findViewById(R.id.iv_type);
        }
    }

}
