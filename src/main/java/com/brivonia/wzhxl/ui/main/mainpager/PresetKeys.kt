/*
 * Holds the string keys that name each preset section type of the main page, kept in a companion
 * object so they are read without an instance. The class itself extends WanPresenter with a null
 * view, and every key except the video flow entry key is public.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView

import com.melrenia.des.base.WanPresenter

/**
 * 预设主页数据类型key
 */
class PresetKeys protected constructor() : WanPresenter<UpdateView>(null) {
    /**
     * The keys are plain vals, not const, so Java callers reach them through Companion getters
     * rather than static fields.
     */
    companion object {
        /**
         * 广告列表区
         */
        val adListKey: String = "preset-ad-list"

        /**
         * 排行榜单
         */
        val rankBoardKey: String = "preset-rank-board"

        /**
         * 核心业务区
         */
        val coreBusinessKey: String = "preset-core-business"

        /**
         * 快速跳转区
         */
        val quickAccessKey: String = "preset-quick-access"

        /**
         * banner 区
         */
        val bannerRowKey: String = "preset-banner-row"

        /**
         * 信息流列表
         */
        val flowListKey: String = "preset-flow-list"

        /**
         * 视频流入口
         */
        private val videoFlowEntryKey: String = "preset-video-flow-entry"

        /**
         * 推荐区
         */
        val recommendAreaKey: String = "preset-recommend-area"

        /**
         * 冥想区
         */
        val meditationEntryKey: String = "preset-meditation-entry"

        /**
         * 分区tab 群
         */
        val sectionTabKey: String = "preset-section-tab"
    }
}
