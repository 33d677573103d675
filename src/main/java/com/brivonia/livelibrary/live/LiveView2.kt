package com.brivonia.livelibrary.live

import app.update.UpdateView

/**
 * Adds refresh() on top of the UpdateView members.
 */
interface LiveView2 : UpdateView {
    fun refresh()
}
