package com.caltefen.fitpix.mediavault.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A table of the database's schema that no screen reads or writes.
 */
@Entity
public class TrashHistory {
    @PrimaryKey(autoGenerate = true)
    public long id;
}
