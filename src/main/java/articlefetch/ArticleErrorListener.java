/*
 * Takes the worker and the context but keeps neither; all of its behaviour comes from
 * EmptyCallback.
 */
package articlefetch;

import android.content.Context;

import app.article.EmptyCallback;

import com.evdanix.workers.ArticleNotificationWorker;

/**
 * A failed fetch of the site ends the check quietly: no notification, and the next periodic run
 * tries again.
 */
public class ArticleErrorListener extends EmptyCallback {

    public ArticleErrorListener(ArticleNotificationWorker worker, Context context) {
    }
}
