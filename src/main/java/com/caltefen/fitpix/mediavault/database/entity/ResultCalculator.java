/*
 * Room entity storing one result string; id defaults to ID_FINAL, so every instance shares a
 * single primary key and is read back by that key.
 */
package com.caltefen.fitpix.mediavault.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ResultCalculator implements Serializable {
    @PrimaryKey
    public int id = ID_FINAL;
    public static final int ID_FINAL = 1;
    public String result;

    public ResultCalculator(String result) {
        this.result = result;
    }
}
