/*
 * Medical waste entry screen with two choices. Either tap records the mode in the shared
 * DicTypeInfoSession and opens the department list, which then reads that flag.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.os.Bundle;
import android.view.View;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.net.framework.help.manager.JumpManager;

/**
 * 医疗废物入口：交接 / 回收，选择后进入科室列表。
 * DicTypeInfoSession.isRecovery 为 true 时后续页面走交接接口，为 false 时走回收接口。
 */
public class HandoverMain extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_handover_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("医疗废物");
        findViewById(R.id.tv_handover).setOnClickListener(this);
        findViewById(R.id.tv_recovery).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // True only when the handover option was tapped; the recovery option and any other view
        // set it to false. It must be set before the jump so the next screen sees it.
        DicTypeInfoSession.getInstance().isRecovery = v.getId() == R.id.tv_handover;
        JumpManager.getInstance().jumpFromTo(this, MwhandoverDepListActivity.class);
    }
}
