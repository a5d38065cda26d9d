/*
 * Wraps content in MaterialTheme with its default colors, shapes and typography.
 */
package com.cybenex.myxor.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MyxorMaterialTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
