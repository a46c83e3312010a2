/*
 * Runs an AR scan when the page opens and, if a target name comes back, asks the server for the
 * items linked to it and lists them. init sets up the list and the status text, calls
 * ArScanner.scan synchronously and passes a non-null result to search. The response callback then
 * either fills the adapter and hides the status text or writes a message into it.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.DropDownHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.EasyARBean;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import easyar.ArScanner;

//AR扫描：识别笔记图片后，列出相关的视频、3D模型和知识拓展
public class ARActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.ar_tip_tv)
    TextView ar_tip_tv;
    @BindView(R.id.ar_recycler)
    RecyclerView ar_recycler;
    private BaseRecyclerAdapter<EasyARBean.ARModul> adapter;

    @Override
    protected void init() {
        setContentView(R.layout.activity_ar);
        ButterKnife.bind(this);
        head_title.setText("AR扫描");
        ar_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each row is bound by DropDownHolder from the item_ar_type layout; the list stays empty
        // until a search returns items.
        adapter = new BaseRecyclerAdapter<>(R.layout.item_ar_type, DropDownHolder.class);
        ar_recycler.setAdapter(adapter);

        ar_tip_tv.setText("正在识别...");
        String target = ArScanner.scan();
        if (target == null) {
            ar_tip_tv.setText("未识别到内容");
        } else {
            search(target);
        }
    }

    @OnClick(R.id.back_iv)
    void onClickBt(View view) {
        finish();
    }

    private void search(String target) {
        Map<String, Object> param = new HashMap<>();
        // Both fall back to empty strings when nothing is stored, and the request is sent anyway.
        param.put("userId", SPUtils.get(this, "userId", ""));
        param.put("token", SPUtils.get(this, "usertoken", ""));
        param.put("targetName", target);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(param))
                .url("http://app.example/app/ar/v3.2/search")
                .enqueue(new GsonResponseHandler<BaseRespose<List<EasyARBean.ARModul>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<List<EasyARBean.ARModul>> response) {
                        // Three outcomes: success with items shows the list; success with null or
                        // empty data keeps the status text with a not-found message; an
                        // unsuccessful response shows the server's message.
                        if (response.success() && response.getData() != null && response.getData().size() > 0) {
                            ar_tip_tv.setVisibility(View.GONE);
                            adapter.setData(response.getData());
                        } else if (response.success()) {
                            ar_tip_tv.setText("未找到相关内容");
                        } else {
                            ar_tip_tv.setText(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A network or HTTP failure only changes the status text.
                        ar_tip_tv.setText("请求失败,请稍后重试");
                    }
                });
    }
}
