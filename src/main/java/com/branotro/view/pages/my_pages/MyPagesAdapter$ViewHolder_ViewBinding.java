/*
 * Looks up each widget of a page-list row in the row's view by resource id and stores it in the
 * matching field of an adapter ViewHolder, then clears those fields again in unbind. The
 * constructor does all lookups at once, and each required lookup throws with the field's name if
 * the id is absent or the view is of another class. unbind may run only once per binding: it
 * clears the stored target, and a second call throws.
 */
package com.branotro.view.pages.my_pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

public class MyPagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MyPagesAdapter.ViewHolder target;

  @UiThread
  public MyPagesAdapter$ViewHolder_ViewBinding(MyPagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the view is missing or has the
    // wrong class, so a layout change points at the field that broke.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvwName = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_name, "field 'tvwName'", TextView.class);
    target.tvwCategory = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_category, "field 'tvwCategory'", TextView.class);
    target.linCoins = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_lin_coins, "field 'linCoins'", LinearLayout.class);
    target.tvwCoins = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_coins, "field 'tvwCoins'", TextView.class);
    target.tvwCoinsLabel = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_coins_label, "field 'tvwCoinsLabel'", TextView.class);
    target.linLikes = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_lin_likes, "field 'linLikes'", LinearLayout.class);
    target.tvwLikes = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_likes, "field 'tvwLikes'", TextView.class);
    target.tvwLikesLabel = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_likes_label, "field 'tvwLikesLabel'", TextView.class);
    target.linViews = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_lin_views, "field 'linViews'", LinearLayout.class);
    target.tvwViews = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_views, "field 'tvwViews'", TextView.class);
    target.tvwViewsLabel = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_tvw_views_label, "field 'tvwViewsLabel'", TextView.class);
    // The separator is looked up as a plain View, so no class check applies and any view with this
    // id is accepted.
    target.vwSeparator2 = Utils.findRequiredView(source, R.id.fragment_my_pages_item_vw_separator2, "field 'vwSeparator2'");
    target.btnConfigure = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_btn_configure, "field 'btnConfigure'", Button.class);
    target.btnEarnCoins = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_item_btn_earn_coins, "field 'btnEarnCoins'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means any later unbind hits the exception
    // above.
    this.target = null;

    // Every field is set to null, so the holder no longer refers to the row's views once bindings
    // are cleared.
    target.imgPhoto = null;
    target.tvwName = null;
    target.tvwCategory = null;
    target.linCoins = null;
    target.tvwCoins = null;
    target.tvwCoinsLabel = null;
    target.linLikes = null;
    target.tvwLikes = null;
    target.tvwLikesLabel = null;
    target.linViews = null;
    target.tvwViews = null;
    target.tvwViewsLabel = null;
    target.vwSeparator2 = null;
    target.btnConfigure = null;
    target.btnEarnCoins = null;
  }
}
