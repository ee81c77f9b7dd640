/*
 * Shows every item of one assessment for browsing, grouped by group name in a fully expanded list.
 * initview reads "type" and the Master from the intent and shows li_xyb unless type is "1". It
 * requests the slave list for the master's id with an empty second argument and makes the toolbar
 * action open a dialog. A TITLE_NAME extra, when present, replaces the default title at the end of
 * initview. Tapping tv_drug hands the master to AssessmentflilinActivity and closes this screen.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.ListSlave;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.ui.adapter.Assessment.AssessmentCompleteAdapter;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class AssessmentcompleteActivity extends BaseActivity {
    @Bind(R.id.ex_com)
    ExpandableListView ex_com;
    @Bind(R.id.li_xyb)
    LinearLayout li_xyb;
    AssessmentCompleteAdapter assessmentCompleteAdapter;
    Master master;
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
    }

    public void initview() {
        // Both getExtras() and "type" are dereferenced, so callers must pass a type. Any value
        // other than "1", such as "2", shows li_xyb.
        type = getIntent().getExtras().getString("type");
        master = (Master) getIntent().getSerializableExtra("master");
        if (type.equals("1")) {
            li_xyb.setVisibility(View.GONE);
        } else {
            li_xyb.setVisibility(View.VISIBLE);
        }
        // The TITLE_NAME extra, where the jump passes one, replaces this title at the end of this method.
        steToolBarTitle("评估内容（仅浏览）");
        ex_com.setGroupIndicator(null);
        ex_com.setDivider(null);
        // Unlike the rectification screen, this request passes an empty second argument, and
        // getlist keeps every result rather than only "2".
        HttpMethods.getInstance().getslavelist(new ProgressSubscriber<LqtResponse<ArrayList<ListSlave>>>(this, false) {
            @Override
            public void onNext(LqtResponse<ArrayList<ListSlave>> masterListLqtResponse) {
                super.onNext(masterListLqtResponse);
                // A non-"0" result or an empty list leaves the list without an adapter, and this
                // screen has no empty-state panel to show.
                if (masterListLqtResponse.getResult().equals("0")) {
                    if (masterListLqtResponse.getData() != null && masterListLqtResponse.getData().size() != 0) {
                        getlist(masterListLqtResponse.getData());
                    }
                }
            }
        }, master.getAcsmId() + "", "");

        // Tapping the toolbar's right text opens the dialog built by showbzhu.
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showbzhu();
            }
        });
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        if (titleName != null) {
            steToolBarTitle(titleName);
        }
    }

    @OnClick({R.id.tv_drug})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_drug:
                Bundle bundle = new Bundle();
                bundle.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(this, AssessmentflilinActivity.class, bundle);
                // Finishing after the jump means going back from the next screen skips this one.
                finish();
                break;
        }
    }

    /**
     * Groups items whose getAcssAcsmId equals the master's id under their group name, creating
     * each list on first sight. Example: A(X), B(X) and C(Y) give X to [A, B] and Y to [C]. A null
     * id on any item throws.
     */
    public void getlist(ArrayList<ListSlave> listItems) {
        HashMap<String, ArrayList<ListSlave>> map = new HashMap<String, ArrayList<ListSlave>>();
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i).getAcssAcsmId().equals(master.getAcsmId())) {
                if (!map.containsKey(listItems.get(i).getAcssGroupName())) {
                    ArrayList<ListSlave> alist = new ArrayList<>();
                    alist.add(listItems.get(i));
                    map.put(listItems.get(i).getAcssGroupName(), alist);
                } else {
                    map.get(listItems.get(i).getAcssGroupName()).add(listItems.get(i));
                }
            }
        }
        // Group order follows HashMap key iteration, which is unspecified.
        ArrayList<String> list = new ArrayList<>();
        Set<String> set = map.keySet();
        for (String str : set) {
            list.add(str);
        }
        assessmentCompleteAdapter = new AssessmentCompleteAdapter(list, map, this);
        ex_com.setAdapter(assessmentCompleteAdapter);
        // Every group is expanded once the adapter is set.
        for (int i = 0; i < assessmentCompleteAdapter.getGroupCount(); i++) {
            ex_com.expandGroup(i);
        }
    }

    public void showbzhu() {
        // show() runs first so the dialog builds its own content. setContentView then replaces
        // that content with activity_bz, which the lookups below search.
        final AlertDialog dlg = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.activity_bz);
        DatePicker picker = (DatePicker) window.findViewById(R.id.dpPicker);
        RelativeLayout ok = (RelativeLayout) window.findViewById(R.id.YES);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both YES and NO only cancel the dialog.
                dlg.cancel();
            }
        });
        RelativeLayout cancel = (RelativeLayout) window.findViewById(R.id.NO);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dlg.cancel();
            }
        });
    }
}
