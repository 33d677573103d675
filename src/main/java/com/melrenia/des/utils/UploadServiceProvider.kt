/*
 * Creates a FileRouteApi from the shared HttpBase Retrofit instance each time it is invoked.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.http.FileRouteApi
import com.melrenia.des.common.http.HttpBase

internal object UploadServiceProvider : () -> FileRouteApi {

    override fun invoke(): FileRouteApi = HttpBase.retrofit.create(FileRouteApi::class.java)
}
