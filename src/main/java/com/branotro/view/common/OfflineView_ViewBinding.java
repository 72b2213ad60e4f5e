/*
 * ButterKnife binding for OfflineView: the constructor finds the reload button in the source view
 * and sends its debounced clicks to onReloadClick, and unbind detaches that listener and drops
 * both references.
 */
package com.branotro.view.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branotro.R;

public class OfflineView_ViewBinding implements Unbinder {
  private OfflineView target;

  private View view2131624259;

  @UiThread
  public OfflineView_ViewBinding(final OfflineView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the reload button id is not in the source view, naming
    // onReloadClick in its message.
    view = Utils.findRequiredView(source, R.id.view_offline_btn_reload, "method 'onReloadClick'");
    view2131624259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131624259.setOnClickListener(null);
    view2131624259 = null;
  }
}
