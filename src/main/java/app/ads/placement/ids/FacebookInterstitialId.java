/*
 * Marks a PlacementId as a Facebook interstitial's, adding nothing to it.
 */
package app.ads.placement.ids;

public class FacebookInterstitialId extends PlacementId {
    public FacebookInterstitialId(String id) {
        super(id);
    }
}
