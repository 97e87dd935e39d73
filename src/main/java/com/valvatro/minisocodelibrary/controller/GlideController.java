/*
 * Wraps Glide loading around one RequestOptions reused by the URL and resource loads. The default
 * constructor sets ic_default_pic as both placeholder and error image, while the other constructor
 * takes the caller's options as given. setImageScaleType picks centerCrop, centerInside or
 * fitCenter on those options, and cleanCache clears Glide's memory and disk caches.
 */
package com.valvatro.minisocodelibrary.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valvatro.minisocodelibrary.R;

public class GlideController {

    private RequestOptions requestOptions;
    /**
     * Values accepted by setImageScaleType.
     */
    public static final int Center_Crop = 0;
    public static final int Center_Inside = 1;
    public static final int Fit_Center = 2;

    public GlideController() {
        if(requestOptions == null)
            requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ic_default_pic).error(R.drawable.ic_default_pic);
    }

    public GlideController(RequestOptions requestOptions){
        this.requestOptions = requestOptions;
    }

    /**
     * 设置图片展示模式
     * @param type  Center_Crop, Center_Inside, Fit_Center
     */
    public void setImageScaleType(int type){
        // A value outside the three constants changes nothing.
        switch (type){
            case Center_Crop:
                requestOptions.centerCrop();
                break;
            case Center_Inside:
                requestOptions.centerInside();
                break;
            case Fit_Center:
                requestOptions.fitCenter();
                break;
        }
    }

    /**
     * 加载图片
     * @param context
     * @param url
     * @param imageView
     */
    public void load(Context context, String url, ImageView imageView){
        // Glide.with binds the request to the given context.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载图片
     * @param context
     * @param resId
     * @param imageView
     */
    public void load(Context context, int resId, ImageView imageView){
        Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载网络图片到Bitmap
     * @param context
     * @param url
     * @param simpleTarget eg.
     *                     SimpleTarget target = new SimpleTarget<Bitmap>(){
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    mBitmap = resource;
                                }
                            };
     */
    public void load(Context context, String url, SimpleTarget<Bitmap> simpleTarget){
        // Loads as a Bitmap into the target; the shared requestOptions are not applied here, so no
        // placeholder, error image or scale type.
        Glide.with(context).asBitmap().load(url).into(simpleTarget);
    }

    /**
     * 清除图片缓存
     * @param context
     */
    public void cleanCache(Context context){
        // The new thread uses this instance, so the disk cache may still be clearing when this
        // method returns.
        Glide glide = Glide.get(context);
        glide.clearMemory(); //清理内存缓存  可以在UI主线程中进行
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache(); //清理磁盘缓存 需要在子线程中执行
            }
        }).start();
    }
}
