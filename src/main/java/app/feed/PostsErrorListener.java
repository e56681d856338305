/*
 * Volley error callback for a SearchFragment request: any failure removes the result list from
 * layout, hides the loading animation and shows the empty view.
 */
package app.feed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.article.UiUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PostsErrorListener implements Response.ErrorListener {
    public final RecyclerView recyclerView;
    public final LottieAnimationView loadingAnimation;
    public final FrameLayout emptyView;
    public final SearchFragment viewModel;

    public PostsErrorListener(SearchFragment viewModel, RecyclerView recyclerView, LottieAnimationView loadingAnimation, FrameLayout emptyView) {
        this.viewModel = viewModel;
        this.recyclerView = recyclerView;
        this.loadingAnimation = loadingAnimation;
        this.emptyView = emptyView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // GONE rather than INVISIBLE, so rows from an earlier search neither show nor take up
        // space behind the empty view.
        recyclerView.setVisibility(View.GONE);
        UiUtils.hideAnimation(loadingAnimation);
        emptyView.setVisibility(View.VISIBLE);
    }
}
