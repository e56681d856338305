package app.feed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import app.article.UiUtils;
import h2.p_2;
import h2.t_2;

public class AnimationErrorListener implements p_2.a_2 {
    public final LottieAnimationView primaryAnimation;
    public final LottieAnimationView secondaryAnimation;
    public final Context context;

    public AnimationErrorListener(FeedFragment fragment, LottieAnimationView loadingAnimation, LottieAnimationView emptyAnimation, Context applicationContext) {
        this.primaryAnimation = loadingAnimation;
        this.secondaryAnimation = emptyAnimation;
        this.context = applicationContext;
    }

    @Override
    public void a(t_2 error) {
        UiUtils.showErrorToast(primaryAnimation, secondaryAnimation, context);
    }
}
