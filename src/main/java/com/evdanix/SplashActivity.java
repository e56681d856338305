package com.evdanix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens MainActivity and passes on an article url from the link or from the launching intent, then
 * closes itself.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declaration and initialisation of a new intent. Must be used for passing the extra.
        Intent intent = new Intent(this, MainActivity.class);
        // Clear the activity stack above the main activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Parse data from intent
        Uri deepLink = getIntent().getData();
        if (deepLink != null) {
            // Extract the string from deep link data
            String articleUrl = deepLink.toString();
            // The site's home page, with or without ?m=1, adds no extra, so MainActivity opens
            // without an article.
            if (!articleUrl.contains("www.reader-site.example/?m=1") && !articleUrl.equals("https://www.reader-site.example/")) {
                // Remove the "?m=1" query if the link contains it
                if (articleUrl.contains("?m=1")) {
                    articleUrl = articleUrl.replace("?m=1","");
                }
                // Add the article url string to the intent extra
                intent.putExtra("ARTICLE_URL", articleUrl);
            }
        }
        // Checked after the link data, so an ARTICLE_URL extra on the launching intent replaces
        // the one taken from the link.
        String notificationUrl = getIntent().getStringExtra("ARTICLE_URL");
        if (notificationUrl != null) {
            intent.putExtra("ARTICLE_URL", notificationUrl);
        }
        startActivity(intent);
        // Finishing keeps this screen off the back stack.
        finish();

    }

}
