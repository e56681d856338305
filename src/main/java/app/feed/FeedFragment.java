/*
 * Builds the feed screen: a post list fed by the favorites LiveData of the activity-scoped
 * PostListViewModel, with loading and empty animations and pull-to-refresh. Each time that data
 * changes, the observer shows the offline state, or the loading state while popularPending is
 * true, or the list. The first emission while online starts one request through requestPage.
 * PopularPostsListener handles the response by filling the view model and clearing popularPending,
 * and AnimationErrorListener handles failures. The flags popularPending and loadingStarted are the
 * state the fragment shares with those listeners.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evdanix.R;

import app.article.UiUtils;
import app.viewmodel.PostListViewModel;
import ui.PostAdapter2;

import java.util.List;

public class FeedFragment extends Fragment {

    /**
     * Scoped to the activity, so fragments of that activity share one PostListViewModel; onCreate
     * sets it, and onCreateView sets it again if it is still null.
     */
    public PostListViewModel viewModel;
    /**
     * Stays true until PopularPostsListener has processed a response; while it is true, favorites
     * changes show the loading state instead of the list.
     */
    public boolean popularPending = true;
    /**
     * requestPage sets this, after which the observer does not request again; a refresh requests
     * regardless.
     */
    public boolean loadingStarted = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View feed = inflater.inflate(R.layout.fragment_feed, container, false);
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(PostListViewModel.class);
        }
        SwipeRefreshLayout swipeRefreshLayout = feed.findViewById(R.id.refresh);
        LottieAnimationView loadingAnimation = feed.findViewById(R.id.loading_animation);
        LottieAnimationView emptyAnimation = feed.findViewById(R.id.empty_animation);
        RecyclerView recyclerView = feed.findViewById(R.id.post_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        PostAdapter2 adapter = new PostAdapter2(getActivity(), viewModel);
        recyclerView.setAdapter(adapter);
        // Starts invisible; the observer decides whether the loader, the list or the offline state
        // is shown.
        recyclerView.setVisibility(View.INVISIBLE);
        // Bound to the view lifecycle, so the callback stops when the view is destroyed. The raw
        // Observer casts each value to a List and hands it to the adapter before choosing what to
        // show.
        viewModel.repository.favorites.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List posts = (List) o;
                adapter.setPosts(posts);
                // Offline: the posts were still set on the adapter above, but the list is removed
                // from layout and the empty animation and a snackbar are shown instead.
                if (!app.article.NetworkUtil.isOnline(requireContext())) {
                    UiUtils.hideAnimation(loadingAnimation);
                    UiUtils.showAnimation(emptyAnimation);
                    recyclerView.setVisibility(View.GONE);
                    UiUtils.showErrorSnackbar(getContext(), feed);
                }
                else {
                    if (popularPending) {
                        // Emissions that arrive after the first request has started skip the
                        // request but keep the loading state up until popularPending is cleared.
                        if (!loadingStarted) {
                            requestPage(FeedFragment.this, viewModel, recyclerView, emptyAnimation, loadingAnimation, getContext());
                        }
                        UiUtils.showLoadingState(loadingAnimation, emptyAnimation, recyclerView);
                    }
                    else {
                        // Once the popular posts have been processed, every change shows the list.
                        UiUtils.showContent(loadingAnimation, emptyAnimation, recyclerView);
                    }
                }
            }
        });
        adapter.clickListener = new PostAdapter2.PostClickListener() {
        };
        SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, a refresh shows the same offline state as the observer.
                if (!app.article.NetworkUtil.isOnline(requireContext())) {
                    UiUtils.hideAnimation(loadingAnimation);
                    UiUtils.showAnimation(emptyAnimation);
                    recyclerView.setVisibility(View.GONE);
                    UiUtils.showErrorSnackbar(getContext(), feed);
                }
                else {
                    // When online, a refresh always issues a new request, whatever popularPending
                    // or loadingStarted hold.
                    boolean pending = popularPending;
                    requestPage(FeedFragment.this, viewModel, recyclerView, emptyAnimation, loadingAnimation, getContext());
                    UiUtils.showLoadingState(loadingAnimation, emptyAnimation, recyclerView);
                }
                // The swipe spinner is stopped at once in both branches; after that, the loading
                // animation shows the request's progress.
                swipeRefreshLayout.setRefreshing(false);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        return feed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate; requireActivity succeeds here because the fragment is
        // attached before onCreate runs.
        viewModel = new ViewModelProvider(requireActivity()).get(PostListViewModel.class);
        super.onCreate(savedInstanceState);
    }

    // Fetches the page holding the popular posts widget, without caching the response
    public static void requestPage(final FeedFragment feed, final PostListViewModel viewModel, final RecyclerView recyclerView, final LottieAnimationView emptyAnimation, final LottieAnimationView loadingAnimation, final Context applicationContext) {
        // Set before the request is queued, so an observer emission that arrives during the
        // request does not start another one.
        feed.loadingStarted = true;
        RequestQueue queue = Volley.newRequestQueue(applicationContext);
        // The success listener receives the fragment so it can clear popularPending on it.
        Request<String> request = new StringRequest("https://www.site.example/p/contact.html", new PopularPostsListener(feed, viewModel, loadingAnimation, emptyAnimation, recyclerView), new AnimationErrorListener(feed, loadingAnimation, emptyAnimation, applicationContext));
        request.setShouldCache(false);
        queue.add(request);
    }
}
