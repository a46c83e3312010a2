package com.ralmelio.edrmd.online;

public interface OnLineImpl {
    /**
     * 上传服务器时长和已观看时长
     *
     * @param json 时长和已观看时长
     */
    void onReportDuration(String json);

    /**
     * Unlike onReportDuration, this callback carries no payload.
     */
    void onReportAlive();
}
