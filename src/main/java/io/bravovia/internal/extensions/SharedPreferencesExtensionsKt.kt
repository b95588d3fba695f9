/*
 * SharedPreferences helpers for nullable booleans, JSON-stored objects and lazily created strings;
 * objects pass through JsonConverter both ways, and failures become null instead of exceptions.
 */
package io.bravovia.internal.extensions

import android.content.SharedPreferences
import androidx.core.content.edit
import io.bravovia.BravoviaLog
import io.bravovia.utils.json.JsonConverter
import java.lang.reflect.Type
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

/**
 * Null means the key is absent, so a stored false can still be told apart from it.
 */
fun SharedPreferences.getBooleanOrNull(key: String, def: Boolean): Boolean? {
    return if (contains(key)) getBoolean(key, def) else null
}

fun SharedPreferences.Editor.putBooleanOrRemove(
    key: String,
    value: Boolean?
): SharedPreferences.Editor {
    // A null value removes the key, so a later getBooleanOrNull returns null.
    return value?.let { putBoolean(key, it) } ?: remove(key)
}

fun <T : Any> SharedPreferences.getObject(key: String, clazz: KClass<T>): T? {
    // javaObjectType maps primitive classes to their boxed forms, so Int::class becomes
    // java.lang.Integer.
    return getObject(key, clazz.javaObjectType)
}

fun <T> SharedPreferences.getObject(key: String, type: Type): T? {
    return runCatching {
        getString(key, null)?.let { JsonConverter.fromJson<T>(it, type) }
    }.getOrNull()
}

fun SharedPreferences.getStringOrPut(key: String, onMissing: () -> String): String {
    // onMissing runs only when no string is stored; its result is saved asynchronously through
    // edit and then returned.
    return getString(key, null) ?: onMissing().also { edit { putString(key, it) } }
}

fun <T : Any> SharedPreferences.Editor.putObject(
    key: String,
    value: T?,
    clazz: KClass<T>
): SharedPreferences.Editor {
    return putObject(key, value, clazz.javaObjectType)
}

fun <T> SharedPreferences.Editor.putObject(
    key: String,
    value: T,
    type: Type
): SharedPreferences.Editor {
    return runCatching { JsonConverter.toJson(value, type) }
        .onFailure { BravoviaLog.e("Failed to convert object to JSON", it) }
        .getOrNull()
        .let { putString(key, it) }
}
