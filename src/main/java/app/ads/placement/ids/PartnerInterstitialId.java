/*
 * Marks a PlacementId as a partner interstitial's, adding nothing to it.
 */
package app.ads.placement.ids;

public class PartnerInterstitialId extends PlacementId {
    public PartnerInterstitialId(String id) {
        super(id);
    }
}
