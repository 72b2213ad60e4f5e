/*
 * Looks up the three text views of a FAQ row inside the given row view and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run before the
 * holder is filled with data, and unbind works only once per instance.
 */
package com.branotro.view.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class FaqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaqAdapter.ViewHolder target;

  @UiThread
  public FaqAdapter$ViewHolder_ViewBinding(FaqAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvwQuestion = Utils.findRequiredViewAsType(source, R.id.fragment_faq_item_tvw_question, "field 'tvwQuestion'", TextView.class);
    target.tvwArrowIcon = Utils.findRequiredViewAsType(source, R.id.fragment_faq_item_tvw_arrow_icon, "field 'tvwArrowIcon'", TextView.class);
    target.tvwAnswer = Utils.findRequiredViewAsType(source, R.id.fragment_faq_item_tvw_answer, "field 'tvwAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwQuestion = null;
    target.tvwArrowIcon = null;
    target.tvwAnswer = null;
  }
}
