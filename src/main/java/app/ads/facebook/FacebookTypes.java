package app.ads.facebook;

/**
 * The Facebook ad types that a placement's list entries carry.
 */
public class FacebookTypes {
    public static final String NATIVE = "facebook_native";
    public static final String BANNER = "facebook_banner";
    public static final String INTERSTITIAL = "facebook_interstitial";
}
