/*
 * Fades header overlays as an AppBarLayout collapses; onCreateView registers this fragment for
 * offset changes and onDestroy removes it. In the first half of the scroll range the open top
 * layout shows and its toolbar background gains opacity. Past halfway the closed top layout shows
 * and its background fades out, while the content background gains opacity over the whole range.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;

public class TestFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;
    @BindView(R.id.layout_open_bottom)
    View layout_open_bottom;
    @BindView(R.id.layout_open_top)
    View layout_open_top;
    @BindView(R.id.layout_close_top)
    View layout_close_top;
    @BindView(R.id.bg_content)
    View bg_content;
    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    @BindView(R.id.bg_open_bottom_halft)
    View bg_open_bottom_halft;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, null);
        ButterKnife.bind(this, view);
        abl_layout.addOnOffsetChangedListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        abl_layout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapsing reports offsets from 0 down to minus the scroll range, so the absolute value
        // grows as the bar collapses.
        int offset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int halfOfRange = totalScrollRange / 2;
        if (offset <= halfOfRange) {
            layout_open_top.setVisibility(View.VISIBLE);
            layout_close_top.setVisibility(View.GONE);
            // e.g. range 400, half 200: offset 100 gives alpha 127 on the open toolbar; offset 300
            // gives 255*100/200 = 127 on the closed toolbar, and offset 400 gives 0.
            bg_toolbar_open.setBackgroundColor(Color.argb((int) (255f * ((float) offset / (float) halfOfRange)),25,131,209));
        } else {
            layout_close_top.setVisibility(View.VISIBLE);
            layout_open_top.setVisibility(View.GONE);
            bg_toolbar_close.setBackgroundColor(Color.argb((int) (255f * ((float) (totalScrollRange - offset) / (float) halfOfRange)),25,131,209));
        }
        // With float division, a scroll range of 0 gives NaN, which the int cast turns into alpha
        // 0 instead of throwing; e.g. offset 300 of 400 gives content alpha 191.
        float f = (float) offset / (float) totalScrollRange;
        bg_content.setBackgroundColor(Color.argb((int) (255f * f),25,131,209));
    }
}
