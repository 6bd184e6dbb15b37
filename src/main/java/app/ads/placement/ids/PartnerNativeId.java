/*
 * Marks a PlacementId as a partner native ad's, adding nothing to it.
 */
package app.ads.placement.ids;

public class PartnerNativeId extends PlacementId {
    public PartnerNativeId(String id) {
        super(id);
    }
}
