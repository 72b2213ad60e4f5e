/*
 * Binds the views of one ranking row to the fields of PagesTopLikerAdapter.ViewHolder when the
 * binding is constructed, and clears those fields again on unbind. Four fields must be present in
 * the inflated layout, while the photo may be absent.
 */
package com.branotro.view.pages.ranking.top_liker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class PagesTopLikerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null means the bindings are already released.
   */
  private PagesTopLikerAdapter.ViewHolder target;

  @UiThread
  public PagesTopLikerAdapter$ViewHolder_ViewBinding(PagesTopLikerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing or of another type; the quoted field name
    // appears in that error.
    target.tvwPosition = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_position, "field 'tvwPosition'", TextView.class);
    // Optional, so imgPhoto is left null when the inflated row layout has no photo view.
    target.imgPhoto = Utils.findOptionalViewAsType(source, R.id.fragment_pages_ranking_item_img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvwName = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_name, "field 'tvwName'", TextView.class);
    target.tvwCategory = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_category, "field 'tvwCategory'", TextView.class);
    target.tvwLikes = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_likes, "field 'tvwLikes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagesTopLikerAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwPosition = null;
    target.imgPhoto = null;
    target.tvwName = null;
    target.tvwCategory = null;
    target.tvwLikes = null;
  }
}
