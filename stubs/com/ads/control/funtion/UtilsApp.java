// Stand-in for com.ads.control.funtion.UtilsApp (the app's private ads/utility library, not available): share the store link, write a feedback e-mail.
package com.ads.control.funtion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class UtilsApp {
    public static void shareApp(Activity activity) {
        if (activity == null) return;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static void SendFeedBack(Activity activity, String email, String subject) {
        if (activity == null) return;
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        mail.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(mail);
        } catch (ActivityNotFoundException ignored) {
            // no e-mail app on the device
        }
    }
}
