/*
 * Feeds a GridView of chosen pictures. A SelectPicBean with a path loads that image through one
 * shared GlideController set to centre-crop, and a bean with a null path shows the default upload
 * icon. Views are recycled with the holder pattern: a new cell is inflated and its holder stored
 * as the view's tag, and a reused cell takes the holder back from that tag.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.SelectPicBean;

import java.util.List;

/**
 * 选中图片的宫格：有路径的项显示本地图片，路径为null的项是"添加图片"的入口。点击由GridView的监听处理
 */
public class SelectPicAdapter extends BaseAdapter {

    private Context context;
    private List<SelectPicBean> list;
    /**
     * One controller serves all cells and is set to Center_Crop once, so every loaded picture is
     * cropped to fill its cell.
     */
    private GlideController glideController;

    /**
     * The list is kept by reference; the dialog adds and removes entries and then notifies.
     */
    public SelectPicAdapter(Context context, List<SelectPicBean> list) {
        this.context = context;
        this.list = list;
        glideController = new GlideController();
        glideController.setImageScaleType(GlideController.Center_Crop);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the ids of later entries shift when an entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        // A null convertView means there is no cell to reuse, so one is inflated and its ImageView
        // is kept in a holder.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_pic, parent, false);
            holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        SelectPicBean bean = list.get(position);
        // Both branches set the image, because a recycled cell otherwise keeps the old one.
        if (bean.getPath() != null) {
            glideController.load(context, bean.getPath(), holder.iv_pic);
        } else {
            holder.iv_pic.setImageResource(R.drawable.ic_upload_pic_default);
        }
        return convertView;
    }

    public class MyHolder {
        ImageView iv_pic;
    }
}
