package com.melrenia.des.widget.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The H5 page's container: the fragment adds its web view (and full-screen custom views) here. */
class FrameLayoutWeb @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
