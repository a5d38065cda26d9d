/*
 * Converts people to and from JSON. asJSON writes a name plus an elements array of amount and date
 * objects, and parseJSONasPersonList reads an array of these back in the same order.
 */
package com.cybenex.myxor

import org.json.JSONArray
import org.json.JSONObject

class Person(
    val name: String,
    val elements: List<Element>
) {
    fun asJSON(): JSONObject = JSONObject().put("name", name).put(
        "elements",
        asJSONArray(elements.map { JSONObject().put("amount", it.amount).put("date", it.date) })
    )

    companion object {
        // Reads back an array of what asJSON writes.
        fun parseJSONasPersonList(json: String): List<Person> {
            val people = JSONArray(json)
            // The org.json getters throw JSONException if a key is missing or has the wrong type,
            // so malformed saved data fails the whole parse.
            return (0 until people.length()).map { people.getJSONObject(it) }.map { person ->
                val elements = person.getJSONArray("elements")
                Person(person.getString("name"), (0 until elements.length()).map { elements.getJSONObject(it) }.map {
                    Element(it.getDouble("amount"), it.getLong("date"))
                })
            }
        }
    }
}
