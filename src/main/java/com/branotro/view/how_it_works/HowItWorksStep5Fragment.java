/*
 * Static fifth page of the walkthrough, which only inflates its own layout.
 */
package com.branotro.view.how_it_works;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branotro.R;
import com.branotro.common.base.BaseFragment;

public class HowItWorksStep5Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false, the fragment manager adds the returned view to container itself.
        return inflater.inflate(R.layout.fragment_how_it_works_5, container, false);
    }
}
