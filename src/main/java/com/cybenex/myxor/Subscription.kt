package com.cybenex.myxor

// Receives what is sent to it, such as the date that the date picker confirms.
fun interface Subscription<T> {
    fun send(value: T)
}
