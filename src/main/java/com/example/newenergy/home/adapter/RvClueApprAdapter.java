/*
 * Binds clue rows in a BaseQuickAdapter list, showing the name, the intended car, a three-part
 * source joined by hyphens, the waiting days and the creation time. A parallel Boolean list,
 * shared with the caller and returned by getBList, keeps each row's checkbox state by layout
 * position. In selection mode the checkbox takes the place of the distribution button.
 */
package com.example.newenergy.home.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.home.bean.ClueApprModel;

import java.util.List;

public class RvClueApprAdapter extends BaseQuickAdapter<ClueApprModel, BaseViewHolder> {


    private boolean show;
    /**
     * Indexed like the data rows; the caller owns this list and sees every change the checkbox
     * listener makes.
     */
    private List<Boolean> list;


    public RvClueApprAdapter(int layoutResId, @Nullable List<ClueApprModel> data,boolean isShow,List<Boolean> blist) {
        super(layoutResId, data);
        show=isShow;
        this.list=blist;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ClueApprModel item) {
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_intention,item.getCarName());
        // For example, sources A, B and C display as A-B-C.
        helper.setText(R.id.tv_source,item.getClueSourceOne()+"-"+item.getClueSourceTwo()+"-"+item.getClueSourceThree());
        helper.setText(R.id.tv_adviser,item.getWaitDays()+"天");
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.addOnClickListener(R.id.ll_distribution);

        if (show){
            helper.setVisible(R.id.checkbox,true);
            helper.setVisible(R.id.ll_distribution,false);
        }else {
            helper.setGone(R.id.checkbox,false);
        }

        // Applies the stored state for this row's layout position; a position beyond the list
        // leaves the checkbox as it is.
        for (int i = 0; i < list.size(); i++) {
            if (helper.getLayoutPosition()==i){
                helper.setChecked(R.id.checkbox,list.get(i));
            }
        }

        helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes the new checked state into the shared list at this row's current layout
                // position.
                if (b){
                    for (int i = 0; i < list.size(); i++) {
                        if (helper.getLayoutPosition()==i){
                            list.set(i,true);
                        }
                    }
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        if (helper.getLayoutPosition()==i){
                            list.set(i,false);
                        }
                    }
                }
                
            }
        });

    }

    public List<Boolean> getBList(){
        return this.list;
    }
}
