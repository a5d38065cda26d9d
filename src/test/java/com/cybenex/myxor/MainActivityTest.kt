/*
 * Robolectric UI tests for MainActivity. Each test seeds the "data" preference with people as JSON
 * and recreates the activity so it shows them. It then types and clicks through the Compose tree
 * and checks texts, their top-to-bottom order and what was saved.
 */
package com.cybenex.myxor

import android.content.Context
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun prefs() = rule.activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)

    // Saves people, then starts MainActivity again.
    private fun restart(vararg people: Person) {
        // commit() writes synchronously, so the recreated activity reads these people.
        prefs().edit().putString("data", asJSONArray(people.map { it.asJSON() }).toString()).commit()
        rule.activityRule.scenario.recreate()
    }

    private fun node(text: String) = rule.onNodeWithText(text)

    private fun count(text: String, n: Int) = rule.onAllNodesWithText(text).assertCountEquals(n)

    /**
     * Sorts the texts by the top edge of their nodes, so the texts pass only if they appear top to
     * bottom in the given order. Each text must match exactly one node.
     */
    private fun order(vararg texts: String) =
        assertEquals(texts.toList(), texts.sortedBy { node(it).getUnclippedBoundsInRoot().top })

    @Test
    fun showsSavedPeopleTotalsAndSums() {
        // Ann's total is 5.0 + 2.5 = 7.5, and Bob's is -3.0.
        restart(Person("Ann", listOf(Element(5.0, 0), Element(2.5, 0))), Person("Bob", listOf(Element(-3.0, 0))))
        listOf("Ann", "Bob").forEach { node(it).assertExists() }
        // Each total stands in its row and as posSum or negSum.
        count("7.5", 2)
        count("-3.0", 2)
    }

    @Test
    fun addedPeopleAreSavedAndComeBackInEntryCountOrder() {
        restart(Person("Ann", listOf(Element(1.0, 0))))
        // " " is blank, so only Cy and Bob are added, after Ann.
        for (name in listOf("Cy", " ", "Bob")) {
            rule.onNode(hasSetTextAction()).performTextReplacement(name)
            node("Add person").performClick()
        }
        val saved = Person.parseJSONasPersonList(prefs().getString("data", null)!!)
        assertEquals(listOf("Ann", "Cy", "Bob"), saved.map { it.name })
        // The people are saved as Cy, Bob, Ann but must show as Ann, Cy, Bob. So the comparator,
        // not the saved order, decides, and Cy and Bob, both with no entries, keep their saved
        // order.
        restart(saved[1], saved[2], saved[0])
        order("Ann", "Cy", "Bob")
    }

    @Test
    fun sheetListsEntriesEarliestFirstAndBackClosesIt() {
        // The entries are saved latest first, and the sheet must list them earliest first.
        restart(Person("Ann", listOf(Element(5.0, 1768435200000), Element(2.0, 1767225600000))))
        node("Ann").performClick()
        order("2.0 2026-01-01", "5.0 2026-01-15")
        // Back runs closeSheet, which also clears backPressed.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        node("Add entry").assertDoesNotExist()
        assertNull(rule.activity.backPressed)
    }

    @Test
    fun addsEntryWithPickedDateAndRefusesNonNumbers() {
        restart(Person("Ann", listOf(Element(5.0, 0))))
        node("Ann").performClick()
        node("Amount").performTextReplacement("x")
        rule.onNodeWithContentDescription("not a number").assertExists()
        // With "x" refused, this click must add nothing, as the counts below confirm.
        node("Add entry").performClick()
        node("Amount").performTextReplacement("-7")
        rule.onNodeWithContentDescription("date").performClick()
        rule.onNodeWithContentDescription("Switch to text input mode", true).performClick()
        // Typed in text mode, these digits must give the day 2026-01-15, as checked below.
        node("Date").performTextReplacement("01152026")
        node("OK").performClick()
        node("Add entry").performClick()
        node("-7.0 2026-01-15").assertExists()
        // In the sheet, in Ann's row and as negSum; posSum drops to 0.0.
        count("-2.0", 3)
        count("0.0", 1)
    }
}
