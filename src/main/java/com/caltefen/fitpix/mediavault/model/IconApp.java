package com.caltefen.fitpix.mediavault.model;

/**
 * One launcher icon the disguise settings can switch to: its activity alias (relative to the
 * package) and the drawable shown as its preview.
 */
public class IconApp {
    private int id;
    private String className;
    private int iconPreview;

    public IconApp(int id, String className, int iconPreview) {
        this.id = id;
        this.className = className;
        this.iconPreview = iconPreview;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public int getIconPreview() {
        return iconPreview;
    }
}
