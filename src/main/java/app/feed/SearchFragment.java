/*
 * Runs blog searches from the toolbar's search action and lists the results in a BookmarkAdapter
 * backed by the activity-scoped PostRepository view model. Submitting a query while online builds
 * searchUrl with NetworkUtil.buildUrl and calls runSearch. runSearch hides the error and empty
 * panels, shows the loading animation and sends a Volley request, whose PostsLoadListener and
 * PostsErrorListener update the list and panels. searchUrl is kept in the saved instance state, so
 * the retry button can repeat the last search after recreation. Collapsing the search action
 * triggers back navigation.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evdanix.R;

import java.util.List;

import app.article.NetworkUtil;
import app.article.UiUtils;
import app.model.Article;
import app.viewmodel.PostRepository;
import ui.BookmarkAdapter;

public class SearchFragment extends Fragment {
    public PostRepository viewModel;
    /**
     * URL of the last search; null until a query is submitted or restored from saved state.
     */
    public String searchUrl;
    public List<Article> results;
    public SearchView searchView;
    public MenuItem searchMenuItem;
    public BookmarkAdapter resultsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results_list, container, false);
        // Restores the URL that onSaveInstanceState wrote under the same SEARCHURL key.
        if (savedInstanceState != null) {
            searchUrl = savedInstanceState.getString("SEARCHURL");
        }
        // onCreate already sets the view model; this lookup runs only if it is still null.
        if (viewModel == null)
            viewModel = new ViewModelProvider(requireActivity()).get(PostRepository.class);
        final LottieAnimationView loadingView = view.findViewById(R.id.lottie_loading);
        final RecyclerView recyclerView = view.findViewById(R.id.rv_search_results);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        resultsAdapter = new BookmarkAdapter(getActivity(), this.viewModel);
        recyclerView.setAdapter(resultsAdapter);
        recyclerView.setVisibility(View.INVISIBLE);
        final FrameLayout errorView = view.findViewById(R.id.error_search);
        final FrameLayout emptyView = view.findViewById(R.id.empty_search);
        // Must run before the listeners below, which use searchView and searchMenuItem.
        findSearchBar();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Offline submissions are ignored. True is returned either way, marking the submit
                // as handled by this listener.
                if (NetworkUtil.isOnline(getContext())) {
                    searchUrl = NetworkUtil.buildUrl(query);
                    runSearch(SearchFragment.this, recyclerView, loadingView, errorView, emptyView);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends no request; results load only on submit.
                return true;
            }
        });
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search field leaves the screen through back navigation, but only
                // while the fragment is attached.
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return true;
            }
        });
        Button retry = view.findViewById(R.id.btn_retry_search);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the request for the stored searchUrl without rebuilding it, and
                // does nothing while offline.
                if (NetworkUtil.isOnline(view.getContext()))
                    runSearch(SearchFragment.this, recyclerView, loadingView, errorView, emptyView);
            }
        });
        // The adapter gets an anonymous subclass whose update, deletion and back callbacks do
        // nothing.
        resultsAdapter.listener = new BookmarkClickListener(this) {
            @Override
            public void updateView(int selectedCount) {

            }

            @Override
            public void onDeletion() {

            }

            @Override
            public void onBack() {

            }
        };
        return view;
    }

    /**
     * The listener type that BookmarkAdapter casts a row tap to: the row opens its article from
     * fragment.
     */
    public abstract static class BookmarkClickListener implements BookmarkAdapter.OnBookmarkClickListener {
        public final SearchFragment fragment;

        public BookmarkClickListener(SearchFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Scoped to the activity, so this is the same PostRepository instance that onCreateView
        // looks up, and it lasts as long as the activity's ViewModelStore.
        viewModel = new ViewModelProvider(requireActivity()).get(PostRepository.class);
        super.onCreate(savedInstanceState);
    }

    /**
     * Called from onCreateView, not onCreate: a fragment restored with its activity is created
     * before the activity's layout is set.
     */
    public void findSearchBar() {
        // The toolbar is looked up in the activity's layout, not this fragment's. findItem returns
        // null if its menu has no search_bar item.
        searchMenuItem = ((Toolbar) requireActivity().findViewById(R.id.anim_toolbar)).getMenu()
                .findItem(R.id.search_bar);
        searchView = (SearchView) searchMenuItem.getActionView();
        // search_src_text is the SearchView's inner text field. The font and the 16sp size are
        // applied to it directly, because setTextSize with one argument uses sp units.
        TextView searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTypeface(ResourcesCompat.getFont(getActivity(),
                R.font.seven_seg_regular_2));
        searchText.setTextSize(16);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only searchUrl is saved; results are requested again when a search runs.
        outState.putString("SEARCHURL", searchUrl);
    }

    /**
     * Each call creates a new Volley queue and sends a GET. Unlike the feed requests, this one
     * keeps Volley's default caching.
     */
    public static void runSearch(final SearchFragment fragment, final RecyclerView recyclerView,
                                 final LottieAnimationView loadingView, final FrameLayout errorView,
                                 final FrameLayout emptyView) {
        // Both panels are hidden before the request, so an outcome from a previous search does not
        // stay beside the loading animation.
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        PostsLoadListener postsLoadListener = new PostsLoadListener(fragment, loadingView,
                recyclerView, emptyView);
        PostsErrorListener errorListener = new PostsErrorListener(fragment, recyclerView,
                loadingView, errorView);
        Context context = fragment.getContext();
        // The URL is read when the request is built, so a retry uses the most recently submitted
        // or restored query.
        String url = fragment.searchUrl;
        UiUtils.showAnimation(loadingView);
        Volley.newRequestQueue(context)
                .add(new StringRequest(url, postsLoadListener, errorListener));
    }
}
