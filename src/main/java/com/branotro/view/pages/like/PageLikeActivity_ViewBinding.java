/*
 * Looks up the activity's seven views by id and writes them into its fields, and unbind later
 * clears them. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set when it runs.
 */
package com.branotro.view.pages.like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.share.widget.LikeView;
import com.branotro.R;

public class PageLikeActivity_ViewBinding implements Unbinder {
  private PageLikeActivity target;

  @UiThread
  public PageLikeActivity_ViewBinding(PageLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageLikeActivity_ViewBinding(PageLikeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested type, and the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPagePhoto = Utils.findRequiredViewAsType(source, R.id.activity_page_like_img_page, "field 'imgPagePhoto'", ImageView.class);
    target.tvwPageName = Utils.findRequiredViewAsType(source, R.id.activity_page_like_tvw_page_name, "field 'tvwPageName'", TextView.class);
    target.pgbMyPages = Utils.findRequiredViewAsType(source, R.id.activity_page_like_pgb_my_pages, "field 'pgbMyPages'", ProgressBar.class);
    target.spnMyPages = Utils.findRequiredViewAsType(source, R.id.activity_page_like_spn_my_pages, "field 'spnMyPages'", Spinner.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.activity_page_like_btn_like, "field 'btnLike'", LikeView.class);
    target.pgbSaving = Utils.findRequiredViewAsType(source, R.id.activity_page_like_pgb_saving, "field 'pgbSaving'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageLikeActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference before touching
    // any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.imgPagePhoto = null;
    target.tvwPageName = null;
    target.pgbMyPages = null;
    target.spnMyPages = null;
    target.btnLike = null;
    target.pgbSaving = null;
  }
}
