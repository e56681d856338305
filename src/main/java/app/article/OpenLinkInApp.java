/*
 * Wraps a url in a VIEW intent pinned to this app's own package, so one of the app's own
 * activities handles it instead of a browser or a chooser.
 */
package app.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a site link in this app through its VIEW deep link; throws ActivityNotFoundException when
 * nothing in the app handles the link.
 */
public class OpenLinkInApp {
    public static void openLinkInApp(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
