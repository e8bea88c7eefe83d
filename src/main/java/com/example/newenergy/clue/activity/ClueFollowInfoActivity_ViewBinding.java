/*
 * Binds the eleven views of the follow-up detail screen onto a ClueFollowInfoActivity and releases
 * them on unbind. Only the back arrow gets a click listener, which calls the activity's
 * parameterless onViewClicked. unbind throws if it runs twice; otherwise it nulls every bound
 * field, detaches that one listener and drops the target.
 */
package com.example.newenergy.clue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.newenergy.R;

public class ClueFollowInfoActivity_ViewBinding<T extends ClueFollowInfoActivity> implements Unbinder {
  protected T target;

  private View view2131231155;

  /**
   * Must run on the main thread. Each lookup throws, naming the quoted description, if the id is
   * absent from source or the view has the wrong type.
   */
  @UiThread
  public ClueFollowInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still remove the listener after ivBack has been nulled.
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed along, so the handler cannot tell which view was clicked; only the
        // back arrow uses this listener.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // etDescribe is the et_describe found in source; the activity looks up the et_describe inside
    // its inflated panel on its own.
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.llDescribe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'llDescribe'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.etNext = Utils.findRequiredViewAsType(source, R.id.et_next, "field 'etNext'", EditText.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    target.tvGtfs = Utils.findRequiredViewAsType(source, R.id.tv_gtfs, "field 'tvGtfs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etDescribe = null;
    target.llDescribe = null;
    target.llAdd = null;
    target.etNext = null;
    target.llNext = null;
    target.tvNextTime = null;
    target.tvJb = null;
    target.tvGtfs = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;

    // A null target marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
