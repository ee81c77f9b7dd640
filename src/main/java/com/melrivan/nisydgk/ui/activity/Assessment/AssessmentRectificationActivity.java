/*
 * Lists the items of one assessment that need rectification, grouped by group name in an
 * expandable list. afterCreate sets the title from the TITLE_NAME extra, then initview adds an eye
 * icon to the toolbar. It also reads the Master extra and requests the slave list for the master's
 * id, with "2" as the second argument. When the result is "0", a null or empty list reveals
 * li_dud; otherwise getlist filters, groups and shows the items. The buttons and the toolbar icon
 * all open AssessmentcompleteActivity with the master, differing only in type, title and whether
 * this screen closes.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.ListSlave;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.ui.adapter.Assessment.AssessmentRectigicationAdapter;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class AssessmentRectificationActivity extends BaseActivity {
    AssessmentRectigicationAdapter assessmentRectigicationAdapter;
    Master master;
    @Bind(R.id.ex_ref)
    ExpandableListView ex_ref;
    @Bind(R.id.li_dud)
    LinearLayout li_dud;
    @Bind(R.id.tv_hk)
    TextView tv_hk;
    @Bind(R.id.tv_tatolCount)
    TextView tv_tatolCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        steToolBarTitle(titleName);
        initview();
    }

    @OnClick({R.id.tv_drug, R.id.tv_com, R.id.tv_hk})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_com:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("master", master);
                // Only tv_com passes a title, built from the department name, and
                // AssessmentcompleteActivity shows it instead of its default title.
                bundle.putString("TITLE_NAME", master.getDeptName() + "评价内容");
                JumpManager.getInstance().jumpFromTo(this, AssessmentcompleteActivity.class, bundle);
                break;
            case R.id.tv_drug:
                Bundle bundlet = new Bundle();
                // Type "2" makes the content screen show li_xyb. This branch also finishes, so
                // going back skips this screen.
                bundlet.putString("type", "2");
                bundlet.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(this, AssessmentcompleteActivity.class, bundlet);
                finish();
                break;
            case R.id.tv_hk:
                Bundle hk = new Bundle();
                // Same bundle as the toolbar eye icon: browse mode without a title.
                hk.putString("type", "1");
                hk.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(this, AssessmentcompleteActivity.class, hk);
                break;

        }
    }

    public void initview() {
        Drawable dra = context.getResources().getDrawable(R.drawable.icon_eye);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, keeps whatever bounds the
        // drawable has. The icon therefore needs explicit 50 by 50 pixel bounds to be drawn at a
        // fixed size.
        dra.setBounds(0, 0, 50, 50);
        toolbarRightText.setCompoundDrawables(null, null, dra, null);
        steToolbarRightTextVisibility(View.VISIBLE);
        toolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(AssessmentRectificationActivity.this, AssessmentcompleteActivity.class, bundle);
            }
        });
        // The request below reads master's id at once, so the extra must be present before it
        // runs. The icon listener reads the field only when tapped.
        master = (Master) getIntent().getSerializableExtra("master");
        ex_ref.setGroupIndicator(null);
        ex_ref.setDivider(null);
        HttpMethods.getInstance().getslavelist(new ProgressSubscriber<LqtResponse<ArrayList<ListSlave>>>(this, false) {
            @Override
            public void onNext(LqtResponse<ArrayList<ListSlave>> masterListLqtResponse) {
                super.onNext(masterListLqtResponse);
                // Any other result code leaves both the list and li_dud untouched.
                if (masterListLqtResponse.getResult().equals("0")) {
                    if (masterListLqtResponse.getData() == null || masterListLqtResponse.getData().size() == 0) {
                        li_dud.setVisibility(View.VISIBLE);
                    } else {
                        li_dud.setVisibility(View.GONE);
                        // The adapter receives the size of the full, unfiltered response, not the
                        // number of items getlist keeps.
                        getlist(masterListLqtResponse.getData(), masterListLqtResponse.getData().size());
                    }
                }
            }
        }, master.getAcsmId() + "", "2");
    }

    /**
     * Keeps items whose getAcssAcsmId equals the master's id and whose getAcssResult is "2",
     * listed under their group name. A group's list is created on first sight. Example: A(group X,
     * result 2), B(X, 1) and C(Y, 2) give X to [A] and Y to [C], and the label reads "共 2 项". A
     * null id or result on any item throws, and equals only matches values of the same type.
     */
    public void getlist(ArrayList<ListSlave> listItems, int size) {
        HashMap<String, ArrayList<ListSlave>> map = new HashMap<String, ArrayList<ListSlave>>();
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i).getAcssAcsmId().equals(master.getAcsmId()) && listItems.get(i).getAcssResult().equals("2")) {
                if (!map.containsKey(listItems.get(i).getAcssGroupName())) {
                    ArrayList<ListSlave> alist = new ArrayList<>();
                    alist.add(listItems.get(i));
                    map.put(listItems.get(i).getAcssGroupName(), alist);
                } else {
                    map.get(listItems.get(i).getAcssGroupName()).add(listItems.get(i));
                }
            }
        }
        // Groups follow HashMap key order, which is unspecified, so they do not keep the server's
        // order.
        ArrayList<String> list = new ArrayList<>();
        Set<String> set = map.keySet();
        for (String str : set) {
            list.add(str);
        }
        // The count is of groups, not of items.
        tv_tatolCount.setText("共 " + set.size() + " 项");
        assessmentRectigicationAdapter = new AssessmentRectigicationAdapter(list, map, this, size);
        ex_ref.setAdapter(assessmentRectigicationAdapter);
        // Every group is expanded right after the adapter is set, so no group starts collapsed.
        for (int i = 0; i < assessmentRectigicationAdapter.getGroupCount(); i++) {
            ex_ref.expandGroup(i);
        }
    }
}
