/*
 * Volley error listener for the reader's article request; every error, whatever its cause, goes to
 * UiUtils.showErrorToast with the reader's loading and error views.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdanix.WebViewActivity;

import app.article.UiUtils;

/**
 * The article's details could not be fetched: the reader shows its error state.
 */
public class ArticleFetchError implements Response.ErrorListener {
    public final WebViewActivity activity;

    public ArticleFetchError(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError itself is neither read nor logged.
        UiUtils.showErrorToast(activity.loadingView, activity.errorView, activity);
    }
}
