/*
 * Shows the product photos of an inspection report in a RecyclerView, each at half the screen
 * width with a height that keeps the stored aspect ratio. The constructor builds parallel lists of
 * picture URLs and remarks from every entry once. A tap passes both whole lists and the tapped
 * position to a full-screen viewer, which can then page through all photos. Remarks are shown
 * under a photo only when not empty.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.activity.SimpleShowPicActivity;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AuditProductPicAdapter extends RecyclerView.Adapter<AuditProductPicAdapter.MyHolder> {

    /**
     * Width in pixels given to every image, and the base for scaling its height.
     */
    private int halfScreenWidth;
    private Context mContext;
    private List<InsectionReportDetailBean.DataBean.GoodsFileListBean> mList;
    private final GlideController glideController;
    private final Random random;

    /**
     * Filled once in the constructor in the same order as mList, so a position indexes the same
     * photo in mList, mPicUrl and mRemarks; later changes to mList do not reach these lists.
     */
    private ArrayList<String> mPicUrl = new ArrayList<>();
    private ArrayList<String> mRemarks = new ArrayList<>();

    public AuditProductPicAdapter(List<InsectionReportDetailBean.DataBean.GoodsFileListBean> mList, Context
            mContext, int halfScreenWidth) {
        this.mList = mList;
        this.mContext = mContext;
        this.halfScreenWidth = halfScreenWidth;
        glideController = new GlideController();
        random = new Random();

        // Builds one URL and one remark for each entry; an entry with a null remark adds a null to
        // mRemarks.
        for (InsectionReportDetailBean.DataBean.GoodsFileListBean goodsFileListBean : mList){
            mPicUrl.add(CommonDataUtils.getPicUrl(goodsFileListBean.getFkey()));
            mRemarks.add(goodsFileListBean.getRemark());
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_product_pic, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position) {
        InsectionReportDetailBean.DataBean.GoodsFileListBean goodsFileListBean = mList.get(position);
        ViewGroup.LayoutParams layoutParams = myHolder.iv_pic.getLayoutParams();
        if (goodsFileListBean.getRemark() != null && goodsFileListBean.getRemark().length() > 0) {
            myHolder.tv_remark.setVisibility(View.VISIBLE);
            myHolder.tv_remark.setText(goodsFileListBean.getRemark());
        } else {
            myHolder.tv_remark.setVisibility(View.GONE);
        }
        //计算宽高
        String fileLength = goodsFileListBean.getFileLength();
        String fileWidth = goodsFileListBean.getFileWidth();
        layoutParams.width = halfScreenWidth;

        // A missing or "0" dimension falls back to a square of halfScreenWidth; a value that is
        // not a number throws NumberFormatException at parseDouble.
        if (fileLength == null || fileWidth == null || fileLength.equals("0") || fileWidth.equals("0")) {
            layoutParams.height = halfScreenWidth;
        } else {
            // The stored length is taken as the height. For example, width "1080" and length
            // "1920" with halfScreenWidth 540 give ratio 2.0 and height 960.
            double widthDouble = Double.parseDouble(fileWidth);
            double heightDouble = Double.parseDouble(fileLength);
            double ratio = widthDouble / (double) (halfScreenWidth);
            layoutParams.height = (int) (heightDouble / ratio);
        }
        // Layout params are set before loading, so the image view already has its scaled size when
        // the picture arrives.
        myHolder.iv_pic.setLayoutParams(layoutParams);
        new GlideController().load(mContext, CommonDataUtils.getPicUrl(goodsFileListBean.getFkey()),
                myHolder.iv_pic);


        myHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the row was bound, and it is the start index in the
                // viewer's URL and remark lists.
                SimpleShowPicActivity.startActivity(mContext, mPicUrl, mRemarks, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView  tv_remark;

        /**
         * Views are looked up once per holder and reused each time the holder is bound again.
         */
        public MyHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
        }
    }
}
