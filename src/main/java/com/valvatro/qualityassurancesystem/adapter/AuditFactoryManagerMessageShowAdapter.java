/*
 * ViewPager adapter whose pages are tiles, each with a background, a title and a picture taken
 * from a MainFragmentMessageShowBean. Tapping a tile starts the bean's target activity class if
 * one is set, otherwise the bean's Intent, and otherwise shows a toast. Each page view is built in
 * instantiateItem, added to the container, and removed again in destroyItem. getPageWidth narrows
 * pages so that several tiles share the screen.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;

import java.util.List;

public class AuditFactoryManagerMessageShowAdapter extends PagerAdapter {

    private Context mContext;
    private List<MainFragmentMessageShowBean> mList;

    public AuditFactoryManagerMessageShowAdapter(Context mContext, List<MainFragmentMessageShowBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Three or more items give each page 0.45 of the pager width, so slightly more than two
        // show at once. Two items give 0.487 each, 0.974 together, so both fit side by side. One
        // item, or an empty list, uses the full width.
        if (mList.size() >= 3){
            return 0.45f;
        }
        else if (mList.size() ==2 ){
            return 0.487f;
        }
        return 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough here.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_audit_factory_manager_message_show, null);
        RelativeLayout rl_bg = inflate.findViewById(R.id.rl_bg);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        ImageView  iv_pic = inflate.findViewById(R.id.iv_pic);

        // The position indexes mList directly, so the list must not shrink while the pager still
        // has pages for the old positions.
        final MainFragmentMessageShowBean bean = mList.get(position);

        rl_bg.setBackgroundResource(bean.getItemBackground());

        tv_title.setText(bean.getTitle());

        iv_pic.setImageResource(bean.getPicDrawable());

        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<Activity> goWhereActivity = bean.getGoWhereActivity();
                Intent intent = bean.getIntent();
                // A target class takes precedence over a preset Intent. A fresh Intent is built
                // from mContext and the class, and the bean's own Intent is used only when no
                // class is set.
                if (goWhereActivity != null){
                    Intent goWhereIntent = new Intent(mContext, goWhereActivity);
                    mContext.startActivity(goWhereIntent);

                }else {
                    if (intent != null){
                        mContext.startActivity(intent);
                    }
                    else {
                        // Shows a toast saying no target page has been set when the bean has
                        // neither a class nor an Intent.
                        Toast.makeText(mContext, "没有设置跳转页面", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // The page is added to the container before it is returned, and destroyItem removes that
        // same view object.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // the base implementation throws, so remove the page added in instantiateItem
        container.removeView((View) object);

    }
}
