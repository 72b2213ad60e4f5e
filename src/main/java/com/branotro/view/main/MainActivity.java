/*
 * Main screen shell around a navigation drawer: drawer items and callbacks from the my pages
 * section swap fragments into one content frame, while sign out is passed to the presenter. The
 * presenter is injected in onCreate and then taken from a loader, so one instance outlives
 * configuration changes. It is attached in onStart and detached in onStop. Through MainView the
 * presenter fills the drawer header with the user, shows the menu hint once, shows progress and
 * errors for sign out, and sends the user to the login screen.
 */
package com.branotro.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcaseassets.hintcontentholders.SimpleHintContentHolder;
import com.joanfuentes.hintcaseassets.shapeanimators.RevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapeanimators.UnrevealCircleShapeAnimator;
import com.joanfuentes.hintcaseassets.shapes.CircularShape;
import com.branotro.R;
import com.branotro.common.DialogHelper;
import com.branotro.common.GlideCircleTransform;
import com.branotro.common.PresenterLoader;
import com.branotro.common.base.BaseActivity;
import com.branotro.domain.dto.User;
import com.branotro.view.contact.ContactFragment;
import com.branotro.view.faq.FaqFragment;
import com.branotro.view.how_it_works.HowItWorksFragment;
import com.branotro.view.language.LanguageFragment;
import com.branotro.view.login.LoginActivity;
import com.branotro.view.pages.my_pages.MyPagesFragment;
import com.branotro.view.pages.ranking.PagesRankingFragment;

import javax.inject.Inject;

/**
 * Hosts the sections in one content area, chosen from the navigation drawer; my pages shows first.
 * The sections set the toolbar's title themselves.
 */
public class MainActivity extends BaseActivity implements MainView,
        MyPagesFragment.Listener,
        NavigationView.OnNavigationItemSelectedListener,
        LoaderManager.LoaderCallbacks<MainPresenter> {

    /**
     * Identifies the presenter loader in this activity's loader manager; initLoader with the same
     * id after a recreation reuses the existing loader and its presenter.
     */
    private static final int LOADER_ID = 101;

    /**
     * Injected in onCreate, replaced by the loader's instance in onLoadFinished, and cleared in
     * onLoaderReset.
     */
    @Inject
    MainPresenter presenter;

    @BindView(R.id.activity_main_vw_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_main_nvw_menu)
    NavigationView navigationView;

    /**
     * Not among the bound views: setupDrawer looks them up in the navigation header, and showUser
     * writes into them.
     */
    private TextView tvwUserName;
    private ImageView imgUserPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initLoader, because onCreateLoader wraps the injected
        // presenter.
        getViewComponent().inject(this);
        setContentView(R.layout.activity_main);
        // Binding needs the content view set just above.
        ButterKnife.bind(this);
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);

        // Both setups use drawerLayout, toolbar and navigationView, so they must run after
        // binding.
        setupToolbar();
        setupDrawer();

        // After a configuration change the fragment manager restores the section that was shown.
        if (savedInstanceState == null) {
            // Marks my pages as checked so the drawer matches the section shown.
            navigationView.setCheckedItem(R.id.menu_drawer_my_pages);
            showSection(new MyPagesFragment());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching loads the current user and runs the start checks.
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        // Detaching before super.onStop keeps presenter callbacks from reaching a stopped
        // activity.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does the default handling
        // run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /*
     * INTERFACE LoaderCallbacks
     * */
    @Override
    public Loader<MainPresenter> onCreateLoader(int id, Bundle args) {
        // The loader manager calls this only when no loader with LOADER_ID exists yet, so a later
        // activity instance's injected presenter is never wrapped.
        return new PresenterLoader<>(this, presenter);
    }

    @Override
    public void onLoadFinished(Loader<MainPresenter> loader, MainPresenter data) {
        // From here on, calls go to the instance held by the loader, not the injected one.
        this.presenter = data;
    }

    @Override
    public void onLoaderReset(Loader<MainPresenter> loader) {
        // Drops the activity's reference once the loader goes away.
        this.presenter = null;
    }

    /*
     * INTERFACE OnNavigationItemSelectedListener
     * */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every item closes the drawer, sign out included.
        drawerLayout.closeDrawer(GravityCompat.START);

        // Each section item replaces the content with a new fragment, even when that section is
        // already shown.
        switch (item.getItemId()) {
            case R.id.menu_drawer_my_pages:
                showSection(new MyPagesFragment());
                break;
            case R.id.menu_drawer_ranking:
                showSection(new PagesRankingFragment());
                break;
            case R.id.menu_drawer_language:
                showSection(new LanguageFragment());
                break;
            case R.id.menu_drawer_how_it_works:
                showSection(new HowItWorksFragment());
                break;
            case R.id.menu_drawer_faq:
                showSection(new FaqFragment());
                break;
            case R.id.menu_drawer_contact:
                showSection(new ContactFragment());
                break;
            case R.id.menu_drawer_sign_out:
                presenter.doSignOut();
                // Sign out is an action, not a section, so it is not marked as selected.
                return false;
        }
        // Returning true lets the navigation view mark the chosen item as checked; an id not
        // listed above also returns true and leaves the content unchanged.
        return true;
    }

    /*
     * INTERFACE MyPagesFragment.Listener
     * */
    @Override
    public void onRankingClick() {
        // The request comes from the my pages section, not the drawer, so the checked item is set
        // here; otherwise the drawer would still show my pages.
        navigationView.setCheckedItem(R.id.menu_drawer_ranking);
        showSection(new PagesRankingFragment());
    }

    @Override
    public void onLanguageClick() {
        navigationView.setCheckedItem(R.id.menu_drawer_language);
        showSection(new LanguageFragment());
    }

    /*
     * INTERFACE MainView
     * */
    @Override
    public View getRootView() {
        // The drawer layout is returned as the screen's root view.
        return drawerLayout;
    }

    @Override
    public void showUser(User user) {
        tvwUserName.setText(user.getName());
        // Nothing is written to the disk cache, so a photo that is not in memory is downloaded
        // again.
        Glide.with(this)
                .load(user.getPhotoUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideCircleTransform(this))
                .into(imgUserPhoto);
    }

    @Override
    public void showMenuHint() {
        // Text block of the hint: the menu title and description, with the default margin on all
        // four sides.
        SimpleHintContentHolder blockInfo = new SimpleHintContentHolder.Builder(toolbar.getContext())
                .setContentTitle(R.string.hint_menu_title)
                .setContentText(R.string.hint_menu_description)
                .setTitleStyle(R.style.Hint_Title)
                .setContentStyle(R.style.Hint_Content)
                .setMarginByResourcesId(R.dimen.default_margin,
                        R.dimen.default_margin, R.dimen.default_margin,
                        R.dimen.default_margin)
                .build();

        // Drawn over the toolbar's root view, it circles the menu button, with a reveal animation
        // to show it and an unreveal animation to hide it.
        new HintCase(toolbar.getRootView())
                .setTarget(findNavigationButton(), new CircularShape())
                .setShapeAnimators(new RevealCircleShapeAnimator()
                        , new UnrevealCircleShapeAnimator())
                .setHintBlock(blockInfo)
                .show();
    }

    @Override
    public void showProgress(boolean show) {
        // True creates and shows a progress dialog in the inherited alertDialog field; false
        // dismisses it only if one was created.
        if (show) {
            alertDialog = DialogHelper.getProgressDialog(this, getString(R.string.wait));
            alertDialog.show();
        } else if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void showSignOutErrorMessage() {
        Toast.makeText(this, R.string.main_sign_out_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goToLoginScreen() {
        // Clearing the task drops this screen and anything above it, so Back leaves the app.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /*
     * AUXILIARY METHODS
     * */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
    }

    private void setupDrawer() {
        // The toggle puts the menu button on the toolbar and keeps it in step with the drawer.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.main_navigation_drawer_open, R.string.main_navigation_drawer_close);
        // As a drawer listener the toggle follows the drawer while it slides, and syncState
        // applies the drawer's current state to the button right away.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // The user's name and photo live in the first header of the navigation view.
        View header = navigationView.getHeaderView(0);
        tvwUserName = (TextView) header.findViewById(R.id.activity_main_nav_header_tvw_name);
        imgUserPhoto = (ImageView) header.findViewById(R.id.activity_main_nav_header_img_photo);
    }

    private void showSection(Fragment fragment) {
        // replace removes the fragment in the content frame and adds the new one. The transaction
        // is not added to the back stack, so Back does not return to the previous section.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_main_frm_content, fragment)
                .commit();
    }

    /**
     * The toolbar's menu button has no id of its own, so it is found as its first ImageButton
     * child; the toolbar itself stands in when there is none.
     */
    private View findNavigationButton() {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                return child;
            }
        }
        return toolbar;
    }
}
