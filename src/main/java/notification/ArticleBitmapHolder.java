package notification;

/**
 * Made for each notification's picture load and handed to its ArticleNotificationTarget.
 */
public class ArticleBitmapHolder {
}
