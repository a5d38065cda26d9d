/*
 * Displays a person's name as one Text in the theme's titleMedium style.
 */
package com.cybenex.myxor

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class PersonNameText(
    private val person: Person
) {
    @Composable
    operator fun invoke() {
        Text(
            person.name,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
