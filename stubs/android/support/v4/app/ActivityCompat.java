// Stand-in for the Android Support Library's android.support.v4.app.ActivityCompat (support-compat is not on Maven
// Central; arouter-api 1.5.2 is compiled against it, with it excluded): the two static calls ARouter's navigation makes,
// handed on to androidx's ActivityCompat/ContextCompat, as Jetifier would rewrite them in an Android build.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
