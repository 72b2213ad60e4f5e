/*
 * Assigns the ranking fragment's tab layout, pager and banner fields from its inflated view and
 * clears them on unbind. Each lookup throws if its id is missing or the view has the wrong type,
 * naming the field in the message. unbind may run only once: a second call throws because the
 * fragment reference is already cleared.
 */
package com.branotro.view.pages.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.branotro.R;

public class PagesRankingFragment_ViewBinding implements Unbinder {
    private PagesRankingFragment target;

    @UiThread
    public PagesRankingFragment_ViewBinding(PagesRankingFragment target, View source) {
        this.target = target;

        target.tabOptions = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_tab_options, "field 'tabOptions'", TabLayout.class);
        target.vpgLists = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_vpg_lists, "field 'vpgLists'", ViewPager.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_pages_ranking_vw_banner, "field 'adView'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PagesRankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabOptions = null;
        target.vpgLists = null;
        target.adView = null;
    }
}
