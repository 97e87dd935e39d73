// Stand-in for XPopup (not served): the builder of popups. get(context) starts one; atView() sets
// the view it attaches to; asCustom() takes the app's own popup view, asAttachList()/asBottomList()
// make a list popup that calls back the chosen item; show() and dismiss() open and close it.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    private final Context mContext;
    private View mAtView;
    private BasePopupView mPopupView;

    private XPopup(Context context) {
        mContext = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    public XPopup atView(View view) {
        mAtView = view;
        return this;
    }

    public XPopup asCustom(BasePopupView popupView) {
        mPopupView = popupView;
        return this;
    }

    public XPopup asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
        mPopupView = new AttachListPopupView(mContext, data, iconIds, listener);
        return this;
    }

    public XPopup asBottomList(String title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener listener) {
        mPopupView = new BottomListPopupView(mContext, title, data, iconIds, checkedPosition, listener);
        return this;
    }

    public void show() {
        if (mPopupView != null) {
            mPopupView.showPopup(mAtView);
        }
    }

    public void dismiss() {
        if (mPopupView != null) {
            mPopupView.dismiss();
        }
    }
}
