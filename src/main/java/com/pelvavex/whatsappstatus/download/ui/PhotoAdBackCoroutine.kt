package com.pelvavex.whatsappstatus.download.ui

import ads.AdManager
import ads.AdManager.AdPlacement

/**
 * Starts loading the back-placement ad from a suspend context.
 */
suspend fun photoAdBack() {
    AdManager.load(AdPlacement.BACK)
}
