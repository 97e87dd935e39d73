/*
 * Shows the static detail layout of a large-cargo inspection application and closes itself when
 * the title bar's left control is pressed.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.qualityassurancesystem.R;
import com.siberiadante.titlelayoutlib.TitleBarLayout;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;

public class SupplierLargeCargoInspectionApplicationFormDetailActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.title_layout_one)
    TitleBarLayout title_layout_one;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_lagre_cargo_inspection_application_detail);
        ScreenUtil.setStatusTranslucent(this);
        ButterKnife.bind(this);
        // title_layout_one is looked up again after ButterKnife.bind, which has already filled it
        // from the same id.
        title_layout_one = findViewById(R.id.title_layout_one);
        setListener();
    }

    private void setListener() {
        // The title bar's left control is the only handler set, and pressing it closes the screen.
        title_layout_one.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
