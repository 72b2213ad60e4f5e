/*
 * Shows a six-page swipeable walkthrough with a dot indicator. onCreateView inflates the layout,
 * binds the pager and indicator fields, and fills the pager with the step fragments from
 * fetchFragments through HowItWorksAdapter; onViewCreated then sets the host activity's action bar
 * title.
 */
package com.branotro.view.how_it_works;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branotro.R;
import com.branotro.common.base.BaseActivity;
import com.branotro.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class HowItWorksFragment extends BaseFragment {

    @BindView(R.id.fragment_how_it_works_vpg)
    ViewPager vpgHowItWorks;
    @BindView(R.id.fragment_how_it_works_vpg_indicator)
    CircleIndicator indicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_how_it_works, container, false);
        // Lets the system choose the orientation again, which lifts any orientation lock the host
        // activity holds while this screen is shown.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Binding must come before setupViewPager, because the pager and indicator fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The host activity must be a BaseActivity, or the cast below fails with a
        // ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setActionBarTitle(getString(R.string.how_it_works));
    }

    private void setupViewPager() {
        // The pages are child fragments managed by this fragment's own fragment manager.
        vpgHowItWorks.setAdapter(new HowItWorksAdapter(getChildFragmentManager(), fetchFragments()));
        // Called after setAdapter, since the indicator draws one dot per adapter page, six here.
        indicator.setViewPager(vpgHowItWorks);
    }

    private List<Fragment> fetchFragments() {
        // List order is page order, and each call builds new fragment instances.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HowItWorksStep1Fragment());
        fragments.add(new HowItWorksStep2Fragment());
        fragments.add(new HowItWorksStep3Fragment());
        fragments.add(new HowItWorksStep4Fragment());
        fragments.add(new HowItWorksStep5Fragment());
        fragments.add(new HowItWorksStep6Fragment());
        return fragments;
    }
}
