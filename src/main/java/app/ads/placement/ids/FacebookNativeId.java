/*
 * Marks a PlacementId as a Facebook native ad's, adding nothing to it.
 */
package app.ads.placement.ids;

public class FacebookNativeId extends PlacementId {
    public FacebookNativeId(String id) {
        super(id);
    }
}
