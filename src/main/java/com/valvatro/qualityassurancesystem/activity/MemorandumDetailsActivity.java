/*
 * Runs a memo editing screen with a rich-text body that can hold inline images, a tag field, a
 * horizontal tag list and an optional address bar. A tag is committed to mTags when the tag field
 * loses focus, and any edit in that field sets hasChangeValue, which makes back and the left bar
 * show the confirm dialog instead of closing. A global layout listener infers keyboard visibility
 * from the visible window frame, keeps it in keyBoardShowing and rotates the keyboard icon on each
 * change. The location screen and the image picker return through onActivityResult: the address is
 * shown in the address bar, and picked images are inserted into the editor and recorded in
 * picList, whose size limits the next pick.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.util.SelectPicUtils;
import com.valvatro.minisocodelibrary.util.SpacesItemDecoration;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.MemorandumTagsAdapter;
import com.valvatro.qualityassurancesystem.view.MemorandumConfirmOutDialog;
import com.valvatro.qualityassurancesystem.view.RichTextEditor;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class MemorandumDetailsActivity extends BaseActivity {
    /**
     * Extra key that onActivityResult reads the picked address from in the location result.
     */
    public static final String LOCATION = "location";
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int TAKE_PIC = 250;
    /**
     * Request code passed to MemorandumLocationActivity.startActivity and matched in
     * onActivityResult.
     */
    public static final int GET_LOCATION = 251;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ic_show_key_board)
    ImageView ic_show_key_board;
    @BindView(R.id.ic_upload_pic)
    ImageView ic_upload_pic;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.et_tags)
    EditText et_tags;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.et_value2)
    RichTextEditor et_value2;

    private Context mContext;
    private InputMethodManager mInputManager;
    private WindowManager windowManager;
    private Handler mHandler = new Handler();
    /**
     * Last keyboard state seen by the layout listener; it is flipped only on a real change, so
     * each show or hide runs the icon rotation once.
     */
    private boolean keyBoardShowing;
    /**
     * Set only by the tag field's watcher and never reset here; it decides whether leaving shows
     * the confirm dialog.
     */
    private boolean hasChangeValue;
    /**
     * Paths of images currently in the editor: added on a picker result, removed when the editor
     * reports an image delete.
     */
    private List<String> picList = new ArrayList<>();
    private MemorandumConfirmOutDialog mConfirmDialog;
    private MemorandumTagsAdapter memorandumTagsAdapter;
    /**
     * Same list instance the adapter is built with, so the focus listener appends here and then
     * notifies the adapter.
     */
    private List<String> mTags = new ArrayList<>();

    /**
     * Plain launch with no extras and no result expected.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();//跳转到另一个界面
        intent.setClass(context, MemorandumDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorandum_details);
        ButterKnife.bind(this);
        mContext = this;
        StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg), true);
        tv_middle.setText(getResources().getString(R.string.memorandum));
        tv_right.setText(getResources().getString(R.string.is_finish));
        tv_right.setTextColor(Color.parseColor("#121212"));
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Registered here and removed in onDestroy, so the listener does not outlive the screen.
        rl_root.getViewTreeObserver().addOnGlobalLayoutListener(myGlobalListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tags.setLayoutManager(linearLayoutManager);
        // Spaces tag items 10dp apart, converted to pixels for the current density.
        rv_tags.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10f), false));
        memorandumTagsAdapter = new MemorandumTagsAdapter(mContext, mTags, et_tags, rv_tags);
        rv_tags.setAdapter(memorandumTagsAdapter);
        setListener();
    }

    private void setListener() {
        et_value2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up, focus goes back to the editor's last focused field and the
                // keyboard is requested for it; returning false lets the touch continue to the
                // view's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!et_value2.getLastFocusEdit().hasFocus()) {
                        et_value2.getLastFocusEdit().requestFocus();
                    }
                    mInputManager.showSoftInput(et_value2.getLastFocusEdit(), 0);
                }
                return false;
            }
        });
        et_tags.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // A tag is committed only when focus leaves a non-empty field: the trimmed text is
                // appended, the list is made visible, and the field is cleared, which also fires
                // the watcher.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(et_tags.getText())) {
                        mTags.add(et_tags.getText().toString().trim());
                        if (rv_tags.getVisibility() == View.GONE) {
                            rv_tags.setVisibility(View.VISIBLE);
                        }
                        memorandumTagsAdapter.notifyDataSetChanged();
                        et_tags.setText("");
                        // Equality check, so the field is hidden on the third tag, e.g. size goes
                        // 2 to 3 and the field becomes INVISIBLE.
                        if (mTags.size() == 3) {
                            et_tags.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        et_tags.addTextChangedListener(watcher);
        et_value2.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String imagePath) {
                Log.d("msg", "onRtImageClick: " + imagePath);
            }
        });
        et_value2.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath) {
                Log.d("msg", "onRtImageDelete: " + imagePath);
                // Removing by path keeps picList in step with the editor, so a deleted image frees
                // one picker slot.
                picList.remove(imagePath);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the left bar in onClick.
        if (hasChangeValue) {
            showSaveDialog();
        } else {
            finish();
        }
    }

    private void showSaveDialog() {
        // The dialog is built once and reused; the no-save listener is attached only on that first
        // build, while the save listener is reassigned on every call.
        if (mConfirmDialog == null) {
            mConfirmDialog = new MemorandumConfirmOutDialog(mContext).builder();
            mConfirmDialog.setNoSaveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        mConfirmDialog.setSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mConfirmDialog.show();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Flips false to true at most once; later edits leave it as is.
            if (!hasChangeValue) {
                hasChangeValue = true;
            }
        }
    };


    // 软键盘是否显示
    private ViewTreeObserver.OnGlobalLayoutListener myGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Keyboard height is estimated as screen height minus visible frame height, e.g. 1920
            // minus 1000 gives 920.
            Rect rect = new Rect();
            rl_root.getWindowVisibleDisplayFrame(rect);

            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            int screenHeight = point.y;
            int height = screenHeight - rect.height();
            // The threshold is a third of the screen: in the example 920 > 640 counts as shown,
            // while a gap of 70 from a status bar counts as hidden.
            if (height > screenHeight / 3) {
                // 显示虚拟键盘
                if (!keyBoardShowing) {
                    keyBoardShowing = true;
                    rotateAnimation();
                }
            } else {
                // 隐藏虚拟键盘
                if (keyBoardShowing) {
                    keyBoardShowing = false;
                    rotateAnimation();
                }
            }
        }
    };

    //旋转按钮
    public void rotateAnimation() {
        // Turns 0 to 135 degrees when the keyboard appears and back when it hides, about the
        // icon's centre over 500 ms; fillAfter keeps the icon at the end angle between runs.
        float startAngle, endAngle;
        if (keyBoardShowing) {
            startAngle = 0;
            endAngle = 135;
        } else {
            startAngle = 135;
            endAngle = 0;
        }
        RotateAnimation rotateAnim = new RotateAnimation(startAngle, endAngle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(true);
        ic_show_key_board.startAnimation(rotateAnim);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so no layout callback reaches this activity after it is
        // destroyed.
        rl_root.getViewTreeObserver().removeOnGlobalLayoutListener(myGlobalListener);
        super.onDestroy();
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ic_show_key_board, R.id.iv_location, R.id.ic_upload_pic,R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                if (hasChangeValue) {
                    showSaveDialog();
                } else {
                    finish();
                }
                break;
            case R.id.ll_right:
                break;
            case R.id.ic_show_key_board:
                if (mInputManager != null) {
                    // Acts as a toggle: hide through the decor view's window token, or show on the
                    // editor's focused field, falling back to the tag field.
                    if (keyBoardShowing) {
                        // 隐藏软键盘
                        mInputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    } else {
                        mInputManager.showSoftInput(et_value2.getLastFocusEdit().hasFocus() ? et_value2.getLastFocusEdit() : et_tags, 0);
                    }
                }
                break;
            case R.id.iv_location:
                // The chosen address comes back in onActivityResult under GET_LOCATION.
                MemorandumLocationActivity.startActivity(MemorandumDetailsActivity.this, GET_LOCATION);
                break;
            case R.id.ic_upload_pic:
                // Storage and camera permissions are both requested before the picker may open.
                PermissionUtils.getPermission(MemorandumDetailsActivity.this, new PermissionUtils.getPermissionCallback() {
                    @Override
                    public void grantPermission(boolean isCanUse) {
                        // The picker limit is 5 minus the paths in picList, e.g. 2 held leaves 3;
                        // with 5 held, or without the permissions, it does not open.
                        int num = 5 - picList.size();
                        if (isCanUse && num > 0) {
                            SelectPicUtils.gotoTakePic(MemorandumDetailsActivity.this, num, true, TAKE_PIC);
                        }
                    }

                    @Override
                    public void grantPermissionError(Throwable error) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
            case R.id.ll_address:
                // Hides the bar only; tv_address keeps its text until the next location result
                // overwrites it.
                ll_address.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intention) {
        Log.d("msg", "onActivityResult: ");
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_LOCATION) {
                // The address bar is made visible on every location result, even if it was hidden
                // by a tap.
                String address = intention.getStringExtra(LOCATION);
                ll_address.setVisibility(View.VISIBLE);
                tv_address.setText(address);
            } else if (requestCode == TAKE_PIC) {//选择图片
                // For each path, an image is appended at the editor's last index, then an empty
                // text field after it so typing continues below; a keyboard request is posted 100
                // ms later per image.
                List<String> mImgs = Matisse.obtainPathResult(intention);
                if (mImgs.size() > 0) {
                    for (int i = 0; i < mImgs.size(); i++) {
                        et_value2.addImageViewAtIndex(et_value2.getLastIndex(), mImgs.get(i));
                        picList.add(mImgs.get(i));
                        et_value2.addEditTextAtIndex(et_value2.getLastIndex(), "");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mInputManager.showSoftInput(et_value2.getLastFocusEdit(), 0);
                            }
                        }, 100);
                    }
                }
            }
        }
    }

    /**
     * Concatenates the editor's blocks in order, text as is and images as img tags, skipping
     * blocks with neither; e.g. text a, image p, text b gives a<img src="p"/>b.
     */
    private String getEditData() {
        List<RichTextEditor.EditData> editList = et_value2.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        return content.toString();
    }
}
