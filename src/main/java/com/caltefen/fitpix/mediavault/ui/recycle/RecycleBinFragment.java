/*
 * Shows the files in the trash folder as a list and lets the user restore them or delete them for
 * good. RecycleViewModel loads the trash and sends the list through LiveData into a
 * TrashFileAdapter, while a second LiveData toggles the progress bar. A long press or the edit
 * menu item switches into a selection mode. In that mode the activity toolbar is hidden and this
 * fragment's own toolbar shows a selected/total count, a select-all checkbox, and restore and
 * delete buttons. Restores and deletes end by asking the view model to reload the trash and by
 * leaving selection mode.
 */
package com.caltefen.fitpix.mediavault.ui.recycle;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.dialog.DialogProgress;
import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.vault.adapter.TrashFileAdapter;
import com.caltefen.fitpix.mediavault.ui.vault.dialog.ConfirmDeleteDialog;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecycleBinFragment extends BaseFragment {

    @BindView(R.id.rcv_file)
    RecyclerView rcvFile;
    @BindView(R.id.toolbar_frm)
    Toolbar mToolbar;
    @BindView(R.id.loading)
    ProgressBar loading;

    private RecycleViewModel mRecycleViewModel;
    private TrashFileAdapter adapter;
    private CheckBox checkBox;
    /**
     * Holds the last list the view model delivered. The options-menu delete empties the bin by
     * walking this list, so it covers only what was last loaded.
     */
    private List<FileVault> list = new ArrayList<>();
    private DialogProgress dialogProgress;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_recycle;
    }


    @Override
    public void initViewModel() {

        mRecycleViewModel = ViewModelProviders.of(this).get(RecycleViewModel.class);

        // The observers are tied to the view lifecycle, so they stop with the view rather than
        // with the fragment.
        mRecycleViewModel.getFilesTrash().observe(getViewLifecycleOwner(), list -> {
            initAdapterData(list);
        });

        mRecycleViewModel.checkLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (loading != null) {
                if (isLoading) loading.setVisibility(View.VISIBLE);
                else loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Keeps the delivered list for the options-menu delete and passes it to the adapter. The
     * adapter must already exist, and initData creates it before it requests the first load.
     */
    private void initAdapterData(List<FileVault> data) {
        list = data;
        adapter.appenData(data);
    }

    @Override
    public void initView() {

        setHasOptionsMenu(true);

        setTitleToolbarCenter(getString(R.string.recycle_bin));

        mToolbar.inflateMenu(R.menu.menu_recycle_bin_action_mode);

        // Uses the same count format that onChange writes, before any item has been counted.
        mToolbar.setTitle("0/0");

        // The action view is set first: setting it rebuilds the toolbar's item views, which would
        // drop listeners set on the old ones.
        MenuItem menuItem = mToolbar.getMenu().findItem(R.id.menu_checkbox);
        menuItem.setActionView(R.layout.layout_menu_checkbox);
        checkBox = menuItem.getActionView().findViewById(R.id.checkbox);

        mToolbar.findViewById(R.id.action_revert).setOnClickListener(view -> {
            revert();
        });

        mToolbar.findViewById(R.id.action_delete).setOnClickListener(view -> {
            delete();
        });

        // Checking the box selects every item and unchecking it clears the selection. onChange
        // also sets this box, checking it whenever the selected count equals the total.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b) adapter.selectAll();
            else adapter.clearAll();

        });

        mToolbar.setNavigationOnClickListener(v -> {
            setStageToolbarDelete(false);
            adapter.clearDataChosse();
        });

        //init progress dialog
        dialogProgress = new DialogProgress(getContext(), isComplete -> {

            // Only a completed run reloads the trash and leaves selection mode; an incomplete run
            // changes nothing here.
            if (isComplete) {
                mRecycleViewModel.getAllFilesTrash();
                //hide selection toolbar
                setStageToolbarDelete(false);
            }
        });

    }

    /**
     * Toggles selection mode. Passing true hides the activity toolbar, shows this fragment's
     * toolbar and puts the adapter into its selection display; passing false reverses all three.
     */
    private void setStageToolbarDelete(boolean show) {

        showHideToolbarActivity(!show);
        mToolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        adapter.setShow(show);

    }

    @Override
    public void initData() {

        // Clicks behave differently by mode. While the selection toolbar is visible, a click
        // toggles the item's selection. Otherwise photos open in the slide show, and videos open
        // in the in-app player when the PLAY_VIDEO_MODE preference is on (default true).
        // Everything else, including videos with that preference off, goes to
        // FileManager.openFile.
        adapter = new TrashFileAdapter(getContext(), new TrashFileAdapter.OnCLickFile() {
            @Override
            public void onClick(FileVault fileVault, int pos) {

                if (mToolbar.isShown()) {
                    adapter.notiPos(fileVault, pos);
                } else {

                    if (fileVault.isPhoto()) {

                        // The slide show gets a one-item list that starts at the same path, so it
                        // shows only this photo.
                        List<String> listPath = new ArrayList();
                        listPath.add(fileVault.getPath());

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("LIST_IMAGE", (ArrayList<String>) listPath);
                        bundle.putString("data path start", fileVault.getPath());
                        bundle.putString("show toolbar", "false");

                        navigate(R.id.nav_recycle_to_slide_show, bundle);
                    } else if (fileVault.isVideo() && PreferencesHelper.getBoolean(PreferencesHelper.PLAY_VIDEO_MODE, true)) {

                        Bundle bundle = new Bundle();
                        bundle.putString("key_video_path", fileVault.getPath());
                        navigate(R.id.nav_recycle_to_video_player, bundle);
                    } else {

                        File file = new File(fileVault.getPath());
                        try {

                            ((MainActivity) getActivity()).setForceLockScreen(true);
                            FileManager.openFile(getContext(), file);

                        } catch (IOException e) {
                            e.printStackTrace();
                            ((MainActivity) getActivity()).setForceLockScreen(false);
                            toast(getString(R.string.file_open_failed));
                        }
                    }
                }

            }

            @Override
            public void onLongClick(FileVault fileVault) {
                setStageToolbarDelete(true);
            }

            @Override
            public void onChange(int totalChosse, int total) {

                // Counts update the toolbar only while it is visible. For example, 3 of 10
                // selected gives the title 3/10 and an unchecked box, while 10 of 10 checks the
                // box.
                if (mToolbar.isShown()) {

                    mToolbar.setTitle(totalChosse + "/" + total);
                    if (checkBox != null) {
                        checkBox.setChecked(totalChosse == total);
                    }
                }
            }
        });

        rcvFile.setAdapter(adapter);

        // The first load is posted on this thread's looper 400 ms later instead of running at
        // once.
        new Handler().postDelayed(() -> {
            mRecycleViewModel.getAllFilesTrash();
        }, 400);


    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start restores the activity toolbar, the drawer state and the back icon; onDestroy
        // sets the drawer state back to false.
        showHideToolbarActivity(true);
        setStageDrawerLayout(true);
        setNavigationIcon(R.drawable.ic_dark_menu_back);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }

    /**
     * Restore progress values are ignored. Success and failure both reload the trash and leave
     * selection mode, and failure also shows a toast.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> revertObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> progress) {

            }

            @Override
            public void onError(Throwable e) {

                toast(getString(R.string.recycle_restore_failed));
                mRecycleViewModel.getAllFilesTrash();
                setStageToolbarDelete(false);
            }

            @Override
            public void onComplete() {

                mRecycleViewModel.getAllFilesTrash();
                setStageToolbarDelete(false);
            }
        };
    }

    /**
     * Deletes each selected file straight from disk without checking what File.delete returns,
     * then reloads after the same 400 ms delay and leaves selection mode.
     */
    private void delete() {

        for (FileVault file : adapter.getFileChosse()) {

            File f = new File(file.getPath());
            f.delete();

        }

        new Handler().postDelayed(() -> {
            mRecycleViewModel.getAllFilesTrash();
        }, 400);

        setStageToolbarDelete(false);
    }

    private void revert() {

        if (adapter.getFileChosse().size() > 0) {

            FileManager fileManager = new FileManager(getContext());
            // Pairs each selected trash file with a File built from the path that readOldPathTrash
            // returns for that file's name.
            List<Pair<File, File>> listFileTrash = new ArrayList<>();

            for (int i = 0; i < adapter.getFileChosse().size(); i++) {

                File file = new File(adapter.getFileChosse().get(i).getPath());
                File oldFile = new File(fileManager.readOldPathTrash(file.getName()));

                listFileTrash.add(new Pair<>(file, oldFile));
            }


            // The restore runs on the io scheduler, reports to revertObserver on the main thread,
            // and is tracked in compositeDisposable.
            compositeDisposable.add(fileManager.revertFilesFromTrash(listFileTrash)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(revertObserver()));

            // Clearing the selection at once does not affect the running restore, because its
            // pairs were already built from the selection.
            adapter.clearDataChosse();

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_edit: {
                setStageToolbarDelete(true);
                return true;
            }

            // From the options menu, this id empties the whole bin after confirmation by deleting
            // every file in list. The selection toolbar's button with the same id calls delete()
            // for the chosen files only.
            case R.id.action_delete: {

                ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog.Builder()
                        .setOnClickListener(new ConfirmDeleteDialog.Builder.OnClickDialog() {
                            @Override
                            public void onOK() {

                                for (FileVault file : list) {

                                    File f = new File(file.getPath());
                                    f.delete();

                                }

                                new Handler().postDelayed(() -> {
                                    mRecycleViewModel.getAllFilesTrash();
                                }, 400);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).build(getActivity());

                confirmDeleteDialog.show();

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater mMenuInflater) {

        mMenuInflater.inflate(R.menu.menu_main_recyclebin, menu);
    }

}
