// Stand-in for Aliyun Player's ErrorCode: kinds of player errors.
package com.aliyun.player.bean;

public enum ErrorCode { ERROR_UNKNOWN }
