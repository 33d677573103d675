/*
 * Wraps one named SharedPreferences file and acts as both its reader and its editor, defaulting to
 * the file "config" in private mode. Reads go straight to the preferences. Every write goes into
 * one Editor created at construction and kept for the object's lifetime. Writes therefore pile up
 * in that editor until apply or commit is called, and reads made before then still see the stored
 * values.
 */
package com.melrenia.des.base

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

class SharedPrefs(context: Context, name: String = "config", mode: Int = Context.MODE_PRIVATE) :
    SharedPreferences, SharedPreferences.Editor {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(name, mode)
    /**
     * Made once and shared by every put, remove and clear; edit() hands back this same editor
     * rather than a new one, so changes made through either path are saved together.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * Returns null when the key is absent, since null is passed as the default.
     */
    fun getString(name: String): String? {
        return getString(name, null)
    }

    @TargetApi(9)
    override fun apply() {
        editor.apply()
    }

    /**
     * Following the Editor contract, clear takes effect only at apply or commit, and it runs
     * before the other pending puts whatever order they were called in.
     */
    override fun clear(): Editor {
        return editor.clear()
    }

    override fun commit(): Boolean {
        return editor.commit()
    }

    override fun contains(name: String): Boolean {
        return prefs.contains(name)
    }

    override fun edit(): Editor {
        return editor
    }

    override fun getAll(): MutableMap<String, *> {
        return prefs.all
    }

    override fun getBoolean(name: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(name, defValue)
    }

    override fun getFloat(name: String, defValue: Float): Float {
        return prefs.getFloat(name, defValue)
    }

    override fun getInt(name: String, defValue: Int): Int {
        return prefs.getInt(name, defValue)
    }

    override fun getLong(name: String, defValue: Long): Long {
        return prefs.getLong(name, defValue)
    }

    override fun getString(name: String, defValue: String?): String? {
        return prefs.getString(name, defValue)
    }

    @TargetApi(11)
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return prefs.getStringSet(key, defValues)
    }

    /**
     * Each put returns the underlying editor, not this wrapper, so chained calls continue on the
     * shared editor.
     */
    override fun putBoolean(name: String, value: Boolean): Editor {
        return editor.putBoolean(name, value)
    }

    override fun putFloat(name: String, value: Float): Editor {
        return editor.putFloat(name, value)
    }

    override fun putInt(name: String, value: Int): Editor {
        return editor.putInt(name, value)
    }

    override fun putLong(name: String, value: Long): Editor {
        return editor.putLong(name, value)
    }

    override fun putString(name: String, value: String?): Editor {
        return editor.putString(name, value)
    }

    @TargetApi(11)
    override fun putStringSet(key: String, values: MutableSet<String>?): Editor {
        return editor.putStringSet(key, values)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun remove(name: String): Editor {
        return editor.remove(name)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    companion object {}


}
