package com.melrenia.des.presenter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer whose subclasses react to start and stop without the owner. */
open class PresenterLifecycle : DefaultLifecycleObserver {
    open fun onStart() {}

    open fun onStop() {}

    override fun onStart(owner: LifecycleOwner) = onStart()

    override fun onStop(owner: LifecycleOwner) = onStop()
}
