/*
 * Lets the user drill down through areas one level at a time and then pick a hospital in the
 * lowest area. The start area comes from the intent extras. Each tap on an area asks AreeModel for
 * that area's children. When an area has no children, HospByAreaModel loads its hospitals into the
 * same list. All replies arrive in loadResponseFinish, which uses the request id to choose the
 * branch. The chosen hospital either updates the logged-in user through UpdateModel or reopens
 * registration with the collected phone, password and name.
 */
package com.melrivan.nisydgk.ui.activity.area;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Area;
import com.melrivan.nisydgk.bean.Unit;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.loginandregister.RegisterActivity;
import com.melrivan.nisydgk.ui.adapter.Area.AreaAdapter;
import com.melrivan.nisydgk.ui.logic.JumpReality;
import com.melrivan.nisydgk.viewmodel.AreeModel;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.HospByAreaModel;
import com.melrivan.nisydgk.viewmodel.UpdateModel;
import com.net.framework.help.manager.ActivityStackManager;

import java.util.ArrayList;

/**
 * 选择机构：逐级选择地区，到最下级地区后列出该地区的医院。
 * 注册（RegisterActivity → JumpReality.jumArae）：选中医院后带着机构、地区重新打开注册页；
 * 我的信息（res = "updatearea"）：选中医院后直接修改用户的机构和地区。
 */
public class AreaActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener, AdapterView.OnItemClickListener {
    ListView listview;
    AreaAdapter areaAdapter;
    /**
     * Rows shown by the adapter; the adapter holds this same list, so it is cleared and refilled
     * in place and then notified.
     */
    ArrayList<Area> list = new ArrayList<>();
    AreeModel areeModel;
    HospByAreaModel hospByAreaModel;
    UpdateModel updateModel;
    User user;
    /**
     * araeid 当前地区ID，posname 当前地区名称路径
     */
    String araeid, posname, phone, pwd, name, res;
    //当前列表是否为医院
    boolean isHosp = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_select;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The extras bundle must be present, since every value is read from it with no null check.
        steToolBarTitle("选择地区");
        Bundle bundle = getIntent().getExtras();
        araeid = bundle.getString("araeid");
        posname = bundle.getString("posname");
        phone = bundle.getString("phone");
        pwd = bundle.getString("pwd");
        name = bundle.getString("name");
        res = bundle.getString("res");
        listview = (ListView) findViewById(R.id.listview);
        areaAdapter = new AreaAdapter(list, this);
        listview.setAdapter(areaAdapter);
        listview.setOnItemClickListener(this);
        areeModel = new AreeModel(this);
        areeModel.setVmResponseListener(this);
        hospByAreaModel = new HospByAreaModel(this);
        hospByAreaModel.setVmResponseListener(this);
        updateModel = new UpdateModel(this);
        updateModel.setVmResponseListener(this);
        // The first request loads the children of the start area; its reply decides whether areas
        // or hospitals are shown first.
        areeModel.setAreid(araeid);
        areeModel.GetArea();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isHosp is never set back to false in this class, so once hospitals are shown every tap
        // selects a hospital.
        if (!isHosp) {
            //进入下级地区
            Area area = list.get(position);
            // araeid and posname follow the last tapped area, so when it has no children they
            // identify the area whose hospitals get loaded.
            araeid = area.getAreaid() + "";
            posname = area.getPosname();
            areeModel.setAreid(araeid);
            areeModel.GetArea();
            return;
        }
        // Row positions match hospByAreaModel's list because the rows were built from it one to
        // one and in the same order.
        Unit unit = hospByAreaModel.getList().get(position);
        if ("updatearea".equals(res)) {
            // The session user is edited here but saved to Session only in loadResponseFinish,
            // after the server reports success.
            user = Session.getInstance().getUser();
            user.setUnitid(unit.getCode());
            user.setUnitname(unit.getName());
            user.setAreaid(araeid);
            user.setAreapathname(posname);
            updateModel.setUser(user);
            updateModel.updateuser();
        } else {
            //关闭原注册页，带着所选机构重新打开
            ActivityStackManager.getInstance().killActivity(RegisterActivity.class);
            // The code, name and sign flag come from the chosen hospital; the area path, area id
            // and account fields are the values held by this screen.
            JumpReality.jumRest(this, unit.getCode(), unit.getName(), posname, araeid, phone, pwd, unit.getSignHospital(), name);
            finish();
        }
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // A result of "0" counts as success; any other value shows a failure message and the
        // screen stays open.
        if (requestId == HttpMethods.REQUEST_ID_UPDATEUSER) {//修改用户信息
            if (updateModel.getResult().equals("0")) {
                Session.getInstance().updateUser(user);
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
            }
        } else if (requestId == HttpMethods.REQUEST_ID_UNIT) {//医院列表
            if (hospByAreaModel.isLoadSuccess()) {
                isHosp = true;
                steToolBarTitle("选择医院");
                // Each hospital becomes an Area that holds only its name, so the same adapter and
                // row layout can show hospitals.
                list.clear();
                for (Unit unit : hospByAreaModel.getList()) {
                    Area area = new Area();
                    area.setAreaname(unit.getName());
                    list.add(area);
                }
                areaAdapter.notifyDataSetChanged();
            }
        } else if (areeModel.isLoadSuccess()) {//地区列表
            // A null or empty child list means the last tapped area is the lowest level, so its
            // hospitals are requested by araeid.
            if (areeModel.getList() == null || areeModel.getList().size() == 0) {
                //没有下级地区，加载该地区的医院
                hospByAreaModel.setAreid(araeid);
                hospByAreaModel.Gethospbyarea();
            } else {
                list.clear();
                list.addAll(areeModel.getList());
                areaAdapter.notifyDataSetChanged();
            }
        }
    }
}
