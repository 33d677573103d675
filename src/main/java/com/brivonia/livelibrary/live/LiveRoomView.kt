/*
 * Contract for a live-room screen: UpdateView callbacks plus refresh.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView

interface LiveRoomView : UpdateView {
    fun refresh()
}
