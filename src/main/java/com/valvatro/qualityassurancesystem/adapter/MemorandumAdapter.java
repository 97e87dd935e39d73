/*
 * Shows memorandum entries grouped by day. The outer adapter gives one row per day, and each row
 * holds a nested vertical RecyclerView whose MemorandumSecondAdapter lists that day's entries. The
 * outer bind points the nested adapter at the day index with setWhichDayPosition, then refreshes
 * it. The nested adapter collapses a day with three or more entries to two rows plus a "more" bar
 * until the day is opened. It styles cards as single, top, middle or bottom by position, and
 * toggles each entry's delete selection on the shared beans, re-binding after every change.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.MemorandumDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.MemorandumListBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MemorandumAdapter extends RecyclerView.Adapter<MemorandumAdapter.MemorandumFirstViewHolder> {
    private Context mContext;
    /**
     * One bean per day; the same list is handed whole to each nested adapter, so changes the
     * nested adapters make to day or entry beans show here too.
     */
    private List<MemorandumListBean> mList;

    public MemorandumAdapter(Context context, List<MemorandumListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MemorandumFirstViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_memorandum_big, parent, false);
        return new MemorandumFirstViewHolder(view, mContext);
    }

    /**
     * The nested adapter is the one the holder constructor created, so the cast holds.
     * setWhichDayPosition must run before notifyDataSetChanged so the refresh sees the new day.
     */
    @Override
    public void onBindViewHolder(@NonNull MemorandumFirstViewHolder holder, final int position) {
        mList.get(position).getmEachDayList();
        MemorandumSecondAdapter secondAdapter = (MemorandumSecondAdapter) holder.rv_view.getAdapter();
        secondAdapter.setWhichDayPosition(mList, position);
        secondAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Creates the nested layout manager and adapter once per holder, so scrolling the outer list
     * rebinds an existing nested adapter instead of building a new one.
     */
    static class MemorandumFirstViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        RecyclerView rv_view;


        public MemorandumFirstViewHolder(View itemView, Context context) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            rv_view = itemView.findViewById(R.id.rv_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rv_view.setLayoutManager(linearLayoutManager);
            MemorandumSecondAdapter memorandumSecondAdapter = new MemorandumSecondAdapter(context);
            rv_view.setAdapter(memorandumSecondAdapter);

        }
    }

    public static class MemorandumSecondAdapter extends RecyclerView.Adapter<MemorandumSecondViewHolder> {
        /**
         * The full day list plus an index into it; getItemCount and the bind read the current day
         * bean through these two fields.
         */
        private List<MemorandumListBean> mAllDataList;
        private int mWhichDayPosition;
        private Context context;
        private final GlideController bigPicGlideController;
        private final GlideController smallPicGlideController;
        /**
         * Pixel values are converted from dp once in the constructor; dpFu50 is the negative of
         * dp50 and is used as a right margin.
         */
        private final int dp50;
        private final int dpFu50;
        private final int dp15;

        /**
         * Format pattern from resources, filled with the number of hidden entries.
         */
        private String moreValue;

        /**
         * Copy of the current day's entry list. Bind reads entries from here while getItemCount
         * reads the day bean directly, so the two agree only while that day's entries are not
         * changed without another setWhichDayPosition.
         */
        private List<MemorandumListBean.MemorandumEachDayDataBean> memorandumEachDayDataBeansList = new ArrayList<>();

        public MemorandumSecondAdapter(Context context) {

            this.context = context;
            moreValue = context.getResources().getString(R.string.more_than);


            dp50 = DensityUtil.dp2px(50);
            dpFu50 = DensityUtil.dp2px(-50);
            dp15 = DensityUtil.dp2px(15);
            // The big-picture controller shows the default picture as both placeholder and error
            // image; the small one uses GlideController's defaults.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.ic_big_default_pic);
            options.placeholder(R.mipmap.ic_big_default_pic);
            bigPicGlideController = new GlideController(options);
            smallPicGlideController = new GlideController();


        }

        /**
         * Clears before adding so a reused nested adapter drops the previous day's entries. addAll
         * copies references only, so flags set on these entries reach the source beans. An index
         * outside allDataList throws IndexOutOfBoundsException.
         */
        public void setWhichDayPosition(List<MemorandumListBean> allDataList, int whichDayPosition) {
            mWhichDayPosition = whichDayPosition;
            mAllDataList = allDataList;
            memorandumEachDayDataBeansList.clear();
            memorandumEachDayDataBeansList.addAll(mAllDataList.get(mWhichDayPosition).getmEachDayList());
        }

        @NonNull
        @Override
        public MemorandumSecondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_memorandum_each_day, parent, false);
            MemorandumSecondViewHolder holder = new MemorandumSecondViewHolder(view);
            return holder;
        }


        @Override
        public void onBindViewHolder(@NonNull final MemorandumSecondViewHolder holder, final int each_day_position) {
            final MemorandumListBean memorandumListBean = mAllDataList.get(mWhichDayPosition);
            final MemorandumListBean.MemorandumEachDayDataBean bean = memorandumEachDayDataBeansList.get(each_day_position);
            // Position 0 uses the first-card container and hides the second; later positions do
            // the reverse. Each branch resets visibility because holders are recycled.
            if (each_day_position == 0) {//第一条备忘录
                // The title is built from the zero-based day and entry indexes.
                holder.tv_first_title.setText("这是第" + mWhichDayPosition + "天第" + each_day_position + "条备忘录");
                holder.rl_first_item.setVisibility(View.VISIBLE);
                holder.ll_more.setVisibility(View.GONE);
                holder.rl_second_item.setVisibility(View.GONE);
                RelativeLayout.LayoutParams firstLayoutParams = (RelativeLayout.LayoutParams) holder.ll_first_item.getLayoutParams();

                // In delete mode the card gets a 50dp left margin and a -50dp right margin,
                // otherwise 15dp on both sides; only the first card gets a 15dp top margin.
                if (bean.isOpenDeleteState()) {
                    firstLayoutParams.setMargins(dp50, dp15, dpFu50, 0);
                } else {
                    firstLayoutParams.setMargins(dp15, dp15, dp15, 0);
                }

                if (bean.isSelectDeleteState()) {
                    holder.iv_delete_first_pic.setImageResource(R.drawable.ic_mo_select);
                } else {
                    holder.iv_delete_first_pic.setImageResource(R.drawable.ic_mo_no_select);
                }

                // The margins are changed on the params object, then reassigned with
                // setLayoutParams so the view requests a new layout.
                holder.ll_first_item.setLayoutParams(firstLayoutParams);
                // A single-entry day gets a standalone background; otherwise the first card takes
                // the top background of a stack.
                if (memorandumListBean.getmEachDayList().size() == 1) {
                    //只有一条备忘录时使用独立背景
                    holder.ll_first_item.setBackgroundResource(R.drawable.ll_memorandum_single_bg);
                } else {
                    holder.ll_first_item.setBackgroundResource(R.drawable.ll_memorandum_top_bg);
                }


            } else {//第N条备忘录
                holder.tv_scond_title.setText("这是第" + mWhichDayPosition + "天第" + each_day_position + "条备忘录");
                holder.rl_first_item.setVisibility(View.GONE);
                holder.rl_second_item.setVisibility(View.VISIBLE);
                // The last visible row gets the bottom background. With 2 entries, row 1 is last.
                // With 5 entries collapsed, row 1 is not last, so it gets the middle background
                // and a "more" bar counting 5 - 2 = 3 hidden entries. Once the day is opened, rows
                // 1 to 3 are middle and row 4 is bottom.
                if (each_day_position == memorandumEachDayDataBeansList.size() - 1 || memorandumEachDayDataBeansList.size() == 2) {
                    holder.ll_more.setVisibility(View.GONE);
                    holder.ll_second_item.setBackgroundResource(R.drawable.ll_memorandum_bottom_bg);
                } else {
                    holder.ll_second_item.setBackgroundResource(R.drawable.ll_memorandum_midlle_bg);
                    if (mAllDataList.get(mWhichDayPosition).isOpenAllData()) {
                        holder.ll_more.setVisibility(View.GONE);
                    } else {
                        holder.ll_more.setVisibility(View.VISIBLE);
                        // The count is the number of entries minus the two rows shown, e.g. 3
                        // entries give 1.
                        holder.tv_more_num.setText(String.format(moreValue, memorandumEachDayDataBeansList.size() - 2));
                    }

                }


                RelativeLayout.LayoutParams secondLayoutParams = (RelativeLayout.LayoutParams) holder.ll_second_item.getLayoutParams();

                if (bean.isOpenDeleteState()) {
                    secondLayoutParams.setMargins(dp50, 0, dpFu50, 0);
                } else {
                    secondLayoutParams.setMargins(dp15, 0, dp15, 0);
                }
                if (bean.isSelectDeleteState()) {
                    holder.iv_delete_second_pic.setImageResource(R.drawable.ic_mo_select);
                } else {
                    holder.iv_delete_second_pic.setImageResource(R.drawable.ic_mo_no_select);
                }
                holder.ll_second_item.setLayoutParams(secondLayoutParams);

            }

            // Both delete icons get listeners on every bind. Each one flips this row's bean
            // selection flag and rebinds the whole nested list so the icons redraw.
            holder.iv_delete_second_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //切换删除选中状态
                    bean.setSelectDeleteState(!bean.isSelectDeleteState());
                    notifyDataSetChanged();
                }
            });

            // Marks the day as opened; the refresh then makes getItemCount return the full entry
            // count.
            holder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAllDataList.get(mWhichDayPosition).setOpenAllData(true);
                    notifyDataSetChanged();
                }
            });

            holder.iv_delete_first_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //切换删除选中状态
                    bean.setSelectDeleteState(!bean.isSelectDeleteState());
                    notifyDataSetChanged();
                }
            });

            // Both cards open the same details screen without passing the entry.
            holder.ll_first_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemorandumDetailsActivity.startActivity(context);
                }
            });

            holder.ll_second_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemorandumDetailsActivity.startActivity(context);
                }
            });


        }


        @Override
        public int getItemCount() {
            // Returns zero until setWhichDayPosition has supplied the day list.
            if (mAllDataList == null) {
                return 0;
            }
            MemorandumListBean memorandumListBean = mAllDataList.get(mWhichDayPosition);
            List<MemorandumListBean.MemorandumEachDayDataBean> memorandumEachDayDataBeanList
                    = memorandumListBean.getmEachDayList();

            // A day with 3 or more entries that is not opened shows only two rows, e.g. 4 entries
            // give 2. With fewer than 3 entries, or once the day is opened, the full size is
            // returned.
            if (memorandumEachDayDataBeanList.size() >= 3
                    && !memorandumListBean.isOpenAllData()) {
                return 2;
            } else {
                return memorandumListBean.getmEachDayList().size();
            }
        }
    }

    /**
     * One holder serves both card styles by looking up the views of both the first and the second
     * card. rl_first_item and rl_second_item are the containers with ids rl_delete_first_pic and
     * rl_delete_second_pic, and their visibility selects the style.
     */
    public static class MemorandumSecondViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_scond_pic;
        TextView tv_scond_title;
        TextView tv_scond_value;
        LinearLayout ll_more;
        LinearLayout ll_second_item;
        ImageView iv_delete_second_pic;
        RelativeLayout rl_second_item;


        TextView tv_first_title;
        ImageView iv_first_pic;
        TextView tv_first_value;
        TextView tv_more_num;
        LinearLayout ll_first_item;
        RelativeLayout rl_first_item;
        ImageView iv_delete_first_pic;


        public MemorandumSecondViewHolder(View itemView) {
            super(itemView);
            iv_delete_first_pic = itemView.findViewById(R.id.iv_delete_first_pic);
            iv_delete_second_pic = itemView.findViewById(R.id.iv_delete_second_pic);
            ll_second_item = itemView.findViewById(R.id.ll_second_item);
            rl_second_item = itemView.findViewById(R.id.rl_delete_second_pic);
            rl_first_item = itemView.findViewById(R.id.rl_delete_first_pic);
            tv_scond_title = itemView.findViewById(R.id.tv_scond_title);
            tv_scond_value = itemView.findViewById(R.id.tv_scond_value);
            iv_scond_pic = itemView.findViewById(R.id.iv_scond_pic);
            ll_more = itemView.findViewById(R.id.ll_more);
            tv_more_num = itemView.findViewById(R.id.tv_more_num);
            ll_first_item = itemView.findViewById(R.id.ll_first_item);
            tv_first_title = itemView.findViewById(R.id.tv_first_title);
            tv_first_value = itemView.findViewById(R.id.tv_first_value);
            iv_first_pic = itemView.findViewById(R.id.iv_first_pic);
        }


    }


}
