/*
 * Lists system or product standards by name, publish date, number and publishing body, and opens a
 * standard's PDF when its row is tapped. showPdf derives a file name from the bean's file key and
 * looks for it in the application's file cache directory. If it finds the file, it opens
 * PDFFileShowActivity at once. If not, it starts a FileDownloadAsyncTask that saves into that same
 * directory under the same name, so a later tap finds the cached copy. Download problems reach the
 * user only as toasts.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.controller.FileDownLoadCallback;
import com.valvatro.minisocodelibrary.controller.FileDownloadAsyncTask;
import com.valvatro.minisocodelibrary.util.FileUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.PDFFileShowActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.SystemStandardOrProductStandardBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

public class SystemStandardOrProductStandardAdapter extends RecyclerView.Adapter<SystemStandardOrProductStandardAdapter.MyHolder> {
    private Context mContext;
    private List<SystemStandardOrProductStandardBean> mList = new ArrayList<>();

    public SystemStandardOrProductStandardAdapter(Context mContext, List<SystemStandardOrProductStandardBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_product_standard, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final SystemStandardOrProductStandardBean bean = mList.get(position);
        holder.tv_standard_name.setText(bean.getStandardName());
        holder.tv_time.setText(bean.getPublishDate());
        holder.tv_standard_no.setText(bean.getStandardNo());
        holder.tv_publish_organization.setText(bean.getPublishOrganization());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking any row opens PDFFileShowActivity with the context given to the
                // constructor, once the standard's file is in the file cache.
                showPdf(bean);
            }
        });
    }

    private void showPdf(final SystemStandardOrProductStandardBean bean) {
        // The same fileName serves for both the cache lookup and the save path, which is what lets
        // a finished download count as cached on the next tap.
        String fileName = FileUtils.getFileName(bean.getFileKey());
        File dir = QualityAssuranceSystemApplication.getmFileCacheDir(mContext);
        File file = FileUtils.checkIfFileExist(fileName, dir.getAbsolutePath());
        // A null result means the file is not cached. The early return keeps a cached file from
        // being downloaded again.
        if (file != null) {
            PDFFileShowActivity.startActivity(mContext, file.getAbsolutePath(), bean.getStandardName());
            return;
        }
        FileDownloadAsyncTask task = new FileDownloadAsyncTask(mContext);
        // The URL is built from the raw file key, while the local name comes from
        // FileUtils.getFileName applied to that key.
        task.setDownloadUrl(CommonDataUtils.getFileDownloadUrl(bean.getFileKey()));
        task.setSavePath(new File(dir, fileName).getAbsolutePath());
        task.setCallback(new FileDownLoadCallback() {
            @Override
            public void downloadSucceed(File downFile, String name) {
                // Opens the path the task reports as saved, titled with the standard name of the
                // bean captured for this row.
                PDFFileShowActivity.startActivity(mContext, downFile.getAbsolutePath(), bean.getStandardName());
            }

            @Override
            public void downloadFail(int errorCode) {
                // Every error code gets the same connection-failed message; the code itself is not
                // shown.
                ToastUtils.showToast(mContext.getResources().getString(R.string.connect_fail));
            }

            @Override
            public void createFileFail(String path) {
                // Used when the save file at path cannot be created, which is reported separately
                // from a network failure.
                ToastUtils.showToast(mContext.getResources().getString(R.string.download_fail_with_creat_file));
            }

            // Progress and cancellation are not reported to the user.
            @Override
            public void downingPercent(float total, float size) {
            }

            @Override
            public void cancelDownload() {
            }
        });
        // The task starts here; its outcome arrives only through the callback set above.
        task.execute();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_standard_name;
        TextView tv_time;
        TextView tv_standard_no;
        LinearLayout ll_item;
        TextView tv_publish_organization;

        public MyHolder(View itemView) {
            super(itemView);
            tv_standard_name = itemView.findViewById(R.id.tv_standard_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_standard_no = itemView.findViewById(R.id.tv_standard_no);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_publish_organization = itemView.findViewById(R.id.tv_publish_organization);
        }
    }
}
