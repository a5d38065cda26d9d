/*
 * Sums entry amounts; an empty list gives 0.0.
 */
package com.cybenex.myxor

fun total(elements: List<Element>) = elements.sumOf { it.amount }
