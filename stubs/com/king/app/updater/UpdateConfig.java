// Stand-in for AppUpdater's UpdateConfig: where to download the APK from and to, and what to do after.
package com.king.app.updater;

public class UpdateConfig {
    String url, path;
    boolean installApk = true, showNotification = true;
    long versionCode;

    boolean reDownload, deleteCancelFile;

    public void setReDownload(boolean reDownload) { this.reDownload = reDownload; }

    public void setDeleteCancelFile(boolean deleteCancelFile) { this.deleteCancelFile = deleteCancelFile; }

    public void setUrl(String url) { this.url = url; }

    public void setPath(String path) { this.path = path; }

    public void setInstallApk(boolean installApk) { this.installApk = installApk; }

    public void setShowNotification(boolean showNotification) { this.showNotification = showNotification; }

    public void setVersionCode(long versionCode) { this.versionCode = versionCode; }
}
