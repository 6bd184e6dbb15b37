package app.ads.partner;

/**
 * The Partner ad types that a placement's list entries carry.
 */
public class PartnerTypes {
    public static final String NATIVE = "partner_native";
    public static final String BANNER = "partner_banner";
    public static final String INTERSTITIAL = "partner_interstitial";
}
