/*
 * Cycles through caller-supplied child views one at a time, sliding each in and out with the
 * marquee animations every 2000 ms, and reports taps with the child's index. setViews replaces the
 * children and starts flipping; the item listener may be set before or after it, since each click
 * reads the field when it happens.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.valvatro.qualityassurancesystem.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context mContext;
    private boolean isSetAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 500;
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);

        Animation animUp = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animUp.setDuration(animDuration);
        setInAnimation(animUp);

        Animation animDown = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animDown.setDuration(animDuration);
        setOutAnimation(animDown);
    }

    public void setViews(final List<View> views) {
        // A null or empty list leaves the current children and flipping state untouched.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {//item点击事件
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so it is detached first; removeAllViews also drops its siblings from that old
            // parent.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null){
                parent.removeAllViews();
            }
            addView(views.get(i));
        }

        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
