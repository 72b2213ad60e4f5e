/*
 * Connects a top-liker fragment's layout to its fields. The constructor looks up five views by id
 * under the given root and stores them in the fragment, and unbind clears those same fields again.
 * Binding needs the layout already inflated, and each binding can be unbound once.
 */
package com.branotro.view.pages.ranking.top_liker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class PagesTopLikerFragment_ViewBinding implements Unbinder {
  private PagesTopLikerFragment target;

  @UiThread
  public PagesTopLikerFragment_ViewBinding(PagesTopLikerFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view found has another type.
    target.spnPeriod = Utils.findRequiredViewAsType(source, R.id.fragment_pages_top_liker_spn_period, "field 'spnPeriod'", Spinner.class);
    target.srlPages = Utils.findRequiredViewAsType(source, R.id.fragment_pages_top_liker_srl_pages, "field 'srlPages'", SwipeRefreshLayout.class);
    target.rcvPages = Utils.findRequiredViewAsType(source, R.id.fragment_pages_top_liker_rcv_pages, "field 'rcvPages'", RecyclerView.class);
    // The hint anchor is kept as a plain View, so only its presence is checked, not its type.
    target.vwPageActionsHintAnchor = Utils.findRequiredView(source, R.id.fragment_pages_top_liker_vw_page_actions_hint_anchor, "field 'vwPageActionsHintAnchor'");
    target.tvwNoPages = Utils.findRequiredViewAsType(source, R.id.fragment_pages_top_liker_tvw_no_pages, "field 'tvwNoPages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagesTopLikerFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once nothing else holds them, while
    // the fragment object itself can live on.
    target.spnPeriod = null;
    target.srlPages = null;
    target.rcvPages = null;
    target.vwPageActionsHintAnchor = null;
    target.tvwNoPages = null;
  }
}
