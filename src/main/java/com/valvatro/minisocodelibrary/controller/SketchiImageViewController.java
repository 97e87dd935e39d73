/*
 * Makes Sketch display options that show ic_default_pic while loading and on error and decode GIF
 * images; each call returns a new DisplayOptions.
 */
package com.valvatro.minisocodelibrary.controller;

import com.valvatro.minisocodelibrary.R;

import me.panpf.sketch.request.DisplayOptions;

public class SketchiImageViewController {

    public static DisplayOptions makeDefaultOptions(){
        DisplayOptions displayOptions = new DisplayOptions();
        displayOptions.setErrorImage(R.drawable.ic_default_pic);
        displayOptions.setLoadingImage(R.drawable.ic_default_pic);
        displayOptions.setDecodeGifImage(true);
        return displayOptions;
    }

}
