/*
 * ButterKnife binding for ContactFragment: the constructor assigns its error-message TextView and
 * sends the send-message button's debounced clicks to onSendMessageClick; unbind undoes both and
 * refuses to run twice.
 */
package com.branotro.view.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branotro.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  private View view2131624169;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, instead of
    // leaving the field null.
    target.tvwErrorMessage = Utils.findRequiredViewAsType(source, R.id.fragment_contact_tvw_error_message, "field 'tvwErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_contact_btn_send_message, "method 'onSendMessageClick'");
    view2131624169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its tvwErrorMessage can still
    // be cleared below.
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwErrorMessage = null;

    // Removing the click listener stops later taps from calling into a fragment whose bindings
    // were cleared.
    view2131624169.setOnClickListener(null);
    view2131624169 = null;
  }
}
