/*
 * Shows blog posts from the activity-scoped PostViewModel, whose postList LiveData feeds the
 * PostAdapter through PostsObserver. Links selected in the adapter survive a pause: onPause writes
 * them to the database as PostLink rows. loadSavedPosts, run whenever the view model is obtained,
 * moves those rows back into the view model and deletes them. A swipe refresh either saves the
 * current selection or fetches the blog page, which HtmlPageCallback stores as articles before
 * clearing firstLoad.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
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
import app.model.PostLink;
import app.repository.ArticleQueryRepository;
import app.viewmodel.PostViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanix.R;

import ui.PostAdapter;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import androidx.lifecycle.ViewModelProvider;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class PostListFragment extends Fragment {
    public PostViewModel viewModel;
    public PostAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LottieAnimationView loadingView;
    public LottieAnimationView errorView;
    /**
     * True until HtmlPageCallback has handled a page. While it is true, a refresh always fetches
     * and the observer keeps the loading state.
     */
    public boolean firstLoad = true;
    /**
     * Set by fetchPosts and cleared nowhere, so PostsObserver starts at most one automatic fetch
     * per instance.
     */
    public boolean networkRequested = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_list, container, false);
        // Fallback for a null view model at view creation. It also calls loadSavedPosts, so saved
        // links are restored on this path as in onCreate.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this.requireActivity()).get(PostViewModel.class);
            loadSavedPosts();
        }
        loadingView = view.findViewById(R.id.lottie_loading);
        errorView = view.findViewById(R.id.error_indicator);
        recyclerView = view.findViewById(R.id.recycler_post);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PostAdapter(this.getActivity(), this.getActivity(), viewModel);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.INVISIBLE);
        // Observing with the view lifecycle owner ties the PostsObserver to this view, so a
        // recreated view registers a new one bound to the new widgets.
        viewModel.postList.observe(getViewLifecycleOwner(),
                new PostsObserver(this, view));
        refreshLayout = view.findViewById(R.id.swipe_refresh_post);
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        PostAdapter adapter = PostListFragment.this.adapter;
                        Set<String> selectedLinks = null;
                        // The selection is honored only in selection mode; otherwise selectedLinks
                        // stays null and the refresh acts as a plain fetch.
                        if (adapter.selectionMode)
                            selectedLinks = adapter.selectedLinks;
                        if (!NetworkUtil.isOnline(requireContext())) {
                            UiUtils.hideAnimation(loadingView);
                            UiUtils.showAnimation(errorView);
                            recyclerView.setVisibility(View.GONE);
                            UiUtils.showErrorSnackbar(getContext(), view);
                        } else {
                            // On the first load a refresh always fetches, even when links are
                            // selected.
                            if (!firstLoad) {
                                // After a load, a refresh with a selection saves each link through
                                // viewModel.saveLink instead of fetching. It then rebuilds the
                                // adapter and scrolls to position 0.
                                if (selectedLinks != null && !selectedLinks.isEmpty()) {
                                    UiUtils.showLoadingState(loadingView, errorView, recyclerView);
                                    recyclerView.setAdapter(null);
                                    for (String link : selectedLinks) {
                                        viewModel.saveLink(link);
                                    }
                                    // Emptied after saving, so onPause and later refreshes do not
                                    // write the same links again.
                                    selectedLinks.clear();
                                    PostListFragment.this.adapter = new PostAdapter(getActivity(), getActivity(), viewModel);
                                    recyclerView.setAdapter(PostListFragment.this.adapter);
                                    recyclerView.scrollToPosition(0);
                                    UiUtils.showContent(loadingView, errorView, recyclerView);
                                } else {
                                    fetchPosts(PostListFragment.this, getContext(), getActivity());
                                    UiUtils.showLoadingState(loadingView, errorView, recyclerView);
                                }
                            } else {
                                fetchPosts(PostListFragment.this, getContext(), getActivity());
                                UiUtils.showLoadingState(loadingView, errorView, recyclerView);
                            }
                        }
                        // The swipe spinner stops at once; request progress is shown by the Lottie
                        // loading view.
                        refreshLayout.setRefreshing(false);
                    }
                });
        refreshLayout.setColorSchemeResources(R.color.accent_color_tag);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        PostAdapter adapter = this.adapter;
        Set<String> selectedLinks = null;
        // Only a selection made in selection mode is persisted.
        if (adapter.selectionMode)
            selectedLinks = adapter.selectedLinks;
        if (selectedLinks != null && !selectedLinks.isEmpty()) {
            for (String link : selectedLinks) {
                // Each link becomes its own PostLink row through a separate insert task that is
                // started without waiting, so onPause does not block on the database.
                PostLink postLink = new PostLink(link);
                ArticleQueryRepository repository = viewModel.repository;
                new ArticleQueryRepository.InsertPostLinkTask(repository.dao).execute(new PostLink[]{postLink});
            }
        }
    }

    /**
     * Reads all saved PostLink rows, blocking on get() until the query finishes. It passes each
     * url to viewModel.saveLink, then deletes every saved row so the same links are not restored
     * twice.
     */
    public final void loadSavedPosts() {
        ArticleQueryRepository repository = viewModel.repository;
        AsyncTask<Void, Void, List<PostLink>> task = new ArticleQueryRepository.GetPostLinksTask(repository.dao);
        List<PostLink> links = null;
        try {
            links = task.execute(new Void[0]).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A failed or interrupted query leaves links null; nothing is restored and the saved rows
        // are kept.
        if (links != null) {
            for (PostLink link : links) {
                viewModel.saveLink(link.url);
            }
            ArticleQueryRepository savedRepository = viewModel.repository;
            // The delete task is started without waiting for it to finish.
            new ArticleQueryRepository.DeletePostLinksTask(savedRepository.dao).execute(new Void[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadSavedPosts must follow this assignment because it reads viewModel.repository.
        viewModel = new ViewModelProvider(this.requireActivity()).get(PostViewModel.class);
        loadSavedPosts();
    }

    /**
     * Each call creates a new Volley queue and sends a GET for the blog front page with caching
     * off. HtmlPageCallback handles the body and ErrorCallback handles any failure.
     */
    public static void fetchPosts(PostListFragment fragment, Context context, final Activity activity) {
        // Set before sending, so PostsObserver will not start its own fetch.
        fragment.networkRequested = true;
        RequestQueue queue = Volley.newRequestQueue(context);
        Request<String> request = new StringRequest("https://www.blog.example/", new HtmlPageCallback(fragment, context, activity),
                new ErrorCallback(fragment, context));
        request.setShouldCache(false);
        queue.add(request);
    }
}
