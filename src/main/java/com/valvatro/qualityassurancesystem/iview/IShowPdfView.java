package com.valvatro.qualityassurancesystem.iview;

/**
 * Progress arrives as strings, so the callee displays rather than computes them. downloadSucceed
 * signals completion, downloadFail a download that failed.
 */
public interface IShowPdfView {
    void updateDownLoadProgress(String current, String total);

    void downloadSucceed();

    void downloadFail();
}
