/*
 * Room entity holding one question record: an int question, optional custom question text and an
 * answer. The id defaults to ID_FINAL, so every new instance carries the same primary key as the
 * stored row.
 */
package com.caltefen.fitpix.mediavault.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class Question implements Serializable {

    @PrimaryKey
    public int id = ID_FINAL;
    public int question;
    public String answer;
    public String customQuestion;
    public static final int ID_FINAL = 1;

    public Question(int question, String customQuestion, String answer) {
        this.question = question;
        this.answer = answer;
        this.customQuestion = customQuestion;
    }

}
