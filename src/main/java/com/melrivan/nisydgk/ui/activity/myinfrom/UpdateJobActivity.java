/*
 * Lets the signed-in user change one profile field, chosen by the "type" intent extra. afterCreate
 * fills a list adapter either from cached dictionary lists in DicTypeInfoSession or, for
 * departments, from an asynchronous request through GetDepListVmodel. A tap on an item copies the
 * chosen values into the user and sends that user through UpdateModel. Both view models report
 * back through loadResponseFinish, which tells them apart by request id and, on a "0" update
 * result, writes the user back to the session and closes the screen.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.adapter.DictlistAdapter;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDepListVmodel;
import com.melrivan.nisydgk.viewmodel.UpdateModel;

import java.util.ArrayList;

public class UpdateJobActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.listview)
    public ListView listview;
    public GetDepListVmodel getDepListVmodel;
    public UpdateModel updateModel;
    public DictlistAdapter dictlistAdapter;
    public ArrayList<DicTypeInfo> list=new ArrayList<>();
    public String type;
    public User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatejob;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Only "headship", "kshi" and "jobtype" are handled below, and any other value leaves the
        // list empty.
        type=getIntent().getExtras().getString("type");
        getDepListVmodel=new GetDepListVmodel(this);
        getDepListVmodel.setVmResponseListener(this);
        getDepListVmodel.setType("0");
        listview=(ListView)findViewById(R.id.listview);
        updateModel=new UpdateModel(this);
        updateModel.setVmResponseListener(this);
        user=Session.getInstance().getUser();
        if (type.equals("headship")){
            steToolBarTitle("修改职称");
            list=DicTypeInfoSession.getInstance().docPositionList;
        }
        else if (type.equals("kshi")){
            // For departments the list is still empty when the adapter is built below, and
            // loadResponseFinish replaces the adapter once the department request returns.
            getDepListVmodel.getdeplist();
            steToolBarTitle("修改科室");
        }
        else if (type.equals("jobtype")){
            list=DicTypeInfoSession.getInstance().jobTypeList;
            steToolBarTitle("修改身份");
        }
        // The third argument is "1" for the cached dictionary lists and "0" for the department
        // list built in loadResponseFinish.
        dictlistAdapter=new DictlistAdapter(list,context,"1");
        listview.setAdapter(dictlistAdapter);
    }
    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // The row is read through the adapter, so the position maps into whichever list is
        // currently shown.
        DicTypeInfo dicTypeInfo = (DicTypeInfo) dictlistAdapter.getItem(position);
        if (type.equals("headship")){
            user.setHeadship(dicTypeInfo.getDictName());
        }
        else if (type.equals("kshi")){
            // Departments copy both code and name, identity copies both name and code, and a title
            // copies only the name.
            user.setDepno(dicTypeInfo.getDepCode());
            user.setDepname(dicTypeInfo.getDepName());
        }
        else if (type.equals("jobtype")){
            user.setJobTypeName(dicTypeInfo.getDictName());
            user.setJobtype(dicTypeInfo.getDictCode());
        }
        // The whole edited user is sent, and it is written back to the session only in
        // loadResponseFinish after a "0" result.
        updateModel.setUser(user);
        updateModel.updateuser();
    }
    @Override
    public void loadResponseFinish(int requestId) {
        // user update request; anything else is the department list
        if (requestId== HttpMethods.REQUEST_ID_UPDATEUSER){
            // A result of "0" means success, and any other value keeps the screen open so another
            // item can be picked.
            if(updateModel.getResult().equals("0")) {
                Session.getInstance().updateUser(user);
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
            else {
                Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Any request id other than the user update is taken to be the department list, so the
            // adapter is rebuilt in "0" mode with the fetched items.
            list=getDepListVmodel.getList();
            dictlistAdapter=new DictlistAdapter(list,context,"0");
           listview.setAdapter(dictlistAdapter);
        }
    }
}
