/*
 * Orders files and folders for display. sort reads the saved sort choice through PreferencesHelper
 * and picks one of three ascending comparators, reversing it for newest, Z-A and largest.
 * sortFolder and sortTimeFile take their order from their arguments. Collections.sort is stable,
 * so items with equal keys keep their incoming order.
 */
package com.caltefen.fitpix.mediavault.utils;

import com.caltefen.fitpix.mediavault.model.FileVault;
import com.caltefen.fitpix.mediavault.model.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtil {
    /**
     * Values of the "sort" setting, in the order of the sort dialog's entries.
     */
    public static final int SORT_DATE_NEWEST = 0;
    public static final int SORT_DATE_OLDEST = 1;
    public static final int SORT_NAME_A_Z = 2;
    public static final int SORT_NAME_Z_A = 3;
    public static final int SORT_SIZE_LARGEST = 4;
    public static final int SORT_SIZE_SMALLEST = 5;

    /**
     * Sorts the list in place by the "sort" setting and returns it.
     */
    public static List<FileVault> sort(List<FileVault> list) {
        Comparator<FileVault> byDate = (a, b) -> Long.compare(a.getLastModifed(), b.getLastModifed());
        // A null file name compares as an empty one, so such files come first from A to Z and last
        // from Z to A.
        Comparator<FileVault> byName = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(
                a.getFileName() == null ? "" : a.getFileName(), b.getFileName() == null ? "" : b.getFileName());
        Comparator<FileVault> bySize = (a, b) -> Long.compare(a.getSize(), b.getSize());
        // A stored value outside 1 to 5, or no stored value, falls to the default case: newest
        // first.
        switch (PreferencesHelper.getInt(PreferencesHelper.KEY_SORT, SORT_DATE_NEWEST)) {
            case SORT_DATE_OLDEST:
                Collections.sort(list, byDate);
                break;
            case SORT_NAME_A_Z:
                Collections.sort(list, byName);
                break;
            case SORT_NAME_Z_A:
                Collections.sort(list, Collections.reverseOrder(byName));
                break;
            case SORT_SIZE_LARGEST:
                Collections.sort(list, Collections.reverseOrder(bySize));
                break;
            case SORT_SIZE_SMALLEST:
                Collections.sort(list, bySize);
                break;
            default:
                Collections.sort(list, Collections.reverseOrder(byDate));
        }
        return list;
    }

    /**
     * Sorts by saved position; folders with the same position (never sorted) by title.
     */
    public static List<Folder> sortFolder(List<Folder> folders) {
        // Lower positions come first. For example, positions 0, 0 and 2 with titles b, a and c
        // give the order a, b, c.
        Collections.sort(folders, (a, b) -> a.getPos() != b.getPos() ? Integer.compare(a.getPos(), b.getPos())
                : String.CASE_INSENSITIVE_ORDER.compare(a.getTitle(), b.getTitle()));
        return folders;
    }

    /**
     * The files by last-modified time, newest first when newestFirst.
     */
    public static List<File> sortTimeFile(File[] files, boolean newestFirst) {
        // Copies into an ArrayList, so the caller's array keeps its order and the returned list
        // can grow.
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Comparator<File> byTime = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
        Collections.sort(list, newestFirst ? Collections.reverseOrder(byTime) : byTime);
        return list;
    }
}
