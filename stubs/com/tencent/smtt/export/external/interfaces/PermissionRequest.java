// Stand-in for TBS's PermissionRequest: a page's request for resources, wrapping the system request.
package com.tencent.smtt.export.external.interfaces;

public interface PermissionRequest {
    String[] getResources();

    void grant(String[] resources);
}
