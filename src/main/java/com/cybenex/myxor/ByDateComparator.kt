/*
 * Orders Element values by ascending date using compareValues.
 */
package com.cybenex.myxor

class ByDateComparator : Comparator<Element> {
    override fun compare(
        o1: Element,
        o2: Element
    ) = compareValues(o1.date, o2.date)
}
