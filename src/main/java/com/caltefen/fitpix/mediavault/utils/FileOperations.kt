package com.caltefen.fitpix.mediavault.utils

import android.app.RecoverableSecurityException
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * util for handling File operations
 * namely deleting file can trigger security  exception android Q and above
 */
object FileOperations {
    /**
     *  delete a specific list of files
     *  @param uris list of uris in case of multiple deletion
     */

    suspend fun deleteFiles(context: Context, uris: List<Uri>, id: List<Long>): IntentSender? {
       // More than one uri goes through a system delete request. Exactly one is deleted directly
       // by id.
       return  if (uris.size > 1) {
            deleteMediaBulk(context.applicationContext, uris)
        } else deleteMedia(context.applicationContext,uris[0],id[0])

    }

    /**
     * delete single media file
     */
    suspend fun deleteMedia(
        context: Context,
        uri: Uri,
        id: Long
    ): IntentSender? {
        var intentSender: IntentSender? = null
        withContext<Unit>(Dispatchers.IO) {
            try {
                // The row must match both the uri and the _ID selection.
                context.contentResolver.delete(uri, "${MediaStore.MediaColumns._ID} = ?",
                    arrayOf(id.toString()))
            } catch (securityException: SecurityException) {
                // Only API 29+ gets a sender for user consent. Null comes back when the delete
                // succeeded, the exception was not recoverable, or the device runs P or below.
                if (hasSdkHigherThan(Build.VERSION_CODES.P))
                    intentSender =
                        (securityException as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender
            }
        }
        return intentSender
    }

    /**
     * delete all the previously selected images
     * @param context : Context
     * @param uris list of Uris in case of multiple selected files
     */
    fun deleteMediaBulk(context: Context, uris: List<Uri>): IntentSender {

        // createDeleteRequest needs API 30+. Nothing is deleted until the caller launches this
        // sender and the user confirms.
        return MediaStore.createDeleteRequest(context.contentResolver, uris).intentSender
    }


    /**
     * Strictly greater: hasSdkHigherThan(P) is true from Q (29) upward.
     */
    fun hasSdkHigherThan(sdk: Int) = Build.VERSION.SDK_INT > sdk
}
