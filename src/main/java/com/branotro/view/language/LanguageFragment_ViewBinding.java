/*
 * Binds, and later clears, the single list field of LanguageFragment against its inflated root
 * view.
 */
package com.branotro.view.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  @UiThread
  public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view found is not a RecyclerView.
    target.rcvLanguages = Utils.findRequiredViewAsType(source, R.id.fragment_language_rcv_languages, "field 'rcvLanguages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageFragment target = this.target;
    // Calling unbind twice fails, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLanguages = null;
  }
}
