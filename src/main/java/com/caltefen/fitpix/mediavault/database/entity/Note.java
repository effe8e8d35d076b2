package com.caltefen.fitpix.mediavault.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A note. The id is its creation time in milliseconds; dateUpdate is the time of its last edit,
 * 0 while it was never edited.
 */
@Entity
public class Note implements Serializable {
    @PrimaryKey
    public long id = System.currentTimeMillis();
    public String title;
    public String content;
    public long dateUpdate;

    public Note(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
