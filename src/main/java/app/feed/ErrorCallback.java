package app.feed;

import android.content.Context;

import h2.p_2;
import h2.t_2;
import app.article.UiUtils;

/**
 * Only updates the UI; firstLoad and networkRequested keep their values, so observers do not fetch
 * again.
 */
public class ErrorCallback implements p_2.a_2 {
    public final PostListFragment fragment;
    public final Context context;

    public ErrorCallback(PostListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void a(t_2 error) {
        UiUtils.showErrorToast(fragment.loadingView, fragment.errorView, context);
    }
}
