/*
 * One entry: an amount and its date in epoch milliseconds.
 */
package com.cybenex.myxor

class Element(
    val amount: Double,
    val date: Long
)
