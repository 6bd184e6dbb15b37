/*
 * Robolectric tests of the ad lists built for each placement. They check the order of the ad types
 * and tags, the ids and extras each entry carries, how a forced order and an order stored in the
 * "ad_settings" preferences combine, and how the publisher id follows the account index.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.core.model.AdItem;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bannerListCarriesTypesTagsAndLayoutExtras() {
        // The two layout ids given are 5 and 7. A null forced order means none is forced.
        ArrayList<AdItem> ads = AdPlacements.getBannerAds(context, 5, 7, null);
        assertEquals(List.of("admob_native_banner:h", "admob_banner:h", "facebook_banner:h",
                "partner_banner:n", "admob_native_banner:r", "local_banner:n"), describe(ads));
        assertEquals("ADMOB_UNIT_ID_19", ads.get(0).getParams().getId());
        assertEquals(5, ads.get(0).getParams().getExtras().getInt("layout_id"));
        assertEquals("ADMOB_UNIT_ID_20", ads.get(0).getParams().getExtras().getString("hk_id"));
        // The plain banner entry carries no layout id.
        assertFalse(ads.get(1).getParams().getExtras().containsKey("layout_id"));
        // The third entry takes the second layout id, 7.
        assertEquals(7, ads.get(2).getParams().getExtras().getInt("layout_id"));
        // The local entry at the end of the list has an empty id.
        assertEquals("", ads.get(5).getParams().getId());

        ads = AdPlacements.getBannerAds(context, 5, 0, "");
        // With 0 as the second layout id, the third entry falls back to the first one, 5. An empty
        // forced order also counts as none.
        assertEquals(5, ads.get(2).getParams().getExtras().getInt("layout_id"));
    }

    @Test
    public void interstitialAndNativeListsFollowTheirPlacement() {
        ArrayList<AdItem> ads = AdPlacements.getInterstitialAds(context, null);
        assertEquals(List.of("admob_interstitial:h", "facebook_interstitial:h",
                "partner_interstitial:n", "admob_interstitial:r"), describe(ads));
        // Interstitial entries carry an "adx_id" extra, but splash entries do not.
        assertEquals("ADX_UNIT_ID", ads.get(0).getParams().getExtras().getString("adx_id"));
        assertEquals("AD_INTERSTITIAL", ads.get(1).getParams().getExtras().getString("ad_position_key"));
        assertFalse(AdPlacements.getSplashAds(context, null).get(0).getParams().getExtras().containsKey("adx_id"));

        assertEquals(List.of("admob_native:h", "partner_native:n", "admob_native:r", "local_native:n"),
                describe(AdPlacements.getMainPageAds(context, 3, null)));
        ads = AdPlacements.getFunnyIndexAds(context, null);
        // These lists have five entries, and the first entry has no layout id.
        assertEquals(5, ads.size());
        assertFalse(ads.get(0).getParams().getExtras().containsKey("layout_id"));
    }

    @Test
    public void forcedOrderWinsOverTheStoredOne() {
        // Both keys are stored per placement under the "AD_R_N_" prefix.
        context.getSharedPreferences("ad_settings", 0).edit()
                .putString("AD_R_N_native_order", "partner_native,admob_native")
                .putString("AD_R_N_no_click_area", "top").commit();
        ArrayList<AdItem> ads = AdPlacements.getNativeAds(context, 3, null);
        // The stored order moves the partner entry first, then groups both admob entries, the one
        // tagged h and the one tagged r. The entries it does not name follow.
        assertEquals(List.of("partner_native:n", "admob_native:h", "admob_native:r",
                "facebook_native:h", "local_native:n"), describe(ads));
        // The stored "no_click_area" value reaches the fourth entry's extras.
        assertEquals("top", ads.get(3).getParams().getExtras().getString("no_click_area"));

        // A forced order puts the local entry first. The stored order then no longer applies, so
        // the rest keep their default order.
        assertEquals(List.of("local_native:n", "admob_native:h", "facebook_native:h",
                "partner_native:n", "admob_native:r"), describe(AdPlacements.getNativeAds(context, 3, "local_native")));
    }

    @Test
    public void publisherIdFollowsTheAccountIndex() {
        // With no account index stored, index 0 gives the first id. Index 2 gives the third id,
        // and index 9 is out of range, so it falls back to the first id.
        assertEquals("PUBLISHER_ID_1", AdPlacements.getPublisherId(context));
        context.getSharedPreferences("ad_settings", 0).edit().putInt("account_index", 2).commit();
        assertEquals("PUBLISHER_ID_3", AdPlacements.getPublisherId(context));
        context.getSharedPreferences("ad_settings", 0).edit().putInt("account_index", 9).commit();
        assertEquals("PUBLISHER_ID_1", AdPlacements.getPublisherId(context));
    }

    private static List<String> describe(List<AdItem> ads) {
        // Each ad is written as "type:tag" so a whole list can be compared in one assertion.
        List<String> out = new ArrayList<>();
        for (AdItem ad : ads) {
            out.add(ad.getType() + ":" + ad.getTag());
        }
        return out;
    }
}
