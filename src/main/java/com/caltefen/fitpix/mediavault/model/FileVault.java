package com.caltefen.fitpix.mediavault.model;

import android.net.Uri;

import com.caltefen.fitpix.mediavault.R;

import java.io.Serializable;
import java.util.Objects;

/**
 * A file in the vault or on the device. type is 0 for an image and 1 for a video from the
 * albums; isPhoto and isVideo read the mime type. The uri is kept as text, so the object stays
 * serializable when it travels in a Bundle. Files are equal by path and sort newest first.
 */
public class FileVault implements Serializable, Comparable<FileVault> {
    private long id;
    private String uri;
    private String path;
    private String fileName;
    private long size;
    private String duration;
    private String mimeType;
    private int imageDefault;
    private long lastModifed;
    private int type;

    public FileVault() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    public void setUri(Uri uri) {
        this.uri = uri == null ? null : uri.toString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getImageDefault() {
        return imageDefault;
    }

    public void setImageDefault(int imageDefault) {
        this.imageDefault = imageDefault;
    }

    public long getLastModifed() {
        return lastModifed;
    }

    public void setLastModifed(long lastModifed) {
        this.lastModifed = lastModifed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPhoto() {
        return mimeType != null && mimeType.startsWith("image");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * The icon shown for a file that has no picture of its own: audio or any other document.
     */
    public int imageDocumentDefault() {
        return mimeType != null && mimeType.startsWith("audio") ? R.drawable.ic_audio : R.drawable.ic_file_document;
    }

    @Override
    public int compareTo(FileVault o) {
        return Long.compare(o.lastModifed, lastModifed);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileVault)) return false;
        return Objects.equals(path, ((FileVault) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
