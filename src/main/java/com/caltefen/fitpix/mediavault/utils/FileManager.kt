package com.caltefen.fitpix.mediavault.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Pair
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.caltefen.fitpix.mediavault.App
import com.caltefen.fitpix.mediavault.model.Folder
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The vault on disk (paths from Config): hidden files live in .hidefile/<folder>/, the original
 * path of each in .hidefile/old_path/<name>.txt; the recycle bin is .hidefile/Trash, with the
 * place each file was deleted from in .hidefile/old_path_trash/<name>.txt; a folder's cover is
 * the path in .hidefile/Cover/<title>.txt and its place in the folder list the number in
 * .hidefile/Sort/<title>.txt.
 *
 * The Observables do their work when subscribed and emit (done, total) after each file.
 */
class FileManager(private val context: Context?) {

    /**
     * Moves the files into root, or copies the content of pathOther there when it is given (a file
     * picked through the document picker), and removes the original. Unless isMove (a move between
     * vault folders, which keeps the record already there), each file's original path is recorded:
     * absolutePath when given, else where the file was.
     */
    fun moveFiles(
        files: List<File?>,
        root: File,
        pathOther: FileDescriptor? = null,
        absolutePath: String? = null,
        isMove: Boolean = false
    ): Observable<Pair<Int, Int>> = Observable.create { emitter ->
        root.mkdirs()
        files.forEachIndexed { index, file ->
            if (file != null) {
                val dest = freeFile(root, file.name)
                if (pathOther != null) {
                    FileInputStream(pathOther).use { input -> dest.outputStream().use { input.copyTo(it) } }
                    file.delete()
                } else {
                    moveFile(file, dest)
                }
                val record = File(Config.PATH_OLD_PATH_FOLDER, dest.name + ".txt")
                if (!isMove) {
                    writeText(record, absolutePath ?: file.absolutePath)
                } else if (dest.name != file.name) {
                    File(Config.PATH_OLD_PATH_FOLDER, file.name + ".txt").renameTo(record)
                }
            }
            emitter.onNext(Pair(index + 1, files.size))
        }
        emitter.onComplete()
    }

    /**
     * Moves the files into the recycle bin folder trash, recording where each came from. A file's
     * time in the bin counts from now (the bin empties files older than 60 days by their date).
     * size is the total of their lengths.
     */
    fun moveFilesTrash(size: Long, files: List<File?>, trash: File): Observable<Pair<Int, Int>> =
        Observable.create { emitter ->
            trash.mkdirs()
            files.forEachIndexed { index, file ->
                if (file != null) {
                    val dest = freeFile(trash, file.name)
                    writeText(File(Config.PATH_OLD_PATH_TRASH, dest.name + ".txt"), file.absolutePath)
                    moveFile(file, dest)
                    dest.setLastModified(System.currentTimeMillis())
                }
                emitter.onNext(Pair(index + 1, files.size))
            }
            emitter.onComplete()
        }

    /**
     * Unhides: each pair is (hidden file, its original path as readOldPath gave it). A file with no
     * recorded path goes to the root of the device storage.
     */
    fun revertFiles(files: List<Pair<out File?, out File?>?>?): Observable<Pair<Int, Int>> =
        Observable.create { emitter ->
            val list = files ?: emptyList()
            val restored = ArrayList<String>()
            list.forEachIndexed { index, pair ->
                val hidden = pair?.first
                if (hidden != null && hidden.exists()) {
                    val target = pair.second?.takeIf { it.path.isNotEmpty() }
                        ?: File(Config.PATH_INTERNAL_STORAGE, hidden.name)
                    val dest = moveFile(hidden, target)
                    File(Config.PATH_OLD_PATH_FOLDER, hidden.name + ".txt").delete()
                    restored.add(dest.absolutePath)
                }
                emitter.onNext(Pair(index + 1, list.size))
            }
            // Lets the gallery see the files again.
            if (context != null && restored.isNotEmpty()) {
                MediaScannerConnection.scanFile(context, restored.toTypedArray(), null, null)
            }
            emitter.onComplete()
        }

    /**
     * Restores from the recycle bin: each pair is (file in the bin, the path readOldPathTrash gave
     * it). A file with no record goes back to the Picture or Video folder.
     */
    fun revertFilesFromTrash(files: List<Pair<out File?, out File?>?>?): Observable<Pair<Int, Int>> =
        Observable.create { emitter ->
            val list = files ?: emptyList()
            list.forEachIndexed { index, pair ->
                val trashed = pair?.first
                if (trashed != null && trashed.exists()) {
                    val target = pair.second?.takeIf { it.path.isNotEmpty() }
                        ?: File(Config.PATH_HIDDEN_FOLDER + File.separator + trashed.name.filePackage(), trashed.name)
                    moveFile(trashed, target)
                    File(Config.PATH_OLD_PATH_TRASH, trashed.name + ".txt").delete()
                }
                emitter.onNext(Pair(index + 1, list.size))
            }
            emitter.onComplete()
        }

    /**
     * The original path recorded for the hidden file of this name, "" when none.
     */
    fun readOldPath(name: String?): String = readText(File(Config.PATH_OLD_PATH_FOLDER, "$name.txt"))

    /**
     * Where the file of this name in the recycle bin was deleted from, "" when none.
     */
    fun readOldPathTrash(name: String?): String = readText(File(Config.PATH_OLD_PATH_TRASH, "$name.txt"))

    /**
     * Saves the folder order: each folder's place in the list.
     */
    fun saveSortFolder(folders: List<Folder>?): Observable<Boolean> = Observable.create { emitter ->
        folders?.forEachIndexed { index, folder ->
            writeText(File(Config.PATH_SORT_FOLDER, folder.title + ".txt"), index.toString())
        }
        emitter.onNext(true)
        emitter.onComplete()
    }

    companion object {

        /**
         * The cover path saved for the folder, "" when none.
         */
        @JvmStatic
        fun readCover(title: String?): String = readText(File(Config.PATH_COVER_FOLDER, "$title.txt"))

        /**
         * Saves value (a file path or a resource URL) as the folder's cover; "" clears it.
         */
        @JvmStatic
        fun insertCover(title: String?, value: String?) {
            writeText(File(Config.PATH_COVER_FOLDER, "$title.txt"), value ?: "")
        }

        /**
         * The folder's saved place in the list; folders never sorted come last.
         */
        @JvmStatic
        fun readSortFolder(name: String?): Int =
            readText(File(Config.PATH_SORT_FOLDER, "$name.txt")).trim().toIntOrNull() ?: Int.MAX_VALUE

        @JvmStatic
        fun deleteDir(dir: File?): Boolean = Toolbox.deleteDir(dir)

        /**
         * A new empty file for the camera app to write a photo into.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createImageFile(context: Context?): File = createMediaFile(context, "JPEG_", ".jpg", Environment.DIRECTORY_PICTURES)

        @JvmStatic
        @Throws(IOException::class)
        fun createVideoFile(context: Context?): File = createMediaFile(context, "VID_", ".mp4", Environment.DIRECTORY_MOVIES)

        private fun createMediaFile(context: Context?, prefix: String, suffix: String, type: String): File {
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val dir = context?.getExternalFilesDir(type) ?: throw IOException("no storage")
            dir.mkdirs()
            return File.createTempFile(prefix + stamp + "_", suffix, dir)
        }

        /**
         * Opens the file in an app of the user's choice.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openFile(context: Context?, file: File) {
            if (context == null) return
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uriFor(context, file), getMimeType(file.absolutePath) ?: "*/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun shareFile(activity: Activity?, file: File) {
            if (activity == null) return
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = getMimeType(file.absolutePath) ?: "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, uriFor(activity, file))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, null))
        }

        @JvmStatic
        fun shareImage(activity: Activity, path: String?) {
            if (path.isNullOrEmpty()) return
            shareFile(activity, File(path))
        }

        private fun uriFor(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)

        /**
         * ("photo", ".jpg") for "photo.jpg"; (name, "") when there is no extension.
         */
        @JvmStatic
        fun removeExt(name: String): Pair<String, String> {
            val dot = name.lastIndexOf('.')
            return if (dot > 0) Pair(name.substring(0, dot), name.substring(dot)) else Pair(name, "")
        }

        /**
         * A URL that Glide and image views load the drawable resId from.
         */
        @JvmStatic
        fun getURLForResource(resId: Int): String =
            Uri.parse("android.resource://" + App.getInstance().packageName + "/" + resId).toString()

        /**
         * A video's length in milliseconds, as text; null for other files.
         */
        @JvmStatic
        fun getDurationVideoFile(context: Context?, file: File): String? {
            if (getMimeType(file.absolutePath)?.startsWith("video") != true) return null
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(file.absolutePath)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } catch (e: Exception) {
                null
            } finally {
                try {
                    retriever.release()
                } catch (ignore: Exception) {
                }
            }
        }

        /**
         * The MIME type from the file extension ("image/jpeg" for "a.JPG"), null when unknown.
         */
        @JvmStatic
        fun getMimeType(path: String?): String? {
            if (path == null) return null
            val ext = path.substringAfterLast('.', "").lowercase(Locale.US)
            if (ext.isEmpty()) return null
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                ?: URLConnection.guessContentTypeFromName("f.$ext")
                ?: EXTRA_TYPES[ext]
        }

        private val EXTRA_TYPES = mapOf(
            "mp4" to "video/mp4", "3gp" to "video/3gpp", "mkv" to "video/x-matroska", "avi" to "video/x-msvideo",
            "mov" to "video/quicktime", "webm" to "video/webm", "mpg" to "video/mpeg", "mpeg" to "video/mpeg",
            "webp" to "image/webp", "heic" to "image/heic", "mp3" to "audio/mpeg", "m4a" to "audio/mp4",
            "aac" to "audio/aac", "ogg" to "audio/ogg", "wav" to "audio/x-wav", "pdf" to "application/pdf",
            "doc" to "application/msword", "xls" to "application/vnd.ms-excel",
            "ppt" to "application/vnd.ms-powerpoint", "txt" to "text/plain",
            "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        )

        private val DOCUMENT_EXTENSIONS = setOf(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "rtf", "odt", "ods", "odp", "epub"
        )

        /**
         * True for office documents, PDFs and text files, by extension.
         */
        @JvmStatic
        fun isDocumentFile(path: String?): Boolean =
            path != null && path.substringAfterLast('.', "").lowercase(Locale.US) in DOCUMENT_EXTENSIONS

        /**
         * The path of a file picked by uri (see FileUtils).
         */
        @JvmStatic
        fun getPath(context: Context?, uri: Uri?): String? =
            if (context == null || uri == null) null else FileUtils.getPath(context, uri)

        /**
         * dir/name, or dir/name(1).ext, dir/name(2).ext... when that is taken.
         */
        private fun freeFile(dir: File, name: String): File {
            var file = File(dir, name)
            if (!file.exists()) return file
            val parts = removeExt(name)
            var i = 1
            while (file.exists()) {
                file = File(dir, "${parts.first}($i)${parts.second}")
                i++
            }
            return file
        }

        /**
         * Moves source to target (or next to it under a free name when target is taken), copying
         * when a rename can't (another volume). Returns where the file went.
         */
        private fun moveFile(source: File, target: File): File {
            val parent = target.parentFile ?: File(Config.PATH_INTERNAL_STORAGE)
            parent.mkdirs()
            val dest = freeFile(parent, target.name)
            if (!source.renameTo(dest)) {
                source.copyTo(dest)
                if (!source.delete()) throw IOException("cannot remove " + source.absolutePath)
            }
            return dest
        }

        private fun writeText(file: File, text: String) {
            file.parentFile?.mkdirs()
            file.writeText(text)
        }

        private fun readText(file: File): String =
            if (file.isFile) file.readText() else ""
    }
}
