/*
 * Room entity for a browser entry, keyed by its base URL and holding a title, an icon reference
 * and a background colour. When no icon is given, the constructor fills one in: four known URLs
 * from Config get the resource name of a bundled drawable and a light grey colour, and any other
 * URL gets a random opaque colour. When an icon is supplied, the colour is light grey.
 */
package com.caltefen.fitpix.mediavault.database.entity;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.caltefen.fitpix.mediavault.App;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.Config;

import java.io.Serializable;
import java.util.Random;

@Entity
public class BrowserModel implements Serializable {

    @PrimaryKey
    @NonNull
    public String baseUrl;
    public String title;
    public String icon;
    public int color;


    public BrowserModel(String baseUrl, String title, String icon) {
        this.baseUrl = baseUrl;
        this.icon = icon;
        this.title = title;
        // Example: BROWSER_URL_QWANT with a null icon stores the logo_qwant resource name and
        // #F2F2F2, while an unknown URL with a null icon keeps icon null and gets a random colour.
        if (icon == null) {
            color = Color.parseColor("#F2F2F2");
            if (Config.BROWSER_URL_GOOGLE.equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.ic_dark_browser_google);
            } else if (Config.BROWSER_URL_DUCK.equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.logo_duckduck);
            } else if (Config.BROWSER_URL_SEARCH_ENCRYPT.equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.logo_search_encrypt);
            } else if (Config.BROWSER_URL_QWANT.equals(baseUrl)) {
                this.icon = App.getInstance().getResources().getResourceName(R.drawable.logo_qwant);
            } else {
                // Alpha is fixed at 255 and each channel is drawn from 0 to 255, so two instances
                // built for the same unknown URL usually get different colours; the colour only
                // stays fixed once the row is stored.
                Random rnd = new Random();
                color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            }
        } else {
            color = Color.parseColor("#F2F2F2");
        }

    }
}
