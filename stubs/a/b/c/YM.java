/* Stand-in for the YM ad platform SDK (outside code, not rebuilt): it only logs. */
package a.b.c;

import android.app.Activity;
import android.util.Log;

public class YM {
    private static final String TAG = "YM";
    private static YM instance;

    public static synchronized YM getInstance(Activity activity) {
        if (instance == null) {
            instance = new YM();
        }
        return instance;
    }

    public void sendRequest(int type) {
        Log.i(TAG, "sendRequest " + type);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
