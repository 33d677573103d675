/*
 * One process-wide instance reads and writes the settings through a private SharedPreferences
 * file. Each getter falls back to a fixed default when its key was never written.
 */
package com.brivonia.wzhxl.module_chat.audio.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Recording settings kept in the "audio_prefs" SharedPreferences: file naming, extension, channels,
 * sample rate and bit rate (AMR-NB: 8 kHz, 12.2 kbit/s).
 */
class AudioPrefs private constructor(context: Context) {
    private val sp: SharedPreferences = context.getSharedPreferences("audio_prefs", Context.MODE_PRIVATE)

    /**
     * apply() writes to disk in the background, but the getters see the new value at once.
     */
    fun setNamingFormat(format: String) = sp.edit().putString("naming_format", format).apply()
    /**
     * The elvis only satisfies getString's nullable return type; the default argument already
     * covers a missing key.
     */
    fun getNamingFormat(): String = sp.getString("naming_format", "timestamp") ?: "timestamp"
    fun setRecordExtension(extension: String) = sp.edit().putString("record_extension", extension).apply()
    fun getRecordFormat(): String = sp.getString("record_extension", "amr") ?: "amr"
    fun setRecordChannelCount(count: Int) = sp.edit().putInt("channel_count", count).apply()
    fun getRecordChannelCount(): Int = sp.getInt("channel_count", 1)
    fun getSampleRate(): Int = sp.getInt("sample_rate", 8000)
    fun getBitrate(): Int = sp.getInt("bitrate", 12200)

    companion object {
        @Volatile
        private var instance: AudioPrefs? = null

        // Double-checked locking on the volatile field; it keeps the application context, so the
        // passed Activity or other context is not held.
        fun getInstance(context: Context): AudioPrefs =
            instance ?: synchronized(this) { instance ?: AudioPrefs(context.applicationContext ?: context).also { instance = it } }
    }
}
