/*
 * Contract that takes a token string and gives the caller no result and no callback.
 */
package com.valvatro.qualityassurancesystem.model;

public interface LoginOutModel {
    void loginOut(String token);
}
