/*
 * Shows one product's names, image and a list that switches between an info tab and a
 * specifications tab, with the data held by GoodDetailPresenter. The screen is opened either with
 * sku, supplier and twoCode extras or with a single qrcode extra. onCreate shows the loading
 * indicator, builds the presenter, draws tab 0 and starts loading. The presenter answers through
 * loadDataRes, which fills the header and may reveal a channel button for choosing an entry type.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.iview.IGoodDetailView;
import com.valvatro.qualityassurancesystem.presenter.GoodDetailPresenter;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;
import com.valvatro.qualityassurancesystem.view.GoodDetailRecycleView;

import java.util.List;

public class GoodDetailActivity extends QMBaseActivity implements IGoodDetailView
{
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tvw_good_name_en)
    TextView tvw_good_name_en;
    @BindView(R.id.tvw_good_name)
    TextView tvw_good_name;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvw_good_info)
    TextView tvw_good_info;
    @BindView(R.id.tvw_secifications)
    TextView tvw_secifications;
    @BindView(R.id.rcy_list)
    GoodDetailRecycleView rcy_list;

    /**
     * Holds the loaded product, the selected tab and the list rows; it is created in onCreate, and
     * every handler below assumes that has happened.
     */
    private GoodDetailPresenter presenter;

    /**
     * Stores the three identifiers under the keys skuGoodsId, supplierCode and twoCode; the qrcode
     * key is left unset.
     */
    public static void startActivity(Context context, String skuGoodsId, String supplierCode, String twoCode)
    {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("skuGoodsId", skuGoodsId);
        intent.putExtra("supplierCode", supplierCode);
        intent.putExtra("twoCode", twoCode);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String qrcode)
    {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("qrcode", qrcode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);

        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(this, R.color.app_bg), true);

        // Binding has to happen before the title text and changeTab below touch the bound views.
        ButterKnife.bind(this);

        tv_middle.setText("商品信息");

        // Dismissed in loadDataRes on both success and failure.
        mLoadingController.show();

        presenter = new GoodDetailPresenter(this, this);

        // Marks the info tab as selected and fills the list from whatever the presenter holds
        // before loadData starts.
        changeTab(0);
        presenter.loadData();
    }

    @OnClick({R.id.ll_left})
    public void ll_left_onClick()
    {
        finish();
    }

    @OnClick({R.id.tvw_good_info})
    public void tvw_good_info_onClick()
    {
        changeTab(0);
    }

    @OnClick({R.id.tvw_secifications})
    public void tvw_secifications_onClick()
    {
        changeTab(1);
    }

    @OnClick({R.id.ll_right})
    public void ll_right_onClick()
    {
        // With no entry types the tap does nothing; otherwise they are copied into an array for a
        // popup anchored to ll_right.
        List<String> list = presenter.getEntryType();
        if (!ListUtils.isEmptyList(list)) {
            String[] arrayString = new String[list.size()];
            list.toArray(arrayString);
            XPopup.get(this)
                    .atView(ll_right)
                    .asAttachList(arrayString,
                            null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // The chosen label text, not its position, is passed to the
                                    // presenter.
                                    presenter.changeEntryType(text);
                                }
                            })
                    .show();
        }
    }

    /**
     * Both tabs are first reset to the colours for info being selected, and only pos == 1 swaps
     * them, so any other value shows info as active. For example, pos 1 paints tvw_secifications
     * blue #2d8fdf with white text and tvw_good_info light grey #f3f5f9 with black text. The
     * presenter then records the position, and the list is refilled from getRcyList.
     */
    private void changeTab(int pos)
    {
        tvw_good_info.setBackgroundColor(Color.parseColor("#2d8fdf"));
        tvw_good_info.setTextColor(Color.parseColor("#ffffff"));
        tvw_secifications.setBackgroundColor(Color.parseColor("#f3f5f9"));
        tvw_secifications.setTextColor(Color.parseColor("#000000"));
        if (pos == 1) {
            tvw_good_info.setBackgroundColor(Color.parseColor("#f3f5f9"));
            tvw_good_info.setTextColor(Color.parseColor("#000000"));
            tvw_secifications.setBackgroundColor(Color.parseColor("#2d8fdf"));
            tvw_secifications.setTextColor(Color.parseColor("#ffffff"));
        }

        presenter.setPosition(pos);
        rcy_list.initData(presenter.getRcyList());
    }

    @Override
    public void loadDataRes(boolean res)
    {
        mLoadingController.dismiss();
        // On failure only a "no such product" toast appears; the header and list keep their
        // earlier content.
        if (res) {
            if (presenter.getBean() != null) {
                tvw_good_name.setText(presenter.getBean().chineseName);
                tvw_good_name_en.setText(presenter.getBean().englishName);
                // The image is loaded only when sku data exists.
                if (presenter.getBean().goodsSkuData != null) {
                    new GlideController().load(this, presenter.getBean().goodsSkuData.skuImgUrl, imageView);
                }

                // The channel button appears only for a qrcode launch with a non-empty qrcode
                // list, and nothing here hides it again.
                if (!StringUtils.isEmpty(presenter.getQrcode())) {
                    if (!ListUtils.isEmptyList(presenter.getGoodQrcodeList())) {
                        ll_right.setVisibility(View.VISIBLE);
                        tv_right.setText("渠道");
                    }
                }
            }
            // The list is refreshed even when getBean() is null, using the currently selected tab.
            rcy_list.initData(presenter.getRcyList());
        } else {
            ToastUtils.showToast("查无此商品");
        }
    }
}
