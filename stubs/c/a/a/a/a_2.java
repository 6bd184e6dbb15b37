// Stand-in for the picker library's picker base (obfuscated c.a.a.a.a): made for an activity, it
// holds the listener that a picked item is reported to. Nothing in the app shows it.
package c.a.a.a;

import android.app.Activity;

public class a_2 {
    protected final Activity activity;
    protected OnItemPickListener listener;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void a(OnItemPickListener listener) {
        this.listener = listener;
    }

    public interface OnItemPickListener {
        void onItemPicked(int index, String item);
    }
}
