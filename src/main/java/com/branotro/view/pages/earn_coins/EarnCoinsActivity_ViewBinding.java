/*
 * Connects EarnCoinsActivity's fields to the views of its layout and sends clicks on five buttons
 * to the activity's handler methods. The constructor looks up every view by id, failing at once if
 * one is missing or has the wrong type. It keeps each clicked view so that unbind can remove its
 * listener. unbind may run only once: it clears the target first, then nulls all fifteen view
 * fields and removes the five listeners.
 */
package com.branotro.view.pages.earn_coins;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.share.widget.LikeView;
import com.branotro.R;

/**
 * Finds each bound view by id and assigns it to the activity's fields, and sets the click
 * handlers; unbind clears them again.
 */
public class EarnCoinsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already undone.
   */
  private EarnCoinsActivity target;

  /**
   * The five view fields hold the clickable views in binding order: skip, flag, rewarded video,
   * view on Facebook and recommend.
   */
  private View view2131624200;

  private View view2131624201;

  private View view2131624202;

  private View view2131624203;

  private View view2131624204;

  @UiThread
  public EarnCoinsActivity_ViewBinding(EarnCoinsActivity target) {
    // With no explicit root, views are searched from the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnCoinsActivity_ViewBinding(final EarnCoinsActivity target, View source) {
    this.target = target;

    View view;
    // vwRoot and vwPage are plain views and need no type check; each other field is found and cast
    // to its declared type in one step.
    target.vwRoot = Utils.findRequiredView(source, R.id.activity_earn_coins_vw_root, "field 'vwRoot'");
    target.tvwUserPageName = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_tvw_user_page_name, "field 'tvwUserPageName'", TextView.class);
    target.tvwUserPageCoins = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_tvw_user_page_coins, "field 'tvwUserPageCoins'", TextView.class);
    target.pgbPage = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_pgb_page, "field 'pgbPage'", ProgressBar.class);
    target.vwPage = Utils.findRequiredView(source, R.id.activity_earn_coins_vw_page, "field 'vwPage'");
    target.imgPagePhoto = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_img_page, "field 'imgPagePhoto'", ImageView.class);
    target.tvwPageName = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_tvw_page_name, "field 'tvwPageName'", TextView.class);
    target.tvwPageCategory = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_tvw_page_category, "field 'tvwPageCategory'", TextView.class);
    // The like control is bound only as a field and gets no listener here.
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_btn_like, "field 'btnLike'", LikeView.class);
    // Skip is found once and used twice: cast to Button for the field, and given the listener that
    // calls onSkipClick.
    view = Utils.findRequiredView(source, R.id.activity_earn_coins_btn_skip, "field 'btnSkip' and method 'onSkipClick'");
    target.btnSkip = Utils.castView(view, R.id.activity_earn_coins_btn_skip, "field 'btnSkip'", Button.class);
    view2131624200 = view;
    // The anonymous listener holds the final target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_earn_coins_btn_flag, "field 'btnFlag' and method 'onFlagClick'");
    target.btnFlag = Utils.castView(view, R.id.activity_earn_coins_btn_flag, "field 'btnFlag'", Button.class);
    view2131624201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlagClick();
      }
    });
    target.pgbAction = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_pgb_action, "field 'pgbAction'", ProgressBar.class);
    target.tvwNoMorePages = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_tvw_no_more_pages, "field 'tvwNoMorePages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_earn_coins_btn_rewarded_video, "field 'btnRewardedVideo' and method 'onRewardedVideoClick'");
    target.btnRewardedVideo = Utils.castView(view, R.id.activity_earn_coins_btn_rewarded_video, "field 'btnRewardedVideo'", Button.class);
    view2131624202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardedVideoClick();
      }
    });
    target.pgbReward = Utils.findRequiredViewAsType(source, R.id.activity_earn_coins_pgb_reward, "field 'pgbReward'", ProgressBar.class);
    // These two buttons are bound only for their click handlers and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.activity_earn_coins_btn_view_on_facebook, "method 'onViewOnFacebookClick'");
    view2131624203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_earn_coins_btn_recommend, "method 'onRecommendClick'");
    view2131624204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnCoinsActivity target = this.target;
    // Unbinding twice is an error: target is cleared first, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, and a handler that touches these fields would throw.
    target.vwRoot = null;
    target.tvwUserPageName = null;
    target.tvwUserPageCoins = null;
    target.pgbPage = null;
    target.vwPage = null;
    target.imgPagePhoto = null;
    target.tvwPageName = null;
    target.tvwPageCategory = null;
    target.btnLike = null;
    target.btnSkip = null;
    target.btnFlag = null;
    target.pgbAction = null;
    target.tvwNoMorePages = null;
    target.btnRewardedVideo = null;
    target.pgbReward = null;

    // Each saved view loses its listener, so none of the listeners still points at the activity.
    view2131624200.setOnClickListener(null);
    view2131624200 = null;
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;
    view2131624203.setOnClickListener(null);
    view2131624203 = null;
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
  }
}
