/*
 * Bundles a Compose AnnotatedString with a map of InlineTextContent keyed by string, so both are
 * passed together.
 */
package com.brivonia.wzhxl.utils

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString

data class AnnotatedTextWithInlineContent(
    val annotatedString: AnnotatedString,
    val inlineContent: Map<String, InlineTextContent>
)
