/*
 * Volley error listener for the favorites page request. Any failure passes the fragment's loading
 * view and its empty-state view, found under the error_indicator id, to UiUtils.showErrorToast.
 */
package app.feed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.article.UiUtils;

public class FavoritesErrorCallback implements Response.ErrorListener {
    public final FavoritesFragment fragment;
    public final Context context;

    public FavoritesErrorCallback(FavoritesFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(fragment.loadingView, fragment.emptyView, context);
    }
}
