// Stand-in for the ad SDK's banner loader (obfuscated d.h.b.a.a.b): loads like the native loader,
// from the list's local banner entry; a banner with no layout gets the loader's own plain view.
package d.h.b.a.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ads.local.LocalTypes;
import d.h.b.a.d_2;

public class b_2 extends f_2 {
    public b_2(Activity activity, d_2 list) {
        super(activity, list, LocalTypes.BANNER);
    }

    @Override
    protected View ownView(Activity activity) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        banner.setBackgroundColor(Color.rgb(255, 243, 224));
        return banner;
    }

    /** Pause: a local banner has nothing to stop. */
    public void b() {
    }

    /** Resume: a local banner has nothing to restart. */
    public void c() {
    }
}
