/*
 * Glide ImageView target for bitmaps that shows the loaded bitmap, or else a solid color drawn at
 * random from five fixed colors. Drawables passed to setDrawable are likewise replaced by a random
 * color.
 */
package com.valvatro.qualityassurancesystem.controller;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.Random;

public class GlideRandomDefaultDrawableTarget extends ImageViewTarget<Bitmap>{
    private int[] colorArray = {Color.BLACK, Color.YELLOW, Color.GRAY,Color.RED,Color.BLUE};
    private final Random random=new Random();
    public GlideRandomDefaultDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(@Nullable Bitmap resource) {
        if (resource != null) {
            view.setImageBitmap(resource);
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // nextInt(length) returns an index from 0 to 4, so each call can pick a different color.
        drawable.setColor(colorArray[random.nextInt(colorArray.length)]);
        view.setImageDrawable(drawable);
    }
    /**
     * 用随机颜色替代传入的Drawable
     * @param errorDrawable Drawable
     * */
    @Override
    public void setDrawable(Drawable errorDrawable) {
        // errorDrawable is ignored; a new random-color drawable is used in its place.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(colorArray[random.nextInt(colorArray.length)]);
        view.setImageDrawable(drawable);
    }
}
