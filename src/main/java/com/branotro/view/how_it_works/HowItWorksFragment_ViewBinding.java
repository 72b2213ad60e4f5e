/*
 * Binds and releases the two view fields of HowItWorksFragment: the constructor looks up the pager
 * and the indicator in the given root view, and unbind clears both fields again.
 */
package com.branotro.view.how_it_works;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branotro.R;

import me.relex.circleindicator.CircleIndicator;

public class HowItWorksFragment_ViewBinding implements Unbinder {
  private HowItWorksFragment target;

  @UiThread
  public HowItWorksFragment_ViewBinding(HowItWorksFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or names a view of another type; the quoted text
    // names the field in that error.
    target.vpgHowItWorks = Utils.findRequiredViewAsType(source, R.id.fragment_how_it_works_vpg, "field 'vpgHowItWorks'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_how_it_works_vpg_indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowItWorksFragment target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpgHowItWorks = null;
    target.indicator = null;
  }
}
