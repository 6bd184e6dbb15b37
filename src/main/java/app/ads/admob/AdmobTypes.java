package app.ads.admob;

/**
 * The Admob ad types that a placement's list entries carry.
 */
public class AdmobTypes {
    public static final String NATIVE = "admob_native";
    public static final String NATIVE_BANNER = "admob_native_banner";
    public static final String BANNER = "admob_banner";
    public static final String INTERSTITIAL = "admob_interstitial";
}
