package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the one old support-library class that arouter-api 1.5.2 calls when it starts an activity.
 * A Gradle build's jetifier maps these calls to androidx.core; this Maven build has no jetifier and leaves the
 * support library out, so the calls hand on to the same androidx methods here.
 */
public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
