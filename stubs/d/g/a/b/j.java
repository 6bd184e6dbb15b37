// Stand-in for the ad library's gate (obfuscated d.g.a.b.j) that says whether ads may be requested
// for an activity: yes, unless the activity is finishing.
package d.g.a.b;

import android.app.Activity;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    public boolean a(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
