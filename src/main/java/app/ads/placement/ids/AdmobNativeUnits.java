/*
 * Marks AdmobUnits as a native ad's units, adding no state or behaviour.
 */
package app.ads.placement.ids;

public class AdmobNativeUnits extends AdmobUnits {
    public AdmobNativeUnits(String id, String hkId, String sgId) {
        super(id, hkId, sgId);
    }
}
