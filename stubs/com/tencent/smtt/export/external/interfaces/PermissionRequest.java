// Stand-in for TBS's PermissionRequest: a page's request for resources, wrapping the system request.
package com.tencent.smtt.export.external.interfaces;

public interface PermissionRequest {
    android.net.Uri getOrigin();

    String[] getResources();

    void grant(String[] resources);

    void deny();
}
