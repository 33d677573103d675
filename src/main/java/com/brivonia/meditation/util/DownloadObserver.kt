/*
 * Watches download events as a java.util.Observer and stops watching after the first completion or
 * failure; on failure it also disposes the subscription held in the shared reference box.
 */
package com.brivonia.meditation.util

import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.utils.MessageEvent
import io.reactivex.disposables.Disposable
import java.util.Observable
import java.util.Observer
import kotlin.jvm.internal.Ref

class DownloadObserver (
        private val disposable: Ref.ObjectRef<Disposable?>
) : Observer {

    override fun update(o: Observable?, arg: Any?) {
        when {
            arg is MessageEvent -> {
                when (arg.what) {
                    MessageEvent.MSG_DL_COMPLETE -> {
                        ManageMeditationDownload.deleteObserver2(this)
                    }
                    MessageEvent.MSG_DL_FAIL -> {
                        // The box may still be empty, in which case nothing is disposed.
                        disposable.element?.dispose()
                        ManageMeditationDownload.deleteObserver2(this)
                    }
                }
            }
        }
    }

}
