package com.brivonia.livelibrary.http

import com.melrenia.des.common.http.HttpBase

//接口服务
val httpLiveService by lazy { HttpBase.retrofit.create(LiveApi::class.java) }
