/*
 * The constructor does all the work: it looks up each bound view by id in the inflated layout and
 * writes it into the dialog's fields. It also keeps the two button views so their listeners can be
 * removed later. Utils.findRequiredView throws when an id is missing, so a layout without one of
 * these views fails at bind time and not at first use.
 */
package com.branotro.view.pages.configuration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branotro.R;

/**
 * Binds the dialog's views and routes both button clicks to its handlers. unbind undoes all of it.
 */
public class PageConfigurationDialogFragment_ViewBinding implements Unbinder {
  private PageConfigurationDialogFragment target;

  private View view2131624170;

  private View view2131624169;

  @UiThread
  public PageConfigurationDialogFragment_ViewBinding(final PageConfigurationDialogFragment target,
      View source) {
    this.target = target;

    // The view local is reused for both buttons, because each one needs a kept reference as well
    // as a field or a handler.
    View view;
    target.tvwPageName = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_configuration_tvw_page_name, "field 'tvwPageName'", TextView.class);
    target.spnLanguage = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_configuration_spn_language, "field 'spnLanguage'", Spinner.class);
    target.pgbLanguage = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_configuration_pgb_language, "field 'pgbLanguage'", ProgressBar.class);
    target.spnCategory = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_configuration_spn_category, "field 'spnCategory'", Spinner.class);
    target.pgbCategory = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_configuration_pgb_category, "field 'pgbCategory'", ProgressBar.class);
    // The save button is looked up once and cast separately, so the same View object feeds both
    // the btnSave field and the click listener.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_page_configuration_btn_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.dialog_fragment_page_configuration_btn_save, "field 'btnSave'", Button.class);
    view2131624170 = view;
    // Debouncing drops rapid repeated clicks, so a double tap on save starts only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.pgbSave = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_configuration_pgb_save, "field 'pgbSave'", ProgressBar.class);
    // Cancel has no field, only a handler, so the reference kept below is the only hold on it.
    view = Utils.findRequiredView(source, R.id.dialog_fragment_page_configuration_btn_cancel, "method 'onCancelClick'");
    view2131624169 = view;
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
    PageConfigurationDialogFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the check above catches any repeated call.
    this.target = null;

    target.tvwPageName = null;
    target.spnLanguage = null;
    target.pgbLanguage = null;
    target.spnCategory = null;
    target.pgbCategory = null;
    target.btnSave = null;
    target.pgbSave = null;

    // The listeners capture target, so removing them keeps the buttons from holding the fragment
    // alive after unbind.
    view2131624170.setOnClickListener(null);
    view2131624170 = null;
    view2131624169.setOnClickListener(null);
    view2131624169 = null;
  }
}
