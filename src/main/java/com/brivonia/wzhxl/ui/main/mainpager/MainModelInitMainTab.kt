package com.brivonia.wzhxl.ui.main.mainpager

import unnamed.PreferencesDataStoreManager

internal suspend fun initMainTab() {
    val indexKey = PreferencesDataStoreManager.instance.firstEnterIndexKey
    // Writes -2 under the first-enter index key.
    PreferencesDataStoreManager.instance.setIntPreference(indexKey, -2)
}
