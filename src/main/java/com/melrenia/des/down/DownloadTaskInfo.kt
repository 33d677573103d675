package com.melrenia.des.down

/**
 * 下载任务信息
 */
class DownloadTaskInfo {
    /**
     * 文件名
     */
    internal var fileName: String? = null

    /**
     * 文件路径
     */
    internal var filePath: String? = null

    /**
     * 总字节数
     */
    internal var totalBytes: Long? = null

    /**
     * 已下载字节数
     */
    internal var downloadedBytes: Long? = null

    /**
     * 进度
     */
    internal var progress = 0

    /**
     * url
     */
    internal var url: String? = null
}
