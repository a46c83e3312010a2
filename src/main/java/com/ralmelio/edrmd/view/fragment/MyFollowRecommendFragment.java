/*
 * Shows a vertical list of recommended follows loaded with one server request. initData gives
 * followRecycler a vertical LinearLayoutManager, then posts a JSON body built from the stored
 * userId and usertoken, asking for page 1 with 5 entries. On success the returned entries are
 * copied into a new list and handed to a fresh FollowAdapter. followRecycler is filled in by
 * MyFollowRecommendFragment_ViewBinding, so that binding must have run before initData.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.commonadapter.FollowAdapter;
import com.ralmelio.edrmd.responsetentity.MyFollowBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowRecommendFragment extends BaseFragment {


    RecyclerView followRecycler;

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        llm.setOrientation(LinearLayoutManager.VERTICAL);

        llm.setSmoothScrollbarEnabled(true);


        followRecycler.setLayoutManager(llm);
        try {
            MyApplication.myOkHttp.post()
                    .url("http://app.example/Demo_App/user/recommendation/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(getActivity(),"userId",""))
                            .put("token", SPUtils.get(getActivity(),"usertoken",""))
                            .put("showPage", 1)
                            .put("pageSize",5)
                            .toString())
                    .enqueue(new GsonResponseHandler<MyFollowBean>() {
                        @Override
                        public void onSuccess(int statusCode, MyFollowBean bean) {
                            // A reply without data leaves the list with no adapter, so it shows
                            // nothing.
                            if(bean.getData() == null){
                                return;
                            }
                            ArrayList<MyFollowBean.DataBean> list = new ArrayList<>();
                            list.addAll(bean.getData());
                            FollowAdapter followAdapter = new FollowAdapter(getActivity(),list);
                            followRecycler.setAdapter(followAdapter);
                        }

                        // Failures are ignored and the list stays empty.
                        @Override
                        public void onFailure(int statusCode, String error_msg) {

                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_myfollow;
    }
}
