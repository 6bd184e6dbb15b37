package app.ads.core.model;

/**
 * One candidate of a placement's ad list: its network type, its tag and its params.
 */
public class AdItem {
    private final String type;
    private final String tag;
    private final AdParams params;

    public AdItem(String type, String tag, AdParams params) {
        this.type = type;
        this.tag = tag;
        this.params = params;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public AdParams getParams() {
        return params;
    }
}
