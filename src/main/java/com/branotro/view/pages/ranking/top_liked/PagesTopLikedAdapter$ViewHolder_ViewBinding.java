/*
 * Connects a ranking row's views to the holder's fields and disconnects them. The constructor
 * looks each view up by id in the row and assigns it, and unbind clears the fields so the holder
 * no longer references the views.
 */
package com.branotro.view.pages.ranking.top_liked;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class PagesTopLikedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PagesTopLikedAdapter.ViewHolder target;

  @UiThread
  public PagesTopLikedAdapter$ViewHolder_ViewBinding(PagesTopLikedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when the row layout lacks the id. The photo uses the optional lookup
    // instead, so imgPhoto stays null for a layout without it, and the holder's bind checks for
    // that before loading an image.
    target.tvwPosition = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_position, "field 'tvwPosition'", TextView.class);
    target.imgPhoto = Utils.findOptionalViewAsType(source, R.id.fragment_pages_ranking_item_img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvwName = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_name, "field 'tvwName'", TextView.class);
    target.tvwCategory = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_category, "field 'tvwCategory'", TextView.class);
    target.tvwLikes = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_item_tvw_likes, "field 'tvwLikes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagesTopLikedAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwPosition = null;
    target.imgPhoto = null;
    target.tvwName = null;
    target.tvwCategory = null;
    target.tvwLikes = null;
  }
}
