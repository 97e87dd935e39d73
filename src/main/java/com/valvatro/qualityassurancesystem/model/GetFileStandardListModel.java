/*
 * Contract for requesting a list identified by an id string, with the outcome delivered to the
 * callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetFileStandardListModel {
    void getFileStandardList(String id,NetworkConnectCallback networkConnectCallback);
}
