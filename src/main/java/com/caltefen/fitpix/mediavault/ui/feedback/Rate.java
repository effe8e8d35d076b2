package com.caltefen.fitpix.mediavault.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

/**
 * The "rate us" dialog. Rating it sets "Show_rate", after which MainActivity stops offering it on
 * its own; a rating of HIGH_RATING stars or more opens the app's store page, a lower one the
 * feedback screen.
 */
public class Rate {

    public static final int HIGH_RATING = 4;

    /**
     * @param stars the stars shown selected when the dialog opens
     */
    public static void Show(Activity activity, int stars) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null);
        RatingBar ratingBar = view.findViewById(R.id.rb_rate);
        ratingBar.setRating(stars);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.btn_rate_later).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_rate_submit).setOnClickListener(v -> {
            PreferencesHelper.putBoolean("Show_rate", true);
            dialog.dismiss();
            if (ratingBar.getRating() >= HIGH_RATING) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } else {
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
            }
        });
        dialog.show();
    }
}
