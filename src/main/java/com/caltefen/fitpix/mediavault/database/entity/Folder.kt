/*
 * Room entity for the folder table; id defaults to the creation time in milliseconds.
 */
package com.caltefen.fitpix.mediavault.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "folder")
data class Folder(
	@PrimaryKey(autoGenerate = false) val id: Long = System.currentTimeMillis(),
	val name: String, val iconPath: Int? = null, val color: String,
)
