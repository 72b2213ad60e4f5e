package com.branotro.view.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

/**
 * Finds the splash screen's root and progress bar by id and clears them again on unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.vwRoot = Utils.findRequiredView(source, R.id.activity_splash_vw_root, "field 'vwRoot'");
    target.pgbWait = Utils.findRequiredViewAsType(source, R.id.activity_splash_pgb_wait, "field 'pgbWait'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwRoot = null;
    target.pgbWait = null;
  }
}
