/*
 * Suspends until the modal bottom sheet finishes hiding, so it must run inside a coroutine.
 */
package com.cybenex.myxor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSheet(sheet: SheetState) {
    sheet.hide()
}
