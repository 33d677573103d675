/*
 * Keeps simple string and int settings in a Preferences DataStore, which init must hand over
 * before any other call because dataStore is lateinit. Each read and write blocks the calling
 * thread with runBlocking until the store answers. A video path is a string entry whose key is the
 * video prefix followed by the material id, so listing and clearing find the video entries by that
 * prefix and leave all other keys alone.
 */
package com.melrenia.des.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's DataStore preferences (set up by BaseApplication): plain values by key, and the local
 * file path of each downloaded video by its material id.
 */
object PreferencesDataStoreManager {
    const val firstEnterIndexKey = "first_enter_index"
    const val h5HomeKnowledgeKey = "h5_home_knowledge"
    private const val VIDEO_PREFIX = "video_path_"

    private lateinit var dataStore: DataStore<Preferences>

    fun init(store: DataStore<Preferences>) {
        dataStore = store
    }

    /**
     * Takes only the first snapshot the store emits, so each get sees the values as they are now
     * and never waits for later changes.
     */
    private fun read(): Preferences = runBlocking { dataStore.data.first() }

    fun setStringPreference(key: String, value: String) = runBlocking {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    fun getStringPreference(key: String, default: String = ""): String =
        read()[stringPreferencesKey(key)] ?: default

    fun setIntPreference(key: String, value: Int) = runBlocking {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    fun getIntPreference(key: String, default: Int): Int = read()[intPreferencesKey(key)] ?: default

    /**
     * The material id goes into the key through its toString, so 42 and "42" name the same entry.
     */
    fun setVideoPath(materialId: Any, path: String) = setStringPreference(VIDEO_PREFIX + materialId, path)

    fun getVideoPath(materialId: Any): String = getStringPreference(VIDEO_PREFIX + materialId)

    /**
     * Uses the same key as getVideoPath, so the file path is the stored video path.
     */
    fun getFilePath(materialId: Any): String = getVideoPath(materialId)

    /** Every stored video path by its material id. */
    fun getAllVideoPaths(): Map<String, String> = read().asMap()
        .filterKeys { it.name.startsWith(VIDEO_PREFIX) }
        .map { it.key.name.removePrefix(VIDEO_PREFIX) to it.value.toString() }.toMap()

    fun clearAllVideoPaths() = runBlocking {
        dataStore.edit { prefs -> prefs.asMap().keys.filter { it.name.startsWith(VIDEO_PREFIX) }.forEach { prefs.remove(it) } }
    }
}
