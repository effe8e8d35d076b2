/*
 * Hides photos taken with the system camera. On launch it shows a tips dialog, or skips it once
 * "never_show" is stored, then requests camera permission, records how many MediaStore images
 * exist and starts the still-image camera. When the camera returns, it queries MediaStore again
 * after a short delay and treats every row past the recorded count as new. Those files are moved
 * into a "From Camera" subfolder of the hidden folder by FileManager on an io thread, while a
 * progress dialog shows the progress. image_count_before is the state shared between the launch
 * and the return, so the camera must be dispatched before exitingCamera runs.
 */
package com.caltefen.fitpix.mediavault.ui.privatecamera

import android.content.Intent
import android.database.Cursor
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import com.caltefen.fitpix.databinding.ActivityPrivateCameraBinding
import com.caltefen.fitpix.mediavault.App
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.dialog.DialogProgress
import com.caltefen.fitpix.mediavault.ui.BaseActivity
import com.caltefen.fitpix.mediavault.ui.vault.dialog.TipsDialog
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FileManager
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class PrivateCameraActivity : BaseActivity<ActivityPrivateCameraBinding>() {
    companion object {
        /**
         * Checked in onActivityResult to recognise the return from the camera.
         */
        private const val REQUEST_TAKE_PHOTO = 1
        private const val TAG = "PrivateCameraActivity"
    }

    private var dialogProgress: DialogProgress? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Set in dispatchTakePictureIntent and used by exitingCamera as the first cursor position to
     * treat as new.
     */
    private var image_count_before = 0
    override fun initView() {
        super.initView()
        // Only the tips dialog's cancel button stores this flag, so the dialog shows on every
        // launch until that button is pressed.
        if (PreferencesHelper.getBoolean("never_show", false)){
            try {
                askPermissionCamera {

                    dispatchTakePictureIntent()
                    null
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }else{
            showDialogTips()
        }


        // The progress dialog is created here, before the camera result can arrive, so it exists
        // when exitingCamera calls show on it.
        dialogProgress =
            DialogProgress(this) { isHide: Boolean ->
                if (isHide) {
                    App.getInstance().needRefresh = true
                    toast(resources.getString(R.string.private_camera_capture_success))
                    finish()
                }
            }
    }

    private fun showDialogTips() {
        val dialogTips = TipsDialog(this, R.style.Theme_Dialog)
        dialogTips.show()
        dialogTips.setOnClickDialog(object : TipsDialog.OnClickDialog{
            override fun onCancel() {
                // Cancel means "don't show again". Apart from storing the flag, it goes on to the
                // camera exactly like onOK.
                PreferencesHelper.putBoolean("never_show", true)
                try {
                    askPermissionCamera {

                        dispatchTakePictureIntent()
                        null
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }
                dialogTips.dismiss()
            }

            override fun onOK() {
                try {
                    askPermissionCamera {

                        dispatchTakePictureIntent()
                        null
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }
                dialogTips.dismiss()
            }

        })

    }


    fun loadCursor(): Cursor? {
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID
        )
        // With no direction given, the query sorts by DATE_ADDED in ascending order, so the newest
        // images come last, and getImagePaths depends on that.
        val orderBy = MediaStore.Images.Media.DATE_ADDED
        return contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            orderBy
        )
    }

    // Remembers how many images exist so that the ones taken with the camera can be found afterwards.
    private fun dispatchTakePictureIntent() {

        var cursor: Cursor? = loadCursor()
        // This throws if the query returns null.
        image_count_before = cursor!!.count
        cursor.close()
        // The result code is never checked, so exitingCamera runs even if the user backs out of
        // the camera, and then finds no new rows.
        startActivityForResult(Intent("android.media.action.STILL_IMAGE_CAMERA"), REQUEST_TAKE_PHOTO)
    }

    // Paths of the images from startPosition to the end of the cursor, or null if there are none.
    fun getImagePaths(cursor: Cursor?, startPosition: Int): Array<String?>? {
        // For example, with 10 rows before and 12 now, count is 2 and positions 10 and 11 fill
        // paths[0] and paths[1]. If images were deleted meanwhile, count is zero or negative and
        // the result is null.
        val count = cursor!!.count - startPosition
        if (count <= 0) return null

        val pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        val paths = arrayOfNulls<String>(count)
        for (i in startPosition until cursor.count) {
            cursor.moveToPosition(i)
            paths[i - startPosition] = cursor.getString(pathColumn)
        }
        return paths
    }

    // Moves the newly captured photos into the hidden folder.
    private fun exitingCamera() {
        val cursor = loadCursor()
        val imagePaths = getImagePaths(cursor, image_count_before)
        if (imagePaths == null) {
            cursor?.close()
            return
        }
        val fileManager = FileManager(this)
        // mkdir creates only this last level, so Config.PATH_HIDDEN_FOLDER must already exist.
        val path = Config.PATH_HIDDEN_FOLDER + File.separator + "From Camera"
        val targetPath = File(path)
        if (!targetPath.exists()) {
            targetPath.mkdir()
        }
        val files: MutableList<File> = ArrayList()
        for (p in imagePaths) {
            val file = File(p)
            file.length()

            files.add(file)
        }
        // The subscription is added to compositeDisposable so that onDestroy can dispose of a move
        // still in progress.
        compositeDisposable.add(
            fileManager.moveFiles(files, File(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(moveObserver()))

        dialogProgress!!.show()

        // The cursor stays open until here, after the paths have been read and the move has been
        // started.
        cursor!!.close()
    }

    private fun moveObserver(): DisposableObserver<Pair<Int, Int>> {
        return object : DisposableObserver<Pair<Int, Int>>() {
            /**
             * Each progress Pair is passed on to the dialog, first value then second.
             */
            override fun onNext(progress: Pair<Int, Int>) {
                if (dialogProgress != null) {
                    dialogProgress!!.setCurrentValue(
                        progress.first!!,
                        progress.second!!
                    )
                }
            }

            /**
             * After a failed move it dismisses the dialog, shows the failure toast and closes the
             * activity.
             */
            override fun onError(e: Throwable) {
                if (dialogProgress != null) {
                    dialogProgress!!.dismiss()

                }
                toast(resources.getString(R.string.private_camera_hide_failed))
                finish()
            }

            /**
             * Marks the dialog as completed. Refreshing the app and finishing are handled by the
             * callback given to DialogProgress in initView.
             */
            override fun onComplete() {
                if (dialogProgress != null) {
                    dialogProgress!!.completed(
                        resources.getString(R.string.hide),
                        resources.getString(R.string.hide)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // Handler() binds to the main looper here. The re-query runs 300 ms later whatever
            // resultCode is.
            Handler().postDelayed( { exitingCamera() },300)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        // clear disposes of the move subscription without stopping the composite from accepting
        // new ones.
        compositeDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
    }


    /**
     * BaseActivity uses this to inflate the view binding.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityPrivateCameraBinding
        get() = ActivityPrivateCameraBinding::inflate

}
