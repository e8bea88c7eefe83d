/*
 * Builds an advanced filter screen: `init` sets the title and fills four grids (`gvZybj`,
 * `gvCreateTime`, `gvFollow`, `gvBuyType`) with fixed option labels. Each grid gets its own
 * adapter and an item listener that keeps exactly one option highlighted by toggling the selected
 * state of that item's container and text. The labelled rows, reset, ok and back buttons all route
 * to `onViewClicked`, where back closes the screen. The four label lists are fields because each
 * listener reads its own list's size to know how many grid children to clear.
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

public class ClueScreenActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.rl_intention)
    RelativeLayout rlIntention;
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
    @BindView(R.id.gv_create_time)
    MyGridView gvCreateTime;
    @BindView(R.id.gv_follow)
    MyGridView gvFollow;
    @BindView(R.id.gv_buy_type)
    MyGridView gvBuyType;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;

    /**
     * Labels for `gvZybj`. Its click listener also uses the list's size as the number of grid
     * children to reset, so it must match what the adapter was given.
     */
    private List<String> stringList;
    /**
     * Reassigned once per grid, so after `init` it refers only to the buy-type adapter. Each grid
     * still keeps its own adapter through `setAdapter`.
     */
    private GvYjBtnAdapter gvYjBtnAdapter;
    private List<String> stringList1;
    private List<String> stringList2;
    private List<String> stringList3;

    @Override
    protected void init() {
        tvTitle.setText("高级筛选");
        stringList = new ArrayList<>();
        stringList.add("2+3");
        stringList.add("2+2+2");
        stringList.add("2+2+3");
        stringList.add("2+3+3");
        // Four columns with four labels gives a single full row.
        gvZybj.setNumColumns(4);
        gvYjBtnAdapter = new GvYjBtnAdapter(ClueScreenActivity.this, stringList);
        gvZybj.setAdapter(gvYjBtnAdapter);

        // Single-choice highlighting. First every option's container and text are deselected, then
        // the clicked one is selected. `getChildAt` indexes the grid's child views, so this relies
        // on each option having a child at the same index as its position, which holds when the
        // grid lays out every item at once.
        gvZybj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout linearLayout;
                TextView textView;
                // The bound comes from the label list rather than from the grid's child count, so
                // every option is cleared, not just some of them.
                for (int i = 0; i < stringList.size(); i++) {
                    linearLayout = (LinearLayout) gvZybj.getChildAt(i);
                    ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(false);
                    textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                    textView.setSelected(false);
                }

                // This must run after the clearing loop. In the reverse order the loop would also
                // deselect the option just picked.
                linearLayout = (LinearLayout) gvZybj.getChildAt(position);
                ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(true);
                textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                textView.setSelected(true);
            }
        });
        stringList1 = new ArrayList<>();
        stringList1.add("全部");
        stringList1.add("昨天");
        stringList1.add("今天");
        stringList1.add("本周");
        stringList1.add("本月");
        // Five labels in four columns wrap to two rows: four on the first row and one on the
        // second.
        gvCreateTime.setNumColumns(4);
        gvYjBtnAdapter = new GvYjBtnAdapter(ClueScreenActivity.this, stringList1);
        gvCreateTime.setAdapter(gvYjBtnAdapter);

        // Same clear-all-then-select-one pattern, driven by `stringList1`'s size of five.
        gvCreateTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout linearLayout;
                TextView textView;
                for (int i = 0; i < stringList1.size(); i++) {
                    linearLayout = (LinearLayout) gvCreateTime.getChildAt(i);
                    ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(false);
                    textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                    textView.setSelected(false);
                }

                linearLayout = (LinearLayout) gvCreateTime.getChildAt(position);
                ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(true);
                textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                textView.setSelected(true);
            }
        });
        stringList2 = new ArrayList<>();
        stringList2.add("全部");
        stringList2.add("今日跟进");
        stringList2.add("明日跟进");
        stringList2.add("已逾期");
        // Four follow-up labels fill exactly one row of four columns.
        gvFollow.setNumColumns(4);
        gvYjBtnAdapter = new GvYjBtnAdapter(ClueScreenActivity.this, stringList2);
        gvFollow.setAdapter(gvYjBtnAdapter);

        // Same single-choice highlighting for the follow-up grid, with `stringList2` giving four
        // children to reset.
        gvFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout linearLayout;
                TextView textView;
                for (int i = 0; i < stringList2.size(); i++) {
                    linearLayout = (LinearLayout) gvFollow.getChildAt(i);
                    ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(false);
                    textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                    textView.setSelected(false);
                }

                linearLayout = (LinearLayout) gvFollow.getChildAt(position);
                ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(true);
                textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                textView.setSelected(true);
            }
        });
        stringList3 = new ArrayList<>();
        stringList3.add("全部");
        stringList3.add("新购");
        stringList3.add("置换");
        // Three labels in four columns leave the last cell of the single row empty.
        gvBuyType.setNumColumns(4);
        gvYjBtnAdapter = new GvYjBtnAdapter(ClueScreenActivity.this, stringList3);
        gvBuyType.setAdapter(gvYjBtnAdapter);

        // Same single-choice highlighting for the purchase-type grid, resetting three children
        // before selecting the tapped one.
        gvBuyType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout linearLayout;
                TextView textView;
                for (int i = 0; i < stringList3.size(); i++) {
                    linearLayout = (LinearLayout) gvBuyType.getChildAt(i);
                    ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(false);
                    textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                    textView.setSelected(false);
                }

                linearLayout = (LinearLayout) gvBuyType.getChildAt(position);
                ((LinearLayout) linearLayout.findViewById(R.id.ll_clue_top)).setSelected(true);
                textView = (TextView) linearLayout.findViewById(R.id.tv_clue_top);
                textView.setSelected(true);
            }
        });
    }

    /**
     * Supplies the layout resource that the base activity inflates for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_clue_screen;
    }


    /**
     * One handler serves all ten clickable views, and the view id picks the branch. Only back has
     * an action here: it finishes the activity. The row, reset and ok branches return without
     * doing anything.
     */
    @OnClick({R.id.iv_back, R.id.rl_name, R.id.rl_intention, R.id.rl_vehicle_type, R.id.rl_style, R.id.rl_displacement, R.id.rl_standard, R.id.rl_color, R.id.ll_reset, R.id.ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_name:
                break;
            case R.id.rl_intention:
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
            case R.id.ll_reset:
                break;
            case R.id.ll_ok:
                break;
        }
    }
}
