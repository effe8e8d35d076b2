package com.caltefen.fitpix.mediavault.model;

/**
 * One choice of a settings list: the value stored for it and the label shown.
 */
public class SelectModel {
    private int id;
    private String title;

    public SelectModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
