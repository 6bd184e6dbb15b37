/*
 * Builds ordered fallback lists of ad requests for each screen position. Each public getter fixes
 * a position key and a set of unit ids, then hands them to one of three builders: banner,
 * interstitial or native. The builder creates AdItem entries whose AdParams extras carry ids,
 * layout and settings, adding them in a default sequence. It then passes the list to the matching
 * AdOrder method and returns that same list. The order string is the caller's forceList or, when
 * that is null or zero-length, the order stored in AdSettings under the position key.
 * getPublisherId separately maps the account index stored in AdSettings to a publisher id.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import app.ads.admob.AdmobTypes;
import app.ads.core.model.AdItem;
import app.ads.core.model.AdParams;
import app.ads.core.prefs.AdSettings;
import app.ads.facebook.FacebookTypes;
import app.ads.local.LocalTypes;
import app.ads.partner.PartnerTypes;
import app.ads.placement.ids.AdPositionKey;
import app.ads.placement.ids.AdmobBannerUnits;
import app.ads.placement.ids.AdmobInterstitialUnits;
import app.ads.placement.ids.AdmobNativeUnits;
import app.ads.placement.ids.FacebookBannerId;
import app.ads.placement.ids.FacebookInterstitialId;
import app.ads.placement.ids.FacebookNativeId;
import app.ads.placement.ids.PartnerInterstitialId;
import app.ads.placement.ids.PartnerNativeId;

import java.util.ArrayList;

public class AdPlacements {
    /**
     * @parm context，依 AdSettings 取得的帳號索引回傳 publisherId，未知的索引用預設值
     */
    public static String getPublisherId(Context context) {
        // Every branch below, including default, assigns result, so this initial value is never
        // returned.
        String result = "";
        switch (AdSettings.getAccountIndex(context)) {
            case 0:
                result = "PUBLISHER_ID_1";
                break;

            case 1:
                result = "PUBLISHER_ID_2";
                break;

            case 2:
                result = "PUBLISHER_ID_3";
                break;

            // Any index other than 0, 1 or 2 lands here, for example -1 or 3, and gets the same id
            // as index 0.
            default:
                result = "PUBLISHER_ID_1";
                break;
        }

        return result;
    }

    /**
     * @parm forceList 指定的廣告順序，空的話改用 AdSettings 裡的設定
     */
    public static ArrayList<AdItem> getRecipesInterstitialAds(
            Context context, String forceList) {
        // Interstitial position keyed "I_Recipes". The key selects the stored order when forceList
        // is empty and is copied into the Facebook entry's extras. It is not "AD_INTERSTITIAL", so
        // the first AdMob entry gets no adx_id.
        ArrayList<AdItem> adList = buildSplashList(
                context,
                forceList,
                new AdPositionKey("I_Recipes"),
                new AdmobInterstitialUnits(
                        "ADMOB_UNIT_ID_28",
                        "ADMOB_UNIT_ID_29",
                        "ADMOB_UNIT_ID_30"),
                new FacebookInterstitialId("FB_PLACEMENT_ID_5"),
                new PartnerInterstitialId("NETWORK_PLACEMENT_ID_5"),
                new AdmobInterstitialUnits(
                        "ADMOB_UNIT_ID_31",
                        "ADMOB_UNIT_ID_32",
                        "ADMOB_UNIT_ID_33"));

        return adList;
    }

    /**
     * Native list for position "AD_R_N". layoutId is forwarded as adLayout, so passing 0 leaves
     * every entry without a layout_id extra.
     */
    public static ArrayList<AdItem> getNativeAds(
            Context context, int layoutId, String forceList) {
        ArrayList<AdItem> adList = buildMainPageList(
                context,
                layoutId,
                forceList,
                new AdPositionKey("AD_R_N"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_01",
                        "ADMOB_UNIT_ID_02",
                        "ADMOB_UNIT_ID_03"),
                new FacebookNativeId("FB_PLACEMENT_ID_1"),
                new PartnerNativeId("NETWORK_PLACEMENT_ID_1"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_04",
                        "ADMOB_UNIT_ID_05",
                        "ADMOB_UNIT_ID_06"));

        return adList;
    }

    /**
     * Of the three interstitial getters, this is the only one whose key equals "AD_INTERSTITIAL",
     * so its first AdMob entry alone carries adx_id.
     */
    public static ArrayList<AdItem> getInterstitialAds(
            Context context, String forceList) {
        ArrayList<AdItem> adList = buildSplashList(
                context,
                forceList,
                new AdPositionKey("AD_INTERSTITIAL"),
                new AdmobInterstitialUnits(
                        "ADMOB_UNIT_ID_34",
                        "ADMOB_UNIT_ID_35",
                        "ADMOB_UNIT_ID_36"),
                new FacebookInterstitialId("FB_PLACEMENT_ID_6"),
                new PartnerInterstitialId("NETWORK_PLACEMENT_ID_6"),
                new AdmobInterstitialUnits(
                        "ADMOB_UNIT_ID_37",
                        "ADMOB_UNIT_ID_38",
                        "ADMOB_UNIT_ID_39"));

        return adList;
    }

    /**
     * Uses the same native builder as getNativeAds and differs only in the position key
     * "R_N_Recipes" and the unit ids, so both follow identical layout and ordering rules.
     */
    public static ArrayList<AdItem> getRecipesAds(
            Context context, int layoutId, String forceList) {
        ArrayList<AdItem> adList = buildMainPageList(
                context,
                layoutId,
                forceList,
                new AdPositionKey("R_N_Recipes"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_07",
                        "ADMOB_UNIT_ID_08",
                        "ADMOB_UNIT_ID_09"),
                new FacebookNativeId("FB_PLACEMENT_ID_2"),
                new PartnerNativeId("NETWORK_PLACEMENT_ID_2"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_10",
                        "ADMOB_UNIT_ID_11",
                        "ADMOB_UNIT_ID_12"));

        return adList;
    }
    /**
     * @parm forceList 指定的廣告順序，空的話改用 AdSettings 裡的設定
     */
    public static ArrayList<AdItem> getSplashAds(
            Context context, String forceList) {
        // Key "I_Splash" selects its own stored interstitial order, separate from the other
        // interstitial positions.
        ArrayList<AdItem> adList = buildSplashList(
                context,
                forceList,
                new AdPositionKey("I_Splash"),
                new AdmobInterstitialUnits(
                        "ADMOB_UNIT_ID_13",
                        "ADMOB_UNIT_ID_14",
                        "ADMOB_UNIT_ID_15"),
                new FacebookInterstitialId("FB_PLACEMENT_ID_3"),
                new PartnerInterstitialId("NETWORK_PLACEMENT_ID_3"),
                new AdmobInterstitialUnits(
                        "ADMOB_UNIT_ID_16",
                        "ADMOB_UNIT_ID_17",
                        "ADMOB_UNIT_ID_18"));

        return adList;
    }

    /**
     * adLayoutId applies to every entry except the AdMob banner. A nonzero payloadLayoutId
     * overrides it for the Facebook entry only.
     */
    public static ArrayList<AdItem> getBannerAds(
            Context context,
            int adLayoutId,
            int payloadLayoutId,
            String forceList) {
        ArrayList<AdItem> adList = buildBannerList(
                context,
                adLayoutId,
                payloadLayoutId,
                forceList,
                new AdPositionKey("AD_BANNER"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_19",
                        "ADMOB_UNIT_ID_20",
                        "ADMOB_UNIT_ID_21"),
                new AdmobBannerUnits(
                        "ADMOB_UNIT_ID_22",
                        "ADMOB_UNIT_ID_23",
                        "ADMOB_UNIT_ID_24"),
                new FacebookBannerId("FB_PLACEMENT_ID_4"),
                new PartnerNativeId("NETWORK_PLACEMENT_ID_4"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_25",
                        "ADMOB_UNIT_ID_26",
                        "ADMOB_UNIT_ID_27"));

        return adList;
    }

    /**
     * @parm forceList 指定的廣告順序，空的話改用 AdSettings 裡的設定
     */
    public static ArrayList<AdItem> getMainPageAds(
            Context context, int layoutId, String forceList) {
        ArrayList<AdItem> adList = buildMainPageList(
                context,
                layoutId,
                forceList,
                new AdPositionKey("R_N_MainPage"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_40",
                        "ADMOB_UNIT_ID_41",
                        "ADMOB_UNIT_ID_42"),
                new FacebookNativeId(""),
                new PartnerNativeId("NETWORK_PLACEMENT_ID_7"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_43",
                        "ADMOB_UNIT_ID_44",
                        "ADMOB_UNIT_ID_45"));

        return adList;
    }

    /**
     * @parm forceList 指定的廣告順序，空的話改用 AdSettings 裡的設定
     */
    public static ArrayList<AdItem> getFunnyIndexAds(
            Context context, String forceList) {
        // This getter takes no layout parameter and passes 0, so no entry in this list ever gets a
        // layout_id extra.
        ArrayList<AdItem> adList = buildMainPageList(
                context,
                0,
                forceList,
                new AdPositionKey("R_N_FunnyIndex"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_46",
                        "ADMOB_UNIT_ID_47",
                        "ADMOB_UNIT_ID_48"),
                new FacebookNativeId("FB_PLACEMENT_ID_7"),
                new PartnerNativeId("NETWORK_PLACEMENT_ID_8"),
                new AdmobNativeUnits(
                        "ADMOB_UNIT_ID_49",
                        "ADMOB_UNIT_ID_50",
                        "ADMOB_UNIT_ID_51"));

        return adList;
    }

    /**
     * 建立 banner 位置的 adList，再依 forceList (空的話用設定值) 交給 AdOrder 處理
     * @parm adLayout 廣告版型，0 表示不指定
     * @parm payloadLayout Facebook 廣告的版型，0 的話改用 adLayout
     * @parm forceList 指定的廣告順序
     * @parm adPositionKeyEnum 廣告位置的 key
     * @parm recipesAdId 第一筆 AdMob 廣告的 id
     * @parm googleRecipesAdId AdMob banner 廣告的 id
     * @parm fb1Id Facebook 廣告的 id
     *
     */
    private static ArrayList<AdItem> buildBannerList(
            Context context,
            int adLayout,
            int payloadLayout,
            String forceList,
            AdPositionKey adPositionKeyEnum,
            AdmobNativeUnits recipesAdId,
            AdmobBannerUnits googleRecipesAdId,
            FacebookBannerId fb1Id,
            PartnerNativeId partnerId,
            AdmobNativeUnits secondAdmobUnits) {
        // Default order before AdOrder runs: AdMob native, AdMob banner, Facebook, partner, the
        // second AdMob native, then the local entry. The list passed to AdOrder is the one
        // returned, so any reordering has to happen in place.
        ArrayList<AdItem> adList = new ArrayList<>();

        // layout_id is added only for a nonzero adLayout, so 0 leaves the key absent rather than
        // storing 0. The same rule repeats for each later entry that takes a layout.
        AdParams recipesAd = new AdParams(recipesAdId.getId());
        if (adLayout != 0) {
            recipesAd.getExtras().putInt("layout_id", adLayout);
        }
        recipesAd.getExtras().putString("hk_id", recipesAdId.getHkId());
        recipesAd.getExtras().putString("sg_id", recipesAdId.getSgId());
        adList.add(new AdItem(
                AdmobTypes.NATIVE_BANNER,
                "h",
                recipesAd));

        // The AdMob banner entry never receives layout_id, even when adLayout is set.
        AdParams googleRecipesAd = new AdParams(googleRecipesAdId.getId());
        googleRecipesAd.getExtras().putString("hk_id", googleRecipesAdId.getHkId());
        googleRecipesAd.getExtras().putString("sg_id", googleRecipesAdId.getSgId());
        adList.add(new AdItem(
                AdmobTypes.BANNER,
                "h",
                googleRecipesAd));

        AdParams fbAd1 = new AdParams(fb1Id.getId());
        // Facebook layout precedence, worked through: payloadLayout 7 with adLayout 5 gives 7;
        // payloadLayout 0 with adLayout 5 gives 5; both 0 adds no layout_id.
        if (payloadLayout != 0) {
            fbAd1.getExtras().putInt("layout_id", payloadLayout);
        } else if (adLayout != 0) {
            fbAd1.getExtras().putInt("layout_id", adLayout);
        }
        // no_click_area is read from AdSettings for this position key on every build, so a changed
        // setting takes effect on the next call.
        fbAd1.getExtras().putString(
                "no_click_area",
                AdSettings.getNoClickArea(context, adPositionKeyEnum.getKey()));
        adList.add(new AdItem(
                FacebookTypes.BANNER,
                "h",
                fbAd1));

        // The partner entry carries only the optional layout, with no hk_id, sg_id or
        // no_click_area.
        AdParams partnerAd = new AdParams(partnerId.getId());
        if (adLayout != 0) {
            partnerAd.getExtras().putInt("layout_id", adLayout);
        }
        adList.add(new AdItem(
                PartnerTypes.BANNER,
                "n",
                partnerAd));

        // The fifth entry repeats the first entry's extras, but with the second unit set and the
        // "r" marker instead of "h".
        AdParams secondAdmobAd = new AdParams(secondAdmobUnits.getId());
        if (adLayout != 0) {
            secondAdmobAd.getExtras().putInt("layout_id", adLayout);
        }
        secondAdmobAd.getExtras().putString("hk_id", secondAdmobUnits.getHkId());
        secondAdmobAd.getExtras().putString("sg_id", secondAdmobUnits.getSgId());
        adList.add(new AdItem(
                AdmobTypes.NATIVE_BANNER,
                "r",
                secondAdmobAd));

        AdParams localAd = new AdParams("");
        if (adLayout != 0) {
            localAd.getExtras().putInt("layout_id", adLayout);
        }
        adList.add(new AdItem(
                LocalTypes.BANNER,
                "n",
                localAd));

        // TextUtils.isEmpty treats null and zero-length alike, so either falls back to the banner
        // order stored under this key. A non-empty forceList is passed as given and AdSettings is
        // not consulted.
        if (TextUtils.isEmpty(forceList)) {
            String storedOrder = AdSettings.getBannerOrder(
                    context,
                    adPositionKeyEnum.getKey());
            AdOrder.applyBannerOrder(storedOrder, adList);
        } else {
            AdOrder.applyBannerOrder(forceList, adList);
        }

        // This is the same list object AdOrder received, so whatever AdOrder changed in place is
        // what the caller gets.
        return adList;
    }

    /**
     * Builds the interstitial list for one position, then orders it with applyInterstitialOrder.
     * The order comes from forceList or, when that is null or zero-length, from the interstitial
     * order stored for the key.
     */
    private static ArrayList<AdItem> buildSplashList(
            Context context,
            String forceList,
            AdPositionKey adPositionKeyEnum,
            AdmobInterstitialUnits recipesAdId,
            FacebookInterstitialId fb1Id,
            PartnerInterstitialId partnerId,
            AdmobInterstitialUnits secondAdmobUnits) {
        // Default order: AdMob, Facebook, partner, then the second AdMob entry. Interstitial lists
        // have no local entry and no layout extras.
        ArrayList<AdItem> adList = new ArrayList<>();

        // Both AdMob interstitial entries carry hk_id and sg_id taken from their unit objects, as
        // in the other builders.
        AdParams recipesAd = new AdParams(recipesAdId.getId());
        recipesAd.getExtras().putString("hk_id", recipesAdId.getHkId());
        recipesAd.getExtras().putString("sg_id", recipesAdId.getSgId());
        // 只有 AD_INTERSTITIAL 位置另外帶 adx_id
        if (adPositionKeyEnum.getKey().equals("AD_INTERSTITIAL")) {
            recipesAd.getExtras().putString("adx_id", "ADX_UNIT_ID");
        }
        adList.add(new AdItem(
                AdmobTypes.INTERSTITIAL,
                "h",
                recipesAd));

        AdParams fbAd1 = new AdParams(fb1Id.getId());
        // Unlike the native and banner builders, the Facebook interstitial receives the position
        // key itself rather than a no_click_area value.
        fbAd1.getExtras().putString("ad_position_key", adPositionKeyEnum.getKey());
        adList.add(new AdItem(
                FacebookTypes.INTERSTITIAL,
                "h",
                fbAd1));

        // The partner interstitial gets no extras at all.
        AdParams partnerAd = new AdParams(partnerId.getId());
        adList.add(new AdItem(
                PartnerTypes.INTERSTITIAL,
                "n",
                partnerAd));

        AdParams secondAdmobAd = new AdParams(secondAdmobUnits.getId());
        secondAdmobAd.getExtras().putString("hk_id", secondAdmobUnits.getHkId());
        secondAdmobAd.getExtras().putString("sg_id", secondAdmobUnits.getSgId());
        adList.add(new AdItem(
                AdmobTypes.INTERSTITIAL,
                "r",
                secondAdmobAd));

        // Reads the interstitial-specific stored order. The banner and native builders read theirs
        // through getBannerOrder and getNativeOrder.
        if (TextUtils.isEmpty(forceList)) {
            String storedOrder = AdSettings.getInterstitialOrder(
                    context,
                    adPositionKeyEnum.getKey());
            AdOrder.applyInterstitialOrder(storedOrder, adList);
        } else {
            AdOrder.applyInterstitialOrder(forceList, adList);
        }

        return adList;
    }

    /**
     * 建立原生廣告位置的 adList，再依 forceList (空的話用設定值) 交給 AdOrder 處理
     * @parm adLayout 廣告版型，0 表示不指定
     * @parm forceList 指定的廣告順序
     * @parm adPositionKeyEnum 廣告位置的 key
     * @parm recipesAdId 第一筆 AdMob 廣告的 id
     * @parm fb1Id Facebook 廣告的 id，空的話不加入 Facebook 廣告
     *
     */
    private static ArrayList<AdItem> buildMainPageList(
            Context context,
            int adLayout,
            String forceList,
            AdPositionKey adPositionKeyEnum,
            AdmobNativeUnits recipesAdId,
            FacebookNativeId fb1Id,
            PartnerNativeId partnerId,
            AdmobNativeUnits secondAdmobUnits) {
        // Default order: AdMob native, Facebook if present, partner, the second AdMob native, then
        // the local entry.
        ArrayList<AdItem> adList = new ArrayList<>();

        // Same layout, hk_id and sg_id handling as the first entry of the banner builder, but
        // typed AdmobTypes.NATIVE.
        AdParams recipesAd = new AdParams(recipesAdId.getId());
        if (adLayout != 0) {
            recipesAd.getExtras().putInt("layout_id", adLayout);
        }
        recipesAd.getExtras().putString("hk_id", recipesAdId.getHkId());
        recipesAd.getExtras().putString("sg_id", recipesAdId.getSgId());
        adList.add(new AdItem(
                AdmobTypes.NATIVE,
                "h",
                recipesAd));

        // When this branch is skipped, the list holds four entries instead of five, and each later
        // entry sits one index earlier before ordering.
        if (!TextUtils.isEmpty(fb1Id.getId())) {
            AdParams fbAd1 = new AdParams(fb1Id.getId());
            if (adLayout != 0) {
                fbAd1.getExtras().putInt("layout_id", adLayout);
            }
            // no_click_area is looked up only when the Facebook entry is actually added, so
            // AdSettings is not read otherwise.
            fbAd1.getExtras().putString(
                    "no_click_area",
                    AdSettings.getNoClickArea(context, adPositionKeyEnum.getKey()));
            adList.add(new AdItem(
                    FacebookTypes.NATIVE,
                    "h",
                    fbAd1));
        }

        AdParams partnerAd = new AdParams(partnerId.getId());
        if (adLayout != 0) {
            partnerAd.getExtras().putInt("layout_id", adLayout);
        }
        adList.add(new AdItem(
                PartnerTypes.NATIVE,
                "n",
                partnerAd));

        // Differs from the first AdMob entry only in its "r" marker and its unit ids.
        AdParams secondAdmobAd = new AdParams(secondAdmobUnits.getId());
        if (adLayout != 0) {
            secondAdmobAd.getExtras().putInt("layout_id", adLayout);
        }
        secondAdmobAd.getExtras().putString("hk_id", secondAdmobUnits.getHkId());
        secondAdmobAd.getExtras().putString("sg_id", secondAdmobUnits.getSgId());
        adList.add(new AdItem(
                AdmobTypes.NATIVE,
                "r",
                secondAdmobAd));

        // The local entry gets only the optional layout.
        AdParams localAd = new AdParams("");
        if (adLayout != 0) {
            localAd.getExtras().putInt("layout_id", adLayout);
        }
        adList.add(new AdItem(
                LocalTypes.NATIVE,
                "n",
                localAd));

        // Same fallback rule as the other builders, here reading the native order stored for the
        // key.
        if (TextUtils.isEmpty(forceList)) {
            String adType = AdSettings.getNativeOrder(
                    context,
                    adPositionKeyEnum.getKey());
            AdOrder.applyNativeOrder(adType, adList);
        } else {
            AdOrder.applyNativeOrder(forceList, adList);
        }

        return adList;
    }
}
