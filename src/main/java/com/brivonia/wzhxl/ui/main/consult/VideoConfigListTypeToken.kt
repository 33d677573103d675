/*
 * Captures the generic List<VideoConfigListBean> type for Gson deserialization.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.google.gson.reflect.TypeToken
import com.brivonia.wzhxl.model.VideoConfigListBean

class VideoConfigListTypeToken : TypeToken<List<VideoConfigListBean>>()
