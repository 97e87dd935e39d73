/*
 * Bottom popup offering yes and no choices for a signature, passing the text of the tapped option
 * to a listener. The constructor registers the popup with XPopup and binds the two TextViews and
 * their click handlers through ButterKnife, so show() only displays the prepared popup.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.qualityassurancesystem.R;

/**
 * 描述：签字弹出的是/否选择框
 */
public class YesNoSignPopwin extends BottomPopupView {

    @BindView(R.id.tvw_no)
    TextView tvw_no;
    @BindView(R.id.tvw_yes)
    TextView tvw_yes;
    private XPopup builder;
    private YesNoHandlerListener yesNoHandlerListener;

    public YesNoSignPopwin(@NonNull Context context) {
        super(context);
        //初始化Popwindow，默认设置
        builder = XPopup.get(context);
        builder.asCustom(this);
        ButterKnife.bind(this);

    }

    /**
     * Nothing happens if no listener is set; the displayed text of the option is passed on, not a
     * fixed value.
     */
    @OnClick(R.id.tvw_yes)
    public void tvw_yes_onClick() {
        //签字：是
        if (yesNoHandlerListener != null) {
            yesNoHandlerListener.onYes(tvw_yes.getText().toString());
        }
    }

    @OnClick(R.id.tvw_no)
    public void tvw_no_onClick() {
        //签字：否
        if (yesNoHandlerListener != null) {
            yesNoHandlerListener.onNo(tvw_no.getText().toString());
        }
    }

    public void show() {
        builder.show();
    }

    /**
     * Returns this so it can be chained with show().
     */
    public YesNoSignPopwin setYesNoHandlerListener(YesNoHandlerListener yesNoHandlerListener) {
        this.yesNoHandlerListener = yesNoHandlerListener;
        return this;
    }

    public interface YesNoHandlerListener {
        void onYes(String value);

        void onNo(String value);
    }

    //返回自定义弹窗
    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_sign_yes_no;
    }
}
