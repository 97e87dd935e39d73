/*
 * Callback contract for reporting a countdown in seconds and two boolean operation results.
 */
package com.valvatro.qualityassurancesystem.model;

public interface ISetPassword {
    public void countTime(int second);
    public void sendEmailCodeRes(boolean result);
    public void setPswRes(boolean result);
}
