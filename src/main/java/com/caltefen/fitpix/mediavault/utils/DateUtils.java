package com.caltefen.fitpix.mediavault.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * The date in the given SimpleDateFormat pattern, e.g. "yyyy/MM/dd".
     */
    public static String getStampByDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
