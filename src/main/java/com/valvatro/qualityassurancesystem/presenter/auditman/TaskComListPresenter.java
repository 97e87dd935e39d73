/*
 * Reads the "repList" string list from the launching activity's intent once, at construction, and
 * exposes it through a getter. The list stays null when there is no intent or no such extra.
 */
package com.valvatro.qualityassurancesystem.presenter.auditman;

import android.app.Activity;
import android.content.Intent;

import com.valvatro.qualityassurancesystem.presenter.BasePresenter;

import java.util.ArrayList;

public class TaskComListPresenter extends BasePresenter {

    private ArrayList<String> repList;

    public ArrayList<String> getRepList() {
        return repList;
    }

    public TaskComListPresenter(Activity context) {
        Intent intent = context.getIntent();
        if (intent != null) {
            repList = intent.getStringArrayListExtra("repList");
        }
    }
}
