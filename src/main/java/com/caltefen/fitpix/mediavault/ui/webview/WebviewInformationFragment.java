/*
 * Shows a web page in a WebView inside a fragment. initView sets the page settings and enables the
 * options menu. initData reads the page address and an optional title from the arguments and loads
 * the page. The menu's open-with item hands the same address to an outside app through an
 * ACTION_VIEW intent. onStart and onDestroy call setStageDrawerLayout with true and then false
 * around the fragment's life.
 */
package com.caltefen.fitpix.mediavault.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;

public class WebviewInformationFragment extends BaseFragment {

    /**
     * Argument key for the page address; the title uses the literal key "title".
     */
    public static String LINK_DATA = "link data";
    /**
     * Both initData and the open-with item read this, so the menu opens the address initData
     * loaded, not any page reached later inside the WebView.
     */
    private String url = "";

    @BindView(R.id.webview)
    WebView mWebView;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_webview_information;
    }

    @Override
    protected void initView() {
        setHasOptionsMenu(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        // setMixedContentMode only exists from API 21, hence the check; on those versions HTTPS
        // pages may not load HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    protected void initData() {
        mWebView.setWebChromeClient(new WebChromeClient());
        if (getArguments() != null) {
            url = getArguments().getString(LINK_DATA);
            String title = getArguments().getString("title");
            if (!TextUtils.isEmpty(title))
                setTitleToolbarCenter(title);
        }
        mWebView.loadUrl(url);

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_webview_information, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_open_with) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }
}
