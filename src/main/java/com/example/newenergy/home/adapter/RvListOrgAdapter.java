/*
 * Renders ListOrgBean rows, each with a name and a round choice icon. The name field comes from
 * gjtype, or, when gjtype is 0, from the role type in the stored login token. A parallel
 * List<Boolean> from the caller marks the selected rows by position. Clicks on the icon go out
 * through BaseQuickAdapter's child-click listener, so the caller can flip those flags and rebind.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.bean.ListOrgBean;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.List;

public class RvListOrgAdapter extends BaseQuickAdapter<ListOrgBean, BaseViewHolder> {

    /**
     * Selection flags indexed by layout position; the caller owns and updates them. The list must
     * not be null, because convert reads its size on every bind.
     */
    private List<Boolean> list;
    /**
     * Stays 0 with the three-argument constructor, which sends convert into the role-based branch.
     * Any other value always shows getUsername.
     */
    private int gjtype;


    public RvListOrgAdapter(int layoutResId, @Nullable List<ListOrgBean> data, List<Boolean> list) {
        super(layoutResId, data);
        this.list = list;
    }

    public RvListOrgAdapter(int layoutResId, @Nullable List<ListOrgBean> data, List<Boolean> list,int gjtype) {
        super(layoutResId, data);
        this.list = list;
        this.gjtype=gjtype;
    }


    @Override
    protected void convert(BaseViewHolder helper, ListOrgBean item) {
        // Reset to the unselected icon first, since a recycled holder may still show yuan2 from an
        // earlier row.
        helper.setImageResource(R.id.iv_choice, R.mipmap.yuan1);
        if(gjtype!=0){
            helper.setText(R.id.tv_name, item.getUsername());
        }else{
            // Role 1 or 2 shows getName, role 3 shows getDealerName, and any other role shows
            // getUsername.
            if (SharedPreferencesUtils.getInstance().getToken(mContext).getRoleType() == 1
                    || SharedPreferencesUtils.getInstance().getToken(mContext).getRoleType() == 2) {
                helper.setText(R.id.tv_name, item.getName());
            } else {
                if (SharedPreferencesUtils.getInstance().getToken(mContext).getRoleType() == 3) {
                    helper.setText(R.id.tv_name, item.getDealerName());
                } else {
                    helper.setText(R.id.tv_name, item.getUsername());
                }
            }
        }
        helper.addOnClickListener(R.id.iv_choice);
        // A row is marked selected only when its position lies inside the flag list and that flag
        // is true. For example, position 2 with flags [false,false,true] shows yuan2, while
        // position 5 with three flags stays yuan1.
        for (int i = 0; i < list.size(); i++) {
            if (helper.getLayoutPosition() == i) {
                if (list.get(i)) {
                    helper.setImageResource(R.id.iv_choice, R.mipmap.yuan2);
                }
            }
        }
    }
}
