package app.feed;

import android.content.Context;

import h2.p_2;
import h2.t_2;
import app.article.UiUtils;

/**
 * Only swaps the loading view for an error toast; firstLoad and networkRequested stay unchanged.
 */
public class FavoritesErrorCallback implements p_2.a_2 {
    public final FavoritesFragment fragment;
    public final Context context;

    public FavoritesErrorCallback(FavoritesFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void a(t_2 error) {
        UiUtils.showErrorToast(fragment.loadingView, fragment.emptyView, context);
    }
}
