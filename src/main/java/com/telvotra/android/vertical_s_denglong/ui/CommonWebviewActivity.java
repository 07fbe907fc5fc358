/*
 * Screen that invoke starts with a Message. onCreate reads the message back, uses its title as the
 * screen title and loads its URL in a WebView built in code.
 */
package com.telvotra.android.vertical_s_denglong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.waqu.android.framework.store.model.Message;

/**
 * Shows a message's page in a web view, titled with the message's title.
 */
public class CommonWebviewActivity extends BaseActivity {

    private static final String EXTRA_MESSAGE = "message";

    public static void invoke(Context context, Message msg) {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        intent.putExtra(EXTRA_MESSAGE, msg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message msg = (Message) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        setTitle(msg.title);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this view rather than handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(msg.url);
    }
}
