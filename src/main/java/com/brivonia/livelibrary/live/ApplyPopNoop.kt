/*
 * Shared singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.brivonia.livelibrary.live

private data object ApplyPopNoop : () -> Unit { override fun invoke() {} }
