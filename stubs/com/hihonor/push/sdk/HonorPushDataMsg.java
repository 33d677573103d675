// Stand-in for Honor push's HonorPushDataMsg: a received push message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg { }
