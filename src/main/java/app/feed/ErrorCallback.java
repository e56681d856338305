/*
 * Volley error listener for the post-list feed request. On any failed request it passes the
 * fragment's loading and error animations to UiUtils.showErrorToast and ignores the error details.
 */
package app.feed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.article.UiUtils;

public class ErrorCallback implements Response.ErrorListener {
    public final PostListFragment fragment;
    public final Context context;

    public ErrorCallback(PostListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(fragment.loadingView, fragment.errorView, context);
    }
}
