/*
 * Interface for reporting a request tag and whether that refresh succeeded.
 */
package com.valvatro.qualityassurancesystem.controller.callback;

public interface RefreshCallback{
    void refreshRestult(String tag,boolean result);
}
