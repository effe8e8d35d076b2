package com.caltefen.fitpix.mediavault.utils;

import android.content.Context;

import com.caltefen.fitpix.mediavault.R;

import java.util.Random;

public class ColorUtils {
    public static int randomColor(Context context){
        int[] lstColor = context.getResources().getIntArray(R.array.folder);
        // The array needs at least one entry. When empty, the bound passed to nextInt is zero and
        // it throws IllegalArgumentException.
        return lstColor[new Random().nextInt(lstColor.length)];
    }
}
