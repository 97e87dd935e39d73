/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.valvatro.qualityassurancesystem.event;

public class ItineraryListRefreshEvent {
}
