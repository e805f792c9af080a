/*
 * Suspends only while asking AdHolder to preload the BACK placement ad.
 */
package com.pelvavex.whatsappstatus.download.ui

import app.ads.AdHolder

suspend fun photoAdBack() {
    AdHolder.preloadAd(AdHolder.Placement.BACK)
}
