package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.core.model.AdItem;

/**
 * Reorders a placement's ad list in place. An order is comma-joined ad types: entries of the named
 * types move to the front in that order, the others keep their default order behind them. An
 * empty order keeps the list as it is.
 */
public class AdOrder {

    public static void applyBannerOrder(String order, ArrayList<AdItem> adList) {
        apply(order, adList);
    }

    public static void applyInterstitialOrder(String order, ArrayList<AdItem> adList) {
        apply(order, adList);
    }

    public static void applyNativeOrder(String order, ArrayList<AdItem> adList) {
        apply(order, adList);
    }

    private static void apply(String order, ArrayList<AdItem> adList) {
        if (TextUtils.isEmpty(order)) {
            return;
        }
        final List<String> types = Arrays.asList(order.split(","));
        // The sort is stable, so entries of one type and the unnamed ones keep their order.
        Collections.sort(adList, (a, b) -> Integer.compare(rank(types, a), rank(types, b)));
    }

    private static int rank(List<String> types, AdItem item) {
        int index = types.indexOf(item.getType());
        return index == -1 ? types.size() : index;
    }
}
