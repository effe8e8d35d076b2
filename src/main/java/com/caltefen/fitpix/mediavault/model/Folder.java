package com.caltefen.fitpix.mediavault.model;

import java.util.Objects;

/**
 * A folder as the screens show it: a vault folder (title, entry count, colour, icon, saved
 * position, imageHeader its cover or "") or a device album (id is the album's bucket id,
 * imageHeader its newest item).
 */
public class Folder {
    private String id;
    private String title;
    private int size;
    private int pos;
    private String bgrColor;
    private Integer coverId;
    private String imageHeader;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getBgrColor() {
        return bgrColor;
    }

    public void setBgrColor(String bgrColor) {
        this.bgrColor = bgrColor;
    }

    public Integer getCoverId() {
        return coverId;
    }

    public void setCoverId(Integer coverId) {
        this.coverId = coverId;
    }

    public String getImageHeader() {
        return imageHeader;
    }

    public void setImageHeader(String imageHeader) {
        this.imageHeader = imageHeader;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Folder)) return false;
        return Objects.equals(id, ((Folder) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
