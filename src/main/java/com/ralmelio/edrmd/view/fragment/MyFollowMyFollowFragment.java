/*
 * Lists the users the current user follows, with one request made when initData runs. That request
 * asks for one page of up to 1000 entries. The response handler appends the returned entries to
 * dataBeans and sets a new adapter over the list. When the data is null, it shows the reload page
 * with a no-data hint instead.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.commonadapter.FollowAdapter;
import com.ralmelio.edrmd.responsetentity.MyFollowBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowMyFollowFragment extends BaseFragment {
    RecyclerView followRecycler;
    SmartRefreshLayout followRefresh;
    TextView reloadHint;
    Button reloadButton;
    LinearLayout reloadPage;
    /**
     * Built in initData before initInternet is called, so the request always has a handler.
     */
    private GsonResponseHandler responseHandler;

    /**
     * Entries are added on each successful response; nothing in this class clears the list.
     */
    private ArrayList<MyFollowBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        followRecycler.setLayoutManager(linearLayoutManager);
        responseHandler = new GsonResponseHandler<MyFollowBean>() {
            @Override
            public void onSuccess(int statusCode, MyFollowBean response) {
                String status = response.getStatus();

                // Only status "0000" updates the screen; other statuses are ignored.
                switch (status) {
                    case "0000":
                        if (response.getData() == null) {
                            reloadPage.setVisibility(View.VISIBLE);
                            reloadHint.setText(R.string.nodata);
                        } else {
                            dataBeans.addAll(response.getData());
                            // A new adapter is set each time rather than notifying an existing
                            // one.
                            FollowAdapter adapter = new FollowAdapter(getActivity(), dataBeans);
                            followRecycler.setAdapter(adapter);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Only a generic network error toast is shown; the reload page stays hidden.
                ToastUtils.showToast(getString(R.string.interneterror));
            }
        };
        initInternet();
    }

    private void initInternet() {
        try {
            // Paging is fixed at pageSize 1000 and showPage 1, both sent as strings, so a single
            // request covers up to 1000 entries.
            MyApplication.myOkHttp.post()
                    .url("https://app.example/api/user/followList/")
                    .jsonParams(new JSONObject().put("userId", SPUtils.get(getActivity(), "userId", "")).put("token", SPUtils.get(getActivity(), "usertoken", "")).put("pageSize", "1000").put("showPage", "1").toString())
                    .enqueue(responseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_myfollow;
    }
}
