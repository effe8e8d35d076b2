/*
 * Shows the vault's folders in a list the user can reorder and saves each new order. initData asks
 * the view model for folders after a delay. Every folder list it delivers rebuilds the adapter and
 * touch helper, and the adapter hands reordered values to a callback that saves them off the main
 * thread. A loading flag from the same view model shows or hides the progress bar.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.model.Folder;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.vault.adapter.FolderSortAdapter;
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.ItemMoveCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SortFolderFragment extends BaseFragment {

    @BindView(R.id.rcv_folder)
    RecyclerView rcvFolder;
    @BindView(R.id.loading)
    ProgressBar loading;
    private FolderSortAdapter folderSortAdapter;
    private VaultViewModel vaultViewModel;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_vault;
    }

    @Override
    public void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        vaultViewModel.getFolders().observe(getViewLifecycleOwner(), list -> {
            initAdapterData(list);
        });
        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), visible -> {
            // The else pairs with the inner if, so when loading is null neither branch runs;
            // otherwise true shows the bar and false removes it from layout.
            if (loading != null)
            if (visible) loading.setVisibility(View.VISIBLE);
            else {
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The drawer state set in onStart is reset here only when the fragment is destroyed, not
        // on each stop.
        setStageDrawerLayout(false);

    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
        showHideToolbarActivity(true);
    }

    private void initAdapterData(List<Folder> list) {

        // The save runs on the io scheduler and reports on the main thread; the lambda returns
        // what subscribeWith gives back, which is the observer itself.
        folderSortAdapter = new FolderSortAdapter(getContext(), list, rcvFolder, values -> {
            return new FileManager(getContext()).saveSortFolder(values)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(saveSortObserver());
        });
        rcvFolder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcvFolder.setAdapter(folderSortAdapter);
        // The touch helper is attached to the same RecyclerView the adapter was given, so its
        // gestures act on this list through the callback, which holds the adapter.
        ItemMoveCallback callback = new ItemMoveCallback(folderSortAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rcvFolder);
    }

    /**
     * A new observer is built per save because a DisposableObserver may be subscribed only once.
     * Results and completion are ignored; a failed save is reported in a toast.
     */
    private DisposableObserver<? super Boolean> saveSortObserver() {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
            }

            @Override
            public void onError(Throwable e) {
                // getContext() is null once the fragment is detached, which can happen before the
                // background save fails.
                if (getContext() != null)
                    Toast.makeText(getContext(), R.string.sort_not_saved, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
    }
    @Override
    public void initView() {
        setHasOptionsMenu(true);
        setTitleToolbar(getResources().getString(R.string.sort_folder));
    }

    @Override
    public void initData() {
        // Loads folders 400 ms later on the thread this Handler is bound to; the result arrives
        // through the getFolders observer.
        new Handler().postDelayed(() -> {
            vaultViewModel.getAllFolder();
        }, 400);

    }
}
