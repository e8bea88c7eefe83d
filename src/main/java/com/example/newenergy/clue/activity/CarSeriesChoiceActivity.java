/*
 * Shows a car series picker whose title is set in init and whose grid offers four fixed strings as
 * single-choice buttons. Its views are bound by annotation, with clicks routed to onViewClicked;
 * only the back button acts, closing the screen, while the other tapped areas do nothing.
 */
package com.example.newenergy.clue.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.clue.adapter.GvYjBtnAdapter;
import com.example.newenergy.utils.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CarSeriesChoiceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.rl_vehicle_type)
    RelativeLayout rlVehicleType;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.rl_displacement)
    RelativeLayout rlDisplacement;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.rl_color)
    RelativeLayout rlColor;
    @BindView(R.id.gv_zybj)
    MyGridView gvZybj;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    /**
     * Shared by the adapter and the item click listener; the listener uses its size as the number
     * of grid children to reset.
     */
    private GvYjBtnAdapter gvYjBtnAdapter;
    private List<String> stringList;

    @Override
    protected void init() {
        tvTitle.setText("车系选择");

        stringList = new ArrayList<>();
        stringList.add("2+3");
        stringList.add("2+2+2");
        stringList.add("2+2+3");
        stringList.add("2+3+3");


        // Four columns with four items lays the choices out as a single row.
        gvZybj.setNumColumns(4);
        gvYjBtnAdapter = new GvYjBtnAdapter(CarSeriesChoiceActivity.this, stringList);
        gvZybj.setAdapter(gvYjBtnAdapter);
        gvZybj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clears the selected state of every cell and its text, then selects only the
                // tapped one, so at most one choice is marked. Child index is taken to equal list
                // position, which holds while every item is a laid-out child of the grid.
                for (int i = 0; i < stringList.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) gvZybj.getChildAt(i);
                    LinearLayout ll_clue_top = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                    ll_clue_top.setSelected(false);
                    TextView textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                    textView.setSelected(false);
                }
                // For example, tapping position 2 ("2+2+3") resets all four cells and then marks
                // child 2 and its text as selected.
                LinearLayout linearLayout = (LinearLayout) gvZybj.getChildAt(position);
                LinearLayout ll_clue_top = (LinearLayout) linearLayout.findViewById(R.id.ll_clue_top);
                ll_clue_top.setSelected(true);
                TextView textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                textView.setSelected(true);
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_car_series_choice;
    }

    /**
     * Ids listed here must match the bound clickable views; only iv_back has an action, calling
     * finish, and the other cases leave the screen unchanged.
     */
    @OnClick({R.id.iv_back, R.id.rl_vehicle_type, R.id.rl_style, R.id.rl_displacement, R.id.rl_standard, R.id.rl_color, R.id.ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_vehicle_type:
                break;
            case R.id.rl_style:
                break;
            case R.id.rl_displacement:
                break;
            case R.id.rl_standard:
                break;
            case R.id.rl_color:
                break;
            case R.id.ll_ok:
                break;
        }
    }


}
