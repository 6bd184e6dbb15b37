package app.ads.placement.ids;

/**
 * An AdMob unit id with its Hong Kong and Singapore counterparts.
 */
public class AdmobUnits {
    private final String id;
    private final String hkId;
    private final String sgId;

    public AdmobUnits(String id, String hkId, String sgId) {
        this.id = id;
        this.hkId = hkId;
        this.sgId = sgId;
    }

    public String getId() {
        return id;
    }

    public String getHkId() {
        return hkId;
    }

    public String getSgId() {
        return sgId;
    }
}
