/*
 * Binds the adapter row's checkbox from the inflated item view and releases it again; the
 * constructor must run before the holder reads chkSelected, and unbind clears that field.
 */
package com.branotro.view.pages.interests;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class PageInterestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PageInterestsAdapter.ViewHolder target;

  @UiThread
  public PageInterestsAdapter$ViewHolder_ViewBinding(PageInterestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.chkSelected = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_page_category_selector_item_chk_selected, "field 'chkSelected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageInterestsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkSelected = null;
  }
}
