/*
 * Loads the people list from private shared preferences as JSON, keeps it in a snapshot state
 * list, and passes it to MainActivityContent with a save lambda and the sheet, date-picker and
 * back-press state. Each person's elements are totalled, and the totals are split into positive
 * and negative sums on every recomposition. Back presses go through an always-enabled callback to
 * whatever handler backPressed holds.
 */
package com.cybenex.myxor

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import com.cybenex.myxor.ui.theme.MyxorMaterialTheme
import java.util.UUID

class MainActivity : ComponentActivity() {
    private lateinit var prefs: SharedPreferences
    /**
     * Enabled from construction, so once registered it consumes every back press and the default
     * back behaviour does not run.
     */
    private val onBackPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            backPressed?.invoke()
        }
    }
    /**
     * While this is null, back presses are swallowed and nothing happens.
     */
    var backPressed: (()->Unit)? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preferences file is named after the activity's class name, so renaming the class
        // starts from an empty list.
        prefs = getSharedPreferences(localClassName, MODE_PRIVATE)
        enableEdgeToEdge()
        setContent {
            // Parsed only once per composition; a missing key falls back to an empty JSON array.
            val data = remember {
                Person.parseJSONasPersonList(
                    prefs.getString("data", "[]") ?: "[]"
                ).toMutableStateList()
            }
            // Persists the current list of people as JSON
            val save = remember {
                ({
                    // apply writes to disk in the background, so a save is not confirmed when the
                    // lambda returns.
                    prefs.edit()
                        .putString(
                            "data",
                            asJSONArray(
                                data.map { it.asJSON() }
                            ).toString()
                        )
                        .apply()
                })
            }
            // Zero totals count toward neither sum; for totals 5, -3, 0 and 2, posSum is 7 and
            // negSum is -3.
            val values = data.map { total(it.elements) }
            val posSum = values.filter { it > 0 }.sum()
            val negSum = values.filter { it < 0 }.sum()
            val sheet = rememberModalBottomSheetState(false)
            val openBottomSheet = remember { mutableStateOf(false) }
            val sheetPerson = remember { mutableStateOf(Person("", listOf())) }
            val datePickerSubscription = remember { mutableStateOf<Subscription<Long>?>(null) }
            val scope = rememberCoroutineScope()
            val sheetKey = remember { mutableStateOf(UUID.randomUUID()) }
            val showDatePicker = remember { mutableStateOf(false) }
            // Wrapped in remember so the callback is added once, not again on every recomposition.
            remember { onBackPressedDispatcher.addCallback(onBackPressedCallback) }
            MyxorMaterialTheme {
                MainActivityContent(
                    data,
                    negSum,
                    posSum,
                    this,
                    openBottomSheet,
                    sheetPerson,
                    save,
                    scope,
                    showDatePicker,
                    sheet,
                    sheetKey,
                    datePickerSubscription
                )
            }
        }
    }
}
