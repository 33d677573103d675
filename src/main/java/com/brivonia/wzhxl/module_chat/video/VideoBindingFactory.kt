/*
 * Inflates ActivityVideoBinding from the given LayoutInflater, as a stateless object usable
 * wherever a binding factory function is expected.
 */
package com.brivonia.wzhxl.module_chat.video

import android.view.LayoutInflater
import com.brivonia.wzhxl.module_chat.databinding.ActivityVideoBinding

internal object VideoBindingFactory : (LayoutInflater) -> ActivityVideoBinding {
    override fun invoke(inflater: LayoutInflater): ActivityVideoBinding = ActivityVideoBinding.inflate(inflater)
}
