package app.ads.core.model;

import android.os.Bundle;

/**
 * The unit id of one ad candidate and its extras (layout_id, hk_id, sg_id, no_click_area...).
 */
public class AdParams {
    private final String id;
    private final Bundle extras = new Bundle();

    public AdParams(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Bundle getExtras() {
        return extras;
    }
}
