/*
 * Message callback taking three strings, all of them ignored.
 */
package com.brivonia.wzhxl.ui.main.consult

val HandleMessageNoop: (String, String, String) -> Unit = { _, _, _ -> }
