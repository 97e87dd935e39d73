/*
 * Single callback reporting whether a data load succeeded, as one boolean.
 */
package com.valvatro.qualityassurancesystem.iview;

public interface IGoodDetailView {
    void loadDataRes(boolean success);
}
