/*
 * Shows one page of the guide. The page index comes from the arguments under "positionKey", and
 * the image comes from the host GuideActivity's bgRes array. The enter button calls back to the
 * activity's jumpMain.
 */
package com.melrivan.nisydgk.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseFragment;
import com.melrivan.nisydgk.ui.activity.GuideActivity;
import com.net.framework.help.utils.ConversionBitampUtil;

public class GuideFragment extends BaseFragment {
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.btn_experience)
    Button btnExperience;
    private GuideActivity guideActivity;
    private int[] bgRes;
    private int position;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a GuideActivity, or this cast fails.
        this.guideActivity = (GuideActivity) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A missing key reads as 0, so the first image is shown; the index must stay below
        // bgRes.length. With 3 images, only position 2 shows the button.
        position = bundle.getInt("positionKey");
        bgRes = guideActivity.bgRes;
        ivBg.setImageBitmap(ConversionBitampUtil.conversionBitamp(context, bgRes[position]));
        // Only the last guide page shows the enter button
        btnExperience.setVisibility(position == bgRes.length - 1 ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.btn_experience)
    public void onClick() {
        guideActivity.jumpMain();
    }
}
