/*
 * Suspends while writing -2 under the first-enter index key in the preferences store.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PreferencesDataStoreManager

internal suspend fun initMainTab() {
    val indexKey = PreferencesDataStoreManager.firstEnterIndexKey
    PreferencesDataStoreManager.setIntPreference(indexKey, -2)
}
