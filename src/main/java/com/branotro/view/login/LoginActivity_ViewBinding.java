package com.branotro.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branotro.R;

/**
 * Binds the login screen's root and Facebook button, and routes the button's click to the
 * activity; unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131624083;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.vwRoot = Utils.findRequiredView(source, R.id.activity_login_vw_root, "field 'vwRoot'");
    view = Utils.findRequiredView(source, R.id.activity_login_btn_facebook, "field 'btnFacebook' and method 'onFacebookSignInClick'");
    target.btnFacebook = Utils.castView(view, R.id.activity_login_btn_facebook, "field 'btnFacebook'", Button.class);
    view2131624083 = view;
    // The debouncing listener drops a second tap in the same frame, so one tap starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookSignInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwRoot = null;
    target.btnFacebook = null;

    view2131624083.setOnClickListener(null);
    view2131624083 = null;
  }
}
