/*
 * Opens the goods detail screen for a SKU id by handing the caller's Activity and the id to
 * GoodDetailActivity.startActivity.
 */
package com.valvatro.qualityassurancesystem.presenter.auditman;

import android.app.Activity;

import com.valvatro.qualityassurancesystem.activity.GoodDetailActivity;
import com.valvatro.qualityassurancesystem.iview.auditman.IQrcodeView;
import com.valvatro.qualityassurancesystem.presenter.BasePresenter;

public class QrcodePresenter extends BasePresenter {
	private IQrcodeView iQrcodeView;

	public QrcodePresenter(IQrcodeView iQrcodeView) {
		this.iQrcodeView = iQrcodeView;
	}

	public void jumpGoodInfo(Activity activity, String skuId) {
		GoodDetailActivity.startActivity(activity, skuId);
	}
}
