/*
 * Opens the Matisse picker for images only, with selection counting and an optional camera entry,
 * and supplies a Glide 4 image loader that Matisse calls for grid thumbnails and full previews.
 * The picker returns its result to the given Activity's onActivityResult under requestCode. Static
 * images and GIFs each have their own loading path in the engine.
 */
package com.valvatro.minisocodelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 选择图片（Matisse）
 * 选中的图片在 onActivityResult 中用 Matisse.obtainPathResult(data) 取得
 */
public class SelectPicUtils {

    /**
     * 打开图片选择界面
     * @param activity    结果回调到这个 Activity
     * @param maxNum      最多可选张数
     * @param capture     是否在列表中提供拍照；拍照的图片通过 FileProvider（authority 为 包名 + ".fileprovider"）保存
     * @param requestCode 请求码
     */
    public static void gotoTakePic(Activity activity, int maxNum, boolean capture, int requestCode) {
        // showSingleMediaType hides media-type switching, and countable shows a selection number
        // on each item. The picker is locked to portrait, and grid thumbnails are decoded at 0.85
        // of the cell size. The FileProvider authority is built from the package name, so the
        // manifest must declare a provider with exactly that authority or capture will fail.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(maxNum)
                .capture(capture)
                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * Matisse 自带的 GlideEngine 是按 Glide 3 写的，这里用 Glide 4 加载
     */
    private static class Glide4Engine implements ImageEngine {

        @Override
        public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            // asBitmap decodes one still frame, and override(resize, resize) plus centerCrop fill
            // a square grid cell; for example, a resize of 200 loads a 200x200 cropped bitmap.
            Glide.with(context).asBitmap().load(uri)
                    .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                    .into(imageView);
        }

        @Override
        public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            // GIF thumbnails reuse the bitmap path, so the grid shows a still first frame rather
            // than animating.
            loadThumbnail(context, resize, placeholder, imageView, uri);
        }

        @Override
        public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            // Full previews use fitCenter within resizeX by resizeY, so the whole image stays
            // visible; high priority moves them ahead of queued thumbnails.
            Glide.with(context).load(uri)
                    .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                    .into(imageView);
        }

        @Override
        public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            // asGif keeps the animation, which is why supportAnimatedGif below can report true.
            Glide.with(context).asGif().load(uri)
                    .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                    .into(imageView);
        }

        @Override
        public boolean supportAnimatedGif() {
            // Returning true tells Matisse this engine can show animated GIFs, so GIFs are sent to
            // loadGifImage.
            return true;
        }
    }

}
