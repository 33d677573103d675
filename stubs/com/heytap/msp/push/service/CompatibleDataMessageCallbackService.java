// Stand-in for OPPO (HeyTap) push's CompatibleDataMessageCallbackService: the older message service (none arrive here).
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService { }
