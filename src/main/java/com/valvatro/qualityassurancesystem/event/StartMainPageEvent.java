/*
 * Has only an empty public no-argument constructor and carries no data.
 */
package com.valvatro.qualityassurancesystem.event;

public  class StartMainPageEvent {

    public StartMainPageEvent() {
    }

}
