/*
 * Marks AdmobUnits as a banner's units, adding no state or behaviour.
 */
package app.ads.placement.ids;

public class AdmobBannerUnits extends AdmobUnits {
    public AdmobBannerUnits(String id, String hkId, String sgId) {
        super(id, hkId, sgId);
    }
}
