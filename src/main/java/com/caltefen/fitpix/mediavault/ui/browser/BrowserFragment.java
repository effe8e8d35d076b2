/*
 * Lists saved browser bookmarks and lets the user open, delete, filter or reset them.
 * BrowserViewModel's LiveData list drives the RecyclerView: initViewModel subscribes, and each
 * emission is pushed into the BrowserAdapter that initData builds over the ViewModel's lstData. On
 * the first visit, initData also seeds four search-engine bookmarks into the data source, and they
 * reach the list through that same LiveData. Tapping an item opens the web view destination with
 * the bookmark as an argument, and a long press deletes it after confirmation. The options menu
 * either toggles a search bar that filters the adapter as text changes, or clears the web view's
 * cache databases.
 */
package com.caltefen.fitpix.mediavault.ui.browser;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltefen.fitpix.mediavault.App;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.browser.adapter.BrowserAdapter;
import com.caltefen.fitpix.mediavault.ui.browser.viewmodel.BrowserViewModel;
import com.caltefen.fitpix.mediavault.ui.vault.dialog.ConfirmClearCacheDialog;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.utils.Toolbox;
import com.caltefen.fitpix.mediavault.widget.SearchViewComponent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment extends BaseFragment {

    @BindView(R.id.rcv_browser)
    RecyclerView rcvBrowser;
    @BindView(R.id.searchViewComponent)
    SearchViewComponent mSearchViewComponent;

    /**
     * Created in initData, but the LiveData observer and the search listener both call into it, so
     * initData must run before any list emission or text change arrives.
     */
    private BrowserAdapter mBrowserAdapter;
    private BrowserViewModel browserViewModel;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_browser;
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment, so the ViewModel and its lstData survive configuration changes.
        browserViewModel = ViewModelProviders.of(this).get(BrowserViewModel.class);
        subscribeUi(browserViewModel.getListBrowser());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_browser, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:
                openOrCloseSearchView(true);
                return true;

            case R.id.action_clean_cache:
                cleanWebCache();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void cleanWebCache(){
        new ConfirmClearCacheDialog.Builder()
                .setTitle(getString(R.string.clean_cache))
                .setOnClickListener(new ConfirmClearCacheDialog.Builder.OnClickDialog() {
                    @Override
                    public void onOK() {
                        try {
                            // Removes the WebView's database files by name through the application
                            // context; any exception is caught and ignored.
                            App.getInstance().deleteDatabase("webview.db");
                            App.getInstance().deleteDatabase("webviewCache.db");
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getActivity()).show();
    }

    /**
     * true shows the search bar, hides the activity toolbar, switches the navigation icon to back,
     * passes true to setStageDrawerLayout and opens the keyboard; false reverses each of these and
     * empties the search text.
     */
    private void openOrCloseSearchView(boolean canSearch) {
        mSearchViewComponent.setVisibility(canSearch ? View.VISIBLE : View.GONE);
        showHideToolbarActivity(!canSearch);
        setNavigationIcon(canSearch ? R.drawable.ic_dark_menu_back : R.drawable.ic_dark_menu_base);
        setStageDrawerLayout(canSearch);
        if (canSearch) {
            Toolbox.showSoftKeyboard(getActivity());
        } else {
            mSearchViewComponent.setEdtSearch("");
        }
    }

    private void subscribeUi(LiveData<List<BrowserModel>> itemsBrowserLiveData) {
        // getViewLifecycleOwner needs the view to exist, so this must run after the view is
        // created; updates stop when the view is destroyed, and each emission hands the full list
        // to addAll.
        itemsBrowserLiveData.observe(getViewLifecycleOwner(), listBrowser -> mBrowserAdapter.addAll(listBrowser));
    }


    @Override
    public void initView() {
        setHasOptionsMenu(true);
        setTitleToolbarCenter(getString(R.string.menu_browser));
    }

    @Override
    public void initData() {
        // The flag defaults to true, so only the first visit seeds. It is cleared before the
        // insert is even subscribed, so a failed insert is not retried on later visits.
        if (PreferencesHelper.getBoolean("first open tab browser", true)) {
            PreferencesHelper.putBoolean("first open tab browser", false);
            List<BrowserModel> lstBrowser = new ArrayList<>();
            lstBrowser.add(new BrowserModel("https://www.google.com/", getString(R.string.google), getResources().getResourceName(R.drawable.ic_dark_browser_google)));
            lstBrowser.add(new BrowserModel("https://duckduckgo.com/", getString(R.string.duckduck), getResources().getResourceName(R.drawable.logo_duckduck)));
            lstBrowser.add(new BrowserModel("https://www.searchencrypt.com/", getString(R.string.search_encrypt), getResources().getResourceName(R.drawable.logo_search_encrypt)));
            lstBrowser.add(new BrowserModel("https://www.qwant.com/", getString(R.string.qwant), getResources().getResourceName(R.drawable.logo_qwant)));
            // The insert runs on the io scheduler with completion observed on the main thread; the
            // callback is empty because the new rows arrive through the observed LiveData.
            compositeDisposable.add(
                    browserViewModel.insertBrowser(lstBrowser)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                            })
            );
        }

        mBrowserAdapter = new BrowserAdapter(browserViewModel.getLstData(), new BrowserAdapter.ClickItem() {
            @Override
            public void onClickItemListener(BrowserModel browserModel) {
                Bundle bundle = new Bundle();
                // The bookmark is passed to the web view destination as a Serializable under
                // BrowserDetailsFragment.BROWSER_DATA.
                bundle.putSerializable(BrowserDetailsFragment.BROWSER_DATA, browserModel);
                navigate(R.id.action_nav_browser_to_nav_webview, bundle);
            }

            @Override
            public void onLongClickItemListener(BrowserModel browserModel) {
                // Deletion is refused while the adapter reports exactly one item. With two items,
                // a long press offers deletion; with one, it only shows a toast.
                if (mBrowserAdapter.getItemCount() != 1) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.delete_bookmark))
                            .setMessage(getString(R.string.question_delete_bookmark))
                            .setCancelable(true)
                            .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                                // The delete runs on io and the success toast on the main thread;
                                // the removed row leaves the list through the LiveData update, not
                                // through the adapter here.
                                compositeDisposable.add(
                                        browserViewModel.deleteBookmark(browserModel)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(() -> toast(getString(R.string.delete_success)))
                                );
                            })
                            .setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss())
                            .show();
                } else {
                    toast(getString(R.string.not_delete_last_item));
                }
            }
        });
        rcvBrowser.setAdapter(mBrowserAdapter);
    }

    @Override
    protected void initControl() {
        super.initControl();
        mSearchViewComponent.setmSearchViewListener(new SearchViewComponent.SearchViewListener() {
            @Override
            public void onTextChangeListener(String txt) {
                // Every text change re-filters the adapter with the whole current query.
                mBrowserAdapter.getFilter().filter(txt);
            }

            @Override
            public void onCloseSearchView() {
                openOrCloseSearchView(false);
            }
        });
    }

    @Override
    public boolean onBackPress() {
        // Returns false after closing a visible search bar and true otherwise; isShown is also
        // false when any ancestor of the bar is hidden.
        if (mSearchViewComponent.isShown()) {
            openOrCloseSearchView(false);
            return false;
        }
        return true;
    }
}
