/*
 * Fills a LanguageAdapter row holder's imgFlag and tvwName from the row view, and clears both on
 * unbind.
 */
package com.branotro.view.language;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

/**
 * Looks up the holder's flag and name views by id in the inflated row and nulls them again on
 * unbind.
 */
public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from the row or the view has another type, naming the field in
    // the message.
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.fragment_language_item_img_flag, "field 'imgFlag'", ImageView.class);
    target.tvwName = Utils.findRequiredViewAsType(source, R.id.fragment_language_item_tvw_name, "field 'tvwName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of acting on a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlag = null;
    target.tvwName = null;
  }
}
