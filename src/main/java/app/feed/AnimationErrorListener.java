/*
 * Volley error callback for the feed's page request: on any failure it passes its two Lottie views
 * and the stored context to UiUtils.showErrorToast.
 */
package app.feed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import app.article.UiUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AnimationErrorListener implements Response.ErrorListener {
    public final LottieAnimationView primaryAnimation;
    public final LottieAnimationView secondaryAnimation;
    public final Context context;

    /**
     * loadingAnimation is stored as primaryAnimation and emptyAnimation as secondaryAnimation,
     * which is the order showErrorToast receives them in; the fragment argument is not kept.
     */
    public AnimationErrorListener(FeedFragment fragment, LottieAnimationView loadingAnimation, LottieAnimationView emptyAnimation, Context applicationContext) {
        this.primaryAnimation = loadingAnimation;
        this.secondaryAnimation = emptyAnimation;
        this.context = applicationContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        UiUtils.showErrorToast(primaryAnimation, secondaryAnimation, context);
    }
}
