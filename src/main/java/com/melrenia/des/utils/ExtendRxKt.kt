/*
 * Compresses image files on a background thread, uploads them, and hands the server's returned
 * strings to a callback on the main thread. It also provides two helpers for running work off the
 * main thread. Both upload functions run through threadToMain. Compression runs on an io thread
 * and is wrapped in a Result. The main-thread step then builds an upload body and subscribes to
 * upLoadService.uploadFile, which runs on the computation scheduler and is observed back on the
 * main thread.
 */
package com.melrenia.des.utils

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import com.melrenia.des.activity.BaseApplication
import io.reactivex.Observable
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import upload.ProgressListener
import upload.UploadBodyFactory
import java.io.File

/**
 * 压缩并且上传
 */
fun compressAndUp(url: String?, path: List<String>?, onPost: (String?) -> Unit) {
    // Compression is wrapped in runCatching, so a failure arrives at the main-thread step as a
    // Result. That step can then toast it and call onPost(null), instead of the failure going to
    // threadToMain's generic error toast.
    threadToMain({
        //压缩
        runCatching {
        // Luban's get() compresses synchronously on this io thread and returns the output files.
        // ignoreBy(100) leaves files under 100 KB uncompressed. The listener only logs each
        // successful file.
        Luban.with(BaseApplication.getApplication()).load(path)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        LogUtils.logd("Luban onSuccess=${file.absolutePath}")
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onStart() {
                    }
                })
                .get()
        }
    }, {
        //文件上传
        val fileUploadObserver = object : ProgressListener() {
            override fun onProgress(progress: Int, path: String) {
                LogUtils.logd("fileUploadObserver onProgress=$progress")
            }
        }
        // On a compression failure this toasts, calls onPost(null) and returns from the
        // main-thread step, so no upload is attempted.
        val files = it.getOrElse { e ->
            e.toastException("压缩图片出错")
            onPost(null)
            return@threadToMain
        }
        // The progress listener only logs, so callers see no progress, only the final onPost.
        val body = UploadBodyFactory.createBody(files!!, fileUploadObserver)
        upLoadService
                .uploadFile(url.getEmpty(), body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResult ->
                    LogUtils.logd("fileUploadObserver Consumer=${baseResult?.toJson()}")
                    // A refused upload comes back without data: it fails as an error does. An ended
                    // session (988) is renewed as for the app's other calls, so posting again can pass.
                    if (baseResult.data == null) {
                        if (baseResult.code == "988") eventPost(MessageEvent.MSG_NEW_AUTHTOKEN)
                        return@subscribe onPost(null)
                    }
                    // Joins the returned strings with commas and no trailing comma, by checking
                    // against the last index. For example, ["a","b","c"] becomes "a,b,c", and an
                    // empty list gives "".
                    val builder = StringBuilder()
                    baseResult.data?.forEachIndexed { index, s ->
                        if (index == baseResult.data?.size.toIntOrZero() - 1) {
                            builder.append(s)
                        } else {
                            builder.append("$s,")
                        }
                    }
                    // onPost gets the joined string here, or null when refused or from the error branch.
                    onPost(builder.toString())
                },
                        {
                            // A network or subscriber error is toasted and reported as null, the
                            // same as a refused upload.
                            it.toastException("提交图片出错")
                            onPost(null)
                        })
    })
}

/**
 * 压缩并且上传
 */
fun compressAndUpMap(url: String?, path: Map<Int, String>, onPost: (Map<Int, String>?) -> Unit) {
    threadToMain({
        //压缩
        val compressPath = mutableListOf<String>()
        // Only the map's values are compressed. Their iteration order is what later pairs each
        // returned string with its key.
        path.forEach {
            compressPath.add(it.value)
        }
        runCatching {
        Luban.with(BaseApplication.getApplication()).load(compressPath)
                .ignoreBy(100)
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        LogUtils.logd("Luban onSuccess=${file.absolutePath}")
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onStart() {

                    }

                })
                .get()
        }
    }, {
        //文件上传
        val fileUploadObserver = object : ProgressListener() {
            override fun onProgress(progress: Int, path: String) {
                LogUtils.logd("fileUploadObserver onProgress=$progress   path=$path")
            }
        }
        val files = it.getOrElse { e ->
            e.toastException("压缩图片出错")
            onPost(null)
            return@threadToMain
        }
        val body = UploadBodyFactory.createBody(files!!, fileUploadObserver)
        upLoadService
                .uploadFile(url.getEmpty(), body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseResult ->
                    LogUtils.logd("fileUploadObserver Consumer=${baseResult?.toJson()}")
                    if (baseResult.data == null) return@subscribe onPost(null) // refused: a failure, as above
                    // The keys are gathered in the same iteration order as the values sent for
                    // compression. The server's i-th result goes to the i-th key. For example,
                    // {3:"x.jpg", 7:"y.jpg"} with data ["u1","u2"] gives {3:"u1", 7:"u2"}. This
                    // assumes the server returns results in the same order as the files.
                    val pathIndex = mutableListOf<Int>()
                    path.forEach {
                        pathIndex.add(it.key)
                    }
                    val uploadMap = mutableMapOf<Int, String>()
                    baseResult.data?.forEachIndexed { index, s ->
                        uploadMap[pathIndex[index]] = s
                    }

                    // An empty data list yields an empty map rather than null.
                    onPost(uploadMap)
                },
                        {
                            it.toastException("提交图片出错")
                            onPost(null)
                        })
    })
}

/**
 * 将任务放入后台线程执行
 */
fun newThread(onSubscribe: () -> Unit) {
    // Emits one dummy item on an io thread to carry the work. onErrorReturnItem sits upstream of
    // doOnNext, so an exception thrown by onSubscribe still reaches the subscribe error handler
    // and is toasted.
    Observable.just("").subscribeOn(Schedulers.io()).onErrorReturnItem("")
            .doOnNext {
                LogUtils.logd("线程运行:${Thread.currentThread().name}")
                onSubscribe()
            }
            .subscribe({ }, { it.toastException("线程出错") })
}

/**
 * 将任务放入后台线程执行，结果回到主线程
 */
fun <T> threadToMain(onSubscribe: () -> T, onMain: (T) -> Unit) {
    // map runs onSubscribe on an io thread, and the result is delivered to onMain on the main
    // thread. Under RxJava 2, a null result from onSubscribe fails the stream. That failure, and
    // any exception from either lambda, ends in the "线程出错" toast.
    Observable.just("").subscribeOn(Schedulers.io())
            .map {
                LogUtils.logd("线程运行:${Thread.currentThread().name}")
                onSubscribe()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMain(it) }, { it.toastException("线程出错") })
}
