/*
 * Shows favorited articles in a list backed by the activity-scoped FavoritesViewModel, whose
 * repository's article LiveData drives the adapter through FavoritesObserver. Either a swipe
 * refresh or the observer's first online callback calls fetchPosts, which downloads the blog front
 * page. FavoritesPageCallback then rebuilds the stored feed and the bookmarks. firstLoad stays
 * true until a page has been processed, and networkRequested stops the observer from sending a
 * second request once one has gone out.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.NetworkUtil;
import app.article.UiUtils;
import app.viewmodel.FavoritesViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanix.R;

import ui.ArticleAdapter;

import androidx.lifecycle.ViewModelProvider;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class FavoritesFragment extends Fragment {
    public FavoritesViewModel viewModel;
    public ArticleAdapter adapter;
    public RecyclerView recyclerView;
    public LottieAnimationView loadingView;
    public LottieAnimationView emptyView;
    /**
     * True until FavoritesPageCallback finishes handling a page. While it is true, the observer
     * keeps the loading state instead of showing content.
     */
    public boolean firstLoad = true;
    /**
     * Set by fetchPosts and cleared nowhere, so the observer starts at most one automatic fetch
     * per fragment instance.
     */
    public boolean networkRequested = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites_list, container, false);
        // onCreate normally assigns the view model already, so this branch runs only if it is
        // still null. Both paths use the activity as owner, so every fragment of that activity
        // gets the same instance.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this.requireActivity()).get(FavoritesViewModel.class);
        }
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.swipe_refresh_fav);
        loadingView = view.findViewById(R.id.lottie_loading);
        emptyView = view.findViewById(R.id.error_indicator);
        recyclerView = view.findViewById(R.id.recycler_fav);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ArticleAdapter(getActivity(), viewModel);
        recyclerView.setAdapter(adapter);
        // The list starts invisible; the observer and the page callback decide through UiUtils
        // when to reveal it.
        recyclerView.setVisibility(View.INVISIBLE);
        // Observing with the view lifecycle owner drops this observer when the view is destroyed.
        // A recreated view then registers a fresh FavoritesObserver bound to the new widgets.
        viewModel.repository.articles
                .observe(getViewLifecycleOwner(),
                        new FavoritesObserver(this, view));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline: show the empty/error animation and a snackbar instead of starting a
                // request.
                if (!NetworkUtil.isOnline(requireContext())) {
                    UiUtils.hideAnimation(loadingView);
                    UiUtils.showAnimation(emptyView);
                    recyclerView.setVisibility(View.GONE);
                    UiUtils.showErrorSnackbar(getContext(), view);
                } else if (firstLoad) {
                    fetchPosts(FavoritesFragment.this, getContext());
                    UiUtils.showLoadingState(loadingView, emptyView, recyclerView);
                } else {
                    // After a completed load, a refresh also swaps in a new adapter and scrolls to
                    // the top, so the list starts again from the first item when the new data
                    // arrives.
                    fetchPosts(FavoritesFragment.this, getContext());
                    UiUtils.showLoadingState(loadingView, emptyView, recyclerView);
                    recyclerView.setAdapter(null);
                    adapter = new ArticleAdapter(getActivity(), viewModel);
                    recyclerView.setAdapter(adapter);
                    recyclerView.scrollToPosition(0);
                }
                // The swipe spinner stops at once; progress of the request is shown by the Lottie
                // loading view instead.
                refreshLayout.setRefreshing(false);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.accent_color_tag);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, while PostListFragment assigns it after.
        viewModel = new ViewModelProvider(this.requireActivity()).get(FavoritesViewModel.class);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call creates a new Volley queue and queues a GET for the blog front page. The body goes
     * to FavoritesPageCallback and any failure goes to FavoritesErrorCallback.
     */
    public static void fetchPosts(final FavoritesFragment fragment, Context context) {
        // Marked before the request is sent, so a later observer callback does not start a
        // duplicate fetch.
        fragment.networkRequested = true;
        RequestQueue queue = Volley.newRequestQueue(context);
        String postFeedUrl = "https://www.blog.example/";
        Request<String> request = new StringRequest(postFeedUrl, new FavoritesPageCallback(fragment),
                new FavoritesErrorCallback(fragment, context));
        // Caching is off, so every refresh downloads the page again instead of reusing a stored
        // response.
        request.setShouldCache(false);
        queue.add(request);
    }
}
