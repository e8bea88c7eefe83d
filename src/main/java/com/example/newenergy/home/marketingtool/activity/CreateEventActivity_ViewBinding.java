/*
 * Connects the activity's annotated fields and click handler to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each required id in source, checks its type
 * and stores it on the target; a missing id or a wrong type stops binding with an error that names
 * the field. Each of the six clickable views gets a debouncing listener that forwards to
 * onViewClicked, and is also kept here so unbind can detach that listener. unbind nulls every
 * field and listener and may be called only once.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;
import com.noober.background.view.BLTextView;

/**
 * Generic over the activity type so a subclass of CreateEventActivity can be bound by the same
 * code.
 */
public class CreateEventActivity_ViewBinding<T extends CreateEventActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listeners after it has nulled the target's fields.
     */
    private View llTypeClickView;
    private View llAddressClickView;
    private View llStartTimeClickView;
    private View llEndTimeClickView;
    private View tvResetClickView;
    private View tvCreateClickView;

    /**
     * Must run on the UI thread, since it reads views and sets listeners on them.
     */
    @UiThread
    public CreateEventActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised if the id is absent or the view has
        // another type.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.edEventName = Utils.findRequiredViewAsType(source, R.id.ed_event_name, "field 'edEventName'", EditText.class);
        target.tvEventNameCount = Utils.findRequiredViewAsType(source, R.id.tv_event_name_count, "field 'tvEventNameCount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // Clickable views are looked up once, then cast for the field and reused for the listener,
        // so both refer to the same view.
        View llTypeView = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(llTypeView, R.id.ll_type, "field 'llType'", LinearLayout.class);
        llTypeClickView = llTypeView;
        // Debouncing drops clicks that arrive while an earlier one is still pending, so a quick
        // double tap does not, for example, open two create confirmations.
        llTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View llAddressView = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(llAddressView, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressClickView = llAddressView;
        llAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edAddressDetail = Utils.findRequiredViewAsType(source, R.id.ed_address_detail, "field 'edAddressDetail'", EditText.class);
        target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        View llStartTimeView = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
        target.llStartTime = Utils.castView(llStartTimeView, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
        llStartTimeClickView = llStartTimeView;
        llStartTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        View llEndTimeView = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
        target.llEndTime = Utils.castView(llEndTimeView, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
        llEndTimeClickView = llEndTimeView;
        llEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvResetView = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(tvResetView, R.id.tv_reset, "field 'tvReset'", BLTextView.class);
        tvResetClickView = tvResetView;
        tvResetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvCreateView = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
        target.tvCreate = Utils.castView(tvCreateView, R.id.tv_create, "field 'tvCreate'", BLTextView.class);
        tvCreateClickView = tvCreateView;
        tvCreateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails fast instead of touching state that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.rlTop = null;
        target.edEventName = null;
        target.tvEventNameCount = null;
        target.tvType = null;
        target.llType = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.edAddressDetail = null;
        target.llAddressDetail = null;
        target.tvStartTime = null;
        target.llStartTime = null;
        target.tvEndTime = null;
        target.llEndTime = null;
        target.tvReset = null;
        target.tvCreate = null;

        // Listeners are removed so that views outliving the binding no longer call back into the
        // activity.
        llTypeClickView.setOnClickListener(null);
        llTypeClickView = null;
        llAddressClickView.setOnClickListener(null);
        llAddressClickView = null;
        llStartTimeClickView.setOnClickListener(null);
        llStartTimeClickView = null;
        llEndTimeClickView.setOnClickListener(null);
        llEndTimeClickView = null;
        tvResetClickView.setOnClickListener(null);
        tvResetClickView = null;
        tvCreateClickView.setOnClickListener(null);
        tvCreateClickView = null;

        // Cleared last, so any later unbind hits the check above.
        this.target = null;
    }
}
