/*
 * Menu screen of statistics entries, each opening another activity. Before most jumps it writes a
 * selector into a shared session singleton, where it stays after the jump: an int type for the
 * hand-washing screen, and a string type or an iskshi flag for two other shared screens. The two
 * entries that open their own screens set nothing.
 */
package com.melrivan.nisydgk.ui.activity.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.net.framework.help.manager.JumpManager;

public class StatisticsMainActivity extends BaseActivity{

    @Bind(R.id.rel_dnpgl)
    RelativeLayout relDnpgl;
    @Bind(R.id.rel_dnzxcs)
    RelativeLayout relDnzxcs;
    @Bind(R.id.rel_sjgw)
    RelativeLayout relSjgw;
    @Bind(R.id.rel_sjks)
    RelativeLayout relSjks;
    @Bind(R.id.rel_sjrw)
    RelativeLayout relSjrw;
    @Bind(R.id.rel_sjzz)
    RelativeLayout relSjzz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("统计");

    }

    @OnClick({R.id.rel_sjgw, R.id.rel_sjks, R.id.rel_sjzz, R.id.rel_sjrw,R.id.rel_dnpgl,R.id.rel_dnzxcs,R.id.rl_jiaoj,R.id.rl_hs,R.id.rl_hz,R.id.rl_db,R.id.rl_kshi,R.id.rl_hst})
    public void onClick(View view) {
        // Session values are written before each jump; the sessions are singletons, so a value
        // stays until another entry overwrites it.
        switch (view.getId()){
            case R.id.rel_sjgw:
                // The four hand-washing entries share one screen and differ only in type, which
                // does not follow layout order: sjgw 2, sjks 3, sjzz 1, sjrw 4.
                StatisticsWHSession.getInstance().type = 2;
                JumpManager.getInstance().jumpFromTo(context, StatisticsWashHandActivity.class);
                break;
            case R.id.rel_sjks:
                StatisticsWHSession.getInstance().type = 3;
                JumpManager.getInstance().jumpFromTo(context, StatisticsWashHandActivity.class);
                break;
            case R.id.rel_sjzz:
                StatisticsWHSession.getInstance().type = 1;
                JumpManager.getInstance().jumpFromTo(context, StatisticsWashHandActivity.class);
                break;
            case R.id.rel_sjrw:
                StatisticsWHSession.getInstance().type = 4;
                JumpManager.getInstance().jumpFromTo(context, StatisticsWashHandActivity.class);
                break;
            case R.id.rel_dnpgl:
                // These two entries leave both sessions untouched, so any type written earlier
                // remains.
                JumpManager.getInstance().jumpFromTo(context,StatisticsMdrListActivity.class);
                break;
            case R.id.rel_dnzxcs:
                JumpManager.getInstance().jumpFromTo(context, StatisticsCheckCountActivity.class);
                break;
            case R.id.rl_jiaoj:
                // Here the type is a string from "1" to "4" on a different session than the
                // hand-washing entries use.
                DicTypeInfoSession.getInstance().type="1";
                JumpManager.getInstance().jumpFromTo(context, StaticsHandoverActivity.class);
                break;
            case R.id.rl_hs:
                DicTypeInfoSession.getInstance().type="2";
                JumpManager.getInstance().jumpFromTo(context, StaticsHandoverActivity.class);
                break;
            case R.id.rl_hz:
                DicTypeInfoSession.getInstance().type="3";
                JumpManager.getInstance().jumpFromTo(context, StaticsHandoverActivity.class);
                break;
            case R.id.rl_db:
                DicTypeInfoSession.getInstance().type="4";
                JumpManager.getInstance().jumpFromTo(context, StaticsHandoverActivity.class);
                break;
            case R.id.rl_kshi:
                // Both kshi entries open the same screen and differ only in the flag: true here,
                // false for rl_hst.
                DicTypeInfoSession.getInstance().iskshi=true;
                JumpManager.getInstance().jumpFromTo(context, StatisticskshiActivity.class);
                break;
            case R.id.rl_hst:
                DicTypeInfoSession.getInstance().iskshi=false;
                JumpManager.getInstance().jumpFromTo(context, StatisticskshiActivity.class);
                break;
            // Only ids listed in the annotation are bound, so this branch does nothing.
            default:break;
        }
    }
}
