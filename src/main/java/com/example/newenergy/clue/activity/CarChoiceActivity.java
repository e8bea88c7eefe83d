/*
 * Runs a step-by-step vehicle configuration picker backed by server lookups: model year, then
 * displacement and transmission, then configuration, then exterior colour, seat form and interior
 * colour. Each lookup's success handler refills its option list and adapter, and then starts the
 * next lookup, so one request at the top reruns the whole chain. The fields type and sdm decide
 * how each step picks its value. With type 0 the first option is taken. With type 1, or with sdm
 * "789", values loaded from the intent or the search result are kept and matched instead. The
 * confirm button checks the labels, resolves a vehicle code through getCarInfo or uses the known
 * one, checks stock, and then opens PlaceOrderActivity or saves the order edit. Each popup dims
 * the window to alpha 0.3 when shown, and its dismiss listener restores it.
 */
package com.example.newenergy.clue.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseNoBean;
import com.example.newenergy.clue.adapter.CarColorAdapter;
import com.example.newenergy.clue.adapter.ChoiceCarColorAdapter;
import com.example.newenergy.clue.adapter.ChoicePunNmAdapter;
import com.example.newenergy.clue.adapter.ChoiceSeatFormAdapter;
import com.example.newenergy.clue.adapter.PopListAdapter;
import com.example.newenergy.clue.bean.CarColorAndParagraph;
import com.example.newenergy.clue.bean.CarInfoBean;
import com.example.newenergy.clue.bean.ChoiceSeatForm;
import com.example.newenergy.clue.bean.ColorBean;
import com.example.newenergy.clue.bean.Configure;
import com.example.newenergy.clue.bean.Displacement;
import com.example.newenergy.clue.bean.PubNmBean;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.MyGridView;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in instance fields shared by the click handlers, the popup callbacks and the
 * chained request handlers. A handler reads whatever value a field holds when it runs, so a field
 * changed between two requests is picked up by the later steps of the chain.
 */
public class CarChoiceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_displacement)
    TextView tvDisplacement;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_color_nei)
    TextView tvColorNei;
    @BindView(R.id.rl_standard)
    RelativeLayout rlStandard;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.rl_color_nei)
    RelativeLayout rlColorNei;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.rl_displacement)
    RelativeLayout rlDisplacement;
    @BindView(R.id.gv_gt)
    MyGridView gvGt;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.gv_zw)
    MyGridView gvZw;
    @BindView(R.id.gv_pl)
    MyGridView gvPl;
    @BindView(R.id.tv_nei)
    TextView tvNei;
    @BindView(R.id.tv_pl)
    TextView tvPl;
    private String[] strColor = new String[]{"星云红", "星空蓝", "星辰白", "星际灰"};
    private String[] vclClrCd = new String[]{"RG7", "SH8", "WC7", "BJ9"};
    private int[] Color = new int[]{R.drawable.car_color_hong, R.drawable.car_color_lan, R.drawable.car_color_bai, R.drawable.car_color_hui};
    /**
     * window, window1, window2, window3 and window5 each show a pop_list list, for model year,
     * displacement, configuration, interior colour and vehicle code. window4 uses the pop_qd
     * layout as the final confirmation dialog.
     */
    private CommonPopupWindow window, window1, window2, window3, window5;
    private PopListAdapter popListAdapter, popListAdapter1, popListAdapter2, popListAdapter3;
    /**
     * Assigned only in the popups' initView callbacks, which is why init attaches their adapters
     * after initPopupWindow has run.
     */
    private ListView list_item, list_item1, list_item2;
    private List<PubNmBean> pubNmBeanList;
    private CarColorAdapter carColorAdapter;
    private ChoiceCarColorAdapter choiceCarColorAdapter;
    private ChoiceSeatFormAdapter choiceSeatFormAdapter;
    private ChoicePunNmAdapter choicePunNmAdapter;
    /**
     * Kept in the same order as stringList1, so a tap position in the displacement popup indexes
     * straight into this list.
     */
    private List<Displacement> displacementList;
    private String prodNm = "";
    private String ClrCd = "";
    private String seatForm = "";
    /**
     * Backs the seat grid gvZw; querySeatForm refills it in place, and each seat tap reads the
     * tapped position from it.
     */
    private List<ChoiceSeatForm> choiceSeatFormList;
    private String pubNm = "";
    /**
     * Set to "789" only in onActivityResult after a search result. Every user pick in a grid or
     * popup resets it to "", so later handlers in the chain fall back to the type-based branch.
     */
    private String sdm = "";
    /**
     * Vehicle code sent to queryInventory and editCarInfo. It comes from the search result, from
     * the single getCarInfo match, or from the row picked in window5.
     */
    private String vclCd = "";
    /**
     * Current picks for model year, displacement, transmission, transmission class and
     * configuration. In type 0 they stay null until the matching lookup fills them from its first
     * option. The request maps send the values exactly as held.
     */
    private String annualMdl;
    private String disMt;
    private String transForm;
    private String transClsf;
    private String cfgtnNm;
    private int type;//0车型列表进入  1订单详情进入
    private int item = 0;//颜色选中索引
    private int item2 = 0;//座椅选中索引
    private int item3 = 0;//配套选中索引
    private String interiorColorNm = "";//内饰颜色名字
    private ApiService apiService;
    private String seriesCode = "";
    private List<String> stringList2;
    /**
     * Labels for the model-year popup; getCarColorAndParagraph fills it, and the style popup
     * copies the tapped label into both tvStyle and annualMdl.
     */
    private List<String> stringList;
    private List<String> stringList1;
    /**
     * Interior colour names for window3. onViewClicked also uses its size to decide whether an
     * interior colour must be picked before confirming.
     */
    private List<String> stringList3;
    /**
     * Same order as stringList2, whose labels are built as transClsf + "-" + cfgtnNm, so a popup
     * position maps back to the pair.
     */
    private List<Configure> configureList;
    /**
     * Exterior colour options behind gvGt. queryVclClrNm replaces its contents, and the colour
     * grid listener reads the tapped entry's VclClrCd from it.
     */
    private List<ColorBean> colorBeans;
    private ListView getList_item3;
    private PopListAdapter popListAdapter4;
    /**
     * Vehicle chosen for ordering: the only getCarInfo match, the row picked in window5, or the
     * search result. It is passed to PlaceOrderActivity as the "carInfo" extra.
     */
    private CarInfoBean carInfoBean;
    private String id;//订单id
    /**
     * Same order as stringList4, so the position tapped in window5 picks the matching vehicle.
     */
    private List<CarInfoBean> carInfoBeanList;
    private List<String> stringList4;
    private ListView getList_item4;
    private String ImageUrl = "";
    private LinearLayout ll_clence, ll_ok, ll_ok2;
    private CommonPopupWindow window4;
    private TextView tv_right, tv_title;
    /**
     * Read from the intent only when type is not 1, and forwarded unchanged to PlaceOrderActivity
     * from the confirm dialog.
     */
    private String userName, userPhone;
    private String clueId;
    private String byphone;

    /**
     * Reads the entry mode and preset values from the intent, wires the three option grids, builds
     * the popups and their list adapters, and starts the lookup chain with the series code.
     */
    @Override
    protected void init() {
        tvTitle.setText("选择配置");
        // Any value other than 1, including a missing extra (default 0), takes the first-option
        // path in the lookup handlers.
        type = getIntent().getIntExtra("type", 0);
        apiService = RetrofitUtils.Api();
        carInfoBeanList = new ArrayList<>();
        colorBeans = new ArrayList<>();
        choiceSeatFormList = new ArrayList<>();
        pubNmBeanList = new ArrayList<>();
        // Each grid adapter is created with an empty list and the starting index 0. The lookup
        // handlers later build new adapters with the matched index instead of reusing these ones.
        choiceCarColorAdapter = new ChoiceCarColorAdapter(this, colorBeans, item);
        gvGt.setAdapter(choiceCarColorAdapter);
        choiceSeatFormAdapter = new ChoiceSeatFormAdapter(this, choiceSeatFormList, item2);
        gvZw.setAdapter(choiceSeatFormAdapter);
        choicePunNmAdapter = new ChoicePunNmAdapter(this, pubNmBeanList, item3);
        gvPl.setAdapter(choicePunNmAdapter);
        ImageUrl = getIntent().getStringExtra("ImageUrl");
        prodNm = getIntent().getStringExtra("prodNm");
        seriesCode = getIntent().getStringExtra("seriesCode");
        // Type 1 restores the saved order's choices so the handlers can match them. The labels use
        // the same "a-b" form that the popups build, for example disMt "X" and transForm "Y" give
        // "X-Y".
        if (type == 1) {
            annualMdl = getIntent().getStringExtra("annualMdl");
            disMt = getIntent().getStringExtra("disMt");
            transForm = getIntent().getStringExtra("transForm");
            transClsf = getIntent().getStringExtra("transClsf");
            cfgtnNm = getIntent().getStringExtra("cfgtnNm");
            ClrCd = getIntent().getStringExtra("VclClrCd");
            seatForm = getIntent().getStringExtra("seatForm");
            id = getIntent().getStringExtra("id");
            interiorColorNm = getIntent().getStringExtra("interiorColorNm");
            tvStyle.setText(annualMdl);
            tvDisplacement.setText(disMt + "-" + transForm);
            tvStandard.setText(transClsf + "-" + cfgtnNm);
            tvColorNei.setText(interiorColorNm);
        } else {
            userName = getIntent().getStringExtra("userName");
            userPhone = getIntent().getStringExtra("userPhone");
            clueId = getIntent().getStringExtra("clueId");
            byphone = getIntent().getStringExtra("byphone");
        }
        Glide.with(this).load(ImageUrl).centerCrop().into(ivCar);

        tvCarName.setText(prodNm);
        // Starts the chain: model years, then displacement, configuration, exterior colour, seat
        // form and interior colour, each started from the previous success handler.
        getCarColorAndParagraph(seriesCode);
        // The popup list views used just below are assigned inside this call.
        initPopupWindow();
        stringList = new ArrayList<>();
        stringList1 = new ArrayList<>();
        stringList2 = new ArrayList<>();

        stringList3 = new ArrayList<>();
        stringList4 = new ArrayList<>();
        displacementList = new ArrayList<>();
        configureList = new ArrayList<>();
        popListAdapter = new PopListAdapter(this, stringList);
        list_item.setAdapter(popListAdapter);
        popListAdapter1 = new PopListAdapter(this, stringList1);
        list_item1.setAdapter(popListAdapter1);
        popListAdapter2 = new PopListAdapter(this, stringList2);
        list_item2.setAdapter(popListAdapter2);
        popListAdapter3 = new PopListAdapter(this, stringList3);
        getList_item3.setAdapter(popListAdapter3);
        popListAdapter4 = new PopListAdapter(this, stringList4);
        getList_item4.setAdapter(popListAdapter4);
        mapList = new ArrayList<>();
        // Exterior colour tap: clears the selected state on the first colorBeans.size() grid
        // children, marks the tapped child, stores its colour code, and reruns the seat and
        // interior lookups for the new colour.
        gvGt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resetting sdm makes querySeatForm use the type branch. In type 0 that means the
                // seat pick falls back to the first option for the new colour.
                sdm = "";
                for (int i = 0; i < colorBeans.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) gvGt.getChildAt(i);
                    LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                    ll_clue_top.setSelected(false);
                    TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                    tv_clue_top.setSelected(false);
                }
                LinearLayout linearLayout = (LinearLayout) gvGt.getChildAt(position);
                LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                ll_clue_top.setSelected(true);
                TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                tv_clue_top.setSelected(true);
                ClrCd = colorBeans.get(position).getVclClrCd();
                // The remaining parameters are the current field values, so the seat lookup uses
                // whatever year, displacement and configuration are selected now.
                querySeatForm(seriesCode, annualMdl, disMt, transForm, transClsf, cfgtnNm, ClrCd);
            }
        });
        // Seat tap: same highlight reset as the colour grid, then stores the seat form and
        // refreshes the interior colour options for it. The interior handler clears the chosen
        // interior colour if it is no longer offered.
        gvZw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sdm = "";
                for (int i = 0; i < choiceSeatFormList.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) gvZw.getChildAt(i);
                    LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                    ll_clue_top.setSelected(false);
                    TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                    tv_clue_top.setSelected(false);
                }
                LinearLayout linearLayout = (LinearLayout) gvZw.getChildAt(position);
                LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                ll_clue_top.setSelected(true);
                TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                tv_clue_top.setSelected(true);
                seatForm = choiceSeatFormList.get(position).getSeatForm();
                queryInteriorColorNm(seriesCode, annualMdl, disMt, transForm, transClsf, cfgtnNm, ClrCd, seatForm);
            }
        });
        // Tap on an item in gvPl: updates the highlight and stores pubNm. It starts no request,
        // and no request reads pubNm.
        gvPl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sdm = "";
                for (int i = 0; i < pubNmBeanList.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) gvPl.getChildAt(i);
                    LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                    ll_clue_top.setSelected(false);
                    TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                    tv_clue_top.setSelected(false);
                }
                LinearLayout linearLayout = (LinearLayout) gvPl.getChildAt(position);
                LinearLayout ll_clue_top = linearLayout.findViewById(R.id.ll_clue_top);
                ll_clue_top.setSelected(true);
                TextView tv_clue_top = linearLayout.findViewById(R.id.tv_clue_top);
                tv_clue_top.setSelected(true);
                pubNm = pubNmBeanList.get(position).getPubNm();
            }
        });
    }

    //初始化Pop
    private void initPopupWindow() {
        // Model-year picker over stringList.
        window = new CommonPopupWindow(CarChoiceActivity.this, R.layout.pop_list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                list_item = view.findViewById(R.id.list_item);
            }

            @Override
            protected void initEvent() {
                list_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvStyle.setText(stringList.get(position));
                        annualMdl = stringList.get(position);
                        // Labels further down the chain are cleared because they depended on the
                        // old year. In type 0 the rerun fills them with first options again. In
                        // type 1 they stay blank until the user picks, because those handler
                        // branches do not set the labels.
                        tvDisplacement.setText("");
                        tvStandard.setText("");
                        tvColorNei.setText("");
                        sdm = "";
                        // Passes the tapped label rather than the field; both hold the same string
                        // at this point.
                        getqueryDisMt(seriesCode, stringList.get(position));
                        window.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes what the show code does: alpha back to 1 and FLAG_DIM_BEHIND cleared.
                // This runs however the popup closes, whether by a tap inside it or by dismissal
                // from outside.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //在dismiss中恢复透明度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
        // Displacement and transmission picker. Its rows are the stringList1 labels, and it reads
        // the pair back from displacementList by the same position.
        window1 = new CommonPopupWindow(CarChoiceActivity.this, R.layout.pop_list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                list_item1 = view.findViewById(R.id.list_item);
            }

            @Override
            protected void initEvent() {
                list_item1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Configuration and interior colour labels are cleared because they depend
                        // on the displacement, and sdm is reset so the rerun does not keep
                        // search-result values.
                        tvStandard.setText("");
                        tvColorNei.setText("");
                        sdm = "";
                        tvDisplacement.setText(displacementList.get(position).getDisMt() + "-" + displacementList.get(position).getTransForm());
                        disMt = displacementList.get(position).getDisMt();
                        transForm = displacementList.get(position).getTransForm();
                        // The model year comes from tvStyle's text, not from the annualMdl field.
                        getqueryCfgtnNm(seriesCode, tvStyle.getText().toString(), displacementList.get(position).getDisMt(), displacementList.get(position).getTransForm());
                        window1.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //在dismiss中恢复透明度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
        // Configuration picker over stringList2. A tap stores transClsf and cfgtnNm from
        // configureList by position, then reruns the lookups from exterior colour onward.
        window2 = new CommonPopupWindow(CarChoiceActivity.this, R.layout.pop_list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                list_item2 = view.findViewById(R.id.list_item);
            }

            @Override
            protected void initEvent() {
                list_item2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        tvColorNei.setText("");
                        sdm = "";
                        tvStandard.setText(configureList.get(position).getTransClsf() + "-" + configureList.get(position).getCfgtnNm());
                        transClsf = configureList.get(position).getTransClsf();
                        cfgtnNm = configureList.get(position).getCfgtnNm();
                        queryVclClrNm(seriesCode, annualMdl, disMt, transForm, transClsf, cfgtnNm);

                        window2.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //在dismiss中恢复透明度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
        // Interior colour picker. It is the last step in the chain, so a tap only stores the name
        // and updates the label, with no further request.
        window3 = new CommonPopupWindow(CarChoiceActivity.this, R.layout.pop_list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                getList_item3 = view.findViewById(R.id.list_item);
            }

            @Override
            protected void initEvent() {
                getList_item3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tvColorNei.setText(stringList3.get(position));
                        interiorColorNm = stringList3.get(position);
                        sdm = "";
                        window3.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //在dismiss中恢复透明度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };

        // Vehicle-code picker shown by getCarInfo when more than one vehicle matches. A tap keeps
        // that vehicle and checks its stock.
        window5 = new CommonPopupWindow(CarChoiceActivity.this, R.layout.pop_list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                getList_item4 = view.findViewById(R.id.list_item);
            }

            @Override
            protected void initEvent() {
                getList_item4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        carInfoBean = carInfoBeanList.get(position);
                        // Dismissing before the stock check lets the confirmation dialog open and
                        // dim the window on its own.
                        window5.getPopupWindow().dismiss();
                        vclCd = carInfoBean.getVclCd();
                        queryInventory(vclCd);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();

                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //在dismiss中恢复透明度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };


        // Confirmation dialog. queryInventory sets its title to the server message; the right-hand
        // button continues the order.
        window4 = new CommonPopupWindow(CarChoiceActivity.this, R.layout.pop_qd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                ll_ok2 = view.findViewById(R.id.ll_ok);
                ll_clence = view.findViewById(R.id.ll_cancel);
                tv_title = view.findViewById(R.id.tv_title);
                tv_right = view.findViewById(R.id.tv_right);
            }

            @Override
            protected void initEvent() {
                tv_right.setText("继续下单");
                ll_ok2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 saves the new vehicle code on the existing order. Otherwise
                        // PlaceOrderActivity opens with the chosen vehicle and customer fields,
                        // and onActivityResult closes this screen when result code 788 comes back.
                        if (type == 1) {
                            editCarInfo(id, vclCd);
                        } else {
                            Intent intent = new Intent(CarChoiceActivity.this, PlaceOrderActivity.class);
                            intent.putExtra("carInfo", carInfoBean);
                            intent.putExtra("type", 0);
                            intent.putExtra("userName", userName);
                            intent.putExtra("userPhone", userPhone);
                            intent.putExtra("byphone",byphone);
                            intent.putExtra("clueId",clueId);
                            startActivityForResult(intent, 788);
                        }
                        window4.getPopupWindow().dismiss();
                    }
                });
                ll_clence.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window4.getPopupWindow().dismiss();

                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //在dismiss中恢复透明度
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };


    }

    /**
     * Reset to an empty list in init; nothing in this class reads or fills it.
     */
    private List<Map<String, Object>> mapList;

    /**
     * 获取车型
     */
    private void getCarColorAndParagraph(String prodCD) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        apiService.getCarColorAndParagraph(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<CarColorAndParagraph>>() {
                    @Override
                    public void accept(BaseBean<CarColorAndParagraph> carColorAndParagraphBaseBean) throws Exception {
                        stringList.clear();
                        stringList.addAll(carColorAndParagraphBaseBean.getData().getAnnualMdl());
                        popListAdapter.notifyDataSetChanged();
                        // The search result path and the order detail path both keep the preset
                        // year, so the chain matches the saved choices rather than overwriting
                        // them.
                        if (sdm.equals("789")) {//三段码进入
                            getqueryDisMt(seriesCode, annualMdl);
                        } else {//列表 或者详情进入
                            if (type == 1) {//详情进入
                                getqueryDisMt(seriesCode, annualMdl);
                            } else {
                                if (stringList.size() > 0) {
                                    annualMdl = stringList.get(0);
                                    tvStyle.setText(stringList.get(0));
                                    getqueryDisMt(seriesCode, annualMdl);
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 排量
     */
    private void getqueryDisMt(String prodCD, String annualMdl) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        map.put("annualMdl", annualMdl);
        apiService.getqueryDisMt(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<Displacement>>>() {
                    @Override
                    public void accept(BaseBean<List<Displacement>> listBaseBean) throws Exception {
                        displacementList.clear();
                        displacementList.addAll(listBaseBean.getData());
                        stringList1.clear();
                        for (int i = 0; i < listBaseBean.getData().size(); i++) {
                            stringList1.add(listBaseBean.getData().get(i).getDisMt() + "-" + listBaseBean.getData().get(i).getTransForm());
                        }
                        popListAdapter1.notifyDataSetChanged();
                        // Preset paths pass the stored disMt and transForm on unchanged. Type 0
                        // first overwrites them with the first entry, so one entry "X"/"Y" becomes
                        // disMt "X", transForm "Y" and label "X-Y".
                        if (sdm.equals("789")) {
                            getqueryCfgtnNm(prodCD, annualMdl, disMt, transForm);
                        } else {
                            if (type == 1) {
                                getqueryCfgtnNm(prodCD, annualMdl, disMt, transForm);
                            } else {
                                if (stringList1.size() > 0) {
                                    disMt = listBaseBean.getData().get(0).getDisMt();
                                    transForm = listBaseBean.getData().get(0).getTransForm();
                                    tvDisplacement.setText(stringList1.get(0));
                                    getqueryCfgtnNm(prodCD, annualMdl, disMt, transForm);
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 配置
     */
    private void getqueryCfgtnNm(String prodCD, String annualMdl, String disMt, String transForm) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        map.put("annualMdl", annualMdl);
        map.put("disMt", disMt);
        map.put("transForm", transForm);
        apiService.getqueryCfgtnNm(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<Configure>>>() {
                    @Override
                    public void accept(BaseBean<List<Configure>> listBaseBean) throws Exception {
                        configureList.clear();
                        configureList.addAll(listBaseBean.getData());
                        stringList2.clear();
                        for (int i = 0; i < listBaseBean.getData().size(); i++) {
                            stringList2.add(listBaseBean.getData().get(i).getTransClsf() + "-" + listBaseBean.getData().get(i).getCfgtnNm());
                        }
                        popListAdapter2.notifyDataSetChanged();
                        if (sdm.equals("789")) {
                            queryVclClrNm(prodCD, annualMdl, disMt, transForm, transClsf, cfgtnNm);
                        } else {
                            if (type == 1) {
                                queryVclClrNm(prodCD, annualMdl, disMt, transForm, transClsf, cfgtnNm);
                            } else {
                                if (stringList2.size() > 0) {
                                    transClsf = listBaseBean.getData().get(0).getTransClsf();
                                    cfgtnNm = listBaseBean.getData().get(0).getCfgtnNm();
                                    tvStandard.setText(stringList2.get(0));
                                    queryVclClrNm(prodCD, annualMdl, disMt, transForm, transClsf, cfgtnNm);
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 颜色
     */
    private void queryVclClrNm(String prodCD, String annualMdl, String disMt, String transForm, String transClsf, String cfgtnNm) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        map.put("annualMdl", annualMdl);
        map.put("disMt", disMt);
        map.put("transForm", transForm);
        map.put("transClsf", transClsf);
        map.put("cfgtnNm", cfgtnNm);
        apiService.queryVclClrNm(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<ColorBean>>>() {
                    @Override
                    public void accept(BaseBean<List<ColorBean>> listBaseBean) throws Exception {
                        colorBeans.clear();
                        colorBeans.addAll(listBaseBean.getData());
                        if (colorBeans.size() == 0) {
                            return;
                        }
                        // Looks for the stored colour code among the options. On a match at index
                        // i, item becomes i and a new adapter is created so the grid opens with
                        // that cell selected. For example, ClrCd equal to the code at index 2 sets
                        // item to 2. With no match, item and the adapter stay as they were, while
                        // ClrCd keeps its old value.
                        if (sdm.equals("789")) {
                            for (int i = 0; i < colorBeans.size(); i++) {
                                if (ClrCd.equals(colorBeans.get(i).getVclClrCd())) {
                                    item = i;
                                    choiceCarColorAdapter = new ChoiceCarColorAdapter(CarChoiceActivity.this, colorBeans, item);
                                    gvGt.setAdapter(choiceCarColorAdapter);
                                }
                            }
                        } else {
                            if (type == 1) {
                                for (int i = 0; i < colorBeans.size(); i++) {
                                    if (ClrCd.equals(colorBeans.get(i).getVclClrCd())) {
                                        item = i;
                                        choiceCarColorAdapter = new ChoiceCarColorAdapter(CarChoiceActivity.this, colorBeans, item);
                                        gvGt.setAdapter(choiceCarColorAdapter);
                                    }
                                }
                            } else {
                                // First-option path: the first colour is selected and its code
                                // becomes the current ClrCd.
                                item = 0;
                                ClrCd = colorBeans.get(0).getVclClrCd();
                                choiceCarColorAdapter = new ChoiceCarColorAdapter(CarChoiceActivity.this, colorBeans, item);
                                gvGt.setAdapter(choiceCarColorAdapter);

                            }
                        }
                        choiceCarColorAdapter.notifyDataSetChanged();
                        // ClrCd is the field, now either matched or reset, so the seat lookup uses
                        // the colour shown as selected.
                        querySeatForm(prodCD, annualMdl, disMt, transForm, transClsf, cfgtnNm, ClrCd);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 座位
     */
    private void querySeatForm(String prodCD, String annualMdl, String disMt, String transForm, String transClsf, String cfgtnNm, String VclClrCd) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        map.put("annualMdl", annualMdl);
        map.put("disMt", disMt);
        map.put("transForm", transForm);
        map.put("transClsf", transClsf);
        map.put("cfgtnNm", cfgtnNm);
        map.put("VclClrCd", VclClrCd);

        apiService.querySeatForm(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<ChoiceSeatForm>>>() {
                    @Override
                    public void accept(BaseBean<List<ChoiceSeatForm>> listBaseBean) throws Exception {
                        choiceSeatFormList.clear();
                        choiceSeatFormList.addAll(listBaseBean.getData());
                        if (choiceSeatFormList.size() == 0) {
                            tvZy.setVisibility(View.GONE);
                            gvZw.setVisibility(View.GONE);
                        } else {
                            if (choiceSeatFormList.get(0).getSeatForm().equals("")) {
                                tvZy.setVisibility(View.GONE);
                                gvZw.setVisibility(View.GONE);
                            } else {
                                tvZy.setVisibility(View.VISIBLE);
                                gvZw.setVisibility(View.VISIBLE);
                                // Same matching as for colours: the last index whose seatForm
                                // equals the stored one becomes item2. A new adapter is only
                                // created on a match.
                                if (sdm.equals("789")) {
                                    for (int i = 0; i < choiceSeatFormList.size(); i++) {
                                        if (seatForm.equals(choiceSeatFormList.get(i).getSeatForm())) {
                                            item2 = i;
                                            choiceSeatFormAdapter = new ChoiceSeatFormAdapter(CarChoiceActivity.this, choiceSeatFormList, item2);
                                            gvZw.setAdapter(choiceSeatFormAdapter);
                                        }
                                    }
                                } else {
                                    if (type == 1) {
                                        for (int i = 0; i < choiceSeatFormList.size(); i++) {
                                            if (seatForm.equals(choiceSeatFormList.get(i).getSeatForm())) {
                                                item2 = i;
                                                choiceSeatFormAdapter = new ChoiceSeatFormAdapter(CarChoiceActivity.this, choiceSeatFormList, item2);
                                                gvZw.setAdapter(choiceSeatFormAdapter);
                                            }
                                        }
                                    } else {
                                        item2 = 0;
                                        seatForm = choiceSeatFormList.get(0).getSeatForm();
                                        choiceSeatFormAdapter = new ChoiceSeatFormAdapter(CarChoiceActivity.this, choiceSeatFormList, item2);
                                        gvZw.setAdapter(choiceSeatFormAdapter);
                                    }
                                }
                                choiceSeatFormAdapter.notifyDataSetChanged();
                            }
                        }

                        // Interior colours are queried even when the seat section is hidden.
                        // A failed seat query ends the chain and shows the error message.
                        queryInteriorColorNm(prodCD, annualMdl, disMt, transForm, transClsf, cfgtnNm, ClrCd, seatForm);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 内饰颜色
     */
    private void queryInteriorColorNm(String prodCD, String annualMdl, String disMt, String transForm, String transClsf, String cfgtnNm, String vclClrCd, String seatForm) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        map.put("annualMdl", annualMdl);
        map.put("disMt", disMt);
        map.put("transForm", transForm);
        map.put("transClsf", transClsf);
        map.put("cfgtnNm", cfgtnNm);
        map.put("VclClrCd", vclClrCd);
        map.put("seatForm", seatForm);
        apiService.queryInteriorColorNm(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<String>>>() {
                    @Override
                    public void accept(BaseBean<List<String>> listBaseBean) throws Exception {
                        System.out.println("listBaseBean.getData().size()" + listBaseBean.getData().size());
                        if (listBaseBean.getData().size() > 0) {
                            tvNei.setVisibility(View.VISIBLE);
                            rlColorNei.setVisibility(View.VISIBLE);
                        } else {
                            tvNei.setVisibility(View.GONE);
                            rlColorNei.setVisibility(View.GONE);
                        }
                        // The option list is replaced; tvColorNei is cleared only when the chosen
                        // interior colour is not among the new options.
                        stringList3.clear();
                        stringList3.addAll(listBaseBean.getData());
                        popListAdapter3.notifyDataSetChanged();
                        if (!stringList3.contains(interiorColorNm)) {
                            tvColorNei.setText("");
                            interiorColorNm = "";
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 配套
     */
    private void queryPubNm(String prodCD, String annualMdl, String disMt, String transForm, String transClsf, String cfgtnNm, String vclClrCd, String seatForm) {

        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        map.put("annualMdl", annualMdl);
        map.put("disMt", disMt);
        map.put("transForm", transForm);
        map.put("transClsf", transClsf);
        map.put("cfgtnNm", cfgtnNm);
        map.put("VclClrCd", vclClrCd);
        map.put("seatForm", seatForm);
        apiService.queryPubNm(map)
                .compose(transformHttp())
                .subscribe(new Consumer<BaseBean<List<PubNmBean>>>() {
                    @Override
                    public void accept(BaseBean<List<PubNmBean>> listBaseBean) throws Exception {
                        pubNmBeanList.clear();
                        pubNmBeanList.addAll(listBaseBean.getData());
                        if (pubNmBeanList.size() == 0) {
                            gvPl.setVisibility(View.GONE);
                            tvPl.setVisibility(View.GONE);
                        } else {
                            gvPl.setVisibility(View.VISIBLE);
                            tvPl.setVisibility(View.VISIBLE);
                            pubNm = pubNmBeanList.get(0).getPubNm();
                        }
                        choicePunNmAdapter.notifyDataSetChanged();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 选配车辆信息
     */
    private void getCarInfo(String prodCD, String annualMdl, String disMt, String transForm, String transClsf, String cfgtnNm, String VclClrCd, String seatForm, String interiorColorNm) {
        Map<String, String> map = new HashMap<>();
        map.put("prodCD", prodCD);
        map.put("annualMdl", annualMdl);
        map.put("disMt", disMt);
        map.put("transForm", transForm);
        map.put("transClsf", transClsf);
        map.put("cfgtnNm", cfgtnNm);
        map.put("VclClrCd", VclClrCd);
        map.put("seatForm", seatForm);
        map.put("interiorColorNm", interiorColorNm);
        apiService.getCarInfo(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<CarInfoBean>>>() {
                    @Override
                    public void accept(BaseBean<List<CarInfoBean>> listBaseBean) throws Exception {
                        carInfoBeanList.clear();
                        carInfoBeanList.addAll(listBaseBean.getData());
                        // Only the two-or-more case needs a user choice. For example, two matches
                        // give two labels and the choice waits for a tap in window5.
                        if (listBaseBean.getData().size() > 1) {
                            stringList4.clear();
                            for (int i = 0; i < carInfoBeanList.size(); i++) {
                                stringList4.add(carInfoBeanList.get(i).getVclCd() + "\n" + "备注" + "(" + carInfoBeanList.get(i).getPubNm() + ")");
                            }

                            popListAdapter4.notifyDataSetChanged();
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            window5.getPopupWindow().setAnimationStyle(R.style.animScale);
                            window5.showAtLocation(rlStyle, Gravity.CENTER, 0, 0);
                            lp.alpha = 0.3f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                        } else if (listBaseBean.getData().size() == 0) {
                            showToast("没有匹配的车辆");
                        } else {
                            carInfoBean = listBaseBean.getData().get(0);
                            vclCd = listBaseBean.getData().get(0).getVclCd();
                            queryInventory(vclCd);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 查询车辆库存
     */
    private void queryInventory(String vclcd) {
        Map<String, String> map = new HashMap<>();
        map.put("vclcd", vclcd);
        apiService.queryInventory(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseBeanBaseBean) throws Exception {
                        tv_title.setText(baseBeanBaseBean.getMsg());
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        window4.getPopupWindow().setAnimationStyle(R.style.animScale);
                        window4.showAtLocation(rlStyle, Gravity.CENTER, 0, 0);
                        lp.alpha = 0.3f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 编辑车辆信息
     */
    private void editCarInfo(String id, String vclcd) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("vclCd", vclcd);
        apiService.editCarInfo(map)
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<BaseNoBean>>() {
                    @Override
                    public void accept(BaseBean<BaseNoBean> baseNoBeanBaseBean) throws Exception {
                        if (baseNoBeanBaseBean.getStatus().equals("0")) {
                            Intent intent = new Intent(CarChoiceActivity.this, PlaceOrderActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_choice;
    }

    /**
     * Single click handler bound to the back button, the four selector rows, the confirm button
     * and the search row. Popup cases dim the window through the lp fetched first.
     */
    @OnClick({R.id.iv_back, R.id.rl_style, R.id.rl_standard, R.id.rl_displacement, R.id.ll_ok, R.id.rl_color_nei, R.id.rl_search})
    public void onViewClicked(View view) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        switch (view.getId()) {
            // Search opens ThreeSegmentCodeActivity with the series code; result code 789 comes
            // back through onActivityResult.
            case R.id.rl_search:
                Intent intent = new Intent(this, ThreeSegmentCodeActivity.class);
                intent.putExtra("seriesCode", seriesCode);
                startActivityForResult(intent, 789);

                break;
            case R.id.iv_back:
                finish();
                break;
            // Checks run in chain order and stop at the first empty label with a toast: year,
            // displacement, configuration, then interior colour.
            case R.id.ll_ok:
                if (tvStyle.getText().toString().equals("")) {
                    showToast("请选择车款");
                    return;
                }
                if (tvDisplacement.getText().toString().equals("")) {
                    showToast("请选择排量");
                    return;
                }
                if (tvStandard.getText().toString().equals("")) {
                    showToast("请选择配置");
                    return;
                }
                // Interior colour is required only when options exist; when the lookup returns
                // none, the section is hidden and an empty label passes.
                if (stringList3.size() > 0) {
                    if (tvColorNei.getText().toString().equals("")) {
                        showToast("请选择内饰颜色");
                        return;
                    }
                }
                // After a search the vehicle code is already known, so the stock check runs
                // directly. Otherwise the current selection is first resolved through getCarInfo.
                if (sdm.equals("789")) {//三段码进入 直接进入后边不需要选择
                    queryInventory(vclCd);
                } else {//列表进入
                    // The series code is trimmed only here; the lookup chain sends it as received.
                    getCarInfo(seriesCode.trim(), annualMdl, disMt, transForm, transClsf, cfgtnNm, ClrCd, seatForm, interiorColorNm);
                }


                break;
            // Model years need no earlier choice, so this popup opens with no precondition.
            case R.id.rl_style:
                window.getPopupWindow().setAnimationStyle(R.style.animScale);
                window.showAtLocation(rlStyle, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            // Displacements depend on the year, so the popup waits for a year label.
            case R.id.rl_displacement:
                if (tvStyle.getText().toString().equals("")) {
                    showToast("请选择车型");
                    return;
                }
                window1.getPopupWindow().setAnimationStyle(R.style.animScale);
                window1.showAtLocation(rlStyle, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            // Configurations depend on year and displacement, so both labels must be set first.
            case R.id.rl_standard:
                if (tvStyle.getText().toString().equals("")) {
                    showToast("请选择车型");
                    return;
                }
                if (tvDisplacement.getText().toString().equals("")) {
                    showToast("请选择排量");
                    return;
                }
                window2.getPopupWindow().setAnimationStyle(R.style.animScale);
                window2.showAtLocation(rlStyle, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            // Interior colour is the last step, so year, displacement and configuration labels
            // must all be set before the picker opens.
            case R.id.rl_color_nei:
                if (tvStyle.getText().toString().equals("")) {
                    showToast("请选择车型");
                    return;
                }
                if (tvDisplacement.getText().toString().equals("")) {
                    showToast("请选择排量");
                    return;
                }
                if (tvStandard.getText().toString().equals("")) {
                    showToast("请选择配置");
                    return;
                }
                window3.getPopupWindow().setAnimationStyle(R.style.animScale);
                window3.showAtLocation(rlStyle, Gravity.CENTER, 0, 0);
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
        }
    }

    /**
     * Dispatches on resultCode only, not requestCode. 788 closes this screen, and 789 loads a
     * searched vehicle.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 788) {
            finish();
        }
        // Copies every choice from the returned vehicle into the fields and labels, sets sdm to
        // "789", and reruns the chain from model years. Each handler then keeps these values and
        // selects the matching colour and seat instead of the first ones. The interior handler
        // still clears interiorColorNm if the name is not among the new options.
        if (resultCode == 789) {
            carInfoBean = (CarInfoBean) data.getSerializableExtra("carInfo");
            sdm = "789";

            System.out.println("annualMdl" + carInfoBean.getAnnualMdl());
            annualMdl = carInfoBean.getAnnualMdl();
            disMt = this.carInfoBean.getDisMt();
            transForm = carInfoBean.getTransForm();
            transClsf = carInfoBean.getTransClsf();
            cfgtnNm = carInfoBean.getCfgtnNm();
            ClrCd = carInfoBean.getVclClrCd();
            seatForm = carInfoBean.getSeatForm();
            interiorColorNm = carInfoBean.getInteriorColorNm();
            vclCd = carInfoBean.getVclCd();
            tvStyle.setText(annualMdl);
            tvDisplacement.setText(disMt + "-" + transForm);
            tvStandard.setText(transClsf + "-" + cfgtnNm);
            tvColorNei.setText(interiorColorNm);
            getCarColorAndParagraph(seriesCode);
        }

    }
}
