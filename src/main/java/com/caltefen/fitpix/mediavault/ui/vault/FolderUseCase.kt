package com.caltefen.fitpix.mediavault.ui.vault

import com.caltefen.fitpix.mediavault.utils.Config
import java.io.File

/**
 * The vault's folders on the first run: the hidden root and the Picture, Video, Documents and
 * Favorites folders.
 */
class FolderUseCase {
    fun initCoreFolder() {
        val root = File(Config.PATH_HIDDEN_FOLDER)
        root.mkdirs()
        for (name in listOf(Config.IMAGE_FOLDER, Config.VIDEO_FOLDER, Config.MY_SCAN_DOCS_FOLDER, Config.FAVORITE_FOLDER)) {
            File(root, name).mkdirs()
        }
    }
}
