/*
 * Static Android helpers for connectivity checks, short toasts and building the site's search
 * address.
 */
package app.article;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

/**
 * Network state, short toasts and the site's search URL.
 */
public class NetworkUtil {
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline, and a network that exists but is
        // still connecting also returns false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // The site's search page for the query, e.g. "https://www.site.example/search?q=ram%20naam"
    public static String buildUrl(String query) {
        // Uri.encode escapes reserved characters such as & and ?, so the whole query stays a
        // single q value.
        return "https://www.site.example/search?q=" + Uri.encode(query);
    }
}
