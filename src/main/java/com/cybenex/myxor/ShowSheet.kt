/*
 * Suspends while the modal bottom sheet animates open, so it must run inside a coroutine.
 */
package com.cybenex.myxor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun showSheet(sheet: SheetState) {
    sheet.show()
}
