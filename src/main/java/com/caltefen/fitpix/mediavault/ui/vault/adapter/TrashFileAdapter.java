/*
 * Wraps FileAdapter so its click and change callbacks go to this class's own OnCLickFile. It
 * replaces the long press, which the base reports without a file, with one that reports the
 * pressed file. It keeps its own copy of each list given to appenData so that a position can be
 * turned into a file.
 */
package com.caltefen.fitpix.mediavault.ui.vault.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.model.FileVault;

import java.util.ArrayList;
import java.util.List;

/**
 * FileAdapter for the recycle bin: multi-select, and a long press reports the pressed file.
 */
public class TrashFileAdapter extends FileAdapter {

    private final List<FileVault> lstFile = new ArrayList<>();
    private final OnCLickFile onCLickFile;

    public TrashFileAdapter(Context context, OnCLickFile onCLickFile) {
        // this.onCLickFile is not set until super returns, so the wrapper captures the constructor
        // parameter instead.
        super(context, true, new FileAdapter.OnCLickFile() {
            @Override
            public void onClick(FileVault fileVault, int pos) {
                onCLickFile.onClick(fileVault, pos);
            }

            @Override
            public void onLongClick() {
                // Sent with its file by the long-click listener set in onCreateViewHolder.
            }

            @Override
            public void onChange(int count, int max) {
                onCLickFile.onChange(count, max);
            }
        });
        this.onCLickFile = onCLickFile;
    }

    @Override
    public void appenData(List<FileVault> fileVaults) {
        // The copy is replaced, not appended to, so positions index it the same way as the list
        // just passed.
        lstFile.clear();
        lstFile.addAll(fileVaults);
        super.appenData(fileVaults);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Set after the base holder is built, so it replaces any long-click listener the base put
        // on the row.
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION occurs while a row is being removed or the data reloads, and the press
            // is then ignored.
            if (pos != RecyclerView.NO_POSITION) onCLickFile.onLongClick(lstFile.get(pos));
            return false;
        });
        return holder;
    }

    public interface OnCLickFile {
        void onClick(FileVault fileVault, int pos);

        void onLongClick(FileVault fileVault);

        void onChange(int totalChosse, int total);
    }
}
