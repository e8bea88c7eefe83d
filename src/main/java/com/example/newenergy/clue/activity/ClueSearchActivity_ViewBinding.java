/*
 * Connects ClueSearchActivity's view fields to views found under a root view, and sends taps on
 * seven of those views to the activity's onViewClicked. The constructor looks up each view by id,
 * casts it to the field's declared type and assigns it into target. For each clickable view it
 * also keeps the view in a private field and attaches a debouncing click listener. unbind reverses
 * this: it nulls the target's fields, detaches and drops the listeners, then clears target, so it
 * must follow construction and may run only once.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * The bound type T lets this binding serve ClueSearchActivity or a subclass. The target's view
 * fields must be reachable from this package, because they are assigned directly.
 */
public class ClueSearchActivity_ViewBinding<T extends ClueSearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * These seven fields are held only so unbind can remove the click listeners. Views bound without
   * a listener are not kept here.
   */
  private View view2131231155;

  private View view2131231998;

  private View view2131231607;

  private View view2131231259;

  private View view2131230853;

  private View view2131231676;

  private View view2131231825;

  /**
   * Must run on the main thread. If source lacks a view, findRequiredView throws and the quoted
   * description names the field in the message. castView likewise fails when the found view is not
   * of the expected class.
   */
  @UiThread
  public ClueSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast for the target field, then stored
    // privately and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231155 = view;
    // All seven listeners call the same onViewClicked with the tapped view, so the activity must
    // tell the sources apart from that view. The debouncing base drops a repeat tap that arrives
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choice, "field 'llChoice' and method 'onViewClicked'");
    target.llChoice = Utils.castView(view, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A plain typed lookup: it only assigns the field and keeps nothing for unbind beyond nulling
    // it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_tv, "field 'selectedTv' and method 'onViewClicked'");
    target.selectedTv = Utils.castView(view, R.id.selected_tv, "field 'selectedTv'", TextView.class);
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transter_tv, "field 'transterTv' and method 'onViewClicked'");
    target.transterTv = Utils.castView(view, R.id.transter_tv, "field 'transterTv'", TextView.class);
    view2131231825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.transferLl = Utils.findRequiredViewAsType(source, R.id.transfer_ll, "field 'transferLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvNum = null;
    target.tvChoice = null;
    target.llChoice = null;
    target.recyclerview = null;
    target.cancelTv = null;
    target.selectedTv = null;
    target.transterTv = null;
    target.transferLl = null;

    // Removing the listener drops the anonymous class's reference to target, so a view that
    // outlives the activity no longer holds it.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131231825.setOnClickListener(null);
    view2131231825 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
