/*
 * Lets the user choose a folder's cover. The folder's files are listed; tapping one stores its
 * path, or a default-image URL, as the cover under the folder title, and touching the switch
 * stores an empty cover. initData points the view model at the folder and requests the files after
 * a delay. The files observer refills the list and marks whichever item matches the stored cover.
 * The isTouch flag separates user toggles of the switch from the setChecked calls the code makes
 * itself.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import android.os.Handler;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.ui.BaseFragment;
import com.caltefen.fitpix.mediavault.ui.vault.adapter.FileAdapter;
import com.caltefen.fitpix.mediavault.ui.vault.viewmodel.VaultViewModel;
import com.caltefen.fitpix.mediavault.utils.FileManager;

import java.util.ArrayList;
import java.util.List;

public class SetCoverFragment extends BaseFragment {

    @BindView(R.id.sw_check)
    SwitchCompat swCheck;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    private FileAdapter fileImageAdapter;
    private VaultViewModel vaultViewModel;
    /**
     * Set by a touch and reset when a file list arrives, so the setChecked calls made while
     * loading do not clear the stored cover.
     */
    private Boolean isTouch = false;
    private List<FileVault> lstFiles = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_setcover;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        vaultViewModel.getFiles().observe(getViewLifecycleOwner(), list -> {
            lstFiles.clear();
            lstFiles.addAll(list);
            fileImageAdapter.appenData(lstFiles);

            isTouch = false;
            // The switch starts on with the first item marked, and the loop below turns it off and
            // marks the file whose path equals the stored cover. Example: if the stored path
            // equals item 2's path, the switch ends off and item 2 is marked; with no match it
            // stays on with item 0 marked.
            swCheck.setChecked(true);
            if (!lstFiles.isEmpty()) {
                fileImageAdapter.notiPos(lstFiles.get(0), 0);
            }
            for (int i = 0; i < lstFiles.size(); i++) {
                if (FileManager.readCover(getBaseFolder().getTitle()).equals(lstFiles.get(i).getPath())) {
                    swCheck.setChecked(false);
                    fileImageAdapter.notiPos(lstFiles.get(i), i);
                }
            }
        });
    }

    @Override
    protected void initData() {
        vaultViewModel.setFolder(getBaseFolder());
        // The request is posted, so it runs after this method has created fileImageAdapter, which
        // the files observer uses.
        new Handler().postDelayed(() -> vaultViewModel.getAllFiles(), 400);
        fileImageAdapter = new FileAdapter(getContext(), false, new FileAdapter.OnCLickFile() {
            @Override
            public void onClick(FileVault fileVault, int pos) {
                // If isTouch is still set from an earlier touch, this call fires the switch
                // listener, which stores an empty cover. insertCover below runs after that, so the
                // tapped file's path is what remains.
                swCheck.setChecked(false);
                fileImageAdapter.notiPos(fileVault, pos);

                String coverPath = fileVault.isPhoto() || fileVault.isVideo() ? fileVault.getPath() : FileManager.getURLForResource(fileVault.getImageDefault());

                FileManager.insertCover(getBaseFolder().getTitle(), coverPath);
            }

            @Override
            public void onChange(int fileChossed, int total) {
            }

            @Override
            public void onLongClick() {
            }
        });

        rcvImage.setAdapter(fileImageAdapter);
    }

    @Override
    protected void initControl() {
        super.initControl();
        swCheck.setOnTouchListener((view, motionEvent) -> {
            isTouch = true;
            return false;
        });

        swCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isTouch) {
                FileManager.insertCover(getBaseFolder().getTitle(), "");
                if (!lstFiles.isEmpty()) {
                    fileImageAdapter.notiPos(lstFiles.get(0), 0);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setStageDrawerLayout(false);
    }
}
