/*
 * Fills the my-pages fragment's view fields from its inflated layout and clears them again later.
 * The constructor looks up each required view by id and casts it to the field's type. unbind drops
 * those references and its own link to the fragment, so a second call throws instead of clearing
 * twice.
 */
package com.branotro.view.pages.my_pages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.branotro.R;

public class MyPagesFragment_ViewBinding implements Unbinder {
    private MyPagesFragment target;

    @UiThread
    public MyPagesFragment_ViewBinding(MyPagesFragment target, View source) {
        this.target = target;

        // Each lookup throws at construction if the id is absent from the layout or the view has
        // another type, and the quoted field name appears in that error.
        target.srlPages = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_srl_pages, "field 'srlPages'", SwipeRefreshLayout.class);
        target.rcvPages = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_rcv_pages, "field 'rcvPages'", RecyclerView.class);
        target.tvwNoPages = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_tvw_no_pages, "field 'tvwNoPages'", TextView.class);
        target.vstOffline = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_vst_offline, "field 'vstOffline'", ViewStub.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_my_pages_vw_banner, "field 'adView'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPagesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first is what makes any later unbind call fail the null check
        // above.
        this.target = null;

        target.srlPages = null;
        target.rcvPages = null;
        target.tvwNoPages = null;
        target.vstOffline = null;
        target.adView = null;
    }
}
