/*
 * Holds the advanced clue filter as one shared instance. It loads the filter options from the
 * server, shows them in a single reusable drop-down popup, records what the user picks and turns
 * those picks into a RequestBean for the clue query. requestResource must succeed before
 * showDropDownPop can open anything, because it stores the options and builds the popup and its
 * adapters. Each adapter's click handler writes the pick into a field and reports it through the
 * OnSelectCallBack passed to the latest showDropDownPop call. The source levels are chained: the
 * second level lists children of the chosen first level, and the third lists children of the
 * chosen second.
 */
package com.example.newenergy.clue.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.adapter.PopDropDownListAdapter;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ClueAdvancedFilterModel {
    private static final String TAG = ClueAdvancedFilterModel.class.getSimpleName();

    /**
     * Private so that instances come only from getInstance. The role type is read here, so the
     * client mode follows the login at first creation: roleType 5 gives SALES_MANAGER, and any
     * other value gives OTHER. After that, only setMode changes it.
     */
    private ClueAdvancedFilterModel(Context context) {
        int roleType = SharedPreferencesUtils.getInstance().getToken(context).getRoleType();
        Log.e(TAG, "ClueAdvancedFilterModel: 登录类型 " + roleType);
        if (roleType == 5) {
            mode = ClientMode.SALES_MANAGER;
        } else {
            mode = ClientMode.OTHER;
        }

        intentionSourceModel = new IntentionSourceModel();
    }

    /**
     * Creates the shared instance with the first caller's context. Later calls ignore their
     * context and return the same object.
     */
    public static ClueAdvancedFilterModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ClueAdvancedFilterModel.class) {
                instance = new ClueAdvancedFilterModel(context);
            }
        }
        return instance;
    }


    /**
     * Built by initDropDownPop and shared by all five lists. rv is the RecyclerView inside it, and
     * its adapter is swapped for each list.
     */
    private CommonPopupWindow popDropDown;
    private RecyclerView rv;
    private PopDropDownListAdapter intention1Adapter;
    private PopDropDownListAdapter intention2Adapter;
    private PopDropDownListAdapter intention3Adapter;
    private PopDropDownListAdapter intentionModelAdapter;
    private PopDropDownListAdapter consultantAdapter;
    /**
     * Replaced on every showDropDownPop call and used by every adapter click handler, so picks are
     * reported to whoever opened the popup last.
     */
    private OnSelectCallBack selectCallBack;
    private ClientMode mode = ClientMode.OTHER;
    private static ClueAdvancedFilterModel instance;
    /**
     * Holds the chosen first, second and third source levels. reset swaps in a fresh object
     * instead of clearing this one.
     */
    private IntentionSourceModel intentionSourceModel;
    private ClueAdvancedFilterBean.CarBean intentionModel;
    private ClueAdvancedFilterBean.ConBean consultant;
    /**
     * Starts at DateMode.ALL and FlowUpPlanMode.ALL, so getRequestBean sends 1 and 9 for these
     * until the user changes them.
     */
    private int dateMode = DateMode.ALL;
    /**
     * Read only when dateMode is CUSTOM; for every other date mode getRequestBean ignores both
     * dates.
     */
    private Date startDate;
    private Date endDate;
    private int flowPlanMode = FlowUpPlanMode.ALL;

    /**
     * Puts every pick back to its default and calls requestPrepared then requestSuccess within the
     * same call. The loaded options in bean and the client mode are left untouched.
     */
    public void reset(RequestCallBack rcb) {
        rcb.requestPrepared();
        consultant = null;
        intentionSourceModel = new IntentionSourceModel();
        intentionModel = null;
        dateMode = DateMode.ALL;
        flowPlanMode = FlowUpPlanMode.ALL;
        startDate = null;
        endDate = null;
        rcb.requestSuccess();

    }

    /**
     * Posts a map with one entry under RequestBean.KEY, holding a RequestBean with only its
     * defaults. If options are already loaded, the caller gets requestSuccess at once and then a
     * second requestSuccess or a requestError when the response arrives. Status "0" replaces bean
     * and rebuilds the popup for this context. Any other status or a thrown error passes the
     * message to requestError and keeps the previous bean.
     */
    @SuppressLint("CheckResult")
    public void requestResource(final Context context, final RequestCallBack callBack) {
        callBack.requestPrepared();
        if (bean != null) callBack.requestSuccess();
        HashMap<String, ClueAdvancedFilterBean.RequestBean> map = new HashMap<>();
        map.put(RequestBean.KEY, new ClueAdvancedFilterBean.RequestBean());
        RetrofitUtils.Api()
                .clueAdvancedFilter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<ClueAdvancedFilterBean>>() {
                    @Override
                    public void accept(BaseBean<ClueAdvancedFilterBean> bean) throws Exception {
                        if (bean.getStatus().equals("0")) {
                            ClueAdvancedFilterModel.this.bean = bean.getData();
                            initDropDownPop(context);
                            callBack.requestSuccess();
                        } else {
                            callBack.requestError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        callBack.requestError(e.getMessage());
                    }
                });
    }

    /**
     * The popup is created once per context and reused, with wrap-content width and a height of 600 pixels.
     * The adapters are rebuilt on every call from the latest options. The second- and third-level
     * adapters start empty and are filled in showDropDownPop from the parent level that was
     * picked.
     */
    private void initDropDownPop(Context context) {
        // A new popup is made when none exists or the current one was built for a different
        // context, so its views always belong to the context passed in.
        if (popDropDown == null || popDropDown.getContentView().getContext() != context)
            popDropDown = new DropDownPop(context, R.layout.pop_drop_down_list, ViewGroup.LayoutParams.WRAP_CONTENT, 600);
        rv = popDropDown.getContentView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));

        // Each handler casts the clicked value back to the bean type its list was built from,
        // stores it, reports its display text and closes the popup.
        consultantAdapter = new PopDropDownListAdapter(toKvList(bean.getCon()), context, value -> {
            consultant = ((ClueAdvancedFilterBean.ConBean) value);
            selectCallBack.onSelected(SelectMode.CONSULTANT, consultant.getUsername());
            popDropDown.getPopupWindow().dismiss();
        });

        intention1Adapter = new PopDropDownListAdapter(toKvList(bean.getFirstSous()), context, value -> {
            ClueAdvancedFilterBean.SousBean sousBean = (ClueAdvancedFilterBean.SousBean) value;
            intentionSourceModel.setFirstLevel(sousBean);
            selectCallBack.onSelected(SelectMode.INTENTION_1, sousBean.getChannelName());
            popDropDown.getPopupWindow().dismiss();
        });

        intention2Adapter = new PopDropDownListAdapter(new ArrayList(), context, value -> {
            ClueAdvancedFilterBean.SousBean sousBean = (ClueAdvancedFilterBean.SousBean) value;
            intentionSourceModel.setSecondLevel(sousBean);
            selectCallBack.onSelected(SelectMode.INTENTION_2, sousBean.getChannelName());
            popDropDown.getPopupWindow().dismiss();
        });
        intention3Adapter = new PopDropDownListAdapter(new ArrayList(), context, value -> {
            ClueAdvancedFilterBean.SousBean sousBean = (ClueAdvancedFilterBean.SousBean) value;
            intentionSourceModel.setThirdLevel(sousBean);
            selectCallBack.onSelected(SelectMode.INTENTION_3, sousBean.getChannelName());
            popDropDown.getPopupWindow().dismiss();
        });
        // Sorts the series list returned by getCar in place, using CarBean's own ordering, so the
        // model list shows in that order.
        List<ClueAdvancedFilterBean.CarBean> car = bean.getCar();
        Collections.sort(car);
        intentionModelAdapter = new PopDropDownListAdapter(toKvList(car), context, value -> {
            intentionModel = (ClueAdvancedFilterBean.CarBean) value;
            selectCallBack.onSelected(SelectMode.INTTENTION_MODEL, intentionModel.getSeriesName());
            popDropDown.getPopupWindow().dismiss();
        });

    }

    /**
     * Opens the list for one filter below the given view. Instead of opening, it calls onError
     * while the options or the popup are not ready, or when a required parent source level has not
     * been chosen.
     */
    public void showDropDownPop(SelectMode mode, View view, OnSelectCallBack selectCallBack) {
        if (popDropDown == null || bean == null) {
            selectCallBack.onError("数据未加载完成，请稍候");
            return;
        }
        this.selectCallBack = selectCallBack;
        switch (mode) {
            case INTENTION_1:
                bean.getFirstSous();
                // The popup takes the anchor's measured width, so the anchor should already be
                // laid out; a view that has not been measured reports 0.
                popDropDown.getPopupWindow().setWidth(view.getMeasuredWidth());

                rv.setAdapter(intention1Adapter);
                popDropDown.showAsDropDown(view, 0, 0);
                break;
            case INTENTION_2:
                if (intentionSourceModel.getFirstLevel() == null) {
                    selectCallBack.onError("请先选择一级来源");
                    return;
                }
                // Second-level options are looked up by the chosen first level's id as a string,
                // so id 12 becomes "12". They replace the adapter's previous content every time
                // this list opens.
                List<ClueAdvancedFilterBean.SousBean> secondSous = bean.getSecondSous(String.valueOf(intentionSourceModel.getFirstLevel().getId()));
                intention2Adapter.refreshRes(toKvList(secondSous));
                popDropDown.getPopupWindow().setWidth(view.getMeasuredWidth());
                rv.setAdapter(intention2Adapter);
                popDropDown.showAsDropDown(view, 0, 0);
                break;
            case INTENTION_3:
                if (intentionSourceModel.getFirstLevel() == null) {
                    selectCallBack.onError("请先选择一级来源");
                    return;
                }
                if (intentionSourceModel.getSecondLevel() == null) {
                    selectCallBack.onError("请先选择二级来源");
                    return;
                }
                // Third-level options are keyed the same way by the second level's id. Both parent
                // levels must be set, although only the second one is used for the lookup.
                List<ClueAdvancedFilterBean.SousBean> thirdSous = bean.getThirdSous(String.valueOf(intentionSourceModel.getSecondLevel().getId()));
                intention3Adapter.refreshRes(toKvList(thirdSous));
                popDropDown.getPopupWindow().setWidth(view.getMeasuredWidth());
                rv.setAdapter(intention3Adapter);
                popDropDown.showAsDropDown(view, 0, 0);
                break;
            case INTTENTION_MODEL:
                popDropDown.getPopupWindow().setWidth(view.getMeasuredWidth());
                rv.setAdapter(intentionModelAdapter);
                popDropDown.showAsDropDown(view, 0, 0);
                break;
            case CONSULTANT:
                popDropDown.getPopupWindow().setWidth(view.getMeasuredWidth());
                rv.setAdapter(consultantAdapter);
                popDropDown.showAsDropDown(view, 0, 0);
                break;
        }
    }

    /**
     * Keeps only the elements that implement IKeyValue, in their original order; a null list gives
     * an empty list. No scheduler is applied, so fromIterable emits synchronously and values is
     * complete before it is returned.
     */
    @SuppressLint("CheckResult")
    private List<PopDropDownListAdapter.IKeyValue> toKvList(List<?> sb) {
        final ArrayList<PopDropDownListAdapter.IKeyValue> values = new ArrayList<>();
        if (sb == null) return values;
        Observable.fromIterable(sb)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o instanceof PopDropDownListAdapter.IKeyValue) {
                            values.add(((PopDropDownListAdapter.IKeyValue) o));
                        }
                    }
                });
        return values;
    }

    public enum SelectMode {
        CONSULTANT, INTENTION_1, INTENTION_2, INTENTION_3, INTTENTION_MODEL
    }

    /**
     * onSelected receives the list that was picked from and the picked item's display text.
     * onError receives the reason the list could not open.
     */
    public interface OnSelectCallBack {
        void onError(String s);

        void onSelected(SelectMode model, String msg);
    }

    /**
     * requestPrepared comes first in both reset and requestResource, followed by requestSuccess or
     * requestError.
     */
    public interface RequestCallBack {
        void requestPrepared();

        void requestSuccess();

        void requestError(String s);
    }

    /**
     * Both hooks are left empty because initDropDownPop looks up the RecyclerView and attaches the
     * adapters itself after construction.
     */
    class DropDownPop extends CommonPopupWindow {

        public DropDownPop(Context context, int layoutResId, int width, int height) {
            super(context, layoutResId, width, height);
        }

        @Override
        protected void initView() {

        }

        @Override
        protected void initEvent() {

        }
    }


    /**
     * Null until the first successful requestResource or a setBean call. showDropDownPop refuses
     * to open while it is null.
     */
    private ClueAdvancedFilterBean bean;

    /**
     * Builds a fresh query from the current picks and leaves each optional field null when its
     * pick is absent. Paging keeps the defaults: page 1, size 20, sort rule 1. The consultant is
     * sent by id, but the source levels are sent by channel name.
     */
    public RequestBean getRequestBean() {
        RequestBean requestBean = new RequestBean();
        if (consultant != null) {
            requestBean.setSaleConsultantId(String.valueOf(consultant.getId()));
        }
        ClueAdvancedFilterBean.SousBean first = intentionSourceModel.getFirstLevel();
        ClueAdvancedFilterBean.SousBean second = intentionSourceModel.getSecondLevel();
        ClueAdvancedFilterBean.SousBean third = intentionSourceModel.getThirdLevel();
        if (first != null)
            requestBean.setClueSourceOne(String.valueOf(first.getChannelName()));
        if (second != null)
            requestBean.setClueSourceTwo(String.valueOf(second.getChannelName()));
        if (third != null)
            requestBean.setClueSourceThree(String.valueOf(third.getChannelName()));
        if (intentionModel != null) {
            requestBean.setSeriesCode(intentionModel.getSeriesCode());
            requestBean.setSeriesName(intentionModel.getSeriesName());
        }
        // A preset date mode is sent as its number in creatTime, so YESTERDAY becomes "-1". Only
        // CUSTOM sends starTime and endTime instead, each in yyyy-MM-dd form and only when that
        // date is set.
        if (dateMode != DateMode.CUSTOM) {
            requestBean.setCreatTime(String.valueOf(dateMode));
        } else {
            if (startDate != null)
                requestBean.setStarTime(getDateString(startDate));
            if (endDate != null)
                requestBean.setEndTime(getDateString(endDate));
        }
        // The follow-up plan mode is always sent, so ALL goes out as 9.
        requestBean.setToDays(flowPlanMode);
        return requestBean;
    }

    /**
     * Creates a new SimpleDateFormat on each call so no instance is shared between threads, since
     * that class is not thread-safe. It formats in the default time zone.
     */
    public String getDateString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public ClueAdvancedFilterBean getBean() {
        return bean;
    }

    public void setBean(ClueAdvancedFilterBean bean) {
        this.bean = bean;
    }

    public ClientMode getMode() {
        return mode;
    }

    public void setMode(ClientMode mode) {
        this.mode = mode;
    }

    public IntentionSourceModel getIntentionSourceModel() {
        return intentionSourceModel;
    }

    public void setIntentionSourceModel(IntentionSourceModel intentionSourceModel) {
        this.intentionSourceModel = intentionSourceModel;
    }

    public ClueAdvancedFilterBean.CarBean getIntentionModel() {
        return intentionModel;
    }

    public void setIntentionModel(ClueAdvancedFilterBean.CarBean intentionModel) {
        this.intentionModel = intentionModel;
    }

    public int getDateMode() {
        return dateMode;
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
    }

    public int getFlowPlanMode() {
        return flowPlanMode;
    }

    public void setFlowPlanMode(int flowPlanMode) {
        this.flowPlanMode = flowPlanMode;
    }

    public ClueAdvancedFilterBean.ConBean getConsultant() {
        return consultant;
    }

    public void setConsultant(ClueAdvancedFilterBean.ConBean consultant) {
        this.consultant = consultant;
    }


    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public enum ClientMode {
        SALES_MANAGER, OTHER
    }

    /**
     * These are the numbers sent as creatTime, so they are not in order: ALL is 1 and YESTERDAY is
     * -1. The IntDef is kept only in source, for lint checks on annotated ints.
     */
    public interface DateMode {
        @IntDef(value = {TODAY, YESTERDAY, THIS_MONTH, ALL, CUSTOM})
        @Retention(RetentionPolicy.SOURCE)
        @interface DATEMODE {
        }

        int TODAY = 0;
        int YESTERDAY = -1;
        int THIS_MONTH = 2;
        int ALL = 1;
        int CUSTOM = 3;

    }

    /**
     * These are the numbers sent as toDays; ALL is 9 rather than following the other values.
     */
    public interface FlowUpPlanMode {
        @IntDef(value = {TODAY, TOMORROW, OVERDUE, ALL})
        @Retention(RetentionPolicy.SOURCE)
        @interface FLOWPLAN {
        }

        int TODAY = 0;
        int TOMORROW = 1;
        int OVERDUE = -1;
        int ALL = 9;
    }

    /**
     * Serves both as the options request body, carrying only its defaults, and as the clue query
     * filled in by getRequestBean.
     */
    public static class RequestBean {
        /**
         * Map key under which requestResource wraps the RequestBean in its request.
         */
        public static final String KEY = "queryCluesCon";
        private int pageNo = 1;
        private int pageSize = 20;
        private int sortRule = 1;
        private String saleConsultantId;
        private String clueSourceOne;
        private String clueSourceTwo;
        private String clueSourceThree;
        private String seriesCode;
        private String seriesName;
        private String creatTime;
        private String starTime;
        private String endTime;
        private int toDays;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getSortRule() {
            return sortRule;
        }

        public void setSortRule(int sortRule) {
            this.sortRule = sortRule;
        }

        public String getSaleConsultantId() {
            return saleConsultantId;
        }

        public void setSaleConsultantId(String saleConsultantId) {
            this.saleConsultantId = saleConsultantId;
        }

        public String getClueSourceOne() {
            return clueSourceOne;
        }

        public void setClueSourceOne(String clueSourceOne) {
            this.clueSourceOne = clueSourceOne;
        }

        public String getClueSourceTwo() {
            return clueSourceTwo;
        }

        public void setClueSourceTwo(String clueSourceTwo) {
            this.clueSourceTwo = clueSourceTwo;
        }

        public String getClueSourceThree() {
            return clueSourceThree;
        }

        public void setClueSourceThree(String clueSourceThree) {
            this.clueSourceThree = clueSourceThree;
        }

        public String getSeriesCode() {
            return seriesCode;
        }

        public void setSeriesCode(String seriesCode) {
            this.seriesCode = seriesCode;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getStarTime() {
            return starTime;
        }

        public void setStarTime(String starTime) {
            this.starTime = starTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getToDays() {
            return toDays;
        }

        public void setToDays(int toDays) {
            this.toDays = toDays;
        }
    }
}
