// Stand-in for vivo push's UPSNotificationMessage: a notification shown while the app is in front.
package com.vivo.push.model;

public class UPSNotificationMessage { }
