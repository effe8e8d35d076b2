/*
 * Loads vault folders and files, device gallery image and video folders and buckets, audios and
 * documents through the repository, and exposes each result as its own LiveData. Every method that
 * loads a list subscribes on a background scheduler and observes on the main thread. It raises the
 * shared loading flag on subscribe and lowers it in doFinally, then posts the result or prints the
 * error's stack trace. All subscriptions go into one CompositeDisposable that onCleared empties.
 * getAllFiles needs setFolder first; createNewFolder answers through its own boolean LiveData.
 */
package com.caltefen.fitpix.mediavault.ui.vault.viewmodel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.model.Folder;
import com.caltefen.fitpix.mediavault.ui.vault.repository.VaulutRepository;
import com.caltefen.fitpix.mediavault.utils.Config;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VaultViewModel extends AndroidViewModel {

    private final VaulutRepository vaulutRepository;
    private final MutableLiveData<List<Folder>> mFolders;
    private final MutableLiveData<List<Folder>> mImageFolderGallerys;
    private final MutableLiveData<List<FileVault>> mImagesGallery;
    private final MutableLiveData<List<FileVault>> mVideosGallery;
    private final MutableLiveData<List<FileVault>> mFiles;
    private final MutableLiveData<List<FileVault>> mAudios;
    private final MutableLiveData<List<FileVault>> mDocuments;
    /**
     * Shared by all loaders, so while loads overlap it shows whichever start or finish came last.
     */
    private final MutableLiveData<Boolean> isLoading;
    /**
     * Holds only the latest createNewFolder outcome, and LiveData replays it to any observer that
     * starts observing later.
     */
    private final MutableLiveData<Boolean> checkCreateNewFolder;
    private final MutableLiveData<List<Folder>> mVideoFolderGallerys;
    /**
     * Owns every subscription started here so onCleared can stop those still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Read by getAllFiles; null until setFolder is called.
     */
    private Folder folder;
    public String absolutePath;
    public Uri otherFileUri;
    public FileDescriptor fileDescriptor;

    public List<File> chooseFiles;
    public boolean showAd = true;

    public VaultViewModel(Application application) {
        super(application);
        this.vaulutRepository = new VaulutRepository(application);
        // Each LiveData starts empty, so observers get nothing until the matching load posts.
        this.isLoading = new MutableLiveData<>();
        this.mFolders = new MutableLiveData<>();
        this.mImageFolderGallerys = new MutableLiveData<>();
        this.mImagesGallery = new MutableLiveData<>();
        this.mVideoFolderGallerys = new MutableLiveData<>();
        this.mVideosGallery = new MutableLiveData<>();
        this.mAudios = new MutableLiveData<>();
        this.mDocuments = new MutableLiveData<>();
        this.mFiles = new MutableLiveData<>();
        this.checkCreateNewFolder = new MutableLiveData<>();


    }

    public Folder getFolder() {
        return folder;
    }

    public void setFolder(final Folder folder) {
        this.folder = folder;
    }

    public void getAllFolder() {
        // doFinally runs on success, error or dispose, so a failed or stopped load never leaves
        // the flag raised.
        Disposable disposable = vaulutRepository.getAllFolder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mFolders::postValue, Throwable::printStackTrace);

        compositeDisposable.add(disposable);
    }

    public void getAllFiles() {
        // With no folder nothing is subscribed, so the loading flag and mFiles keep their values.
        if (folder == null)
            return;
        // flatMap applies mapFiles to the folder's list before observeOn, so only the mapped
        // FileVault list reaches the main thread.
        Disposable disposable = vaulutRepository.getAllFilesInfolder(folder)
                .subscribeOn(Schedulers.computation())
                .flatMap(vaulutRepository::mapFiles)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mFiles::postValue, Throwable::printStackTrace);

        compositeDisposable.add(disposable);
    }

    /**
     * The existence check and mkdir run on the caller's thread; true is posted once the folder's
     * row (colour and icon) is stored, so the reload shows them. An existing name, or one that mkdir
     * cannot make, posts false and adds no database row.
     */
    public void createNewFolder(String name, int color, Integer icon) {
        // mkdir makes only the last level, so the hidden root must already exist or every name
        // posts false.
        File root = new File(Config.PATH_HIDDEN_FOLDER);
        File file = new File(root, name);
        if (file.exists() || !file.mkdir())
            checkCreateNewFolder.postValue(false);
        else {
            // Drops the alpha byte and pads to six upper-case hex digits: 0xFF3366CC gives
            // "#3366CC", and 0xFF gives "#0000FF".
            String hexColor = String.format("#%06X", (0xFFFFFF & color));
            // This Folder is the database entity, not the imported model Folder; its first
            // argument is the current time in milliseconds.
            compositeDisposable.add(vaulutRepository.insertFolder(new com.caltefen.fitpix.mediavault.database.entity.Folder(System.currentTimeMillis(),
                    name, icon, hexColor)).subscribe(() -> checkCreateNewFolder.postValue(true), Throwable::printStackTrace));
        }

    }

    public void getAllMediaFolder() {
        // zip waits for both gallery queries; if either fails no merge runs and nothing is posted.
        // The merged image and video folders go to mImageFolderGallerys.
        Disposable disposable = Single.zip(vaulutRepository.getAllFolderImageGallery(), vaulutRepository.getAllFolderVideoGallery(),
                (imageFolders, videoFolders) -> {
                    // Image folders come first, duplicates included. A video folder that equals
                    // one already in the list adds its count to it; any other is appended, so
                    // repeats within the video list are dropped too.
                    List<Folder> listFolder = new ArrayList<>(imageFolders);
                    boolean isExist;
                    try {
                        for (int i = 0; i < videoFolders.size(); i++) {
                            Folder folder = videoFolders.get(i);
                            isExist = false;
                            // The inner loop does not stop at a match, so two equal folders in the
                            // list would each gain the video count.
                            for (int j = 0; j < listFolder.size(); j++) {
                                if (listFolder.get(j).equals(folder)) {
                                    isExist = true;
                                    // This changes the Folder objects themselves, which
                                    // imageFolders shares since the list copy is shallow. Example:
                                    // images A(3), B(2) and videos A(4), C(1), C(5) give A(7),
                                    // B(2), C(6).
                                    listFolder.get(j).setSize(listFolder.get(j).getSize() + folder.getSize());
                                }
                            }
                            if (!isExist)
                                listFolder.add(folder);
                        }
                    } catch (Exception e) {
                        // An exception mid-merge is only printed; the list merged so far is still
                        // returned and posted.
                        e.printStackTrace();
                    }
                    return listFolder;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mImageFolderGallerys::postValue, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    /**
     * Video folders alone, without the merge done in getAllMediaFolder.
     */
    public void getAllFolderVideoGallery() {
        Disposable disposable = vaulutRepository.getAllFolderVideoGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mVideoFolderGallerys::postValue, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public void getMediaBucket(String idBucket) {
        // Both queries use the same bucket id; the combined list is posted to mImagesGallery, not
        // mVideosGallery.
        Disposable disposable = Single.zip(vaulutRepository.getImagesBucket(idBucket), vaulutRepository.getVideosBucket(idBucket),
                (images, videos) -> {
                    List<FileVault> fileVaults = new ArrayList<>();
                    fileVaults.addAll(images);
                    fileVaults.addAll(videos);
                    // Uses FileVault's own ordering; the sort is stable, so items that compare
                    // equal keep images ahead of videos.
                    Collections.sort(fileVaults);
                    return fileVaults;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mImagesGallery::postValue, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    /**
     * Repository order is kept, with no sort, and the list goes to mVideosGallery.
     */
    public void getVideosBucket(String idBucket) {
        Disposable disposable = vaulutRepository.getVideosBucket(idBucket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mVideosGallery::postValue, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public void getAllAudios() {
        Disposable disposable = vaulutRepository.getAllAudios()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mAudios::postValue, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    public void getAllDocument() {
        Disposable disposable = vaulutRepository.getAllDocuments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> isLoading.postValue(true))
                .doFinally(() -> isLoading.postValue(false))
                .subscribe(mDocuments::postValue, Throwable::printStackTrace);
        compositeDisposable.add(disposable);
    }

    /**
     * Each getter hands out its MutableLiveData typed as LiveData, so observers cannot post to it.
     */
    public LiveData<List<Folder>> getFolders() {
        return mFolders;
    }

    public LiveData<Boolean> getCheckNewFolder() {
        return checkCreateNewFolder;
    }

    public LiveData<List<FileVault>> getFiles() {
        return mFiles;
    }

    /**
     * Null until the first load starts.
     */
    public LiveData<Boolean> checkLoading() {
        return isLoading;
    }

    public LiveData<List<Folder>> getVideoFolderGallerys() {
        return mVideoFolderGallerys;
    }

    public LiveData<List<Folder>> getImageFolderGallerys() {
        return mImageFolderGallerys;
    }

    public LiveData<List<FileVault>> getImagesGallery() {
        return mImagesGallery;
    }

    public LiveData<List<FileVault>> getVideosGallery() {
        return mVideosGallery;
    }

    public LiveData<List<FileVault>> getAudios() {
        return mAudios;
    }

    public LiveData<List<FileVault>> getDocuments() {
        return mDocuments;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription still running, so no result is posted after this, and
        // the container stays usable.
        compositeDisposable.clear();
    }
}
