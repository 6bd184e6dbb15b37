package app.ads.placement.ids;

/**
 * The single placement id of a Facebook or partner ad.
 */
public class PlacementId {
    private final String id;

    public PlacementId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
