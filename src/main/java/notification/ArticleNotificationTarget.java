/*
 * Glide target that waits for the article picture, stores it in the caller's one-slot array and
 * then builds and posts the notification. Tapping the notification opens SplashActivity with the
 * article address under ARTICLE_URL and also dismisses it. The holder argument is accepted but not
 * kept, and clearing the load does nothing.
 */
package notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdanix.R;
import com.evdanix.SplashActivity;

/**
 * Posts the article notification once Glide has its picture. The message is the article's
 * address: SplashActivity gets it as ARTICLE_URL when the notification is tapped.
 */
public class ArticleNotificationTarget extends CustomTarget<Bitmap> {
    /**
     * Shared with the caller, which can read the loaded bitmap from index 0 once onResourceReady
     * has run.
     */
    public final Bitmap[] picture;
    public final String title;
    public final String message;
    public final Context context;
    public final String channelId;

    public ArticleNotificationTarget(ArticleBitmapHolder holder, Bitmap[] picture, String title, String message, Context context, String channelId) {
        this.picture = picture;
        this.title = title;
        this.message = message;
        this.context = context;
        this.channelId = channelId;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        picture[0] = resource;
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("ARTICLE_URL", message);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the showing notification always carries the newest url; FLAG_IMMUTABLE keeps
        // the receiving side from changing the intent.
        PendingIntent openArticle = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(picture[0])
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture[0]))
                .setContentIntent(openArticle)
                .setAutoCancel(true);
        // One id: a newer article's notification replaces the last one.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }

    /**
     * Nothing is released here: picture[0] keeps its last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
