/*
 * Looks up the dialog's five bound views by id, casts each to its field type, and wires the
 * confirm and cancel buttons to the fragment's click methods through debouncing listeners. Both
 * button views are kept in fields so unbind can remove their listeners. Unbind also sets every
 * view field to null and may run only once.
 */
package com.branotro.view.pages.interests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branotro.R;

public class PageInterestsDialogFragment_ViewBinding implements Unbinder {
  private PageInterestsDialogFragment target;

  private View view2131624163;

  private View view2131624162;

  @UiThread
  public PageInterestsDialogFragment_ViewBinding(final PageInterestsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvwDescription = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_category_selector_tvw_description, "field 'tvwDescription'", TextView.class);
    target.rcvCategories = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_category_selector_rcv_categories, "field 'rcvCategories'", RecyclerView.class);
    // vwProgress is declared as a plain View, so no cast is needed.
    target.vwProgress = Utils.findRequiredView(source, R.id.dialog_fragment_page_category_selector_vw_progress, "field 'vwProgress'");
    target.pgbLoading = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_category_selector_pgb_loading, "field 'pgbLoading'", ProgressBar.class);
    // Confirm is both a field and a click target, so the view found here is cast for the field and
    // also given a listener; cancel is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_page_category_selector_btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.dialog_fragment_page_category_selector_btn_confirm, "field 'btnConfirm'", Button.class);
    view2131624163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_fragment_page_category_selector_btn_cancel, "method 'onCancelClick'");
    view2131624162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PageInterestsDialogFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwDescription = null;
    target.rcvCategories = null;
    target.vwProgress = null;
    target.pgbLoading = null;
    target.btnConfirm = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, before the
    // view references are cleared.
    view2131624163.setOnClickListener(null);
    view2131624163 = null;
    view2131624162.setOnClickListener(null);
    view2131624162 = null;
  }
}
