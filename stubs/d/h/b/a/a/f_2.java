// Stand-in for the ad SDK's native ad loader (obfuscated d.h.b.a.a.f). No network ads: it loads
// at once from the list's local entry, inflating the layout in its "layout_id" extra (or the
// loader's own view), and reports an error when the list has no such entry.
package d.h.b.a.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import app.ads.core.model.AdItem;
import app.ads.local.LocalTypes;
import d.h.b.a.b.a_2;
import d.h.b.a.b_2;
import d.h.b.a.d_2;

public class f_2 {
    private a_2 listener;

    public f_2(Activity activity, d_2 list) {
        this(activity, list, LocalTypes.NATIVE);
    }

    protected f_2(final Activity activity, d_2 list, String localType) {
        listener = list.getListener();
        for (AdItem item : list) {
            int layout = item.getParams().getExtras().getInt("layout_id");
            View adView = !localType.equals(item.getType()) ? null
                    : layout != 0 ? LayoutInflater.from(activity).inflate(layout, null) : ownView(activity);
            if (adView != null) {
                adView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.a(activity);
                        }
                    }
                });
                listener.a(activity, adView);
                return;
            }
        }
        listener.a(activity, new b_2("no local " + localType + " entry with a layout"));
    }

    /** The view of an entry with no layout: a native ad has none. */
    protected View ownView(Activity activity) {
        return null;
    }

    /** Destroys the ad: no callback is made after this. */
    public void a(Activity activity) {
        listener = null;
    }
}
