package com.evdanix;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import callbacks.ArticleFetchError;
import callbacks.ArticleFetchSuccess;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.Article;
import app.model.HistoryItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.repository.ArticleLiveRepository;
import app.repository.ArticleQueryRepository;
import app.repository.ArticleStatusRepository;

import app.article.ArticleFetcher;
import app.article.EmptyCallback;
import app.article.HtmlLinks;
import app.article.NetworkUtil;
import app.article.UiUtils;

import app.viewmodel.ArticleViewModel;

/**
 * Shows one site article as restyled HTML, keeps a list of loaded article urls for back
 * navigation, and follows links to other site articles in place.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Urls appended by each successful article response, in load order. Reloading the same url
     * adds it again, so entries can repeat.
     */
    public ArrayList<String> history = new ArrayList<>();
    public String articleUrl;
    public Article article;
    public ArticleViewModel viewModel;
    public ImageButton bookmarkButton;
    public ImageView articleImage;
    public WebView webView;
    public LottieAnimationView loadingView;
    public LottieAnimationView errorView;
    // Loaded interstitial ad and the remaining attempts to load one
    public InterstitialAd interstitialAd;
    /**
     * loadInterstitialAd requests nothing once this reaches 0. WebViewAdCallback lowers it by one
     * before each further request, so from 2 two such calls end the requests.
     */
    public int adRetryCount = 2;
    public static final int DEFAULT_FLAG = Context.MODE_PRIVATE;

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            // Try to fetch the second last picked url from the list
            try {
                // Needs at least two entries. With fewer, get throws before anything is removed,
                // and the catch goes back one step with the list unchanged.
                String previousUrl = history.get(history.size()-2);
                // Remove the last url, that of the article left, from the list
                history.remove(history.size()-1);
                // Go two steps back instead of one
                webView.goBack();
                webView.goBack();
                // Check if the restored url is that of our own article
                if (previousUrl.contains("www.reader-site.example/")) {
                    this.articleUrl = previousUrl;
                    // Get the new local article from the given url
                    this.article = viewModel.getArticle(articleUrl);
                    // Rebind the article data
                    bindArticle(this.article, this.articleUrl, this.bookmarkButton, this.articleImage);
                }
            } catch (Exception e) {
                // Go one back only
                webView.goBack();
            }
        } else {
            // Default back handling
            super.onBackPressed();
        }
    }

    // WebViewAdLoadListener listens to the ad load callback thus firing further actions
    public final class WebViewAdLoadListener extends InterstitialAdLoadCallback {
        /**
         * Kept so WebViewAdCallback can reach the activity's ad fields and retry with the same
         * context.
         */
        final WebViewActivity activity;
        final Context context;

        public WebViewAdLoadListener(WebViewActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Clearing the field on an error keeps onPageFinished and the article response from
            // calling into an ad object.
            activity.interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            activity.interstitialAd = interstitialAd;
            // The field is set before the callback is attached. The callback holds this listener
            // to reach the activity and context.
            interstitialAd.setFullScreenContentCallback(new WebViewAdCallback(this));
        }

    }

    /**
     * While offline or with adRetryCount at 0 nothing is requested, and interstitialAd keeps its
     * current value.
     */
    public final void loadInterstitialAd(Context context) {
        // Load an ad only if internet connection is available and attempts to load ads are left
        if (NetworkUtil.isOnline(context) && adRetryCount > 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new WebViewAdLoadListener(this, context));
        }
    }

    /**
     * A null article with a site url triggers a fetch handled by ArticleFetchSuccess. A null
     * article with any other url binds nothing. Status 1 shows the filled bookmark icon, any other
     * value the border icon.
     */
    public final void bindArticle(Article article, String articleUrl, ImageButton bookmarkButton, ImageView articleImage) {
        if ((article == null)  && isSiteUrl(articleUrl)) {
            // Fetch the article details from the site
            Volley.newRequestQueue(this).add(new StringRequest(articleUrl, new ArticleFetchSuccess(this, viewModel, articleUrl, bookmarkButton), new ArticleFetchError(this)));
        } else if (article != null) {
            // Load the article image into the image view
            Glide.with(this)
                    .load(article.imageUrl)
                    .placeholder(R.drawable.ic_nature_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(articleImage);
            // Give the title as well
            TextView title = findViewById(R.id.titleText);
            title.setText(article.title);
            // Set the initial article status icon
            bookmarkButton.setImageResource((article.bookmarked == 1) ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark_border);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_panel);
        // Fetches the intent data
        if (savedInstanceState != null) {
            this.articleUrl = savedInstanceState.getString("SAVE_ARTICLE_URL");
        } else {
            Intent intent = getIntent();
            this.articleUrl = intent.getStringExtra("ARTICLE_URL");
            // The extra has priority. VIEW link data is used only when no extra was given.
            // articleUrl may stay null, and loadArticle then shows the error view.
            if (this.articleUrl == null) {
                // Fall back to the intent data
                String action = intent.getAction();
                Uri data = intent.getData();
                // Set the articleUrl to the link from the deep data if ACTION_VIEW is fired
                if ("android.intent.action.VIEW".equals(action) && data != null) {
                    this.articleUrl = data.toString();
                }
            }
        }
        // Fetches the requested article from link
        viewModel = new ViewModelProvider(this).get(ArticleViewModel.class);
        article = viewModel.getArticle(articleUrl);
        // Fetches the bookmark button
        bookmarkButton = findViewById(R.id.bookmark_button);
        // Fetches the image view from the layout
        articleImage = findViewById(R.id.articleDetailsImage);
        bindArticle(article, articleUrl, bookmarkButton, articleImage);
        // Load the interstitial ad
        loadInterstitialAd(this);
        // Fetches the loading view
        loadingView = findViewById(R.id.loadingView);
        errorView = findViewById(R.id.errorView);
        // Initializes the WebView
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.ColorWaikawaGrey));
        webView.getSettings().setDomStorageEnabled(true);
        /*
         * WebViewClient overrides methods for loading and doing tasks for a webpage, when
         * the given page(url) is loaded inside the WebView
         */
        webView.setWebViewClient(new WebViewClient() {
            // Runs after every finished load, including the blank page and the local error page.
            // Any of these shows the ad if interstitialAd is non-null at that moment.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Calculate whether ad is ready to be shown
                if ((interstitialAd != null) && (NetworkUtil.isOnline(WebViewActivity.this))) {
                    // Show interstitial
                    interstitialAd.show(WebViewActivity.this);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to the site's own articles are loaded through the article loader
                if(isSiteUrl(url)) {
                    // Switch to a new article
                    articleUrl = url;
                    article = viewModel.getArticle(articleUrl);
                    // Rebind the article data
                    bindArticle(article, articleUrl, bookmarkButton, articleImage);
                    // Clear the old page
                    webView.loadDataWithBaseURL("file:///android_res/font/eczar.ttf", "<html></html>", "text/html", "UTF-8", null);
                    // Load up the new article
                    loadArticle(WebViewActivity.this, view, articleUrl, viewModel, loadingView, errorView);
                    // The article loader shows the url, so the WebView does not load it
                    return true;
                } else {
                    // Perform default behaviour and allow WebView to load url
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load the error page to WebView
                view.loadUrl("file:///android_asset/error_404.html");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        loadArticle(this, webView, articleUrl, viewModel, loadingView, errorView);
        // Handle event on bookmark button pressed
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when the article is known
                if (article != null) {
                    // Toggle the current status
                    if (viewModel.getArticle(articleUrl).bookmarked == 1) {
                        // The icon changes at once, before the task has written the new status.
                        bookmarkButton.setImageResource(R.drawable.ic_bookmark_border);
                        // Remove the bookmark
                        new ArticleStatusRepository.ResetStatusTask(viewModel.repository.articleDao).execute(article.url);
                    } else {
                        bookmarkButton.setImageResource(R.drawable.ic_bookmark_filled);
                        // Bookmark the article
                        new ArticleStatusRepository.SetStatusTask(viewModel.repository.articleDao).execute(article.url);
                    }
                }
            }
        });
        // Handle button click on the menu options button
        ImageButton menu_button = findViewById(R.id.menu_options_button);
        menu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View anchor) {
                // Creating a popup panel with the popup menu
                PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor, Gravity.END);
                // Inflating the popup menu file from the menu folder
                popupMenu.inflate(R.menu.article_popup_menu);
                // Check for onMenuItemClick
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Context for the launch of methods
                        Context context = anchor.getContext();
                        // Without a known article only the back item works. Every other item shows
                        // "Oops!".
                        if (article != null) {
                            // Getting the ID of the menu item passed from the popup menu
                            switch (item.getItemId()) {
                                case R.id.hide_article:
                                    new ArticleLiveRepository.ArchiveArticleTask(viewModel.repository.articleDao).execute(article.url);
                                    // Send an update snackbar
                                    UiUtils.showSnackbar(context, anchor, "Add to read later");
                                    break;
                                case R.id.back:
                                    finish();
                                    break;
                                case R.id.copy_link_button:
                                    //Copying the link of the current shown article to the clipboard
                                    UiUtils.copyToClipboard(article.url, context);
                                    // Send an update snackbar
                                    UiUtils.showSnackbar(context, anchor, "Link Copied");
                                    break;
                                case R.id.share_app_button:
                                    // Share the current shown article (url and title are provided)
                                    UiUtils.shareText(article.url, article.title, context);
                                    break;
                                case R.id.share_whatsapp_button:
                                    // Share the link to WhatsApp
                                    UiUtils.shareToWhatsapp(article.url, context);
                                    break;
                            }
                        } else {
                            if (item.getItemId() == R.id.back) {
                                finish();
                            } else {
                                UiUtils.showSnackbar(context, anchor, "Oops!");
                            }
                        }
                        // Returns false for every item, so the click is reported as not handled.
                        return false;
                    }
                });
                // Showing the popup menu
                popupMenu.show();
            }
        });
    }

    // Checks that the url points to a page of the site itself
    private static boolean isSiteUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && "www.reader-site.example".equalsIgnoreCase(uri.getHost());
    }

    // Loads the article page and shows its post body in the WebView
    public final void loadArticle(Context context, WebView webView, String articleUrl, ArticleViewModel viewModel, LottieAnimationView loadingView, LottieAnimationView errorView) {
        // Make the loading view appear
        UiUtils.showAnimation(loadingView);
        // Make the web text invisible for now
        webView.setVisibility(View.GONE);
        // Only pages of the site are loaded as articles
        if (!isSiteUrl(articleUrl)) {
            UiUtils.showErrorToast(loadingView, errorView, context);
            return;
        }
        // Loads the article from the site
        Volley.newRequestQueue(context).add(
                new StringRequest(articleUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Calculate whether ad is ready to be shown
                        if ((interstitialAd != null) && (NetworkUtil.isOnline(WebViewActivity.this))) {
                            // Show interstitial
                            interstitialAd.show(WebViewActivity.this);
                        }
                        Elements element = Jsoup.parse(response, "https://www.reader-site.example").select("div.post-body");
                        // A page with no post body, such as the home page, shows the error view
                        if (element.isEmpty()) {
                            UiUtils.showErrorToast(loadingView, errorView, context);
                            return;
                        }
                        // Adds styling to the HTML data from the response
                        StringBuilder builder = new StringBuilder();
                        builder.append("<style type=\"text/css\">body{font:normal normal 16.5px ");
                        builder.append("eczar");
                        builder.append(";color:#");
                        // substring(2) drops the first two hex digits. For 0xFF1A2B3C, toHexString
                        // gives "ff1a2b3c" and the CSS receives "1a2b3c".
                        builder.append(Integer.toHexString(ContextCompat.getColor(context, 2131099705)).substring(2));
                        builder.append(";background:#");
                        builder.append(Integer.toHexString(ContextCompat.getColor(context, 2131099723)).substring(2));
                        builder.append("}h2{font-family: ");
                        builder.append("eczar");
                        builder.append(";word-break:keep-all;text-align:center;font-size:17.2px;}h3{font-family: ");
                        builder.append("eczar");
                        builder.append(";word-break:keep-all;text-align:center;font-size:16px;}@font-face {font-family: ");
                        builder.append("eczar");
                        builder.append("; src: url(\"");
                        builder.append("eczar");
                        builder.append(".ttf\")}blockquote{ color:#");
                        builder.append(Integer.toHexString(ContextCompat.getColor(context, 2131099704)).substring(2));
                        builder.append("; font:italic normal 14.5px ");
                        builder.append("eczar");
                        builder.append(", serif; text-align:center; border-radius: 8px; border-left: 2px solid #cdcdcd; border-right: 2px solid #cdcdcd }.article-img{clear:left;margin:1em 0 1em 1em;text-align:center;float:right}.ArticleImg{clear:left;margin:1em 0 1em 1em;text-align:center;float:right}.post-body img { max-width: 100%; height: auto;}.article-para{font:normal normal 16.5px ");
                        builder.append("eczar");
                        builder.append(";-webkit-user-select:none;-html-user-select:none;-moz-user-select:none;-ms-user-select:none;-o-user-select:none;user-select:none;text-align:justify;text-indent:40px;word-break:keep-all;margin: 15px 0}.article-h2{font-family: ");
                        builder.append("eczar");
                        builder.append(";word-break:keep-all;text-align:center;font-size:17.2px;color:#");
                        // padding-bottom 56.25% equals 9/16 of the width, which gives video boxes
                        // a 16:9 shape. Widths of 801px and above get the larger font sizes.
                        String styleNode = builder.append(Integer.toHexString(ContextCompat.getColor(context, 2131099708)).substring(2))
                                .append("}.article-h3{font-family: ").append("eczar")
                                .append(";word-break:keep-all;text-align:center;font-size:16px;color:#")
                                .append(Integer.toHexString(ContextCompat.getColor(context, 2131099709)).substring(2))
                                .append("}.article-video{position:relative;width:100%;height:0;padding-bottom:56.25%}.article-video-in{padding-top:20px;padding-bottom:20px;position:absolute;width:100%;height:100%}@media screen and (min-width:801px) and (max-width:985px){.article-img{margin:1em 0;float:none}.ArticleImg{margin:1em 0;float:none}}@media screen and (max-width:585px){.article-img{margin:1em 0;float:none}.ArticleImg{margin:1em 0;float:none}}a { text-decoration: none; color: #")
                                .append(Integer.toHexString(ContextCompat.getColor(context, 2131099700)).substring(2))
                                .append("; position: sticky; overflow: hidden; }a:active, a:hover { outline: 0; }a:visited { color: #")
                                .append(Integer.toHexString(ContextCompat.getColor(context, 2131099701)).substring(2))
                                .append("; }a:hover { color: #0F77D2; }a:hover:before, a:focus:before, a:active:before { right: 0; }a:before { content: \"\"; position: absolute; z-index: -1; left: 0; right: 100%; bottom: 0;background: #")
                                .append(Integer.toHexString(ContextCompat.getColor(context, 2131099720)).substring(2))
                                .append("; height: 1.5px; -webkit-transition-property: right; transition-property: right;-webkit-transition-duration: 0.3s; transition-duration: 0.3s; -webkit-transition-timing-function: ease-out;transition-timing-function: ease-out; }@media screen and (min-width:801px){.article-h2{font-size: 26px;} .article-h3{font-size: 24px} .article-para{font-size: 22px;}h2{font-size: 26px;} h3{font-size: 24px} body{font-size: 22px;} blockquote {font-size: 20px;}}</style>")
                                .toString();
                        // Check whether any separator div has the separator class
                        boolean doesDivContainTextSeparator = false;
                        for (Element div : element.select("div.separator")) {
                            if (div.hasClass("separator")) {
                                doesDivContainTextSeparator = true;
                                break;
                            }
                        }
                        // Only the first separator div is removed. Any later ones stay in the post
                        // body.
                        if (doesDivContainTextSeparator) {
                            // Remove the first separator div
                            element.select("div.separator").first().remove();
                        }
                        // Cleaning relevant ads from the post body
                        for (Element ins : element.select("ins.adsbygoogle")) {
                            ins.remove();
                            // Also remove all scripts
                            for (Element script : element.select("script")) {
                                script.remove();
                            }
                        }
                        // Must run before element is turned into page text below. Later changes to
                        // element do not reach the WebView.
                        HtmlLinks.absolutizeLinks(element);
                        // Fetches the style data and appends it to the HTML header data
                        String headData = "<!DOCTYPE html><html dir='ltr' lang='hi'><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><title>Article Reader</title>" + styleNode + "</head><body>";
                        // Adds the extra data along with the original data from the given URL's response data
                        String finalData = new StringBuilder().append(headData).append(element.get(0)).append("</body></html>").toString();
                        // Add the loaded url to the history list
                        history.add(articleUrl);
                        // Disables the loading view and makes the WebView visible
                        UiUtils.hideAnimation(loadingView);
                        webView.loadDataWithBaseURL("file:///android_res/font/eczar.ttf", finalData, "text/html", "UTF-8", null);
                        webView.setVisibility(View.VISIBLE);
                        // A failure here shows the error view even though the article is already
                        // visible.
                        try {
                            // Go through the links within the post body
                            for (Element link : element.select("a")) {
                                // Concatenating with "" keeps linkUrl non-null, so isSiteUrl
                                // always receives a string.
                                String linkUrl = "" + link.select("a").attr("href");
                                // Only links to the site's own articles
                                if (isSiteUrl(linkUrl)) {
                                    // Fetch the linked article's details
                                    Volley.newRequestQueue(context).add(new StringRequest(linkUrl, new ArticleFetcher(viewModel, linkUrl), new EmptyCallback()));
                                }
                            }
                            // Record the article in the history
                            new ArticleStatusRepository.InsertHistoryTask(viewModel.repository.articleDao).execute(new HistoryItem(articleUrl));
                            new ArticleQueryRepository.MarkReadTask(viewModel.repository.articleDao).execute(articleUrl);
                        } catch (Exception e) {
                            // Show the error message
                            UiUtils.showErrorToast(loadingView, errorView, context);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Show the error message
                        UiUtils.showErrorToast(loadingView, errorView, context);
                    }
                })
        );
    }

    @Override
    public void onPause() {
        // Default execution
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Default execution
        super.onDestroy();
    }

    /**
     * articleUrl may be null here. onCreate then restores null and shows the error view.
     */
    @Override
    public void onSaveInstanceState(Bundle instanceState) {
        // Saves the current article URL in instance
        instanceState.putString("SAVE_ARTICLE_URL", articleUrl);
        // Default execution
        super.onSaveInstanceState(instanceState);
    }

}
