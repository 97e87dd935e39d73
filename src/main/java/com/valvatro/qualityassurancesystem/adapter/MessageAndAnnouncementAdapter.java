/*
 * Renders a mixed list of two row kinds chosen by each bean's type: type 0 uses the account layout
 * and opens an announcement page when tapped, and type 1 uses the message layout. getItemViewType
 * and onBindViewHolder both read getType, so the holder class created for a row matches the cast
 * made while binding it, as long as the type does not change between the two calls. The
 * constructor builds Glide request options that use one default picture for both the placeholder
 * and the error image, and wraps them in a GlideController.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AnnouncementActivity;
import com.valvatro.qualityassurancesystem.bean.MessageAndAnnouncementBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAndAnnouncementAdapter extends RecyclerView.Adapter {

    /**
     * Image loader configured once in the constructor from requestOptions.
     */
    private final GlideController glideController;
    private final RequestOptions requestOptions;
    private Context mContext;

    /**
     * After construction this holds the caller's list; its size is the row count, and each
     * element's type picks the row layout.
     */
    private List<MessageAndAnnouncementBean> mList = new ArrayList<>();

    /**
     * Holder for type 0 rows inflated from item_account; it looks up the time, title and picture
     * views once, so binding does not repeat findViewById.
     */
    public static class MyAccountHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        LinearLayout ll_item;
        TextView tv_announcement_title;
        ImageView iv_pic;

        public MyAccountHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_announcement_title = (TextView) itemView.findViewById(R.id.tv_announcement_title);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Holder for type 1 rows inflated from item_message; it caches the time, title, body, factory
     * address and area views.
     */
    public static class MyMessageHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        LinearLayout ll_item;
        TextView tv_message_title;
        TextView tv_messsage;
        TextView tv_factory_address;
        TextView tv_area;

        public MyMessageHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_message_title = (TextView) itemView.findViewById(R.id.tv_message_title);
            tv_messsage = (TextView) itemView.findViewById(R.id.tv_messsage);
            tv_factory_address = (TextView) itemView.findViewById(R.id.tv_factory_address);
            tv_area = (TextView) itemView.findViewById(R.id.tv_area);
        }
    }

    public MessageAndAnnouncementAdapter(Context context, List<MessageAndAnnouncementBean> list) {
        mContext = context;
        mList = list;
        requestOptions = new RequestOptions();
        // The same default picture is shown while an image loads and stays as the fallback if
        // loading fails.
        requestOptions.error(R.mipmap.ic_big_default_pic)
                .placeholder(R.mipmap.ic_big_default_pic);
        glideController = new GlideController(requestOptions);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 and 1 are the values getItemViewType returns from each bean's getType: 0 maps to the
        // account layout and 1 to the message layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_account, parent, false);
            return new MyAccountHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            return new MyMessageHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type is used as the view type, so RecyclerView recycles account holders
        // and message holders in separate pools.
        return mList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is read again here and must agree with getItemViewType, because the holder is
        // cast to the class created for that type; a type 0 item cast to MyMessageHolder would
        // throw ClassCastException.
        int type = mList.get(position).getType();
        if (type == 1) {
            ((MyMessageHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else if (type == 0) {
            ((MyAccountHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String detailUrl = "http://www.xinhuanet.com/politics/xxjxs/2018-08/21/c_1123299834.htm";
                    // Every account row passes the same fixed page address to
                    // AnnouncementActivity, whatever bean sits at this position.
                    AnnouncementActivity.startActivity(mContext, detailUrl);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
