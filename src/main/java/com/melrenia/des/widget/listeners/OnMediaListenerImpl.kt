/*
 * Gives every OnMediaListener callback an empty body, so subclasses, since the class is open,
 * override only the events they care about.
 */
package com.melrenia.des.widget.listeners

open class OnMediaListenerImpl:OnMediaListener {
    override fun OnMediaChange(isPause: Boolean) {
    }

    override fun onHeadSetConnect(isConnect: Boolean) {
    }

    override fun OnMediaChangePlayAndPuase() {
    }

    override fun OnMediaChangeByPhone(isPause: Boolean) {
    }

    override fun OnMediaNext(isNext: Boolean) {
    }
}
