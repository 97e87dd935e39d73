/*
 * Full-screen pager of zoomable images for a list of picture URLs, opened through the static
 * starters that pack the list, optional captions, a start index and an optional cache directory
 * into the Intent. onCreate reads those extras back, builds the pager and shows the save button
 * only when a cache directory was given. Pressing save either shares a file already in that
 * directory or starts a download. The download reports back through the FileDownLoadCallback
 * methods, which post to the main-thread handler, hide the loading indicator and then share the
 * file or show a message.
 */
package com.valvatro.minisocodelibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.component.ActivityComponent;
import com.valvatro.minisocodelibrary.controller.FileDownLoadCallback;
import com.valvatro.minisocodelibrary.controller.FileDownloadAsyncTask;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.controller.SketchiImageViewController;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.FileUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.TryCatchViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

public class SimpleShowPicActivity extends BaseActivity implements FileDownLoadCallback {

    /**
     * Extra keys shared by the starters and onCreate; changing one breaks the pairing between
     * writing and reading.
     */
    private static final String PIC_LIST = "pic_list";
    private static final String TIP_LIST = "tip_list";
    private static final String POSITION = "position";
    private static final String CACHE_PATH = "CACHE_PATH";
    AppCompatImageView iv_left;
    TryCatchViewPager vp_view;
    TextView tv_save;
    /**
     * Replaced in onCreate by the Intent extras, so either list can be null afterwards; the
     * adapter and caption checks allow for that.
     */
    public List<String> picList = new ArrayList<>();
    public List<String> tipList = new ArrayList<>();
    private int position;
    private Context mContext;
    private GlideController glideController;
    private FileDownloadAsyncTask fileDownloadAsyncTask;
    /**
     * Folder that saved pictures are looked up in and downloaded to; a null or empty value hides
     * the save button.
     */
    private String mCachePath;
    /**
     * Built with the activity on the main thread, so the download callbacks can post UI work here
     * from another thread.
     */
    private Handler mHandler = new Handler();

    public static void startActivity(Context context, ArrayList<String> picList, int position) {
        Intent intent = new Intent(context, SimpleShowPicActivity.class);
        intent.putStringArrayListExtra(PIC_LIST, picList);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    public static void startActivityWithCachePath(Context context, ArrayList<String> picList, int position, String cachePath) {
        Intent intent = new Intent(context, SimpleShowPicActivity.class);
        intent.putStringArrayListExtra(PIC_LIST, picList);
        intent.putExtra(POSITION, position);
        intent.putExtra(CACHE_PATH, cachePath);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, ArrayList<String> picList, ArrayList<String> tipList, int position) {
        Intent intent = new Intent(context, SimpleShowPicActivity.class);
        intent.putStringArrayListExtra(PIC_LIST, picList);
        intent.putStringArrayListExtra(TIP_LIST, tipList);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }


    /**
     * Starts with a shared-element transition named "test" but puts no extras in the Intent, so
     * picList arrives null and the pager has zero pages.
     */
    public static void startActivity(Activity activity, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, view, "test");
        ActivityCompat.startActivity(activity, new Intent(activity, SimpleShowPicActivity.class), options.toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_simple_show_pic);
        StatusTitleUtils.setStatuesColor(this, Color.BLACK, false);
        iv_left = (AppCompatImageView) findViewById(R.id.iv_left);
        vp_view = (TryCatchViewPager) findViewById(R.id.vp_view);
        tv_save = (TextView) findViewById(R.id.tv_save);
        picList = getIntent().getStringArrayListExtra(PIC_LIST);
        tipList = getIntent().getStringArrayListExtra(TIP_LIST);
        mCachePath = getIntent().getStringExtra(CACHE_PATH);
        // Defaults to 0 when no position extra is present.
        position = getIntent().getIntExtra(POSITION, 0);
        // savePic uses mCachePath without a null check, so keeping the button hidden when there is
        // no path keeps that method from being reached.
        if (mCachePath != null && mCachePath.length() > 0) {
            tv_save.setVisibility(View.VISIBLE);
        } else {
            tv_save.setVisibility(View.GONE);
        }
        glideController = new GlideController();
        vp_view.setAdapter(new MyPagerAdapter());
        setListener();
    }

    private void setListener() {
        // Runs after the adapter is attached in onCreate; the pager needs its page count before it
        // can jump to the starting page.
        vp_view.setCurrentItem(position);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whichever page is showing at the moment of the click, not the page the
                // screen opened on.
                savePic(picList.get(vp_view.getCurrentItem()));
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds one page per URL; each page is its own inflated view, so the object returned by
     * instantiateItem is the page view itself.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (picList == null) {
                return 0;
            }
            return picList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches by identity because instantiateItem returns the very view it added to the
            // container.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final String picUrl = picList.get(position);
            // Inflated with no parent and then added to the container by hand below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_pic, null);
            TextView tipView = (TextView) view.findViewById(R.id.tv_remark);
            SketchImageView picView = (SketchImageView) view.findViewById(R.id.iv_pic);
            picView.setOptions(SketchiImageViewController.makeDefaultOptions());
            picView.setZoomEnabled(true);
            picView.displayImage(picUrl);
            // A caption shows only when tipList has a non-empty entry at this index; with three
            // pictures and two captions, page 2 shows no caption.
            if (tipList != null && tipList.size() > position && tipList.get(position) != null && tipList.get(position).length() > 0) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(tipList.get(position));
            } else {
                tipView.setVisibility(View.GONE);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Takes the view out of the container so the pager does not keep pages it has dropped.
            container.removeView((View) object);
        }

    }

    @Override
    public void downingPercent(float totalSize, float downLoadSize) {

    }

    @Override
    public void downloadSucceed(final File file, String title) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Hides the loading indicator shown in savePic before the downloaded file is
                // handed to the share screen.
                mLoadingController.dismiss();
                ActivityComponent.shareFile(SimpleShowPicActivity.this, file.getAbsolutePath());
            }
        });

    }

    @Override
    public void cancelDownload() {
    }

    @Override
    public void downloadFail(final int type) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                // Type 0 shows the connection-failure string resource, type 1 a fixed message
                // about parsing the URL, type 2 one about download IO; any other value closes the
                // indicator without a message.
                switch (type) {
                    case 0:
                        Toast.makeText(mContext, ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail), Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(mContext, "下载url解析异常", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(mContext, "获取下载IO异常", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void createFileFail(String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                Toast.makeText(mContext, ContextResouceUils.getStringFromResource(mContext, R.string.download_fail_with_creat_file), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes the file name from the URL's "fileUrl" query parameter, then shares a copy already
     * found in mCachePath or downloads the URL into that folder.
     */
    private void savePic(String url) {
        Uri uri = Uri.parse(url);
        String fileName = FileUtils.getFileName(uri.getQueryParameter("fileUrl"));
        // 文件名不是图片
        if (!fileName.endsWith(".png") && !fileName.endsWith(".jpg")) {
            // A name not ending in .png or .jpg, such as report.pdf, is replaced by the current
            // time in milliseconds followed by .png, so such pictures get a new name on every
            // save.
            fileName = System.currentTimeMillis() + ".png";
        }
        File file = FileUtils.checkIfFileExist(fileName, mCachePath);
        if (file != null) {
            ActivityComponent.shareFile(SimpleShowPicActivity.this, file.getAbsolutePath());
        } else {
            mLoadingController.show();
            fileDownloadAsyncTask = new FileDownloadAsyncTask(mContext);
            fileDownloadAsyncTask.setCallback(SimpleShowPicActivity.this);
            fileDownloadAsyncTask.setDownloadUrl(url);
            // The file is written to mCachePath + "/" + fileName, the same folder and name looked
            // up in the cache check above.
            fileDownloadAsyncTask.setSavePath(mCachePath.concat("/").concat(fileName));
            fileDownloadAsyncTask.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fileDownloadAsyncTask != null) {
            // Asks any pending download to cancel, allowing its running thread to be interrupted,
            // so it stops once the activity is gone.
            fileDownloadAsyncTask.cancel(true);
        }
    }
}
