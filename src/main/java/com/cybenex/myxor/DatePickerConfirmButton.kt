/*
 * Renders the date picker's OK button, which sends the selected date in epoch milliseconds to the
 * pending subscription and then clears that subscription.
 */
package com.cybenex.myxor

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerConfirmButton(
    private val datePickerState: DatePickerState,
    private val datePickerSubscription: MutableState<Subscription<Long>?>
) {
    @Composable
    operator fun invoke() {
        // Remembered per picker state, so recomposition reuses one click lambda instead of
        // building a new one each time.
        val callback = remember(datePickerState) {({
            datePickerState.selectedDateMillis?.let { selectedDateMillis ->
                datePickerSubscription.value?.send(selectedDateMillis)
            }
            // Cleared even when no date is selected, so pressing OK without a choice drops the
            // pending request unanswered.
            datePickerSubscription.value = null
        })}
        TextButton(
            onClick = callback
        ) {
            Text("OK")
        }
    }
}
