/*
 * Shows overdue and upcoming clue return visits as a RecyclerView list, with every row using the
 * same layout. onBindViewHolder colors the grade badge, builds the visit-time text from the expire
 * query type, and fills in the clue's car, customer, progress, follow count, dealer and update
 * time. The phone icon opens a confirmation dialog built by showTel that then hands the number to
 * the dialer. A tap on the row opens FollowClueActivity for that clue unless the stored token's
 * roleType is 8.
 */
package com.example.newenergy.clue.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.bean.ExpireClueBean;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.List;

//逾期线索
public class RvOverdueAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExpireClueBean.ListBean> listBeans;
    /**
     * This builder is replaced on each showTel call and is kept only until the dialog is shown.
     */
    private AlertDialog.Builder builder;


    /**
     * The list reference is kept as passed, so binds read whatever that list holds at bind time.
     */
    public RvOverdueAdapter(Context context, List<ExpireClueBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_clue_item_noshop, parent, false);
        return new VH(view);
    }

    /**
     * Every visit-time branch sets both the text color and the text, because a recycled holder
     * would otherwise keep the red color from an overdue row. For example, type "1" with
     * expireDays 3 shows "逾期3天" in red, while type "5" with returnVisitDay 4 shows "回访时间：4天后" in
     * yellow. A follow count of 2 gives "(共跟进2次)".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((VH) holder).tv_icon.setText(listBeans.get(position).getClueGrade());

        // The grade and the expire query type are compared by calling equals on the getter's
        // result, so neither may be null. The matches are exact, so checking "F0" before "F" does
        // not change the outcome, and any grade other than O, D, F0 or F gets the yjjx background.
        if (listBeans.get(position).getClueGrade().equals("O")) {
            ((VH) holder).ll_icon.setBackgroundResource(R.mipmap.o);
        } else if (listBeans.get(position).getClueGrade().equals("D")) {
            ((VH) holder).ll_icon.setBackgroundResource(R.mipmap.d);
        } else if (listBeans.get(position).getClueGrade().equals("F0")) {
            ((VH) holder).ll_icon.setBackgroundResource(R.mipmap.f0);
        } else if (listBeans.get(position).getClueGrade().equals("F")) {
            ((VH) holder).ll_icon.setBackgroundResource(R.mipmap.f);
        } else {
            ((VH) holder).ll_icon.setBackgroundResource(R.mipmap.yjjx);
        }

        ((VH) holder).tv_adviser.setText(listBeans.get(position).getSaleConsultant());
        //类型：1-逾期回访 2-今日回访 3-明日回访 其他-按回访天数显示
        if (listBeans.get(position).getExpireQueryType().equals("1")) {
            ((VH) holder).tv_hf_time.setTextColor(context.getResources().getColor(R.color.redNewMsg));
            ((VH) holder).tv_hf_time.setText("逾期"+listBeans.get(position).getExpireDays()+"天");//逾期天数
        } else if (listBeans.get(position).getExpireQueryType().equals("2")) {
            ((VH) holder).tv_hf_time.setTextColor(context.getResources().getColor(R.color.yellowBotton2));
            ((VH) holder).tv_hf_time.setText("回访时间：今天");
        } else if (listBeans.get(position).getExpireQueryType().equals("3")) {
            ((VH) holder).tv_hf_time.setTextColor(context.getResources().getColor(R.color.yellowBotton2));
            ((VH) holder).tv_hf_time.setText("回访时间：明天");
        } else {
            ((VH) holder).tv_hf_time.setTextColor(context.getResources().getColor(R.color.yellowBotton2));
            ((VH) holder).tv_hf_time.setText("回访时间：" + listBeans.get(position).getReturnVisitDay() + "天后");
        }

        ((VH) holder).tv_intention.setText(listBeans.get(position).getCarName());
        ((VH) holder).tv_name.setText(listBeans.get(position).getUserName());
        ((VH) holder).tv_progress.setText(listBeans.get(position).getProgress());
        ((VH) holder).tv_progress2.setText("(共跟进" + listBeans.get(position).getFollowCount() + "次)");
        ((VH) holder).tv_jingxiao_name.setText(listBeans.get(position).getShortname());//经销商名称
        ((VH) holder).tv_time.setText(listBeans.get(position).getUpdateTime());
        ((VH) holder).iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read at tap time from the row's position in listBeans.
                showTel(listBeans.get(position).getUserPhone());
            }
        });


        // getRoleType is read from the stored token on every tap, so a role change takes effect
        // without rebinding. When it is 8 the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断角色，roleType 为 8 时不进入跟进界面
                if (SharedPreferencesUtils.getInstance().getToken(context).getRoleType() != 8) {
                    Intent intent = new Intent(context, FollowClueActivity.class);
                    // clueId is sent as a String, made by concatenating it with an empty string,
                    // and type is sent as the int 0; FollowClueActivity has to read both with
                    // matching types and keys.
                    intent.putExtra("clueId", "" + listBeans.get(position).getClueId());
                    intent.putExtra("type", 0);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tv_icon;
        TextView tv_name;
        TextView tv_progress;//进度
        TextView tv_progress2;//进度
        TextView tv_intention;//意向车型
        TextView tv_adviser;//当前顾问
        TextView tv_hf_time;//回访时间
        TextView tv_time;
        LinearLayout ll_icon;
        ImageView iv_phone;
        ImageView iv_dgj;
        TextView tv_jingxiao_name;//经销商名称

        public VH(View itemView) {
            super(itemView);
            tv_icon = itemView.findViewById(R.id.tv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            tv_progress2 = itemView.findViewById(R.id.tv_progress2);
            tv_intention = itemView.findViewById(R.id.tv_intention);
            tv_adviser = itemView.findViewById(R.id.tv_adviser);
            tv_hf_time = itemView.findViewById(R.id.tv_hf_time);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_icon = itemView.findViewById(R.id.ll_icon);
            iv_phone = itemView.findViewById(R.id.iv_phone);
            iv_dgj = itemView.findViewById(R.id.iv_dgj);
            tv_jingxiao_name = itemView.findViewById(R.id.tv_jingxiao_name);
        }
    }

    //拨打电话
    private void showTel(String phoneNum) {
        // Only the positive button dials. The negative button just dismisses the dialog, and so
        // does tapping outside it.
        builder = new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("拨打电话")
                .setMessage("是否要拨打此电话")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //点击确定
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNum));
                        // The dial action opens the dialer with "tel:" plus the number filled in,
                        // and the user still has to place the call. For example, 13800000000
                        // becomes "tel:13800000000".
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
