/*
 * Suspends a PhotoActivity caller, polling every 20 ms, until its resumed flag is true.
 */
package com.pelvavex.whatsappstatus.download.ui

import kotlinx.coroutines.delay

suspend fun PhotoActivity.photoAdWait() {
    while (!resumed) {
        delay(20)
    }
}
