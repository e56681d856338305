/*
 * Volley error listener with an empty body, so a failed request ends with no retry, message or
 * log.
 */
package app.article;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores the failure, for requests whose result is optional.
 */
public class EmptyCallback implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
