/*
 * Shows two dialogs: one button opens a list-style action sheet and the other a message dialog
 * with two buttons. Each dialog is made through its class's builder() and chained setters, ending
 * in show(). None of the buttons or sheet items run any code of their own when chosen.
 */
package com.valvatro.minisocodelibrary.activity.test;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.view.ActionSheetDialog;
import com.valvatro.minisocodelibrary.view.AlertDialog;

public class IOSDilaogActivity extends Activity {

    private Button button;
    private Button button2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ios_dialog);
        button  = (Button) findViewById(R.id.button);
        button2 = (Button) findViewById(R.id.button2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first button opens the list sheet and the second the single message dialog.
                showListDialog();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSingleDialog();
            }
        });
    }

    private void showSingleDialog(){
        // Both buttons are given a null listener, so any effect of pressing them comes from
        // AlertDialog itself.
        new AlertDialog(this).builder().setTitle("提示")
                .setMsg("呵呵呵")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .show();
    }

    private void showListDialog(){
        // Each sheet item gets a label, a null second argument and a listener whose onClick is
        // empty.
        new ActionSheetDialog(this).builder()
                .setTitle("标题")
                .addSheetItem("第一行", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        })
                .addSheetItem("第二行", null,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        })
                .show();
    }
}
