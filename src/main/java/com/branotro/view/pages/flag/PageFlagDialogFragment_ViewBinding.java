/*
 * Looks up each view the fragment's annotated fields name in the inflated layout, checks its type
 * and assigns it to the field. It also wires the confirm and cancel buttons to onConfirmClick and
 * onCancelClick. The target and the two clickable views are kept so that unbind can null the
 * fields and remove the listeners.
 */
package com.branotro.view.pages.flag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branotro.R;

public class PageFlagDialogFragment_ViewBinding implements Unbinder {
  private PageFlagDialogFragment target;

  /**
   * The two view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131624155;

  private View view2131624154;

  @UiThread
  public PageFlagDialogFragment_ViewBinding(final PageFlagDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, naming the field in the message.
    target.imgPagePhoto = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_flag_img_page_photo, "field 'imgPagePhoto'", ImageView.class);
    target.tvwPageName = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_flag_tvw_page_name, "field 'tvwPageName'", TextView.class);
    target.pgbReason = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_flag_pgb_reason, "field 'pgbReason'", ProgressBar.class);
    target.spnReason = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_flag_spn_reason, "field 'spnReason'", Spinner.class);
    // The confirm button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_page_flag_btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.dialog_fragment_page_flag_btn_confirm, "field 'btnConfirm'", Button.class);
    view2131624155 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not start two flag
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.pgbConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_flag_pgb_confirm, "field 'pgbConfirm'", ProgressBar.class);
    // Cancel has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_page_flag_btn_cancel, "method 'onCancelClick'");
    view2131624154 = view;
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
    PageFlagDialogFragment target = this.target;
    // Target is cleared first, so a second unbind call fails here rather than clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPagePhoto = null;
    target.tvwPageName = null;
    target.pgbReason = null;
    target.spnReason = null;
    target.btnConfirm = null;
    target.pgbConfirm = null;

    view2131624155.setOnClickListener(null);
    view2131624155 = null;
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
  }
}
