/*
 * Hosts the main screen, where a bottom navigation bar switches among fragments held in fields,
 * all placed in fragment_container. showFragment may first show the loaded interstitial. It then
 * either pops the back stack to an existing entry named after the fragment's class or commits a
 * replace under that name. onBackPressed pops an entry and then re-selects the bottom navigation
 * item of whichever of those fragments is visible. The options menu opens the article list or a
 * new SearchFragment on the back stack. onCreate loads one interstitial and forwards an
 * ARTICLE_URL extra to WebViewActivity.
 */
package com.evdanix;

import app.articles.ArticleListFragment;
import app.article.NetworkUtil;
import app.article.UiUtils;
import app.feed.FavoritesFragment;
import app.feed.FeedFragment;
import app.feed.MenuFragment;
import app.feed.PostListFragment;
import app.feed.SearchFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;

    /**
     * Created once per activity instance and reused; showFragment and onBackPressed compare
     * against these exact objects, and the bottom navigation reaches only the first four.
     */
    public final Fragment homeFragment = new PostListFragment();
    public final Fragment searchFragment = new FeedFragment();
    public final Fragment favoritesFragment = new FavoritesFragment();
    public final Fragment noAdFragment = new MenuFragment();
    public final Fragment articlesFragment = new ArticleListFragment();

    public BottomNavigationView bottomNav;
    public MenuItem searchItem;

    public InterstitialAd interstitialAd;
    /**
     * loadInterstitialAd requests an ad only while this is above 0.
     */
    public int adAttemptsLeft = 2;

    /**
     * Static helper that animates the activity's app bar fully open; the reselect listener calls
     * it.
     */
    public static void expandAppBar(MainActivity activity) {
        ((AppBarLayout) activity.findViewById(R.id.app_bar_layout)).setExpanded(true, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The title is cleared, so the toolbar shows no text title.
            getSupportActionBar().setTitle(null);
        }
        toolbar.inflateMenu(R.menu.menu_main);



        bottomNav = findViewById(R.id.nav_bottom);
        bottomNav.setOnNavigationItemSelectedListener(navSelectedListener);
        bottomNav.setOnNavigationItemReselectedListener(navReselectedListener);

        // Home is shown first. Its entry is the single one that makes onBackPressed finish.
        // A re-created activity keeps the back stack restored with it.
        if (savedInstanceState == null)
            showFragment(homeFragment);

        // Loading is asynchronous; interstitialAd stays null, and showFragment shows no ad, until
        // onAdLoaded runs.
        loadInterstitialAd(this);

        String URL = getIntent().getStringExtra("ARTICLE_URL");
        // onPause removes this extra from the intent, so later reads of getIntent() in this
        // activity find no URL.
        if (URL != null) {
            Intent mWebViewIntent = new Intent(MainActivity.this, WebViewActivity.class);
            mWebViewIntent.putExtra("ARTICLE_URL", URL);
            startActivity(mWebViewIntent);
        }


        FloatingActionButton fab = findViewById(R.id.fab_video);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.showSnackbar(MainActivity.this, view, "Coming Soon");
            }
        });
    }

    /**
     * Returns true for every item, so the bar marks it selected. articles_item maps to
     * favoritesFragment, and each switch goes through showFragment, so an interstitial may show
     * first.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(MenuItem item) {

                    switch (item.getItemId()) {
                        case R.id.home_item: {
                            showFragment(homeFragment);
                            break;
                        }
                        case R.id.search_item: {
                            showFragment(searchFragment);
                            break;
                        }
                        case R.id.articles_item: {
                            showFragment(favoritesFragment);
                            break;
                        }
                        case R.id.menu_item: {
                            showFragment(noAdFragment);
                            break;
                        }
                    }
                    return true;
                }
            };

    /**
     * Only expands the app bar, and only when the matching fragment is the visible one;
     * reselecting menu_item does nothing.
     */
    public final BottomNavigationView.OnNavigationItemReselectedListener navReselectedListener =
            new BottomNavigationView.OnNavigationItemReselectedListener() {

                @Override
                public void onNavigationItemReselected(MenuItem item) {
                    if (item.getItemId() == R.id.home_item) {
                        if (homeFragment.isVisible()) expandAppBar(MainActivity.this);
                    }
                    if (item.getItemId() == R.id.search_item) {
                        if (searchFragment.isVisible()) expandAppBar(MainActivity.this);
                    }
                    if (item.getItemId() == R.id.articles_item) {
                        if (favoritesFragment.isVisible()) expandAppBar(MainActivity.this);
                    }
                }
            };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // onOptionsItemSelected dereferences searchItem, which is set only here.
        searchItem = menu.findItem(R.id.search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.article_list: {
                // Collapses an expanded search action view before the article list replaces the
                // current fragment.
                if (searchItem.isActionViewExpanded()) {
                    searchItem.collapseActionView();
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Bypasses showFragment, so there is no tag, the back stack entry is unnamed and
                // no interstitial is shown. The entry counts toward onBackPressed's n: home then
                // article list gives n = 2, so back pops to home.
                fragmentTransaction.replace(R.id.fragment_container, articlesFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
                break;
            }
            case R.id.search: {
                // A new SearchFragment is created each time and added on an unnamed entry, without
                // a transition.
                Fragment searchFragment = new SearchFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, searchFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
            default: {
                break;
            }
        }
        // Every item, matched or not, is reported as handled.
        return true;
    }

    @Override
    public void onBackPressed() {

        // n counts the back stack entries. Exactly one entry closes the activity instead.
        int n = getSupportFragmentManager().getBackStackEntryCount();

        if (n == 1) {
            // With home as the only entry, back closes the activity instead of popping to an empty
            // container.
            finish();
        } else {
            super.onBackPressed();

            // The fragment manager pops synchronously inside super.onBackPressed, so visibility is
            // checked after the pop. When the item differs from the current selection,
            // setSelectedItemId runs navSelectedListener and so showFragment. For the fragment now
            // on top nothing is popped and its tag is found, so no transaction is added, though an
            // interstitial can still show. If the article list or a search fragment is visible,
            // the selection is left unchanged.
            if (homeFragment.isVisible()) {
                bottomNav.setSelectedItemId(R.id.home_item);
            } else if (searchFragment.isVisible()) {
                bottomNav.setSelectedItemId(R.id.search_item);
            } else if (favoritesFragment.isVisible()) {
                bottomNav.setSelectedItemId(R.id.articles_item);
            } else if (noAdFragment.isVisible()) {
                bottomNav.setSelectedItemId(R.id.menu_item);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void loadInterstitialAd(Context context) {
        if (NetworkUtil.isOnline(context) && adAttemptsLeft > 0) {

            AdRequest.Builder adRequest = new AdRequest.Builder();
            // Inside the anonymous callback, this refers to the MainAdLoadListener, which
            // MainAdCallback receives; context is the one passed to this method.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest.build(), new MainAdLoadListener(this, context) {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Clearing the field makes showFragment skip the ad.
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(final InterstitialAd ad) {

                    interstitialAd = (InterstitialAd) ad;

                    interstitialAd.setFullScreenContentCallback(new MainAdCallback(this));
                }
            });
        }
    }

    /**
     * The load callback that MainAdCallback reaches the activity and the load's context through.
     */
    public class MainAdLoadListener extends InterstitialAdLoadCallback {
        public final MainActivity activity;
        public final Context context;

        public MainAdLoadListener(MainActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }
    }

    /**
     * Except for noAdFragment, a loaded interstitial is shown while online, before the
     * fragment changes.
     */
    public final void showFragment(Fragment targetFragment) {

        if (targetFragment != noAdFragment && interstitialAd != null && NetworkUtil.isOnline(this)) {
            interstitialAd.show(this);
        }

        // The class name serves as both the tag and the back stack name, so one name works for
        // both lookups.
        String backStateName = targetFragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();

        // A transaction is committed only when popBackStackImmediate returns false and
        // findFragmentByTag finds nothing for this name. Otherwise nothing is added.
        if (!fragmentManager.popBackStackImmediate(backStateName, 0) && fragmentManager.findFragmentByTag(backStateName) == null) {
            //fragment not in back stack, create it.

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Reached on a first visit. From home, picking search finds no FeedFragment entry or
            // tag, so FeedFragment replaces home under its name; picking home again then pops that
            // entry instead of reaching here.
            fragmentTransaction.replace(R.id.fragment_container, targetFragment, backStateName);

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.addToBackStack(backStateName);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // The extra is removed once the activity leaves the foreground, so onCreate forwards the
        // URL only while it is still present.
        String URL = getIntent().getStringExtra("ARTICLE_URL");
        if (URL != null) {
            getIntent().removeExtra("ARTICLE_URL");
        }
        super.onPause();
    }
}
