/*
 * Lists the contents of a directory for a file browser and publishes the result through LiveData.
 * `getListFileWithUrl` works on the IO dispatcher and builds one `FileModel` per child. It adds
 * MediaStore image data when a row matches the path, filters hidden files according to a
 * preference, sorts by name and puts a parent entry first. Then it posts the whole list at once.
 * `url` and `isSelectFile` are plain holders set with `postValue`, so they can be updated from any
 * thread. The companion function collects paths recursively and does not use this state.
 */
package com.caltefen.fitpix.mediavault.ui.vault.viewmodel

import android.content.Context
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltefen.fitpix.mediavault.App
import com.caltefen.fitpix.mediavault.model.FileModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllFileViewModel(): ViewModel() {


    /**
     * Only stored here, because `getListFileWithUrl` takes its path as an argument and does not
     * read this.
     */
    val url: MutableLiveData<String> = MutableLiveData()
    val lstFile: MutableLiveData<List<FileModel>> = MutableLiveData()
    @JvmField
    val isSelectFile: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * `postValue` delivers later on the main thread, so a read right after this may still see the
     * old value.
     */
    fun setIsSelectFile(isSelectFile: Boolean){
        this.isSelectFile.postValue(isSelectFile)
    }

    fun setUrl(url: String){
        this.url.postValue(url)
    }

    fun getListFileWithUrl(url: String, context: Context) {
        viewModelScope.launch(Dispatchers.IO){
            val lstFile = mutableListOf<FileModel>()
            val file = File(url)
            // An empty or unreadable directory yields no children, but the parent entry below can
            // still be added.
            if (file.exists() && !file.listFiles().isNullOrEmpty()) {
                for (item in file.listFiles()) {
                    val fileModel = FileModel()
                    fileModel.path = item.path
                    fileModel.fileName = item.name
                    fileModel.fileSize = item.length()
                    fileModel.timeCreate = item.lastModified()
                    fileModel.isFolder = item.isDirectory
                    // Counts direct children only, hidden ones included, and keeps the default
                    // when `listFiles` returns null.
                    if (item.isDirectory) {
                        val file = File(fileModel.path)
                        if (file.exists() && file.listFiles() != null) {
                            fileModel.numberFileChild = file.listFiles().size
                        }
                    }
                    // The order matters, because `projection[0]` is read as DATA and
                    // `projection[4]` as _ID below.
                    val projection = arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media._ID
                    )
                    // The item's own row in the media store, found by its path.
                    val cursor = App.getInstance().contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.DATA + " =?",
                        arrayOf(item.path),
                        null
                    )
                    // Only the first row of the query is used.
                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        // The query matched DATA against `item.path`, so this thumbnail string is
                        // the file's own path.
                        val uriThumnail = cursor.getString(cursor.getColumnIndex(projection[0]))
                        val id = cursor.getLong(cursor.getColumnIndex(projection[4]))
                        fileModel.uriThumnail = uriThumnail
                        fileModel.id = id
                        // Builds a content URI by appending the row id, for example id 42 becomes
                        // the images URI followed by /42.
                        fileModel.uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )
                    }
                    // Runs whether or not a row matched, so each per-item cursor is released
                    // before the next query.
                    cursor?.close()

                    // Read once per item. When it is true, hidden files are listed as well.
                    if (PreferencesHelper.getBoolean("show file hidden", false)) {
                        lstFile.add(fileModel)
                    } else if (!item.isHidden) {
                        lstFile.add(fileModel)
                    }
                }
            }
            // `String.compareTo` is case-sensitive, so "Zeta" sorts before "alpha".
            lstFile.sortWith { f1, f2 ->
                f1.fileName.compareTo(f2.fileName)
            }
            // Entry at the top for navigating up to the parent folder
            if (!url.equals(Config.PATH_INTERNAL_STORAGE) && file.parentFile != null && file.parentFile.exists()) {
                // Inserted after sorting so it stays at index 0 whatever its name. The root check
                // is an exact string match against the constant.
                lstFile.add(0, FileModel(file.parentFile.name, file.parentFile.path, true))
            }
            // Posted once, only after every MediaStore query has finished.
            this@AllFileViewModel.lstFile.postValue(lstFile)
        }
    }


    companion object{
        // Recursively collects the paths of all files below baseurl
        @JvmStatic
        fun getAllFileWithUrl(baseurl: String?): MutableList<String> {
            val lstFile = mutableListOf<String>()
            val f = File(baseurl)
            if (f.exists()) {
                // When `listFiles` returns null, for example because `f` is a regular file, `f`'s
                // own path is added. Empty directories add nothing. For a directory holding b.jpg
                // and sub/c.jpg, the result is both paths in `listFiles` order, unsorted.
                if (f.listFiles() != null) run {
                    for (file in f.listFiles()) {
                        if (file.isDirectory) {
                            lstFile.addAll(getAllFileWithUrl(file.path))
                        } else {
                            lstFile.add(file.path)
                        }
                    }
                }
                else {
                    lstFile.add(f.path)
                }
            }
            return lstFile
        }
    }
}
