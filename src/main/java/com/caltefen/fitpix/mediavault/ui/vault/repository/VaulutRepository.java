/*
 * Collects what the vault screens list and maps it into FileVault or model Folder objects. Sources
 * are the folders and files under the hidden vault folder, MediaStore image and video buckets,
 * MediaStore audio, and document files found by walking internal storage. Nine readers are wrapped
 * in Single.create; they do nothing until subscribed and then run on the subscribing thread.
 * getAddedFolders, getCover, mapFilesNonRx, getFileVault, the getFirt helpers and
 * getAllDocmentInStorage run at once on the calling thread. Two Folder types meet here: the
 * imported database entity, whose icon and colour getAllFolder applies, and the fully qualified
 * model class that the readers return.
 */
package com.caltefen.fitpix.mediavault.ui.vault.repository;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.Folder;
import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.SortUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VaulutRepository {

    /**
     * Used for the content resolver, for resource colours and for FileManager's duration lookup.
     */
    private Context context;
    /**
     * Obtained once from Injection. It supplies and stores the folder records that carry an icon
     * and a colour.
     */
    private DataSource mDataSource;

    public VaulutRepository(Context context) {
        this.context  = context;
        mDataSource = Injection.providerNoteDataSource();
    }

    /**
     * Reads the stored records straight from the data source on the caller's thread.
     */
    public List<Folder> getAddedFolders(){
        return mDataSource.getFolders();
    }

    /**
     * Lists direct subfolders of the hidden folder as model Folders, skipping reserved names.
     * Stored icon and colour from the database are then applied, and the result is ordered by
     * SortUtil.sortFolder. A missing or unreadable hidden folder yields an empty list.
     */
    public Single<List<com.caltefen.fitpix.mediavault.model.Folder>> getAllFolder() {
        return Single.create(emitter -> {
            // Every direct child of the hidden folder is a candidate vault folder.
            File dir = new File(Config.PATH_HIDDEN_FOLDER);

            File files[] = dir.listFiles();

            if (files == null) {
                emitter.onSuccess(new ArrayList<>());
                return;
            }

            List<com.caltefen.fitpix.mediavault.model.Folder> folders = new ArrayList<>();

            for (File file : files) {
                // Names are compared exactly and case-sensitively, so a child named "trash" would
                // still be listed.
                if ( !file.getName().equals("Trash") && !file.getName().equals("old_path") && !file.getName().equals("Cover") && !file.getName().equals("Sort")
                        && !file.getName().equals("intruder_selfie") && !file.getName().equals("old_path_trash")) {
                    com.caltefen.fitpix.mediavault.model.Folder folder = new com.caltefen.fitpix.mediavault.model.Folder();
                    folder.setTitle(file.getName());
                    // The position comes from FileManager.readSortFolder and the header from
                    // getCover, both looked up by folder name.
                    folder.setPos(FileManager.readSortFolder(file.getName()));
                    folder.setImageHeader(getCover(file.getName()));

                    // This is the same path as file, rebuilt from the parent folder and the name.
                    File childFile = new File(dir , file.getName());

                    // listFiles returns null for plain files and unreadable folders, so those
                    // entries are dropped. The size counts direct entries, subfolders included.
                    if (childFile.listFiles() != null) {
                        folder.setSize(childFile.listFiles().length);
                        Log.d("LogApp" , "file name:" + file.getName());
                        // Video, Favorites, Documents and Picture get fixed icons and colours. Any
                        // other folder gets the default icon and colour, which matching stored
                        // records below may replace.
                        if (file.getName().equals("Video")) {
                            // Masking with 0xFFFFFF drops the alpha byte, and %06X pads the rest
                            // to six uppercase hex digits. For example, 0xFF3A7BD5 becomes
                            // "#3A7BD5" and 0xFF0000FF becomes "#0000FF".
                            folder.setBgrColor(String.format("#%06X", (0xFFFFFF & context.getResources().getColor(R.color.default_folder_color))));
                            folder.setCoverId(R.drawable.ic_folder_icon_11);
                        } else if (file.getName().equals("Favorites")) {
                            folder.setBgrColor(String.format("#%06X", (0xFFFFFF & context.getResources().getColor(R.color.default_folder_color))));
                            folder.setCoverId(R.drawable.ic_folder_favorite);
                        } else if (file.getName().equals("Documents")) {
                            folder.setCoverId(R.drawable.ic_folder_icon_3);
                            folder.setBgrColor(String.format("#%06X", (0xFFFFFF & context.getResources().getColor(R.color.color_FFA27A))));
                        } else if (file.getName().equals("Picture")) {
                            folder.setBgrColor(String.format("#%06X", (0xFFFFFF & context.getResources().getColor(R.color.default_folder_color))));
                            folder.setCoverId(R.drawable.ic_folder_icon_1);
                        } else {
                            folder.setBgrColor(String.format("#%06X", (0xFFFFFF & context.getResources().getColor(R.color.default_folder_color))));
                            folder.setCoverId(R.drawable.ic_folder_icon_12);
                        }
                        folders.add(folder);
                    }

                }
            }

            // Each stored record whose name equals a folder title overwrites that folder's icon
            // and colour. Records with no matching folder are ignored. When two records share a
            // name, the later one in the list wins.
            for(int i = 0;i<mDataSource.getFolders().size();i++){
                Folder folderlocal = mDataSource.getFolders().get(i);
                for(int j = 0;j<folders.size();j++){
                    com.caltefen.fitpix.mediavault.model.Folder folder = folders.get(j);
                    if(folder.getTitle().equals(folderlocal.getName())){
                        folder.setCoverId(folderlocal.getIconPath());
                        folder.setBgrColor(folderlocal.getColor());
                    }
                }
            }

            emitter.onSuccess(SortUtil.sortFolder(folders));
        });
    }

 
    /**
     * Returns what FileManager.readCover gives for the name, or an empty string when
     * PATH_COVER_FOLDER has no file named after the folder plus ".txt". For example, a folder
     * "Picture" needs "Picture.txt".
     */
    public String getCover(String folderName) {
        File fileCover = new File(Config.PATH_COVER_FOLDER, folderName + ".txt");

        if (fileCover.exists()) {
            return FileManager.readCover(folderName);
        }
        return "";
    }

   
    /**
     * Lists the vault folder named by the model folder's title, in listFiles order, which is
     * unspecified. A missing or unreadable folder gives an empty array instead of an error.
     */
    public Single<File[]> getAllFilesInfolder(com.caltefen.fitpix.mediavault.model.Folder folder) {
        return Single.create(emitter -> {
            String path = Config.PATH_HIDDEN_FOLDER + File.separator + folder.getTitle();
            File dir = new File(path);
            File[] files = dir.listFiles();

            if (files != null) {
                emitter.onSuccess(files);
            } else {
                emitter.onSuccess(new File[0]);
            }
        });
    }

   
    /**
     * Builds one FileVault per file and leaves the final order to SortUtil.sort. It runs on the
     * thread that subscribes.
     */
    public Single<List<FileVault>> mapFiles(File[] files) {
        return Single.create(emitter -> {
            List<FileVault> list = new ArrayList<>();
            // Walking from the end reverses the listFiles order before sorting, so [a, b, c] goes
            // in as [c, b, a].
            for (int i = files.length - 1; i >= 0; i--) {
                FileVault fileVault = new FileVault();
                fileVault.setPath(files[i].getAbsolutePath());
                fileVault.setSize(files[i].length());
                fileVault.setFileName(files[i].getName());
                // A duration is requested from FileManager for every file, whatever its type.
                fileVault.setDuration(FileManager.getDurationVideoFile(context, files[i]));
                fileVault.setMimeType(FileManager.getMimeType(files[i].getAbsolutePath()));
                fileVault.setImageDefault(fileVault.imageDocumentDefault());
                fileVault.setLastModifed(files[i].lastModified());
                fileVault.setFileName(files[i].getName());
                list.add(fileVault);
            }

            emitter.onSuccess(SortUtil.sort(list));
        });
    }

    /**
     * Applies the same mapping and sort as mapFiles, done immediately on the calling thread.
     */
    public List<FileVault> mapFilesNonRx(File[] files) {
        List<FileVault> list = new ArrayList<>();
        for (int i = files.length - 1; i >= 0; i--) {
            FileVault fileVault = new FileVault();
            fileVault.setPath(files[i].getAbsolutePath());
            fileVault.setSize(files[i].length());
            fileVault.setFileName(files[i].getName());
            fileVault.setDuration(FileManager.getDurationVideoFile(context, files[i]));
            fileVault.setMimeType(FileManager.getMimeType(files[i].getAbsolutePath()));
            fileVault.setImageDefault(fileVault.imageDocumentDefault());
            fileVault.setLastModifed(files[i].lastModified());
            fileVault.setFileName(files[i].getName());
            list.add(fileVault);
        }

        return SortUtil.sort(list);
    }

    /**
     * Maps a single file with the same fields as mapFiles and does no sorting.
     */
    public FileVault getFileVault(File file) {
        FileVault fileVault = new FileVault();
        fileVault.setPath(file.getAbsolutePath());
        fileVault.setSize(file.length());
        fileVault.setFileName(file.getName());
        fileVault.setDuration(FileManager.getDurationVideoFile(context, file));
        fileVault.setMimeType(FileManager.getMimeType(file.getAbsolutePath()));
        fileVault.setImageDefault(fileVault.imageDocumentDefault());
        fileVault.setLastModifed(file.lastModified());
        fileVault.setFileName(file.getName());
        return fileVault;
    }

   
    /**
     * Returns one model Folder per MediaStore image bucket, in the order each bucket first appears
     * in an unsorted query. A null cursor gives an empty list.
     */
    public Single<List<com.caltefen.fitpix.mediavault.model.Folder>> getAllFolderImageGallery() {
        return Single.create(emitter -> {
            List<com.caltefen.fitpix.mediavault.model.Folder> folders = new ArrayList<>();
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Only bucket ids are read here. Title, header and count come from a second query per
            // bucket.
            String[] projection = new String[]{
                    MediaStore.Images.Media.BUCKET_ID
            };

            List<String> listIDFolder = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(collection,
                    projection,
                    null,
                    null,
                    null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(projection[0]));
                    // contains is a linear scan over the ids seen so far. Each new id runs one
                    // getFirtImageGallery query, so n buckets cost n + 1 queries.
                    if (!listIDFolder.contains(id)) {
                        listIDFolder.add(id);
                        com.caltefen.fitpix.mediavault.model.Folder folder = getFirtImageGallery(id);
                        folders.add(folder);
                    }
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            emitter.onSuccess(folders);
        });
    }

   
    /**
     * Reads one bucket oldest first and overwrites title, header and id on every row, so the
     * values left come from the most recently added image. For example, images added at times 10,
     * 20 and 30 give the header of the one added at 30 and a size of 3. With no rows the size is 0
     * and the other fields stay unset; with a null cursor nothing is set.
     */
    public com.caltefen.fitpix.mediavault.model.Folder getFirtImageGallery(String idFolder) {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };

        Cursor cursor = context.getContentResolver().query(collection,
                projection,
                MediaStore.Images.Media.BUCKET_ID + " =?",
                new String[]{idFolder},
                MediaStore.Images.Media.DATE_ADDED + " ASC");

        com.caltefen.fitpix.mediavault.model.Folder folder = new com.caltefen.fitpix.mediavault.model.Folder();
        if (cursor != null) {
            int count = 0;
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                folder.setTitle(cursor.getString(cursor.getColumnIndex(projection[1])));
                folder.setImageHeader(path);
                folder.setId(idFolder);
                count++;
            }
            folder.setSize(count);
            cursor.close();
        }

        return folder;
    }

   
    /**
     * Works like getAllFolderImageGallery for videos, running one getFirtVideoGallery query for
     * each new bucket id.
     */
    public Single<List<com.caltefen.fitpix.mediavault.model.Folder>> getAllFolderVideoGallery() {
        return Single.create(emitter -> {
            List<com.caltefen.fitpix.mediavault.model.Folder> folders = new ArrayList<>();
            Uri collection;
            // From Android Q the video collection is taken from getContentUri(VOLUME_EXTERNAL);
            // earlier versions use EXTERNAL_CONTENT_URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            } else {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }
            String[] projection = new String[]{
                    MediaStore.Video.Media.BUCKET_ID
            };

            List<String> listIDFolder = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(collection,
                    projection,
                    null,
                    null,
                    null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(projection[0]));
                    if (!listIDFolder.contains(id)) {
                        listIDFolder.add(id);
                        com.caltefen.fitpix.mediavault.model.Folder folder = getFirtVideoGallery(id);
                        folders.add(folder);
                    }
                }
            }

            if (cursor != null) {
                cursor.close();
            }
            emitter.onSuccess(folders);
        });
    }

    /**
     * Uses the same last-row-wins walk as getFirtImageGallery for one video bucket. It always
     * queries EXTERNAL_CONTENT_URI, whatever the Android version.
     */
    public com.caltefen.fitpix.mediavault.model.Folder getFirtVideoGallery(String idFolder){
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[] {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };

        Cursor cursor = context.getContentResolver().query(collection,
                projection,
                MediaStore.Video.Media.BUCKET_ID + " =?",
                new String[]{idFolder},
                MediaStore.Video.Media.DATE_ADDED + " ASC");

        com.caltefen.fitpix.mediavault.model.Folder folder = new com.caltefen.fitpix.mediavault.model.Folder();
        if(cursor != null){
            int count = 0;
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                folder.setTitle(cursor.getString(cursor.getColumnIndex(projection[1])));
                folder.setImageHeader(path);
                folder.setId(idFolder);
                count++;
            }
            folder.setSize(count);
            cursor.close();
        }

        return folder;
    }

    
    /**
     * Returns a bucket's images newest first as FileVault items of type 0. Each item carries a
     * content URI built from its MediaStore id.
     */
    public Single<List<FileVault>> getImagesBucket(String idBucket) {
        return Single.create(emitter -> {
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID
            };

            Cursor cursor = context.getContentResolver().query(collection,
                    projection,
                    MediaStore.Images.Media.BUCKET_ID + " =?",
                    new String[]{idBucket},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");

            List<FileVault> listFiles = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String mimeType = cursor.getString(cursor.getColumnIndex(projection[2]));
                    long date = cursor.getLong(cursor.getColumnIndex(projection[3]));
                    long id = cursor.getLong(cursor.getColumnIndex(projection[4]));
                    FileVault fileVault = new FileVault();
                    fileVault.setId(id);
                    // Appending the row id to the collection URI gives that single image's own
                    // URI, which ends in the id.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    fileVault.setUri(uri);
                    fileVault.setPath(path);
                    fileVault.setMimeType(mimeType);
                    fileVault.setFileName(name);
                    // DATE_ADDED is kept as the provider returns it, in seconds.
                    fileVault.setLastModifed(date);
                    fileVault.setType(0);
                    listFiles.add(fileVault);
                }
                cursor.close();
            }
            emitter.onSuccess(listFiles);
        });
    }

    /**
     * The video counterpart of getImagesBucket. It sorts newest first, sets type 1, and reads the
     * DURATION column as a string.
     */
    public Single<List<FileVault>> getVideosBucket(String idBucket) {
        return Single.create(emitter -> {
            Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.MIME_TYPE,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media._ID
            };

            Cursor cursor = context.getContentResolver().query(collection,
                    projection,
                    MediaStore.Video.Media.BUCKET_ID + " =?",
                    new String[]{idBucket},
                    MediaStore.Video.Media.DATE_ADDED + " DESC");

            List<FileVault> listFiles = new ArrayList<>();
            if (cursor != null) {

                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String duration = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String mimeType = cursor.getString(cursor.getColumnIndex(projection[3]));
                    long date = cursor.getLong(cursor.getColumnIndex(projection[4]));
                    long id = cursor.getLong(cursor.getColumnIndex(projection[5]));
                    FileVault fileVault = new FileVault();
                    fileVault.setId(id);
                    Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    fileVault.setUri(uri);
                    fileVault.setPath(path);
                    fileVault.setDuration(duration);
                    fileVault.setMimeType(mimeType);
                    fileVault.setFileName(name);
                    fileVault.setLastModifed(date);
                    fileVault.setType(1);
                    listFiles.add(fileVault);
                }

                cursor.close();
            }

            emitter.onSuccess(listFiles);
        });
    }

    /**
     * Lists every external audio item in provider order, with the audio icon as its default image.
     * No mime type or duration is set.
     */
    public Single<List<FileVault>> getAllAudios() {
        return Single.create(emitter -> {
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_ADDED
            };

            List<FileVault> fileVaults = new ArrayList<>();

            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(projection[0]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String size = cursor.getString(cursor.getColumnIndex(projection[2]));
                    String date = cursor.getString(cursor.getColumnIndex(projection[3]));

                    FileVault fileVault = new FileVault();
                    fileVault.setPath(path);
                    // DATE_ADDED is in seconds, so it is scaled to milliseconds; for example,
                    // 1600000000 becomes 1600000000000. A null SIZE or DATE_ADDED makes parseLong
                    // throw, and Single.create passes that on to the subscriber as an error.
                    fileVault.setLastModifed(Long.parseLong(date) * 1000);
                    fileVault.setSize(Long.parseLong(size));
                    fileVault.setImageDefault(R.drawable.ic_audio);
                    fileVault.setFileName(name);

                    fileVaults.add(fileVault);
                }
            }

            if (cursor != null) {
                cursor.close();
            }
            emitter.onSuccess(fileVaults);
        });
    }

    /**
     * Walks all of internal storage when subscribed, on the subscriber's thread.
     */
    public Single<List<FileVault>> getAllDocuments() {
        return Single.create(emitter -> {
            emitter.onSuccess(getAllDocmentInStorage(Config.PATH_INTERNAL_STORAGE));
        });
    }

    /**
     * Searches depth-first below folderPath. A subfolder's documents are added before those of
     * later siblings, so the results follow the listing order at each level. The recursion goes as
     * deep as the folders are nested.
     */
    public List<FileVault> getAllDocmentInStorage(String folderPath) {
        List<FileVault> fileVaults = new ArrayList<>();
        File file = new File(folderPath);
        // A missing path, a plain file or an unreadable folder returns the empty list.
        if (file.exists() && file.listFiles() != null) {
            if (file.listFiles().length > 0) {
                for (File childFile : file.listFiles()) {
                    // This is a substring test on the absolute path. It skips the hidden folder,
                    // everything beneath it, and any other path that contains that text.
                    if (!childFile.getAbsolutePath().contains(Config.PATH_HIDDEN_FOLDER)) {
                        if (childFile.isDirectory()) {
                            fileVaults.addAll(getAllDocmentInStorage(childFile.getPath()));
                        } else {
                            if (FileManager.isDocumentFile(childFile.getAbsolutePath())) {
                                FileVault fileVault = new FileVault();
                                fileVault.setPath(childFile.getPath());
                                fileVault.setFileName(childFile.getName());
                                fileVault.setSize(childFile.length());
                                fileVault.setLastModifed(childFile.lastModified());
                                fileVault.setMimeType(FileManager.getMimeType(childFile.getPath()));
                                fileVault.setImageDefault(fileVault.imageDocumentDefault());
                                fileVaults.add(fileVault);
                            }
                        }
                    }
                }
            }
        }
        return fileVaults;
    }

    /**
     * Takes the database entity Folder, the same type that getAddedFolders returns, not the model
     * Folder.
     */
    public Completable insertFolder(Folder folder) {
        // The insert runs on io once subscribed; the caller learns when it is stored.
        return mDataSource.insertFolder(folder).subscribeOn(Schedulers.io());
    }
}
