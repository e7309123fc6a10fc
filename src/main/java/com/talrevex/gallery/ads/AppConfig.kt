package com.talrevex.gallery.ads

/**
 * Which screens show which ads, as stored (JSON) in the app's preferences. Screen and action ids
 * are the numbers the screens pass; a missing list shows nothing.
 */
class AppConfig(
    val banners: Banner? = null,
    val interstitials: Interstitial? = null,
    val natives: Native? = null
) {
    class Banner(val adId: String? = null, val bannerAds: Array<Int>? = null)

    class Interstitial(
        val adId: String? = null,
        val interstitialAds: List<Int>? = null,
        val betweenActions: Int? = null,
        val maximumShowing: Int? = null,
        val ifClickedShowAdAfterInMints: Int? = null
    )

    class Native(val adId: String? = null, val nativeAds: Array<Int>? = null)
}
