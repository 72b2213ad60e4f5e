/*
 * Lists six app languages and switches the app language when one is tapped. onCreateView inflates
 * the layout, binds the list and builds it in setupList. Each tap passes the tapped language's
 * prefix to LocaleHelper and recreates the host activity, so the screen is built again under the
 * new setting.
 */
package com.branotro.view.language;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branotro.R;
import com.branotro.common.LocaleHelper;
import com.branotro.common.base.BaseActivity;
import com.branotro.common.base.BaseFragment;
import com.branotro.domain.common.LanguageHelper;
import com.branotro.domain.dto.Language;

import java.util.ArrayList;
import java.util.List;

public class LanguageFragment extends BaseFragment {

    @BindView(R.id.fragment_language_rcv_languages)
    RecyclerView rcvLanguages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language, container, false);
        // Lets the system pick the orientation again, which lifts any lock the host activity
        // holds.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Must run before setupList, which uses the bound rcvLanguages field.
        ButterKnife.bind(this, view);
        setupList();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cast below needs the host activity to be a BaseActivity.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setActionBarTitle(getString(R.string.menu_language));
    }

    private void setupList() {
        // Rows show in the order added here; labels come from string resources, so they appear in
        // the current locale.
        final List<Language> languages = new ArrayList<>();
        languages.add(new Language(LanguageHelper.PORTUGUESE, getString(R.string.portuguese), R.drawable.ic_language_portuguese));
        languages.add(new Language(LanguageHelper.ENGLISH, getString(R.string.english), R.drawable.ic_language_english));
        languages.add(new Language(LanguageHelper.SPANISH, getString(R.string.spanish), R.drawable.ic_language_spanish));
        languages.add(new Language(LanguageHelper.HINDI, getString(R.string.hindi), R.drawable.ic_language_hindi));
        languages.add(new Language(LanguageHelper.TURKISH, getString(R.string.turkish), R.drawable.ic_language_turkish));
        languages.add(new Language(LanguageHelper.ARABIC, getString(R.string.arabic), R.drawable.ic_language_arabic));

        LanguageAdapter adapter = new LanguageAdapter(languages, new LanguageAdapter.Listener() {
            @Override
            public void onItemClick(Language language) {
                // The locale is set first so that the recreated activity loads its resources under
                // the chosen language.
                LocaleHelper.setLocale(getContext(), language.getPrefix());
                getActivity().recreate();
            }
        });

        // The default linear layout is vertical, so each language gets its own row.
        rcvLanguages.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvLanguages.setAdapter(adapter);
    }
}
