/*
 * Wraps an offline layout, binds it with ButterKnife and forwards taps on its reload button to the
 * Listener given at construction.
 */
package com.branotro.view.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branotro.R;

public class OfflineView {

  private Listener listener;

  public OfflineView(View view, Listener listener) {
    // Assigned before binding, so the listener is already set once the click handler is attached.
    this.listener = listener;
    ButterKnife.bind(this, view);
  }

  @OnClick(R.id.view_offline_btn_reload)
  public void onReloadClick() {
    listener.onReloadClick();
  }

  public interface Listener {

    void onReloadClick();

  }

}
