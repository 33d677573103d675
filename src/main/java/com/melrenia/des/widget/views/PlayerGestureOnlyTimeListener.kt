package com.melrenia.des.widget.views

/** Told the seek offset in ms while a player surface is dragged sideways (View.addGestureDetector). */
abstract class PlayerGestureOnlyTimeListener {
    open fun onGestureUpdateVideoTime(duration: Int) {}
}
