// Stand-in for the ad SDK's banner listener (obfuscated d.h.b.a.b.a).
package d.h.b.a.b;

import android.content.Context;
import android.view.View;

import d.h.b.a.b_2;

public interface a_2 {
    /** The ad was clicked. */
    void a(Context context);

    /** No ad could be loaded. */
    void a(Context context, b_2 error);

    /** An ad was loaded: the view to show. */
    void a(Context context, View adView);
}
