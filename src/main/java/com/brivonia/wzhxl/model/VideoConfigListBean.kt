/*
 * Pairs a video id with its config list; either may be null.
 */
package com.brivonia.wzhxl.model

class VideoConfigListBean {
    var videoId: String? = null

    var videoConfigs: List<VideoConfigBean>? = null
}
