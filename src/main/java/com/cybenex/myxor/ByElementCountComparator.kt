/*
 * Orders people by descending element count by negating each size before comparing.
 */
package com.cybenex.myxor

class ByElementCountComparator : Comparator<Person> {
    override fun compare(
        o1: Person,
        o2: Person
    ) = compareValues(-o1.elements.size, -o2.elements.size)
}
