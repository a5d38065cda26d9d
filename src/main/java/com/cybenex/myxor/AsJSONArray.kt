/*
 * Wraps JSON objects in one JSONArray, keeping their list order.
 */
package com.cybenex.myxor

import org.json.JSONArray
import org.json.JSONObject

fun asJSONArray(objects: List<JSONObject>) = JSONArray(objects)
