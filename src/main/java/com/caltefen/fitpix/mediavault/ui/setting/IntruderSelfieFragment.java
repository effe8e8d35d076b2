/*
 * Lists the files in the intruder selfie folder and lets the user open one, delete all of them, or
 * choose the "intruder selfie entries" setting. initData lists the folder on a computation thread
 * through getAllFileSelfie. fillData then runs on the main thread, toggles the empty message,
 * copies the files into lstData and attaches a new SelfieAdapter. lstData is shared between the
 * adapter and deleteImage, which deletes the files and clears the list in place so
 * notifyDataSetChanged redraws the same list.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.dialog.DialogSelectItem;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.setting.adapter.SelfieAdapter;
import com.caltefen.fitpix.mediavault.ui.vault.dialog.ConfirmClearCacheDialog;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.utils.SortUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IntruderSelfieFragment extends BaseFragment {

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.prg_loading)
    ProgressBar prgLoading;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;
    /**
     * The same list instance is handed to each SelfieAdapter and is cleared and refilled, never
     * replaced, so the adapter always sees current contents.
     */
    private List<File> lstData = new ArrayList<>();
    /**
     * Null until fillData runs; deleteImage expects it to be set.
     */
    private SelfieAdapter selfieAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_intruder_selfie;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initView() {
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        setTitleToolbarCenter(getResources().getString(R.string.intruder_selfie));
    }

    @Override
    protected void initData() {
        // Added to compositeDisposable so the load can be disposed with the fragment; the progress
        // bar is shown on subscribe and hidden in doFinally whether the load succeeds, fails or is
        // disposed.
        compositeDisposable.add(getAllFileSelfie()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    prgLoading.setVisibility(View.VISIBLE);
                })
                .doFinally(() -> prgLoading.setVisibility(View.GONE))
                .subscribe(this::fillData));
    }

    private void fillData(List<File> datas) {
        // getAllFileSelfie emits an empty list rather than null when the folder is empty or cannot
        // be listed, so the empty-state branch covers both.
        if (datas == null || datas.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rcvData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rcvData.setVisibility(View.VISIBLE);
        }
        lstData.clear();
        lstData.addAll(datas);
        // Before FileManager.openFile, MainActivity's force-lock flag is set to true; it is set
        // back to false only when opening throws, followed by a toast.
        selfieAdapter = new SelfieAdapter(lstData, file -> {
            try {
                ((MainActivity) getActivity()).setForceLockScreen(true);
                FileManager.openFile(getContext(), file);
            } catch (IOException e) {
                e.printStackTrace();
                ((MainActivity) getActivity()).setForceLockScreen(false);
                toast(getString(R.string.file_open_failed));
            }
        });
        rcvData.setAdapter(selfieAdapter);
    }

    private Single<List<File>> getAllFileSelfie() {
        return Single.create(emitter -> {
            File fileSelfie = new File(Config.PATH_INTRUDER_SELFIE);
            // listFiles returns null when the path is not a directory or cannot be read; both that
            // and an empty folder emit an empty list.
            File[] files = fileSelfie.listFiles();
            if (files != null && files.length != 0) {
                // Files are ordered by SortUtil.sortTimeFile before they are emitted.
                emitter.onSuccess(SortUtil.sortTimeFile(files, true));
            } else {
                emitter.onSuccess(new ArrayList<>());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_setting_selfie, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_incorrect_password: {
                // Preselects the stored id, defaulting to the id of the second entry; a null
                // selection keeps the stored value.
                new DialogSelectItem.Builder()
                        .setTitel(getString(R.string.incorrect_password_entries))
                        .setListSelect(Config.lstIncorrectPasswordEntries)
                        .setItemSelectDefault(PreferencesHelper.getInt("intruder selfie entries",
                                Config.lstIncorrectPasswordEntries[1].getId()))
                        .setDialogClickListener(model -> {
                            if (model != null) {
                                PreferencesHelper.putInt("intruder selfie entries", model.getId());
                            }
                        })
                        .build(getContext())
                        .show();

                return true;
            }
            case R.id.action_empty: {
                // Nothing is deleted unless the user confirms; onCancel does nothing.
                new ConfirmClearCacheDialog.Builder()
                        .setTitle(getString(R.string.empty_selfie))
                        .setOnClickListener(new ConfirmClearCacheDialog.Builder.OnClickDialog() {
                            @Override
                            public void onOK() {
                                deleteImage();
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .build(getActivity())
                        .show();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteImage() {
        // Only the files loaded into lstData are deleted; the result of each delete is not
        // checked, and the list is cleared in any case.
        for (File file : lstData) {
            file.delete();
        }
        lstData.clear();
        selfieAdapter.notifyDataSetChanged();
        tvNoData.setVisibility(View.VISIBLE);
        rcvData.setVisibility(View.GONE);
    }
}
