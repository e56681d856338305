/*
 * Background job that fetches a web page with Volley and shows images with Glide. doWork sends one
 * uncached string request on a fresh queue, and the queue stops once that request finishes; the
 * response and error listeners get the worker and the application context. showArticleNotification
 * loads a bitmap from a URL into an ArticleNotificationTarget that carries the title, the message
 * and the string "Article_Notification".
 */
package com.evdanix.workers;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.Glide;

import notification.ArticleBitmapHolder;
import notification.ArticleNotificationTarget;
import articlefetch.ArticleErrorListener;
import articlefetch.ArticleResponseListener;

public class ArticleNotificationWorker extends Worker {

    public ArticleNotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            Context applicationContext = this.getApplicationContext();

            // Each run creates its own queue, which the finished listener below stops.
            RequestQueue queue = Volley.newRequestQueue(applicationContext);

            StringRequest stringRequest = new StringRequest(
                    "https://www.articles.example/",
                    new ArticleResponseListener(this, applicationContext),
                    new ArticleErrorListener(this, applicationContext));

            // Caching is off, so every run asks the server again instead of reusing an earlier
            // response.
            stringRequest.setShouldCache(false);

            // The queue is this run's own: it stops once its request has finished, so no
            // dispatcher threads are left behind for the next run.
            queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    queue.stop();
                }
            });

            // add returns at once; the request completes on the queue's own threads, after doWork
            // may already have returned.
            queue.add(stringRequest);
        } catch (Exception ignored) {
        }

        // Success is reported in every case, even when setup threw; the request's outcome reaches
        // only the listeners.
        return ListenableWorker.Result.success();
    }

    /**
     * Glide loads the bitmap asynchronously and hands it to the target, together with a holder and
     * a one-slot array that starts as null.
     */
    public static void showArticleNotification(ArticleNotificationWorker ctx, String title, String message, String url, Context applicationContext) {
        ArticleBitmapHolder articleBitmapHolder = new ArticleBitmapHolder();
        Bitmap[] picture = {null};

        Glide.with(applicationContext)
                .asBitmap()
                .load(url)
                .into(new ArticleNotificationTarget(articleBitmapHolder, picture
                        , title, message, applicationContext, "Article_Notification"
                ));
    }


}
