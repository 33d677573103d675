package com.brivonia.wzhxl.ui.main.mainpager

/**
 * Component names of home blocks that are not preset sections (see [PresetKeys]).
 */
object HomeComponentKeys {
    /** The new-user gift banner; its first item carries the gift pop picture. */
    const val newUserBanner: String = "preset-new-user-banner"
}
