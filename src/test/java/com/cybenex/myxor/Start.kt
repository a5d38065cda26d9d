/*
 * Runs as a tool rather than a check, with no assertions.
 */
package com.cybenex.myxor

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The start: MainActivity under Robolectric with -Dmyxor.data saved; prints its screen.
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // If myxor.data is unset, putString receives null, which removes the key.
        rule.activity.getSharedPreferences("MainActivity", 0).edit().putString("data", System.getProperty("myxor.data")).commit()
        // Recreating makes the activity load the newly saved data.
        rule.activityRule.scenario.recreate()
        // Prints the semantics tree, with its texts and content descriptions.
        println(rule.onRoot().printToString())
    }
}
