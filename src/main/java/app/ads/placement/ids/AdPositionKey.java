package app.ads.placement.ids;

/**
 * The key of an ad position; AdSettings stores its orders and no-click area under it.
 */
public class AdPositionKey {
    private final String key;

    public AdPositionKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
