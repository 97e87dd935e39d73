/*
 * Turns the launching intent's extras into a login launch. When a non-empty "taskId" extra is
 * present, the task and user ids are copied under new keys into a fresh bundle and passed to
 * LoginActivity. The activity then always finishes, whether or not it navigated anywhere.
 */
package com.valvatro.qualityassurancesystem.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;
import com.siberiadante.titlelayoutlib.utils.StringUtil;

public class PushParseActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleMsg(getIntent());
    }

    private void startActivity(Bundle bundle, Class activityName) {
        Intent intent = new Intent(this, activityName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void handleMsg(Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing extras bundle is replaced with an empty one, so the lookups below return null
        // instead of throwing.
        if (bundle == null) bundle = new Bundle();
        String taskId = bundle.getString("taskId");
        String userId = bundle.getString("userId");
        // Only the task id decides whether to navigate; userId may still be null and is passed
        // through as is.
        if (!StringUtil.isEmpty(taskId)) {
            Bundle b = new Bundle();
            b.putString("TASK_ID", taskId);
            b.putString("USER_ID", userId);
            startActivity(b, LoginActivity.class);
        }
        finish();
    }
}
