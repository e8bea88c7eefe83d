/*
 * Feeds a RecyclerView of sales clues, picking one of five row layouts from each clue's numeric
 * status and filling it from the ClueList item. getItemViewType maps the status to a type
 * constant, onCreateViewHolder inflates the matching layout into a VH1 to VH5 holder, and
 * onBindViewHolder copies fields into that holder and attaches click handlers. The edit flag from
 * setEditable and each item's checked flag are shared by binding and those handlers. In edit mode
 * a tap toggles selection; otherwise it opens FollowClueActivity, offers a dial dialog, or reports
 * the position to the DefeatClickListener.
 */
package com.example.newenergy.clue.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * The adapter holds the caller's list by reference, so the caller must notify it after changing
 * that list or the flags for rows to redraw.
 */
public class RvClueAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; a type's number
     * decides which layout and holder class a row gets.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;
    private static final int TYPE4 = 4;
    private static final int TYPE5 = 5;
    private static final int TYPE6 = 6;
    private Context context;
    private List<ClueList> clueLists;
    /**
     * When true, list rows show a check box instead of the phone icon and a tap toggles selection
     * instead of opening the detail screen.
     */
    private boolean edit;
    /**
     * Receives the adapter position when a VH3 or VH4 row is tapped; it may stay null, in which
     * case those taps do nothing.
     */
    private DefeatClickListener defeatClickListener;
    /**
     * item的点击回调
     */
    private ItemClickListener mItemClickListener;

    /**
     * Rebuilt on every showTel call, so it only ever holds the most recently shown dial dialog.
     */
    private AlertDialog.Builder builder;

    public void setDefeatClickListener(DefeatClickListener defeatClickListener) {
        this.defeatClickListener = defeatClickListener;
    }

    //自定义点击回调
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only flips the flag; rows already on screen keep their old icon visibility until rebound,
     * although click handlers read the flag at the moment of the tap.
     */
    public void setEditable(boolean state) {
        edit = state;
    }

    /**
     * The list is stored, not copied, so getItemCount and binding always reflect the caller's
     * current list contents.
     */
    public RvClueAdapter(Context context, List<ClueList> clueLists) {
        this.context = context;
        this.clueLists = clueLists;
    }

    @Override
    public int getItemViewType(int position) {
        // Statuses 7 and 8 give TYPE1, 10 and 5 give TYPE2, 6 gives TYPE3, 11 gives TYPE4, and 9
        // and 2 give TYPE5; any other status, such as 3, also falls back to TYPE1.
        if (clueLists.get(position).getClueStatus() == 7 || clueLists.get(position).getClueStatus() == 8) {
            return TYPE1;
        } else if (clueLists.get(position).getClueStatus() == 10 || clueLists.get(position).getClueStatus() == 5) {
            return TYPE2;
        } else if (clueLists.get(position).getClueStatus() == 6) {
            return TYPE3;
        } else if (clueLists.get(position).getClueStatus() == 11) {
            return TYPE4;
        } else if (clueLists.get(position).getClueStatus() == 9) {
            return TYPE5;
        } else if (clueLists.get(position).getClueStatus() == 2) {
            return TYPE5;
        }
        return TYPE1;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view type from getItemViewType gets its own layout and holder class, and
        // onBindViewHolder relies on the holder's class to know which fields exist.
        if (viewType == TYPE1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_clue_item_noshop, parent, false);
            return new VH1(view);
        } else if (viewType == TYPE2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clue_deal_item, parent, false);
            return new VH2(view);
        } else if (viewType == TYPE3) {
            Log.e("查看视图类型: ", "onCreateViewHolder: VH3333");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clue_defeat_item, parent, false);
            return new VH3(view);
        } else if (viewType == TYPE4) {
            Log.e("查看视图类型: ", "onCreateViewHolder: VH44444");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.approval_item, parent, false);
            return new VH4(view);
        } else if (viewType == TYPE5) {
            Log.e("查看视图类型: ", "onCreateViewHolder: VH5555555");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.approved_item, parent, false);
            return new VH5(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Both are declared final because the anonymous click listeners below capture them; the
        // item is the same object held in clueLists, so listener changes to it persist.
        final ClueList item = clueLists.get(position);
        // The role type is read fresh on each bind, so a role change shows up once rows are
        // rebound; type 8 blocks navigation and types 5 and 6 change approval wording.
        final int roleType = SharedPreferencesUtils.getInstance().getToken(context).getRoleType();
        if (holder instanceof VH1) {
            // Holders are recycled, so visibility and the check image must be set on every bind
            // from the current flags rather than left from a previous row.
            if (edit) {
                ((VH1) holder).checked_iv.setVisibility(View.VISIBLE);
                ((VH1) holder).iv_phone.setVisibility(View.GONE);
            } else {
                ((VH1) holder).checked_iv.setVisibility(View.GONE);
                ((VH1) holder).iv_phone.setVisibility(View.VISIBLE);
            }
            if (item.isChecked()) {
                ((VH1) holder).checked_iv.setImageResource(R.mipmap.yh_b);
            } else {
                ((VH1) holder).checked_iv.setImageResource(R.mipmap.yuan1);
            }
            ((VH1) holder).tv_icon.setText(item.getClueGrade());
            // The grade picks the badge background: O, D, F0 and F each have their own image, and
            // any other grade, for example N, falls back to the default one.
            if (item.getClueGrade().equals("O")) {
                ((VH1) holder).ll_icon.setBackgroundResource(R.mipmap.o);
            } else if (item.getClueGrade().equals("D")) {
                ((VH1) holder).ll_icon.setBackgroundResource(R.mipmap.d);
            } else if (item.getClueGrade().equals("F0")) {
                ((VH1) holder).ll_icon.setBackgroundResource(R.mipmap.f0);
            } else if (item.getClueGrade().equals("F")) {
                ((VH1) holder).ll_icon.setBackgroundResource(R.mipmap.f);
            } else {
                ((VH1) holder).ll_icon.setBackgroundResource(R.mipmap.yjjx);
            }
            ((VH1) holder).tv_adviser.setText(item.getSaleConsultant());
            // Grade N rows count the revisit value in hours and all others in days; a value of 3
            // reads as three hours or three days later, while any negative value, such as -1,
            // shows overdue instead.
            if (item.getClueGrade().equals("N")) {
                if (item.getReturnVisitDay() >= 0) {
                    ((VH1) holder).tv_hf_time.setText("回访时间：" + item.getReturnVisitDay() + "小时后");
                } else {
                    ((VH1) holder).tv_hf_time.setText("已逾期");
                }
            } else {
                if (item.getReturnVisitDay() >= 0) {
                    ((VH1) holder).tv_hf_time.setText("回访时间：" + item.getReturnVisitDay() + "天后");
                } else {
                    ((VH1) holder).tv_hf_time.setText("已逾期");
                }
            }

            // State 1 shows the extra marker icon; every other state hides it, which also clears
            // it when a recycled holder previously showed it.
            if (item.getState() == 1) {
                ((VH1) holder).iv_dgj.setVisibility(View.VISIBLE);
            } else {
                ((VH1) holder).iv_dgj.setVisibility(View.GONE);
            }
            ((VH1) holder).tv_intention.setText(item.getCarName());
            ((VH1) holder).tv_name.setText(item.getUserName());
            ((VH1) holder).tv_progress.setText(item.getProgress());
            ((VH1) holder).tv_jingxiao_name.setText(item.getShortname());
            ((VH1) holder).tv_progress2.setText("(共跟进" + item.getFollowCount() + "次)");
            ((VH1) holder).tv_time.setText(item.getUpdateTime());

            ((VH1) holder).checked_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the image directly as well as the item, since the flag alone would
                    // not redraw this row until the next bind.
                    if (item.isChecked()) {
                        ((VH1) holder).checked_iv.setImageResource(R.mipmap.yuan1);
                        item.setChecked(false);
                    } else {
                        ((VH1) holder).checked_iv.setImageResource(R.mipmap.yh_b);
                        item.setChecked(true);
                    }
                }
            });

            ((VH1) holder).iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dial dialog asks for confirmation before opening the dialer with this
                    // clue's phone number.
                    showTel(item.getUserPhone());
                }
            });

            ((VH1) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit mode is checked at tap time, so the same handler toggles selection or
                    // navigates depending on the flag's current value.
                    if (edit) {
                        if (item.isChecked()) {
                            ((VH1) holder).checked_iv.setImageResource(R.mipmap.yuan1);
                            item.setChecked(false);
                        } else {
                            ((VH1) holder).checked_iv.setImageResource(R.mipmap.yh_b);
                            item.setChecked(true);
                        }
                    } else {
                        // Users with role type 8 get no detail screen; the tap simply does nothing
                        // for them.
                        if (roleType != 8) {
                            //跳转详情
                            Intent intent = new Intent(context, FollowClueActivity.class);
                            // The clue id is sent as a string by concatenating it with an empty
                            // string, and type 0 is passed alongside it.
                            intent.putExtra("clueId", "" + item.getClueId());
                            intent.putExtra("type", 0);
                            context.startActivity(intent);
                        }
                    }
                }
            });

        } else if (holder instanceof VH2) {
            if (edit) {
                ((VH2) holder).checked_iv.setVisibility(View.VISIBLE);
                ((VH2) holder).iv_phone.setVisibility(View.GONE);
            } else {
                ((VH2) holder).checked_iv.setVisibility(View.GONE);
                ((VH2) holder).iv_phone.setVisibility(View.VISIBLE);
            }
            if (item.isChecked()) {
                ((VH2) holder).checked_iv.setImageResource(R.mipmap.yh_b);
            } else {
                ((VH2) holder).checked_iv.setImageResource(R.mipmap.yuan1);
            }
            ((VH2) holder).tv_jingxiao_name.setText(item.getShortname());

            ((VH2) holder).tv_icon.setText(item.getClueGrade());
            if (item.getClueGrade().equals("O")) {
                ((VH2) holder).ll_icon.setBackgroundResource(R.mipmap.o);
            } else if (item.getClueGrade().equals("D")) {
                ((VH2) holder).ll_icon.setBackgroundResource(R.mipmap.d);
            } else if (item.getClueGrade().equals("F0")) {
                ((VH2) holder).ll_icon.setBackgroundResource(R.mipmap.f0);
            } else if (item.getClueGrade().equals("F")) {
                ((VH2) holder).ll_icon.setBackgroundResource(R.mipmap.f);
            } else {
                ((VH2) holder).ll_icon.setBackgroundResource(R.mipmap.yjjx);
            }
            ((VH2) holder).tv_adviser.setText(item.getSaleConsultant());
            // An empty extract time shows a tentative delivery label instead of a date.
            if (item.getExtractTime().equals("")) {
                ((VH2) holder).tv_jc_time.setText("预计交车：暂定");
            } else {
                ((VH2) holder).tv_jc_time.setText("预计交车：" + item.getExtractTime());
            }
            ((VH2) holder).tv_vehicle_type.setText(item.getCarName());
            ((VH2) holder).tv_name.setText(item.getUserName());
            // Only statuses 10 and 5 reach this holder, so one of these branches always sets the
            // text: status 10 shows the deposit, or none when it is null or empty, and status 5
            // shows the plate location.
            if (item.getClueStatus() == 10) {
                if (item.getDownPayment() == null || item.getDownPayment().equals("")) {
                    ((VH2) holder).tv_earnest_money.setText("订金：无");
                } else {
                    ((VH2) holder).tv_earnest_money.setText("订金：" + item.getDownPayment() + "元");
                }
            } else if (item.getClueStatus() == 5) {
                ((VH2) holder).tv_earnest_money.setText("上牌地：" + item.getCarLicenseLocation());
            }

            ((VH2) holder).tv_time.setText(item.getUpdateTime());

            ((VH2) holder).checked_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isChecked()) {
                        ((VH2) holder).checked_iv.setImageResource(R.mipmap.yuan1);
                        item.setChecked(false);
                    } else {
                        ((VH2) holder).checked_iv.setImageResource(R.mipmap.yh_b);
                        item.setChecked(true);
                    }
                }
            });

            ((VH2) holder).iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTel(item.getUserPhone());
                }
            });

            ((VH2) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the VH1 row handler: toggles selection in edit mode, otherwise opens
                    // FollowClueActivity unless the role type is 8.
                    if (edit) {
                        if (item.isChecked()) {
                            ((VH2) holder).checked_iv.setImageResource(R.mipmap.yuan1);
                            item.setChecked(false);
                        } else {
                            ((VH2) holder).checked_iv.setImageResource(R.mipmap.yh_b);
                            item.setChecked(true);
                        }
                    } else {
                        if (roleType != 8) {
                            //跳转详情
                            Intent intent = new Intent(context, FollowClueActivity.class);
                            intent.putExtra("clueId", "" + item.getClueId());
                            intent.putExtra("type", 0);
                            context.startActivity(intent);
                        }

                    }

                }
            });
        } else if (holder instanceof VH3) {
            // These rows have no check box, so their selection is cleared on bind so that they
            // never count as checked in the shared list.
            item.setChecked(false);
            ((VH3) holder).tv_icon.setText(item.getClueGrade());
            if (item.getClueGrade().equals("O")) {
                ((VH3) holder).ll_icon.setBackgroundResource(R.mipmap.o);
            } else if (item.getClueGrade().equals("D")) {
                ((VH3) holder).ll_icon.setBackgroundResource(R.mipmap.d);
            } else if (item.getClueGrade().equals("F0")) {
                ((VH3) holder).ll_icon.setBackgroundResource(R.mipmap.f0);
            } else if (item.getClueGrade().equals("F")) {
                ((VH3) holder).ll_icon.setBackgroundResource(R.mipmap.f);
            } else {
                ((VH3) holder).ll_icon.setBackgroundResource(R.mipmap.yjjx);
            }
            ((VH3) holder).tv_jingxiao_name.setText(item.getShortname());
            ((VH3) holder).tv_adviser.setText(item.getSaleConsultant());
            ((VH3) holder).tv_hf_time.setText("战败原因：" + item.getFailReason());
            ((VH3) holder).tv_intention.setText(item.getCarName());
            ((VH3) holder).tv_name.setText(item.getUserName());
            ((VH3) holder).tv_competing_products.setText("");
            ((VH3) holder).tv_time.setText(item.getUpdateTime());

            ((VH3) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, not a freshly looked-up
                    // one.
                    if (defeatClickListener != null) {
                        defeatClickListener.onClick(position);
                    }
                }
            });
        } else if (holder instanceof VH4) {
            // Status 11 rows are cleared the same way as the other rows that have no check box.
            item.setChecked(false);
            ((VH4) holder).tv_jingxiao_name.setText(item.getShortname());
            ((VH4) holder).tv_icon.setText(item.getClueGrade());
            ((VH4) holder).tv_adviser.setText(item.getSaleConsultant());
            ((VH4) holder).tv_hf_time.setText("战败原因：" + item.getFailReason());
            ((VH4) holder).tv_intention.setText(item.getCarName());
            ((VH4) holder).tv_name.setText(item.getUserName());
            ((VH4) holder).tv_competing_products.setText("");
            ((VH4) holder).tv_time.setText(item.getApprTime());

            ((VH4) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same listener as the status 6 rows, so the receiver gets only the
                    // position and must read the item's status itself to tell the two kinds apart.
                    if (defeatClickListener != null) {
                        defeatClickListener.onClick(position);
                    }
                }
            });
        } else if (holder instanceof VH5) {
            // Status 9 and status 2 rows share this layout and are cleared the same way as the
            // other rows without a check box.
            item.setChecked(false);
            ((VH5) holder).tv_jingxiao_name.setText(item.getShortname());
            ((VH5) holder).tv_icon.setText(item.getClueGrade());
            if (item.getClueGrade().equals("O")) {
                ((VH5) holder).ll_icon.setBackgroundResource(R.mipmap.o);
            } else if (item.getClueGrade().equals("D")) {
                ((VH5) holder).ll_icon.setBackgroundResource(R.mipmap.d);
            } else if (item.getClueGrade().equals("F0")) {
                ((VH5) holder).ll_icon.setBackgroundResource(R.mipmap.f0);
            } else if (item.getClueGrade().equals("F")) {
                ((VH5) holder).ll_icon.setBackgroundResource(R.mipmap.f);
            } else {
                ((VH5) holder).ll_icon.setBackgroundResource(R.mipmap.yjjx);
            }
            ((VH5) holder).tv_adviser.setText(item.getSaleConsultant());
            ((VH5) holder).tv_hf_time.setText("战败原因：" + item.getFailReason());
            ((VH5) holder).tv_intention.setText(item.getCarName());
            ((VH5) holder).tv_name.setText(item.getUserName());
            ((VH5) holder).tv_competing_products.setText("");
            ((VH5) holder).tv_time.setText(item.getUpdateTime());

            // TextUtils.isEmpty covers both null and "", so switch never receives null. Only signs
            // 2, 3, 9 and 6 show a status in tv_yty.
            ((VH5) holder).tv_yty.setText("");
            if (!TextUtils.isEmpty(item.getSign())) {

                switch (item.getSign()) {
                    case "2":
                        ((VH5) holder).tv_yty.setTextColor(context.getResources().getColor(R.color.green));
                        // Role type 6 sees wording phrased as the refusal decision, while every
                        // other role sees the shorter refused label.
                        if (roleType == 6) {
                            ((VH5) holder).tv_yty.setText("战败状态：拒绝战败");
                        } else {
                            ((VH5) holder).tv_yty.setText("战败状态：已拒绝");

                        }
                        break;
                    case "3":
                        ((VH5) holder).tv_yty.setTextColor(context.getResources().getColor(R.color.black));
                        ((VH5) holder).tv_yty.setText("战败状态：已转派");
                        break;
                    case "9":
                        ((VH5) holder).tv_yty.setTextColor(context.getResources().getColor(R.color.red));

                        if (roleType == 6) {
                            ((VH5) holder).tv_yty.setText("战败状态：同意战败");
                        } else {
                            ((VH5) holder).tv_yty.setText("战败状态：已同意");

                        }


                        break;
                    case "6":
                        ((VH5) holder).tv_yty.setTextColor(context.getResources().getColor(R.color.blue));
                        // Roles 6 and 5 see the request as still being applied for; every other
                        // role sees it as under approval.
                        if (roleType == 6) {
                            ((VH5) holder).tv_yty.setText("战败状态：申请中");
                        } else if (roleType == 5) {
                            ((VH5) holder).tv_yty.setText("战败状态：申请中");
                        } else {
                            ((VH5) holder).tv_yty.setText("战败状态：审批中");

                        }
                        break;
                    default:
                        break;
                }
            }


            ((VH5) holder).itemView.setOnClickListener(new View.OnClickListener() {
                // Replaces any listener left on a recycled holder, so tapping these rows does
                // nothing.
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Builds and shows a new confirmation dialog each time; nothing is dialed unless the user
     * confirms.
     */
    private void showTel(final String phoneNum) {
        builder = new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("拨打电话")
                .setMessage("是否要拨打此电话")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent phoneIntent = new Intent(
                                "android.intent.action.DIAL", Uri.parse("tel:"
                                + phoneNum));
                        context.startActivity(phoneIntent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // The dialog is created and shown in one step, using the adapter's context as its host.
        builder.create().show();

    }


    /**
     * Reads the live list size, so the count changes as soon as the caller changes the list.
     */
    @Override
    public int getItemCount() {
        return clueLists.size();
    }

    /**
     * Returns the adapter's own list, so callers can scan checked items or change what the adapter
     * shows through it.
     */
    public List<ClueList> getClueLists() {
        return clueLists;
    }

    /**
     * Holder for TYPE1 rows; the check image is bound from the check_view id.
     */
    public class VH1 extends RecyclerView.ViewHolder {
        TextView tv_icon, tv_name, tv_progress, tv_progress2, tv_intention, tv_adviser, tv_hf_time, tv_time,
                tv_jingxiao_name;
        ImageView iv_phone, iv_dgj, checked_iv;
        LinearLayout ll_icon;

        public VH1(View view) {
            super(view);
            tv_icon = view.findViewById(R.id.tv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_progress = view.findViewById(R.id.tv_progress);
            tv_progress2 = view.findViewById(R.id.tv_progress2);
            tv_intention = view.findViewById(R.id.tv_intention);
            tv_adviser = view.findViewById(R.id.tv_adviser);
            tv_hf_time = view.findViewById(R.id.tv_hf_time);
            tv_time = view.findViewById(R.id.tv_time);
            ll_icon = view.findViewById(R.id.ll_icon);
            iv_phone = view.findViewById(R.id.iv_phone);
            iv_dgj = view.findViewById(R.id.iv_dgj);
            checked_iv = view.findViewById(R.id.check_view);
            tv_jingxiao_name = view.findViewById(R.id.tv_jingxiao_name);
        }
    }

    /**
     * Holder for TYPE2 rows, which show delivery and deposit details.
     */
    public class VH2 extends RecyclerView.ViewHolder {
        TextView tv_icon, tv_name, tv_earnest_money, tv_vehicle_type, tv_adviser, tv_jc_time, tv_time,
                tv_jingxiao_name;
        ImageView iv_phone, iv_style, checked_iv;
        LinearLayout ll_icon;

        public VH2(View view) {
            super(view);
            tv_icon = view.findViewById(R.id.tv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_earnest_money = view.findViewById(R.id.tv_earnest_money);
            tv_vehicle_type = view.findViewById(R.id.tv_vehicle_type);
            tv_adviser = view.findViewById(R.id.tv_adviser);
            tv_jc_time = view.findViewById(R.id.tv_jc_time);
            tv_time = view.findViewById(R.id.tv_time);
            ll_icon = view.findViewById(R.id.ll_icon);
            iv_phone = view.findViewById(R.id.iv_phone);
            iv_style = view.findViewById(R.id.iv_style);
            checked_iv = view.findViewById(R.id.check_view);
            tv_jingxiao_name = view.findViewById(R.id.tv_jingxiao_name);
        }
    }

    /**
     * Holder for TYPE3 rows, which show a fail reason and have no phone or check controls.
     */
    public class VH3 extends RecyclerView.ViewHolder {
        TextView tv_icon, tv_name, tv_competing_products, tv_intention, tv_adviser, tv_hf_time, tv_time, tv_shz,
                tv_jingxiao_name;
        LinearLayout ll_icon;

        public VH3(View view) {
            super(view);
            tv_icon = view.findViewById(R.id.tv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_competing_products = view.findViewById(R.id.tv_competing_products);
            tv_intention = view.findViewById(R.id.tv_intention);
            tv_adviser = view.findViewById(R.id.tv_adviser);
            tv_hf_time = view.findViewById(R.id.tv_hf_time);
            tv_time = view.findViewById(R.id.tv_time);
            ll_icon = view.findViewById(R.id.ll_icon);
            tv_shz = view.findViewById(R.id.tv_shz);
            tv_jingxiao_name = view.findViewById(R.id.tv_jingxiao_name);
        }
    }

    /**
     * Holder for TYPE4 rows; it shows the approval time in tv_time instead of the update time.
     */
    public class VH4 extends RecyclerView.ViewHolder {
        TextView tv_icon, tv_name, tv_competing_products, tv_intention, tv_adviser, tv_hf_time, tv_time,
                tv_jingxiao_name;
        LinearLayout ll_icon;

        public VH4(View view) {
            super(view);
            tv_icon = view.findViewById(R.id.tv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_competing_products = view.findViewById(R.id.tv_competing_products);
            tv_intention = view.findViewById(R.id.tv_intention);
            tv_adviser = view.findViewById(R.id.tv_adviser);
            tv_hf_time = view.findViewById(R.id.tv_hf_time);
            tv_time = view.findViewById(R.id.tv_time);
            tv_jingxiao_name = view.findViewById(R.id.tv_jingxiao_name);
        }
    }

    /**
     * Holder for TYPE5 rows; tv_yty shows the approval state derived from the item's sign.
     */
    public class VH5 extends RecyclerView.ViewHolder {
        TextView tv_icon, tv_name, tv_competing_products, tv_intention, tv_adviser, tv_hf_time, tv_time, tv_yty,
                tv_jingxiao_name;
        LinearLayout ll_icon;

        public VH5(View view) {
            super(view);
            tv_icon = view.findViewById(R.id.tv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_competing_products = view.findViewById(R.id.tv_competing_products);
            tv_intention = view.findViewById(R.id.tv_intention);
            tv_adviser = view.findViewById(R.id.tv_adviser);
            tv_hf_time = view.findViewById(R.id.tv_hf_time);
            tv_time = view.findViewById(R.id.tv_time);
            tv_yty = view.findViewById(R.id.tv_yty);
            ll_icon = view.findViewById(R.id.ll_icon);
            tv_jingxiao_name = view.findViewById(R.id.tv_jingxiao_name);
        }
    }

    /**
     * Stores the position-based row callback declared by ItemClickListener.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Callback that receives a row's adapter position when a VH3 or VH4 row is tapped.
     */
    public interface DefeatClickListener {
        void onClick(int position);
    }


}
