package com.callevex.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Gson conversions of the app. Reading never throws: JSON that does not parse gives null.
 */
object JsonUtils {

    /** Leaves null fields out, as every request body does. */
    val gsonUtilInstance: Gson = Gson()

    private val gsonWithNulls: Gson = GsonBuilder().serializeNulls().create()

    fun toJson(any: Any?): String = gsonUtilInstance.toJson(any)

    fun toJsonWithNulls(any: Any?): String = gsonWithNulls.toJson(any)

    fun toJsonWithoutNulls(any: Any?): String = gsonUtilInstance.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        try { gsonUtilInstance.fromJson(json, clazz) } catch (e: Exception) { null }

    fun fromJsonByType(json: String?, type: Type): Any? =
        try { gsonUtilInstance.fromJson<Any>(json, type) } catch (e: Exception) { null }

    /** A JSON array (or the JSON of any list) read as a list of [clazz]. */
    fun <T> getList(json: Any?, clazz: Class<T>): List<T> {
        val array = try {
            JsonParser.parseString(if (json is String) json else toJson(json)).asJsonArray
        } catch (e: Exception) {
            return emptyList()
        }
        return array.mapNotNull { try { gsonUtilInstance.fromJson(it, clazz) } catch (e: Exception) { null } }
    }

    fun isJson(text: String?): Boolean =
        try { JsonParser.parseString(text).let { it.isJsonObject || it.isJsonArray } } catch (e: Exception) { false }
}
