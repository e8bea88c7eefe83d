/*
 * Binds OrderBean.ListBean entries to order list rows through BaseQuickAdapter's convert. It fills
 * the order number, vehicle summary, customer name, order type, pick-up time, order time, staff
 * name and a status label. For closed (6) and returned-car (8) orders, users whose stored token
 * has role type 5 or 6 also see an action button, ll_refuse. Its text and look depend on the
 * order's activation status, the role and the type flag set through setType. Taps on it reach the
 * host through BaseQuickAdapter's child click listener.
 */
package com.example.newenergy.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.order.bean.OrderBean;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.List;

public class RvOrderListAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {

    /**
     * Defaults to 0 and is read only for activation statuses 1 and 3, where it chooses between an
     * activate button and the hidden or rejected look.
     */
    private int type = 0;
    private Context context;
    public RvOrderListAdapter(int layoutResId, @Nullable List<OrderBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
        helper.setText(R.id.tv_order_num,"订单编号："+item.getOrderNo());
        // Model name, transmission and configuration are joined with tab characters into one title
        // line.
        helper.setText(R.id.tv_order_title,item.getProdNm()+"\t"+item.getTransClsf()+"\t"+item.getCfgtnNm());
        helper.setText(R.id.tv_car_color,item.getVclClrNm());
        // Any type other than 0 uses the company name.
        if(item.getType() == 0){ //0-个人，1-团体
            helper.setText(R.id.tv_username,item.getExtractName());
        }else {
            helper.setText(R.id.tv_username,item.getCompanyName());
        }
        // Trade types 0 and 1 have their own labels; any other value, such as 2, falls to the last
        // label.
        if(item.getTradeType() == 0){
            helper.setText(R.id.tv_order_type,"普通");
        }else if(item.getTradeType() == 1){
            helper.setText(R.id.tv_order_type,"欧尚Style预售订单");
        }else {
            helper.setText(R.id.tv_order_type,"欧尚Style订单");
        }

        // When the extract time is null or empty, tv_tc_time is cleared.
        if(item.getExtractTime() != null && !item.getExtractTime().equals("")){
            helper.setText(R.id.tv_tc_time,item.getExtractTime());
        }else {
            helper.setText(R.id.tv_tc_time,"");
        }

        helper.setText(R.id.tv_time,item.getOrderTime());
        helper.setText(R.id.tv_name,item.getRoleUserName());

        //拒绝按钮
        helper.setVisible(R.id.ll_refuse,false);
        // The button is hidden just above, before any status is checked, so a row reused from a
        // shown state starts hidden. Registering the child click here lets the host hear taps
        // whenever a later branch shows the button.
        helper.addOnClickListener(R.id.ll_refuse);
        // Statuses 1 to 5, 7 and 9 to 11 only set the state label; only 6 and 8 can also show the
        // action button.
        switch (item.getOrderStatus()){
            case 1:
                helper.setText(R.id.tv_state,"待交车红包");
                break;
            case 2:
                helper.setText(R.id.tv_state,"待尾款配车");
                break;
            case 3:
                helper.setText(R.id.tv_state,"待交车出库");
                break;
            case 4:
                helper.setText(R.id.tv_state,"已完成");
                break;
            case 5:
                helper.setText(R.id.tv_state,"关闭审核中");
                break;
            case 6:
                helper.setText(R.id.tv_state,"已关闭");
                // The role type is read from the stored token on each check, and roles other than
                // 5 and 6 never see the button here.
                if(SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 5||
                        SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 6){
                    helper.setVisible(R.id.ll_refuse,true);
                    switch (item.getActiveStatus()){ // 1-未审核,2-已审核（激活中）,3-拒绝，4-同意
                        case "1":
                            // Example: for a closed order with activation status "1" and type 0,
                            // the button shows the activate text in white on btn_y; with any
                            // non-zero type it is hidden again.
                            if(type == 0){
                                helper.setText(R.id.tv_refuse,"激活订单");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_y);
                            }else {
                                helper.setVisible(R.id.ll_refuse,false);
                            }
                            break;
                        case "2":
                            // Under status "2", role 5 gets the approve text on btn_b and role 6
                            // the activating text on btn_y, both in white.
                            if(SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 5){
                                helper.setText(R.id.tv_refuse,"审批");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_b);
                            }else if(SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 6){
                                helper.setText(R.id.tv_refuse,"激活中");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_y);
                            }

                            break;
                        case "3":
                            // For a rejected activation, type 0 offers activation again, while any
                            // other type shows the rejected text in blue on a white background
                            // instead of hiding the button.
                            if(type == 0){
                                helper.setText(R.id.tv_refuse,"激活订单");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_y);
                            }else {
                                helper.setText(R.id.tv_refuse,"已拒绝");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.appTextBlue));
                                helper.setBackgroundColor(R.id.ll_refuse,context.getResources().getColor(R.color.white));
                            }
                            break;
                        case "4":
                            // An agreed activation looks the same for both roles and every type:
                            // blue text on white.
                            helper.setText(R.id.tv_refuse,"已同意");
                            helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.appTextBlue));
                            helper.setBackgroundColor(R.id.ll_refuse,context.getResources().getColor(R.color.white));
                            break;
                    }
                }
                break;
            case 7:
                helper.setText(R.id.tv_state,"已拒绝");
                break;
            case 8:
                helper.setText(R.id.tv_state,"已退车");
                // Returned-car orders use the same role check and button styles as closed orders.
                if(SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 5||
                        SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 6){
                    helper.setVisible(R.id.ll_refuse,true);
                    switch (item.getActiveStatus()){ // 1-未审核,2-已审核（激活中）,3-拒绝，4-同意
                        // Unlike the closed case, status "1" here shows the activate button
                        // whatever the type flag is.
                        case "1":
                            helper.setText(R.id.tv_refuse,"激活订单");
                            helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                            helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_y);
                            break;
                        case "2":
                            if(SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 5){
                                helper.setText(R.id.tv_refuse,"审批");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_b);
                            }else if(SharedPreferencesUtils.getInstance().getToken(context).getRoleType() == 6){
                                helper.setText(R.id.tv_refuse,"激活中");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_y);
                            }

                            break;
                        case "3":
                            if(type == 0){
                                helper.setText(R.id.tv_refuse,"激活订单");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.white));
                                helper.setBackgroundRes(R.id.ll_refuse,R.mipmap.btn_y);
                            }else {
                                helper.setText(R.id.tv_refuse,"已拒绝");
                                helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.appTextBlue));
                                helper.setBackgroundColor(R.id.ll_refuse,context.getResources().getColor(R.color.white));
                            }
                            break;
                        case "4":
                            helper.setText(R.id.tv_refuse,"已同意");
                            helper.setTextColor(R.id.tv_refuse,context.getResources().getColor(R.color.appTextBlue));
                            helper.setBackgroundColor(R.id.ll_refuse,context.getResources().getColor(R.color.white));
                            break;
                    }
                }
                break;
            case 9:
                helper.setText(R.id.tv_state,"换车");
                break;
            case 10:
                helper.setText(R.id.tv_state,"修改客户信息");
                break;
            case 11:
                helper.setText(R.id.tv_state,"已出库待上传行驶证");
                break;
        }
    }

    /**
     * Only stores the flag, so it affects rows bound after this call.
     */
    public void setType(int type){
        this.type = type;
    }
}
