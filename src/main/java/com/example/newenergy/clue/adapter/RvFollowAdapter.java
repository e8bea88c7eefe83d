/*
 * Shows a clue's follow-up records as a RecyclerView list with a separate row layout for each
 * follow-up way. getItemViewType turns each Record's followWay into a view type,
 * onCreateViewHolder inflates the matching layout into one of five holders, and onBindViewHolder
 * fills in the row's time and content, styles the first row apart from the rest and wires up its
 * taps. A tap on a row's tv_more passes that row's position to the MoreClickListener method for
 * its way, and a tap anywhere on a row opens ClueFollowInfoActivity with the Record. The adapter
 * keeps a reference to the caller's list, not a copy, so every count and bind reads that same
 * list.
 */
package com.example.newenergy.clue.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.clue.MoreClickListener;
import com.example.newenergy.clue.activity.ClueFollowInfoActivity;
import com.example.newenergy.clue.bean.Record;

import java.io.Serializable;
import java.util.List;

public class RvFollowAdapter extends RecyclerView.Adapter {
    /**
     * The view type ids match the followWay values 1 to 5, so getItemViewType can map one to the
     * other directly, and TYPE5 also serves as the fallback for any other value.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;//微信
    private static final int TYPE4 = 4;//短信
    private static final int TYPE5 = 5;//其他
    /**
     * This is held as an Activity so the row click listener can call startActivity on it without
     * extra intent flags.
     */
    private Activity context;
    private List<Record> recordList;
    /**
     * This receives the positions of tv_more taps on rows of types 2 to 5; type 1 rows have no
     * such view.
     */
    private MoreClickListener moreClickListener;

    public RvFollowAdapter(Activity context, List<Record> recordList, MoreClickListener moreClickListener) {
        this.context = context;
        this.recordList = recordList;
        this.moreClickListener = moreClickListener;
    }

    /**
     * Each branch calls get(position) again and compares the result with a literal. A followWay of
     * 7, for example, matches no branch and falls to the final return, so the row uses the
     * record_qt_item layout and reports tv_more taps through OnQtClick.
     */
    @Override
    public int getItemViewType(int position) {
        //view type 与跟进方式一一对应，未知方式按其他处理
        if (recordList.get(position).getFollowWay() == 1) {
            return TYPE1;
        } else if (recordList.get(position).getFollowWay() == 2) {
            return TYPE2;
        } else if (recordList.get(position).getFollowWay() == 3) {
            return TYPE3;
        } else if (recordList.get(position).getFollowWay() == 4) {
            return TYPE4;
        } else if (recordList.get(position).getFollowWay() == 5) {
            return TYPE5;
        }
        return TYPE5;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row to the parent itself,
        // while the parent still supplies the row's layout params.
        if (viewType == TYPE1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_dd_item, parent, false);
            return new VH1(view);
        } else if (viewType == TYPE2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_dh_item, parent, false);
            return new VH2(view);
        } else if (viewType == TYPE3) {
            //线索跟进界面-微信
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_wx_item, parent, false);
            return new VH3(view);
        } else if (viewType == TYPE4) {
            //线索跟进界面-短信
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_dx_item, parent, false);
            return new VH4(view);
        } else if (viewType == TYPE5) {
            //线索跟进界面-其他
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_qt_item, parent, false);
            return new VH5(view);
        }
        // getItemViewType only returns 1 to 5, so this null is reached only if a new type is added
        // there without a matching branch here.
        return null;
    }

    /**
     * Each holder class has its own branch because the five holders share no common field type.
     * Every branch sets the time from getCreateTime and the description from getContent, and the
     * row-wide click listener is set last for every holder type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VH1) {
            // Both arms set the icon and the background because holders are recycled. A holder
            // first bound at position 0 and later reused at position 5 would otherwise keep the
            // record_fist background.
            if (position == 0) {
                ((VH1) holder).iv_type.setImageResource(R.mipmap.type1);
                ((VH1) holder).rl_item.setBackgroundResource(R.mipmap.record_fist);
            } else {
                ((VH1) holder).iv_type.setImageResource(R.mipmap.type2);
                ((VH1) holder).rl_item.setBackgroundResource(R.mipmap.record);
            }
            ((VH1) holder).tv_time.setText(recordList.get(position).getCreateTime());
            ((VH1) holder).tv_describe.setText(recordList.get(position).getContent());

            //到店日期
            ((VH1) holder).tv_dd_time.setText(recordList.get(position).getArrivalTime());
            //离店日期
            ((VH1) holder).tv_ld_time.setText(recordList.get(position).getLeaveTime());
        }else if (holder instanceof VH2) {
            if (position == 0) {
                ((VH2) holder).iv_type.setImageResource(R.mipmap.type1);
                ((VH2) holder).rl_item.setBackgroundResource(R.mipmap.record_fist);
            } else {
                ((VH2) holder).iv_type.setImageResource(R.mipmap.type2);
                ((VH2) holder).rl_item.setBackgroundResource(R.mipmap.record);
            }
            ((VH2) holder).tv_time.setText(recordList.get(position).getCreateTime());
            ((VH2) holder).tv_describe.setText(recordList.get(position).getContent());

            //点击详情
            ((VH2) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position here is the one captured when the row was bound, so the
                    // listener receives the index the row had at that time.
                    moreClickListener.OnDhClick(position);
                }
            });
        }else if (holder instanceof VH3) {
            if (position == 0) {
                ((VH3) holder).iv_type.setImageResource(R.mipmap.type1);
                ((VH3) holder).rl_item.setBackgroundResource(R.mipmap.record_fist);
            } else {
                ((VH3) holder).iv_type.setImageResource(R.mipmap.type2);
                ((VH3) holder).rl_item.setBackgroundResource(R.mipmap.record);
            }
            ((VH3) holder).tv_time.setText(recordList.get(position).getCreateTime());
            ((VH3) holder).tv_describe.setText(recordList.get(position).getContent());

            ((VH3) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose followWay is 3 end up here and report tv_more taps through
                    // OnWxClick.
                    moreClickListener.OnWxClick(position);
                }
            });
        }else if (holder instanceof VH4) {
            if (position == 0) {
                ((VH4) holder).iv_type.setImageResource(R.mipmap.type1);
                ((VH4) holder).rl_item.setBackgroundResource(R.mipmap.record_fist);
            } else {
                ((VH4) holder).iv_type.setImageResource(R.mipmap.type2);
                ((VH4) holder).rl_item.setBackgroundResource(R.mipmap.record);
            }
            ((VH4) holder).tv_time.setText(recordList.get(position).getCreateTime());
            ((VH4) holder).tv_describe.setText(recordList.get(position).getContent());

            ((VH4) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose followWay is 4 end up here and report tv_more taps through
                    // OnDxClick.
                    moreClickListener.OnDxClick(position);
                }
            });
        }else if (holder instanceof VH5) {
            if (position == 0) {
                ((VH5) holder).iv_type.setImageResource(R.mipmap.type1);
                ((VH5) holder).rl_item.setBackgroundResource(R.mipmap.record_fist);
            } else {
                ((VH5) holder).iv_type.setImageResource(R.mipmap.type2);
                ((VH5) holder).rl_item.setBackgroundResource(R.mipmap.record);
            }
            ((VH5) holder).tv_time.setText(recordList.get(position).getCreateTime());
            ((VH5) holder).tv_describe.setText(recordList.get(position).getContent());

            ((VH5) holder).tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose followWay is 5, or any value outside 1 to 4, end up here and
                    // report taps through OnQtClick.
                    moreClickListener.OnQtClick(position);
                }
            });
        }

        // This listener is set on the whole row for every view type, including type 1, which has
        // no tv_more. Taps that tv_more handles do not reach it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClueFollowInfoActivity.class);
                // The cast to Serializable fails with a ClassCastException at tap time unless
                // Record implements Serializable. The receiving activity has to read the record
                // under the same "Record" key.
                intent.putExtra("Record", (Serializable) recordList.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // recordList must be non-null. An empty list gives zero rows, so no binding happens.
        return recordList.size();
    }

    /**
     * This holder is the only one with arrival and leave time fields and the only one without
     * tv_more.
     */
    public class VH1 extends RecyclerView.ViewHolder {
        ImageView iv_type;
        RelativeLayout rl_item;
        TextView tv_time;
        TextView tv_describe;//描述
        TextView tv_dd_time;//到店时间
        TextView tv_ld_time;//离店时间

        /**
         * These lookups return null if record_dd_item lacks one of these ids, and binding would
         * then throw on that field.
         */
        public VH1(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_dd_time = itemView.findViewById(R.id.tv_dd_time);
            tv_ld_time = itemView.findViewById(R.id.tv_ld_time);
        }
    }

    /**
     * VH2 to VH5 hold the same five views. Each is a separate class so the instanceof checks in
     * onBindViewHolder can route taps to a different listener method.
     */
    public class VH2 extends RecyclerView.ViewHolder {
        ImageView iv_type;//左侧图像
        RelativeLayout rl_item;
        TextView tv_time;//时间
        TextView tv_describe;//描述
        TextView tv_more;//详情

        public VH2(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }

    public class VH3 extends RecyclerView.ViewHolder {
        ImageView iv_type;//左侧图像
        RelativeLayout rl_item;
        TextView tv_time;//时间
        TextView tv_describe;//描述
        TextView tv_more;//详情

        public VH3(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }

    public class VH4 extends RecyclerView.ViewHolder {
        ImageView iv_type;//左侧图像
        RelativeLayout rl_item;
        TextView tv_time;//时间
        TextView tv_describe;//描述
        TextView tv_more;//详情

        public VH4(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }

    public class VH5 extends RecyclerView.ViewHolder {
        ImageView iv_type;//左侧图像
        RelativeLayout rl_item;
        TextView tv_time;//时间
        TextView tv_describe;//描述
        TextView tv_more;//详情

        public VH5(View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_describe = itemView.findViewById(R.id.tv_describe);
            tv_more = itemView.findViewById(R.id.tv_more);
        }
    }
}
