/*
 * Picks the video folder when the string contains any listed video extension anywhere, else the
 * image folder.
 */
package com.caltefen.fitpix.mediavault.utils

fun String.filePackage(): String {
    return if (this.contains(".3gp") || this.contains(".mpg") || this.contains(".mpeg") || this.contains(".mpe") || this.contains(
            ".mp4") || this.contains(".avi")
    ) {
        Config.VIDEO_FOLDER
    } else Config.IMAGE_FOLDER
}
