/*
 * A mutable holder for app update data: version, download URLs, description, force and update
 * flags, local file path, and download state. Only version and loadprogress are private, with
 * explicit getter and setter pairs.
 */
package com.melrenia.des.common.model

class APPVersionBean {
    private var version: String? = null // 当前最新版本
    var dedicatedUrl: String? = null
    /**
     * Starts at -1 and changes only through setLoadprogress.
     */
    private var loadprogress: Int = -1 // 下载进度

    var appVersionCode: String? = null
    var desc: String? = null
    var force: Boolean? = null
    var loadUrl: String? = null
    var name: String? = null
    var needUpdate: Boolean? = null // 当前是否需要更新
    var canUpdate: Boolean? = null
    var filePath: String? = null // 文件路径
    var popDays: String? = null
    var isDown: Boolean = false
    var title: String? = null

    fun getVersion(): String? {
        return version
    }

    fun setVersion(version: String?) {
        this.version = version
    }

    fun getLoadprogress(): Int {
        return loadprogress
    }

    fun setLoadprogress(loadprogress: Int) {
        this.loadprogress = loadprogress
    }
}
