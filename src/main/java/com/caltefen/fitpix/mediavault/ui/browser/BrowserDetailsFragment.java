/*
 * Drives a WebView from an address bar and a row of controls, and keeps a bookmark icon matched to
 * the page shown. BrowserWebviewViewModel holds the current page as a BrowserModel. initData seeds
 * it from the arguments, and openAddress and onPageFinished replace it. Each change reaches the
 * observer set in initViewModel, which looks the address up among stored bookmarks and sets
 * mBookmark and the icon. The bookmark button deletes mBookmark or inserts the current page
 * through the view models, and onDestroyView undoes the toolbar and full-screen changes made while
 * the screen was open.
 */
package com.caltefen.fitpix.mediavault.ui.browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.caltefen.fitpix.databinding.FragmentBrowserDetailsBinding;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.browser.viewmodel.BrowserViewModel;
import com.caltefen.fitpix.mediavault.ui.browser.viewmodel.BrowserWebviewViewModel;
import com.caltefen.fitpix.mediavault.utils.Toolbox;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The in-app browser: opens the BrowserModel passed under BROWSER_DATA, goes to addresses typed in
 * the address bar, back, forward, reload, full screen, and bookmarks the page shown or removes its
 * bookmark.
 */
public class BrowserDetailsFragment extends BaseFragment {
    /**
     * Argument key; its value must be a Serializable BrowserModel, which initData reads.
     */
    public static final String BROWSER_DATA = "browser data";

    private FragmentBrowserDetailsBinding binding;
    private BrowserWebviewViewModel mWebviewViewModel;
    private BrowserViewModel mBrowserViewModel;
    /** The stored bookmark of the page shown, null when it has none. */
    private BrowserModel mBookmark;
    /**
     * Set only by setFullScreen, and read by onBackPress and onDestroyView to undo full screen.
     */
    private boolean isFullScreen;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_browser_details;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every init method below dereferences binding, so it is set before the superclass call
        // that may lead to them.
        binding = FragmentBrowserDetailsBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViewModel() {
        mWebviewViewModel = ViewModelProviders.of(this).get(BrowserWebviewViewModel.class);
        mBrowserViewModel = ViewModelProviders.of(this).get(BrowserViewModel.class);
        // A null model leaves the icon off with no lookup; otherwise checkBookmark replaces the
        // cleared state once the database answers.
        mWebviewViewModel.getBrowserModelCurrent().observe(getViewLifecycleOwner(), model -> {
            // The previous page's bookmark no longer applies while the new page's is looked up.
            showBookmark(null);
            if (model != null) checkBookmark(model.baseUrl);
        });
    }

    @Override
    public void initView() {
        // Hides the activity's toolbar; onDestroyView shows it again.
        showHideToolbarActivity(false);
        // JavaScript and DOM storage are switched on so pages that need scripts or web storage can
        // run in the view.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the address actually loading, which after a link or redirect differs from
                // what was typed.
                binding.edtAddress.setText(url);
                binding.progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressbar.setVisibility(View.GONE);
                BrowserModel current = mWebviewViewModel.getBrowserModel();
                // Only a new address replaces the model. A page that finishes at the address
                // already held, such as the one passed in or one just typed in openAddress, keeps
                // its model and causes no second bookmark lookup; a redirect or followed link does
                // replace it.
                if (current == null || !url.equals(current.baseUrl)) {
                    // The title falls back to the host when the page has none; see titleOf.
                    mWebviewViewModel.setBrowserModel(new BrowserModel(url, titleOf(view.getTitle(), url), null));
                }
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and fills the bar that onPageStarted shows and
                // onPageFinished hides.
                binding.progressbar.setProgress(newProgress);
            }
        });
    }

    @Override
    public void initData() {
        // The argument only seeds an empty view model. When the view model already holds a page,
        // as after the view is rebuilt, that page is reloaded instead of the one first passed in.
        BrowserModel model = getArguments() == null ? null : (BrowserModel) getArguments().getSerializable(BROWSER_DATA);
        if (model != null && mWebviewViewModel.getBrowserModel() == null) {
            mWebviewViewModel.setBrowserModel(model);
        }
        BrowserModel current = mWebviewViewModel.getBrowserModel();
        if (current != null) {
            binding.edtAddress.setText(current.baseUrl);
            binding.webview.loadUrl(current.baseUrl);
        }
    }

    @Override
    protected void initControl() {
        super.initControl();
        binding.edtAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's Go action or a hardware Enter on key-down, so one press loads
            // once; returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                openAddress(String.valueOf(binding.edtAddress.getText()));
                return true;
            }
            return false;
        });
        binding.imPrevious.setOnClickListener(v -> {
            // The can-go checks make these buttons do nothing at either end of the history.
            if (binding.webview.canGoBack()) binding.webview.goBack();
        });
        binding.imNext.setOnClickListener(v -> {
            if (binding.webview.canGoForward()) binding.webview.goForward();
        });
        binding.imReload.setOnClickListener(v -> binding.webview.reload());
        binding.imFullscreen.setOnClickListener(v -> setFullScreen(true));
        binding.tvExitFullscreen.setOnClickListener(v -> setFullScreen(false));
        // Closing pops this screen off the navigation back stack; onDestroyView then does the
        // cleanup.
        binding.imClose.setOnClickListener(v -> Navigation.findNavController(requireView()).popBackStack());
        binding.imBookmark.setOnClickListener(v -> switchBookmark());
    }

    private void openAddress(String address) {
        String url = address.trim();
        // Blank or whitespace-only input does nothing.
        if (TextUtils.isEmpty(url)) return;
        if (!url.contains("://")) url = "https://" + url;
        Toolbox.hideSoftKeyboard(getActivity());
        binding.edtAddress.setText(url);
        binding.webview.loadUrl(url);
        // Setting the model now moves the bookmark icon to the typed address before the page
        // loads. onPageFinished then sees the same URL and leaves the model alone, unless the
        // server redirects.
        mWebviewViewModel.setBrowserModel(new BrowserModel(url, titleOf(null, url), null));
    }

    private static String titleOf(String title, String url) {
        if (!TextUtils.isEmpty(title)) return title;
        String host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? url : host.replaceFirst("^www\\.", "");
    }

    private void checkBookmark(String url) {
        // The lookup runs on the io scheduler and reports on the main thread. Each bookmark
        // delivered is shown as on, completion shows the icon as off, and an error is only
        // printed, leaving the icon off as initViewModel set it.
        compositeDisposable.add(mWebviewViewModel.getBrowserByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBookmark, Throwable::printStackTrace, () -> showBookmark(null)));
    }

    private void showBookmark(BrowserModel bookmark) {
        // mBookmark is kept even when the view is gone, since the lookup and the bookmark calls
        // can finish after onDestroyView has cleared binding.
        mBookmark = bookmark;
        if (binding == null) return;
        binding.imBookmark.setImageResource(bookmark != null ? R.drawable.ic_bookmark_on : R.drawable.ic_bookmark_off);
    }

    private void switchBookmark() {
        // Reads the page straight from the LiveData; with no page yet, the button does nothing.
        BrowserModel current = mWebviewViewModel.getBrowserModelCurrent().getValue();
        if (current == null) return;
        // A stored bookmark is deleted using the object found by the lookup. Otherwise
        // insertBookmark is called with no argument, and the icon turns on, with the current page
        // as mBookmark, once the insert completes.
        if (mBookmark != null) {
            compositeDisposable.add(mBrowserViewModel.deleteBookmark(mBookmark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> showBookmark(null)));
        } else {
            compositeDisposable.add(mWebviewViewModel.insertBookmark()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> showBookmark(current)));
        }
    }

    private void setFullScreen(boolean full) {
        isFullScreen = full;
        // Both bars go away and only the exit label stays.
        binding.llToolbar.setVisibility(full ? View.GONE : View.VISIBLE);
        binding.llControl.setVisibility(full ? View.GONE : View.VISIBLE);
        binding.tvExitFullscreen.setVisibility(full ? View.VISIBLE : View.GONE);
        setFullScreenApp(full);
    }

    @Override
    public boolean onBackPress() {
        // In full screen, a back press only brings the bars back and returns false; otherwise it
        // returns true. The caller decides what each value means.
        if (isFullScreen) {
            setFullScreen(false);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Leaving the screen while in full screen must still reset it, since setFullScreen is not
        // called on this path.
        if (isFullScreen) setFullScreenApp(false);
        showHideToolbarActivity(true);
        // The WebView is destroyed and binding cleared after the calls that still use the views.
        // showBookmark checks binding for results that arrive later.
        binding.webview.destroy();
        binding = null;
        super.onDestroyView();
    }
}
