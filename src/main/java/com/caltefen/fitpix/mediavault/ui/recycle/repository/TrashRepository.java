/*
 * Reads the trash folder from disk and turns its files into FileVault models for display.
 * getAllFilesInTrash lists the folder, and mapFiles takes that array and builds the models. Files
 * that have expired are deleted during mapping and left out of the result.
 */
package com.caltefen.fitpix.mediavault.ui.recycle.repository;

import android.content.Context;

import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrashRepository {

    private Context context;

    public TrashRepository(Context context) {

        this.context = context;

    }


    public Single<File[]> getAllFilesInTrash() {

        return Single.<File[]>create(singleEmitter -> {

            File file = new File(Config.PATH_TRASH_FOLDER);
            File[] files = file.listFiles();

            // listFiles returns null when the path is not a readable directory, so an empty array
            // is emitted instead and mapFiles never receives null.
            if (files != null) singleEmitter.onSuccess(files);
            else singleEmitter.onSuccess(new File[0]);

        });
    }

    public Single<List<FileVault>> mapFiles(File[] filesList) {

        return Single.<List<FileVault>>create(singleEmitter -> {

            List<FileVault> list = new ArrayList<>();

            // Walks the array from its last entry to its first, so the list comes out in the
            // reverse of the listing order.
            for (int i = filesList.length - 1; i >= 0; i--) {

                FileVault model = new FileVault();
                model.setPath(filesList[i].getAbsolutePath());
                model.setSize(filesList[i].length());
                model.setFileName(filesList[i].getName());
                model.setDuration(FileManager.getDurationVideoFile(context, filesList[i]));
                model.setMimeType(FileManager.getMimeType(filesList[i].getAbsolutePath()));
                model.setImageDefault(model.imageDocumentDefault());
                model.setLastModifed(filesList[i].lastModified());
                model.setFileName(filesList[i].getName());

                // files kept in the trash longer than 60 days are removed for good
                if (60L - (((new Date().getTime() - model.getLastModifed()) / 24) / 60) / 60 / 1000 < 0) {
                    filesList[i].delete();
                } else {
                    list.add(model);
                }
            }

            singleEmitter.onSuccess(list);
        });
    }

}
