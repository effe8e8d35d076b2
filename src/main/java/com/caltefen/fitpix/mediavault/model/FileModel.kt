package com.caltefen.fitpix.mediavault.model

import android.net.Uri

/**
 * One entry of the all-files browser: a file or folder on the device, or the entry that leads up
 * to the parent folder (a folder with isParentFolder set).
 */
class FileModel() {
    var path: String = ""
    var fileName: String = ""
    var fileSize: Long = 0
    var timeCreate: Long = 0
    var isFolder: Boolean = false
    var numberFileChild: Int = 0
    var uriThumnail: String? = null
    var id: Long = 0
    var uri: Uri? = null
    var isParentFolder: Boolean = false

    constructor(fileName: String, path: String, isParentFolder: Boolean) : this() {
        this.fileName = fileName
        this.path = path
        this.isParentFolder = isParentFolder
        this.isFolder = true
    }
}
