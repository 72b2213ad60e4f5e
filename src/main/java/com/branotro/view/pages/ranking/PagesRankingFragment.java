/*
 * Shows two ranking lists in swipeable tabs above a banner ad. onCreateView inflates the layout,
 * binds the view fields, and fills the pager with a most-liked list and a who-liked-the-most list,
 * with tab titles from string resources. It then starts loading the banner, which is destroyed
 * when the view goes away.
 */
package com.branotro.view.pages.ranking;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.branotro.R;
import com.branotro.common.base.BaseFragment;
import com.branotro.view.pages.ranking.top_liked.PagesTopLikedFragment;
import com.branotro.view.pages.ranking.top_liker.PagesTopLikerFragment;

public class PagesRankingFragment extends BaseFragment {

    @BindView(R.id.fragment_pages_ranking_tab_options)
    TabLayout tabOptions;
    @BindView(R.id.fragment_pages_ranking_vpg_lists)
    ViewPager vpgLists;
    @BindView(R.id.fragment_pages_ranking_vw_banner)
    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pages_ranking, container, false);

        // Binding must come before the setup calls, which use tabOptions, vpgLists and adView.
        ButterKnife.bind(this, view);

        setupViewPager();
        setupBanner();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The banner's content and its refresh end with the view that shows it.
        adView.destroy();
        super.onDestroyView();
    }

    private void setupViewPager() {
        // The tabs follow the pager's adapter, so linking them before setAdapter still gives one
        // tab per added fragment.
        tabOptions.setupWithViewPager(vpgLists);

        // The child fragment manager ties the two list fragments to this fragment rather than to
        // the activity.
        ViewPagerRankingAdapter viewPagerRankingAdapter = new ViewPagerRankingAdapter(getChildFragmentManager());
        viewPagerRankingAdapter.addFragment(new PagesTopLikedFragment(), getString(R.string.most_liked));
        viewPagerRankingAdapter.addFragment(new PagesTopLikerFragment(), getString(R.string.who_liked_the_most));
        vpgLists.setAdapter(viewPagerRankingAdapter);
    }

    private void setupBanner() {
        // A plain request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
