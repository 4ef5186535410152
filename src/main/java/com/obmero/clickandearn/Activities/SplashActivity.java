package com.obmero.clickandearn.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.web.loader.WebViewLoader;

/**
 * Launcher. With an "openURL" extra, from an opened notification, that URL is shown in a web view;
 * without one, the home screen opens.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(getIntent());
    }

    // REORDER_TO_FRONT brings an existing instance here with the next notification's URL.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        show(intent);
    }

    private void show(Intent intent) {
        String openURL = intent.getStringExtra("openURL");
        if (openURL == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        new WebViewLoader(webView).loadEncodedUrl(openURL);
    }
}
