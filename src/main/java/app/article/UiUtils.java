/*
 * Static view helpers that switch a screen between loading, error and content states using two
 * Lottie animations and a RecyclerView, plus snackbars, toasts, share intents and clipboard
 * copies. Each state method hides the other animation before it shows one. Called with the same
 * views in any order, they leave at most one animation visible.
 */
package app.article;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * Snackbars, toasts, the loading / error / content states of a screen and the share intents.
 */
public class UiUtils {
    public static void showSnackbar(Context context, View anchor, String message) {
        // Snackbar.make walks up from anchor to find a parent to attach to, so anchor must sit in
        // a view hierarchy that has one.
        Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show();
    }

    // Shown when the device is offline
    public static void showErrorSnackbar(Context context, View anchor) {
        showSnackbar(context, anchor, "No internet connection");
    }

    // A failed load: the loading animation makes way for the error one
    public static void showErrorToast(LottieAnimationView loadingView, LottieAnimationView errorView, Context context) {
        hideAnimation(loadingView);
        showAnimation(errorView);
        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    public static void showAnimation(LottieAnimationView view) {
        view.setVisibility(View.VISIBLE);
        view.playAnimation();
    }

    public static void hideAnimation(LottieAnimationView view) {
        // Cancelling before setting GONE keeps the animation from running while hidden.
        view.cancelAnimation();
        view.setVisibility(View.GONE);
    }

    // The list keeps its space (INVISIBLE) while loading runs
    public static void showLoadingState(LottieAnimationView loadingView, LottieAnimationView errorView, RecyclerView list) {
        hideAnimation(errorView);
        showAnimation(loadingView);
        list.setVisibility(View.INVISIBLE);
    }

    // errorView may be null
    public static void showContent(LottieAnimationView loadingView, LottieAnimationView errorView, RecyclerView list) {
        hideAnimation(loadingView);
        if (errorView != null) {
            hideAnimation(errorView);
        }
        list.setVisibility(View.VISIBLE);
    }

    public static void shareText(String url, String title, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_TEXT carries the title, a newline and the url, so title "Peace" and url u give
        // "Peace\nu". The chooser lets the user pick the target app each time.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void shareToWhatsapp(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Pinning the package skips the chooser, and when that package is not installed
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(intent);
    }

    public static void copyToClipboard(String url, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever was on the primary clip, and "link" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
    }

    // e.g. (5, "High Score : ") -> "High Score : 05"
    public static void setZeroPaddedText(int count, String prefix, TextView view) {
        // %02d pads to at least two digits, so 123 stays "123", and Locale.US keeps ASCII digits
        // whatever the device locale.
        view.setText(prefix + String.format(Locale.US, "%02d", count));
    }
}
