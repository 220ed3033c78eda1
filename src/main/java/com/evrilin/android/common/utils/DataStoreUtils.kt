/*
 * Wraps one Preferences DataStore in blocking helpers. init creates the store for the app's
 * settings file. getData and putData pick a branch from the runtime type of the default or the
 * value, and the suspend save methods write one typed key through edit. Every accessor goes
 * through the dataStore property, so init must run first.
 */
package com.evrilin.android.common.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.runBlocking
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Key-value settings of the app over one preferences DataStore; every call is synchronous.
 * The type of a value follows the default (reads) or the value (writes): Int, Long, Boolean, Float, String.
 */
object DataStoreUtils {
    private const val STORE_NAME = "enya_settings"
    private var store: DataStore<Preferences>? = null
    /**
     * Kept so that a later init can tell whether it points at the same file.
     */
    private var storeFile: File? = null

    /** Called once by the application before any read or write. */
    @JvmStatic
    fun init(context: Context) {
        val file = context.applicationContext.preferencesDataStoreFile(STORE_NAME)
        // Equal files make a repeat init a no-op, so this code never creates a second store for
        // the same file.
        if (store == null || storeFile != file) {
            storeFile = file
            store = PreferenceDataStoreFactory.create { file }
        }
    }

    /**
     * Throws IllegalStateException until init has run.
     */
    val dataStore: DataStore<Preferences>
        get() = store ?: throw IllegalStateException("DataStoreUtils.init was not called")

    fun dataStore(): DataStore<Preferences> = dataStore

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getData(key: String, default: T): T = runBlocking {
        // The branch follows the default's runtime type, so a null default or a type such as
        // Double reaches else and throws. For example, getData("k", 0) takes the Int branch and
        // getData("k", 0L) the Long branch.
        when (default) {
            is Int -> Ref.IntRef().also { ReadIntDataScope(it, key, default)() }.element
            is Long -> Ref.LongRef().also { ReadLongDataScope(it, key, default)() }.element
            is Boolean -> Ref.BooleanRef().also { ReadBooleanLambda(it, key, default) }.element
            is Float -> Ref.FloatRef().also { ReadFloatLambda(it, key, default) }.element
            is String -> Ref.ObjectRef<String>().also { ReadStringDataSuspend(it, key, default) }.element
            else -> throw IllegalArgumentException("unsupported type for $key")
        } as T
    }

    @JvmStatic
    fun <T> get(key: String, default: T): T = getData(key, default)

    fun <T> getValue(key: String, default: T): T = getData(key, default)

    fun getBooleanData(key: String, default: Boolean): Boolean = getData(key, default)

    @JvmStatic
    fun getString(key: String, default: String): String = getData(key, default)

    @JvmStatic
    fun putData(key: String, value: Any) = runBlocking {
        // The value's runtime type picks the branch; any type outside the five listed throws
        // IllegalArgumentException.
        when (value) {
            is Int -> SaveSyncIntBlock(key, value)(this)
            is Long -> SaveSyncLongBlock(key, value)(this)
            is Boolean -> SaveSyncBooleanBlock(key, value)(this)
            is Float -> SaveSyncFloatBlock(key, value)(this)
            is String -> SaveSyncStringLambda(key, value)
            else -> throw IllegalArgumentException("unsupported type for $key")
        }
    }

    @JvmStatic
    fun put(key: String, value: Any) = putData(key, value)

    fun putBooleanValue(key: String, value: Boolean) = putData(key, value)

    @JvmStatic
    fun putString(key: String, value: String) = putData(key, value)

    suspend fun saveSyncString(key: String, value: String) {
        // edit suspends until the change has been written and hands the block the mutable
        // preferences.
        dataStore.edit { SaveStringDataBlock(key, value)(it) }
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit { SaveLongDataBlock(key, value)(it) }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit { it[floatPreferencesKey(key)] = value }
    }

    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    /** Removes the key whatever the type of its value. */
    @JvmStatic
    fun remove(key: String) = runBlocking {
        RemoveIntSyncBlock(key)
        RemoveBooleanSyncBlock(key)
        RemoveFloatSyncBlock(key)
        // Changes made inside one edit block are applied together.
        dataStore.edit { p: MutablePreferences ->
            RemoveLongEdit(p, key)
            p.remove(stringPreferencesKey(key))
        }
        // Makes remove return Unit instead of the Preferences that edit returns.
        Unit
    }

    fun delete(key: String) = remove(key)

    fun clear() = runBlocking { ClearSyncLambda() }
}
