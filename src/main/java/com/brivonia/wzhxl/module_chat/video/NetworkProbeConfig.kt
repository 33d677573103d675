/*
 * Subclass of Agora's last-mile probe settings, used unchanged as a concrete instance.
 */
package com.brivonia.wzhxl.module_chat.video

import io.agora.rtc.internal.LastmileProbeConfig

class NetworkProbeConfig : LastmileProbeConfig()
