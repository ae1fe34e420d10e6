package com.dorvorio.taskearn.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

public class Utils {

    // shares text through the app of the given package, or through any app when it is empty
    public static void shareIntent(Activity activity, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (packageName.length() > 0)
            intent.setPackage(packageName); // only that app
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App not installed", Toast.LENGTH_LONG).show();
        }
    }
}
