/*
 * Shows three grids of choice items built from fixed option arrays: use type is single choice,
 * while car types and lengths are multi choice. Each Intent extra is split on "/", and options
 * whose names match exactly start checked; use type falls back to its first entry when nothing
 * matches. Reset clears only models and lengths. Confirm requires at least one of each before
 * returning the selections and finishing the host Activity.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseFragment;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.ChioceAdapterContentInfo;
import com.bt.smart.cargo_owner.module.shipments.adapter.RecySelectCarModelAdapter;
import com.bt.smart.cargo_owner.module.shipments.adapter.RecySelectCarTypeAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择用车类型、车型、车长。打开时按 Intent 的 useCarType / cartype / carlength（多个以 "/" 分隔）回显，
 * 确定后以结果码 10001 返回 useCarType 及 selectModel、selectLength 列表。
 */
public class SelectModelLengthFragment extends BaseFragment {
    /**
     * The result code is set on confirm, and the caller compares against it when the result
     * arrives.
     */
    public static final int RESULT_CODE = 10001;
    private static final String[] USE_TYPES = {"整车", "零担"};
    private static final String[] CAR_TYPES = {"平板", "高栏", "厢式", "集装箱", "自卸", "冷藏", "保温", "危险品", "爬梯车", "飞翼车"};
    /**
     * Lengths are kept as text, so an incoming value must match exactly; for example, "5" matches
     * but "5.0" does not.
     */
    private static final String[] CAR_LENGTHS = {"1.8", "2.7", "3.8", "4.2", "5", "6.2", "6.8", "7.7", "8.2", "8.7",
            "9.6", "11.7", "12.5", "13", "15", "16", "17.5"};

    private RecyclerView recyCarModel;
    private RecyclerView recyCarLength;
    private List<ChioceAdapterContentInfo> useTypes;
    private List<ChioceAdapterContentInfo> carModels;
    private List<ChioceAdapterContentInfo> carLengths;

    @Override
    protected int getViewResId() {
        return R.layout.frag_select_model_length;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_toolbar_title)).setText("选择车型车长");
        mRootView.findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> getActivity().finish());
        recyCarModel = mRootView.findViewById(R.id.recy_car_model);
        recyCarLength = mRootView.findViewById(R.id.recy_car_length);
        // Extras come from the host Activity's Intent; any that are missing read as null and leave
        // their options unchecked.
        Intent in = getActivity().getIntent();
        useTypes = options(USE_TYPES, in.getStringExtra("useCarType"));
        carModels = options(CAR_TYPES, in.getStringExtra("cartype"));
        carLengths = options(CAR_LENGTHS, in.getStringExtra("carlength"));
        // This guarantees one use type is checked, so selected(useTypes).get(0) on confirm has an
        // element; with no extra, the first entry is chosen.
        if (selected(useTypes).isEmpty()) {
            useTypes.get(0).setChioce(true);
        }
        // true makes this grid single choice, while the other two grids toggle freely.
        bind(mRootView.findViewById(R.id.recy_use_car_type), new RecySelectCarModelAdapter(R.layout.item_select_car_model, mContext, useTypes), true);
        bind(recyCarModel, new RecySelectCarTypeAdapter(R.layout.item_select_car_model, mContext, carModels), false);
        bind(recyCarLength, new RecySelectCarModelAdapter(R.layout.item_select_car_model, mContext, carLengths), false);

        mRootView.findViewById(R.id.tv_select_reset).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Use type is left untouched, so exactly one stays checked after a reset.
                for (ChioceAdapterContentInfo info : carModels) {
                    info.setChioce(false);
                }
                for (ChioceAdapterContentInfo info : carLengths) {
                    info.setChioce(false);
                }
                recyCarModel.getAdapter().notifyDataSetChanged();
                recyCarLength.getAdapter().notifyDataSetChanged();
            }
        });
        mRootView.findViewById(R.id.tv_select_sure).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ArrayList<ChioceAdapterContentInfo> models = selected(carModels);
                ArrayList<ChioceAdapterContentInfo> lengths = selected(carLengths);
                // Models are checked first, so when both lists are empty only the car type prompt
                // shows.
                if (models.isEmpty()) {
                    showToast("请选择车型");
                } else if (lengths.isEmpty()) {
                    showToast("请选择车长");
                } else {
                    Intent intent = new Intent();
                    // Use type is sent as its name text, while models and lengths go as parcelable
                    // lists of the checked entries.
                    intent.putExtra("useCarType", selected(useTypes).get(0).getCont());
                    intent.putParcelableArrayListExtra("selectModel", models);
                    intent.putParcelableArrayListExtra("selectLength", lengths);
                    // The result is set on the host Activity before finish, so it reaches whoever
                    // started that Activity for a result.
                    getActivity().setResult(RESULT_CODE, intent);
                    getActivity().finish();
                }
            }
        });
    }

    /** single 为 true 时单选（用车类型），否则多选 */
    private void bind(RecyclerView recyclerView, BaseQuickAdapter adapter, boolean single) {
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        // Each tap changes the flag on the adapter's item objects and then redraws the whole grid.
        adapter.setOnItemClickListener((a, view, position) -> {
            List<ChioceAdapterContentInfo> data = a.getData();
            if (single) {
                // Single mode clears every flag first, so exactly one stays checked, even when the
                // tapped item was already on.
                for (ChioceAdapterContentInfo info : data) {
                    info.setChioce(false);
                }
                data.get(position).setChioce(true);
            } else {
                // Multi mode only flips the tapped item, so tapping twice returns it to unchecked.
                data.get(position).setChioce(!data.get(position).isChioce());
            }
            a.notifyDataSetChanged();
        });
    }

    private static List<ChioceAdapterContentInfo> options(String[] names, String chosen) {
        // A null extra gives an empty match list, so every option starts unchecked; for example,
        // "4.2/6.8" checks exactly those two lengths.
        List<String> marked = chosen == null ? new ArrayList<>() : Arrays.asList(chosen.split("/"));
        List<ChioceAdapterContentInfo> list = new ArrayList<>();
        for (String name : names) {
            ChioceAdapterContentInfo info = new ChioceAdapterContentInfo();
            info.setCont(name);
            // contains uses exact string equality, so names with extra spaces or unknown names
            // match nothing, with no error.
            info.setChioce(marked.contains(name));
            list.add(info);
        }
        return list;
    }

    private static ArrayList<ChioceAdapterContentInfo> selected(List<ChioceAdapterContentInfo> list) {
        // Returns a new list in the original option order; an empty result means nothing is
        // checked.
        ArrayList<ChioceAdapterContentInfo> out = new ArrayList<>();
        for (ChioceAdapterContentInfo info : list) {
            if (info.isChioce()) {
                out.add(info);
            }
        }
        return out;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
