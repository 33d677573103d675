/*
 * Lazily creates one shared UserApi proxy from HttpBase's Retrofit instance on first access.
 */
@file:JvmName("HttpMKt")

package com.brivonia.meditation.http

import com.melrenia.des.common.http.HttpBase

val httpUserService: UserApi by lazy {
    HttpBase.retrofit.create(UserApi::class.java)
}
