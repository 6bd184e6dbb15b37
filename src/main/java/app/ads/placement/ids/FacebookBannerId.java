/*
 * Marks a PlacementId as a Facebook banner's, adding nothing to it.
 */
package app.ads.placement.ids;

public class FacebookBannerId extends PlacementId {
    public FacebookBannerId(String id) {
        super(id);
    }
}
