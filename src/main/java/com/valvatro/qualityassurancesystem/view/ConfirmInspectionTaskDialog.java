/*
 * Bottom-anchored dialog that lists inspection plans in a RecyclerView and passes the ones the
 * user selected to a callback. The usual order is builder(), then setCallback and addList, then
 * show(). addList only appends to mList, and show() notifies the adapter before displaying so new
 * rows appear. Confirming with nothing selected shows a toast instead of calling back.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.ConfirmInsepctionTaskAdapter;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmInspectionTaskDialog {

    private View view_sign_in_select_factory;
    private View view_change_date;
    private View view_dismiss;
    private Button btn_comfirm;
    private RecyclerView rv_view;

    /**
     * Filled only by addList; nothing here removes entries, so repeated calls accumulate.
     */
    private List<AuditManSchedulBean.DataBean.PlansBean> mList = new ArrayList<>();
    private ConfirmInsepctionTaskAdapter confirmInsepctionTaskAdapter;
    private Dialog dialog;
    private Context context;

    public ConfirmInspectionTaskDialog(Context context) {
        this.context = context;
    }

    public ConfirmInspectionTaskDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_confirm_inspection_task, null);

        view_sign_in_select_factory = view.findViewById(R.id.view_sign_in_select_factory);
        view_change_date = view.findViewById(R.id.view_change_date);
        view_dismiss = view.findViewById(R.id.view_dismiss);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);
        rv_view = view.findViewById(R.id.rv_view);

        btn_comfirm.setText(ContextResouceUils.getStringFromResource(context, R.string.confirm_schedule));


        rv_view.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is handed mList; show() calls notifyDataSetChanged so rows added through
        // addList get displayed.
        confirmInsepctionTaskAdapter = new ConfirmInsepctionTaskAdapter(context, mList);
        rv_view.setAdapter(confirmInsepctionTaskAdapter);

        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        dialog.setContentView(view);
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        Point point = new Point();
        d.getSize(point);
        // Full width and two thirds of the screen height; the integer division happens first, so
        // 1920 px gives 640 * 2 = 1280, and 1921 px also gives 1280.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, point.y / 3 * 2);
        // Anchored to the bottom edge; cancelable, so back and outside taps close it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);

        setListener();
        return this;
    }

    private DataCallback callback;

    public ConfirmInspectionTaskDialog setCallback(DataCallback callback) {
        this.callback = callback;
        return this;
    }

    private void setListener() {
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers selected plans into a fresh list in list order; the dialog stays open
                // after submitData.
                ArrayList<AuditManSchedulBean.DataBean.PlansBean> plansBeans = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    AuditManSchedulBean.DataBean.PlansBean plansBean = mList.get(i);
                    if (plansBean.isSelect()) {
                        plansBeans.add(plansBean);
                    }
                }
                if (plansBeans.size() == 0) {
                    Toast.makeText(context, ContextResouceUils.getStringFromResource(context,R.string.select_stroke), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Requires setCallback before the button is tapped, since callback is used without
                // a null check.
                callback.submitData(plansBeans);
            }
        });
    }

    public ConfirmInspectionTaskDialog addList(List<AuditManSchedulBean.DataBean.PlansBean> list) {
        // Appends without clearing, so adding the same plans twice lists them twice; this works
        // before or after builder().
        mList.addAll(list);
        return this;
    }


    public void show() {
        if (dialog != null) {
            // Refreshes the rows right before showing, so entries added after builder() are drawn.
            if (confirmInsepctionTaskAdapter != null) {
                confirmInsepctionTaskAdapter.notifyDataSetChanged();
            }
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Receives the non-empty list of selected plans when confirm is tapped.
     */
    public interface DataCallback {
        void submitData(ArrayList<AuditManSchedulBean.DataBean.PlansBean> plansBeanArrayList);
    }
}
