/*
 * Shows a two-stage dialog: first a panel for picking one of five industries, then a completion
 * panel. builder() inflates the layout, finds the views, registers the five row images in a list
 * whose positions serve as industry indexes, and calls setListener() to wire the clicks. Tapping a
 * row toggles its image as a single choice. Confirming with a choice passes the string from
 * CommonDataUtils.getCategory(context, index) to the ChooseIndustryInterface callback. The caller
 * then calls submitIndustrySucceed() to switch panels, and the two text-link setters attach
 * actions that run the caller's listener and then close the dialog; those setters need builder()
 * to have run first.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class AuditFactoryApplyConfirmDialog {
    private Context context;
    private Dialog dialog;
    private ImageView iv_close;
    private TextView tv_go_back_main_page;
    private TextView tv_check_apply;
    private View view_choose_industry;
    private View view_finish_audit;
    private Button btn_comfirm;
    private TextView tv_title;
    private LinearLayout ll_fangzhi;
    private LinearLayout ll_qinggong;
    private LinearLayout ll_shiping;
    private LinearLayout ll_huazhuangping;
    private LinearLayout ll_shuma;
    private ImageView iv_fangzhi;
    private ImageView iv_qinggong;
    private ImageView iv_shiping;
    private ImageView iv_huazhuangping;
    private ImageView iv_shuma;

    private Toast toast;


    /**
     * The order in which builder() adds the images (iv_fangzhi at 0 through iv_shuma at 4) decides
     * which index reaches CommonDataUtils.getCategory.
     */
    private List<ImageView> mAllImageVies = new ArrayList<>();
    // -1 表示未选择行业
    private int selectWhichIndustry = -1;
    private ChooseIndustryInterface callback;


    public AuditFactoryApplyConfirmDialog(Context context) {
        this.context = context;
    }

    public AuditFactoryApplyConfirmDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_audit_report_apply_dialog, null);

        // 获取自定义Dialog布局中的控件
        tv_go_back_main_page = view.findViewById(R.id.tv_go_back_main_page);
        tv_check_apply = view.findViewById(R.id.tv_check_apply);

        tv_title = view.findViewById(R.id.tv_title);

        //选择行业
        view_choose_industry = view.findViewById(R.id.view_choose_industry);
        //完成验厂
        view_finish_audit = view.findViewById(R.id.view_finish_audit);

        btn_comfirm = view.findViewById(R.id.btn_comfirm);

        ll_fangzhi = view.findViewById(R.id.ll_fangzhi);
        ll_qinggong = view.findViewById(R.id.ll_qinggong);
        ll_shiping = view.findViewById(R.id.ll_shiping);
        ll_huazhuangping = view.findViewById(R.id.ll_huazhuangping);
        ll_shuma = view.findViewById(R.id.ll_shuma);

        iv_fangzhi = view.findViewById(R.id.iv_fangzhi);
        iv_qinggong = view.findViewById(R.id.iv_qinggong);
        iv_shiping = view.findViewById(R.id.iv_shiping);
        iv_huazhuangping = view.findViewById(R.id.iv_huazhuangping);
        iv_shuma = view.findViewById(R.id.iv_shuma);
        iv_close = view.findViewById(R.id.iv_close);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // The dialog is not cancelable, so the Back key does not close it and the close icon or
        // the text links must be used.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        // The window spans the full width and takes its height from the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mAllImageVies.add(iv_fangzhi);
        mAllImageVies.add(iv_qinggong);
        mAllImageVies.add(iv_shiping);
        mAllImageVies.add(iv_huazhuangping);
        mAllImageVies.add(iv_shuma);


        // This call must come after the findViewById calls, because it attaches listeners to the
        // views found there.
        setListener();

        return this;
    }


    private void setListener() {

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ll_fangzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelectView(iv_fangzhi);
            }
        });


        ll_qinggong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelectView(iv_qinggong);
            }
        });

        ll_shiping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelectView(iv_shiping);
            }
        });

        ll_huazhuangping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelectView(iv_huazhuangping);
            }
        });

        ll_shuma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeSelectView(iv_shuma);
            }
        });


        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, a hint toast is shown, the dialog stays open and the
                // callback is not called.
                if (selectWhichIndustry == -1) {
                    Toast.makeText(context, context.getResources().getString(R.string.choose_industry_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // callback must already be set through setSelectIndusitryListener(). The dialog is
                // not closed here and stays on the choosing panel until submitIndustrySucceed() or
                // dismiss() is called.
                callback.onSelectType(CommonDataUtils.getCategory(context, selectWhichIndustry));
            }
        });


    }


    /**
     * This switches to the finish panel. GONE removes the choosing panel's space, while INVISIBLE
     * keeps the close icon's space but hides it so it cannot be tapped, which leaves the text
     * links or dismiss() to close the dialog.
     */
    public void submitIndustrySucceed() {

        tv_title.setText(context.getResources().getString(R.string.finish_check));

        view_finish_audit.setVisibility(View.VISIBLE);
        view_choose_industry.setVisibility(View.GONE);

        iv_close.setVisibility(View.INVISIBLE);

    }


    public AuditFactoryApplyConfirmDialog setSelectIndusitryListener(ChooseIndustryInterface callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Images are matched by reference and kept as a single choice. From no selection, tapping
     * iv_qinggong selects it and sets the index to 1, and tapping it again clears it back to -1.
     * Tapping iv_shiping while iv_qinggong is selected clears iv_qinggong and sets the index to 2.
     */
    private void makeSelectView(ImageView view) {

        for (int i = 0; i < mAllImageVies.size(); i++) {
            ImageView image = mAllImageVies.get(i);

            if (view == image) {
                image.setSelected(!image.isSelected());
                if (image.isSelected()) {
                    selectWhichIndustry = i;
                } else {
                    selectWhichIndustry = -1;
                }
            } else {
                image.setSelected(false);
            }
        }
    }

    /**
     * The caller's listener runs first and the dialog is dismissed afterwards. This must follow
     * builder(), because tv_go_back_main_page is looked up there.
     */
    public AuditFactoryApplyConfirmDialog setGoBackToMainPageListener(View.OnClickListener listener) {
        tv_go_back_main_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }


    /**
     * This works like setGoBackToMainPageListener() for tv_check_apply, calling the listener
     * before dismissing, and it also needs builder() first.
     */
    public AuditFactoryApplyConfirmDialog setCheckApplyListener(View.OnClickListener listener) {
        tv_check_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }


    /**
     * Before builder() the dialog is null, so this call does nothing.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * onSelectType receives the category string that CommonDataUtils.getCategory returns for the
     * chosen index.
     */
    public interface ChooseIndustryInterface {
        void onSelectType(String type);
    }

}
