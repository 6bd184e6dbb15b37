// Stand-in for an analytics library's event tracker (obfuscated d.tracking.events): no analytics
// server here, so an event goes to Logcat under the tag "Tracker".
package d.tracking.events;

import android.content.Context;
import android.util.Log;

public class Tracker {

    public static void trackEvent(Context context, String event) {
        Log.i("Tracker", event);
    }
}
