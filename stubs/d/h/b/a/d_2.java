// Stand-in for the ad SDK's request list (obfuscated d.h.b.a.d): the ad candidates in the order
// they are tried, and the listener that the outcome is reported to.
package d.h.b.a;

import java.util.ArrayList;

import app.ads.core.model.AdItem;
import d.h.b.a.b.a_2;

public class d_2 extends ArrayList<AdItem> {
    private final a_2 listener;

    public d_2(a_2 listener) {
        this.listener = listener;
    }

    public a_2 getListener() {
        return listener;
    }
}
