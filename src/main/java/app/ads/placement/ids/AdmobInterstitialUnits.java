/*
 * Marks AdmobUnits as an interstitial's units, adding no state or behaviour.
 */
package app.ads.placement.ids;

public class AdmobInterstitialUnits extends AdmobUnits {
    public AdmobInterstitialUnits(String id, String hkId, String sgId) {
        super(id, hkId, sgId);
    }
}
