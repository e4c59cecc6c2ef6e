/*
 * Shows the front and back images of the user's identity card. On setup it reads the stored login
 * record and asks the presenter for the images using the token and the register id; the presenter
 * answers through the success or failure callback. On success, each non-empty image address is
 * loaded with Glide and given a tap handler that opens a pager holding that one image. On failure,
 * the error is shown as a toast.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.os.Bundle;
import android.view.View;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.module.mine.bean.MineIdInformationBean;
import com.bt.smart.cargo_owner.module.mine.presenter.MineIdInformationPresenter;
import com.bt.smart.cargo_owner.module.mine.view.MineIdInformationView;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.bt.smart.cargo_owner.widget.view.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MineIdInformationActivity extends BaseActivity<MineIdInformationPresenter> implements MineIdInformationView {

    @BindView(R.id.iv_id_information_positive)
    RoundImageView ivIdInformationPositive;
    @BindView(R.id.iv_id_information_reverse)
    RoundImageView ivIdInformationReverse;

    /**
     * Obtained in initView before the request is made; initInterFace reads it, so it must be set
     * first.
     */
    private UserLoginBiz mUserLoginBiz;

    @Override
    protected MineIdInformationPresenter getPresenter() {
        return new MineIdInformationPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mUserLoginBiz=UserLoginBiz.getInstance(MyApplication.getContext());
        setTitle("身份证信息");
        initInterFace();
    }
    private void initInterFace(){
        // Both arguments come from the stored login record, so this screen expects a logged-in
        // user whose record has a register entry.
        mPresenter.getMineIdInformationImgDate(mUserLoginBiz.readUserInfo().getToken(),mUserLoginBiz.readUserInfo().getZRegister().getId());
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_id_information;
    }

    @Override
    public void getMineIdInformationImgSuc(final MineIdInformationBean mineIdInformationBean) {
        // An empty front address leaves the view untouched and without a click listener, so
        // tapping it does nothing.
        if(!StringUtils.isEmpty(mineIdInformationBean.getFront())){
            Glide.with(this).load(mineIdInformationBean.getFront()).into(ivIdInformationPositive);
            ivIdInformationPositive.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    // Builds a one-item list and opens the pager at index 0, passing the tapped
                    // view's measured width and height as the image size.
                    List<String> imageList=new ArrayList<>();
                    imageList.add(mineIdInformationBean.getFront());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, imageList, 0, imageSize);
                }
            });

        }
        // Same handling for the back image, independent of whether the front one was present.
        if(!StringUtils.isEmpty(mineIdInformationBean.getBack())){
            Glide.with(this).load(mineIdInformationBean.getBack()).into(ivIdInformationReverse);
            ivIdInformationReverse.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    List<String> imageList=new ArrayList<>();
                    imageList.add(mineIdInformationBean.getBack());
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, imageList, 0, imageSize);
                }
            });
        }
    }

    /**
     * Failure only shows the message; the image views stay as the layout defined them.
     */
    @Override
    public void getMineIdInformationImgFail(String error) {
        showToast(error);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
