/*
 * Stand-in for androidx.core's ActivityCompat (androidx.core is not served here): hands on to the
 * framework.
 */
package androidx.core.app;

import android.content.Context;
import android.os.Process;

public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
