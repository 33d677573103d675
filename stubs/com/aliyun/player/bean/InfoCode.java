// Stand-in for Aliyun Player's InfoCode: kinds of player info events.
package com.aliyun.player.bean;

public enum InfoCode { BufferedPosition, CurrentPosition, CacheSuccess, CacheError, LoopingStart, SwitchToSoftwareVideoDecoder }
