/*
 * Finds the list, the error text and the progress bar inside the fragment's inflated view and
 * assigns them to its fields; unbind clears those fields. Each lookup fails if its id is absent or
 * the view has a different type, and a second unbind throws because target is already null.
 */
package com.branotro.view.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    target.rcvItems = Utils.findRequiredViewAsType(source, R.id.fragment_faq_rcv_items, "field 'rcvItems'", RecyclerView.class);
    target.tvwErrorMessage = Utils.findRequiredViewAsType(source, R.id.fragment_faq_tvw_error_message, "field 'tvwErrorMessage'", TextView.class);
    target.pgbLoading = Utils.findRequiredViewAsType(source, R.id.fragment_faq_pgb_loading, "field 'pgbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.rcvItems = null;
    target.tvwErrorMessage = null;
    target.pgbLoading = null;
  }
}
