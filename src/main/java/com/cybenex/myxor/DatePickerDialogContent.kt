/*
 * Shows a Material 3 DatePicker bound to the given DatePickerState, written as a ColumnScope
 * extension so it can be invoked from column-based dialog content.
 */
package com.cybenex.myxor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerDialogContent(
    private val datePickerState: DatePickerState
) {
    @Composable
    operator fun ColumnScope.invoke() {
        DatePicker(
            datePickerState
        )
    }
}
