package app.ads.local;

/**
 * The Local ad types that a placement's list entries carry.
 */
public class LocalTypes {
    public static final String NATIVE = "local_native";
    public static final String BANNER = "local_banner";
}
