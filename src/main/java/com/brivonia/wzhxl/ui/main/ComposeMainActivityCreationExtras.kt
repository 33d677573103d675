package com.brivonia.wzhxl.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import functions.NoArgAction

class ComposeMainActivityCreationExtras(
    private val extrasProducer: NoArgAction<CreationExtras>?,
    private val activity: ComponentActivity
) : NoArgAction<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras; a given producer fully
        // replaces them.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
