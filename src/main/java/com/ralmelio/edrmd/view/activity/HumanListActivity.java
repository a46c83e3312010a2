/*
 * Shows a two-column grid of body modules. Each item is built from the same index of three
 * parallel resource arrays: images, codes and names. The items go into a BaseRecyclerAdapter that
 * renders them with HumanListHolder, and the back view closes the screen.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.HumanListHolder;
import com.ralmelio.edrmd.responsetentity.HumanListBean;

import java.util.ArrayList;
import java.util.List;

//3D人体选择页面
public class HumanListActivity extends BaseActivity {
    @BindView(R.id.mrecycler)
    RecyclerView mrecycler;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.line_view)
    View line_view;
    private BaseRecyclerAdapter<HumanListBean> adapter;
    private List<HumanListBean> list;

    @Override
    protected void init() {
        setContentView(R.layout.activity_human_list);
        ButterKnife.bind(HumanListActivity.this);
        head_title.setText("3D人体");
        line_view.setVisibility(View.VISIBLE);
        mrecycler.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new BaseRecyclerAdapter<HumanListBean>(R.layout.item_human_list, HumanListHolder.class);
        mrecycler.setAdapter(adapter);
        TypedArray array = getResources().obtainTypedArray(R.array.module_imgs);
        String[] codes = getResources().getStringArray(R.array.module_code);
        String[] names = getResources().getStringArray(R.array.module_name);
        // The three arrays must line up by index. If any length differs, no list is built and the
        // grid stays empty; for example, 5 images, 5 codes and 4 names yield no items.
        if (array != null && codes != null && names != null && array.length() == codes.length && names.length == codes.length) {
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Drawables are read here, before the recycle below, because a recycled TypedArray
                // can no longer be read.
                list.add(new HumanListBean(array.getDrawable(i), codes[i], names[i]));
            }
            adapter.setData(list);
        }
        if (array != null) {
            array.recycle();
        }
    }

    @OnClick(R.id.back)
    void onClickbt(View view) {
        finish();
    }
}
