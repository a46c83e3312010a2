/*
 * Lists cases of one type in a single-column grid with pull-to-refresh and load-more, fetching ten
 * per page from a case list endpoint. getInstance puts the type id and tag name in both the
 * arguments and the fields, and onCreate reads them back from the arguments. onViewCreated finds
 * the views, onActivityCreated attaches MyAdapter over dataBeans, and onStart starts a refresh and
 * registers the listeners that call pullData. pullData decides between replacing and appending
 * from the refresh layout's state when the response arrives, not from the page number. mShowPage
 * is stepped back by finishPullFailed when a load-more fails.
 */
package com.ralmelio.edrmd.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.commonadapter.MyAdapter;
import com.ralmelio.edrmd.responsetentity.CaseListBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SubFragment extends Fragment {
    private String mCaseTypeId;
    private String mTagName;
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    /**
     * Page last requested. It rises before each load-more and falls again on failure, so a failed
     * request for page 3 leaves it at 2.
     */
    private int mShowPage = 1;

    /**
     * Backing list for MyAdapter. Responses clear it or append to it and then call
     * notifyDataSetChanged.
     */
    private ArrayList<CaseListBean.DataBean> dataBeans = new ArrayList<>();
    private MyAdapter adapter = null;
    public SubFragment() {

    }

    /**
     * Sets the fields directly and also in the arguments. When the system recreates the fragment
     * through the empty constructor, only the arguments are restored.
     */
    public static SubFragment getInstance(String caseTypeId, String tagName) {
        SubFragment sf = new SubFragment();
        Bundle args = new Bundle();
        args.putString("caseTypeId", caseTypeId);
        args.putString("tagName", tagName);
        sf.setArguments(args);
        sf.mCaseTypeId = caseTypeId;
        sf.mTagName = tagName;
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Values from the arguments override those set by getInstance, and they are the only
        // source after recreation.
        if (getArguments() != null) {
            mCaseTypeId = getArguments().getString("caseTypeId");
            mTagName = getArguments().getString("tagName");
        }
        Log.d("TAG", mTagName + " onCreate() --> isVisibleToUser = " + getUserVisibleHint());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("TAG", mTagName + " onCreateView()");
        return inflater.inflate(R.layout.fragment_casetab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("TAG", mTagName + " onViewCreated()");

        // Both views come from fragment_casetab and are only available once the view has been
        // created.
        mRefresh = (SmartRefreshLayout)view.findViewById(R.id.casetab_smartrefresh);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.casetab_recycler);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("TAG", mTagName + " onActivityCreated()");

        // Needs mRecyclerView from onViewCreated. A GridLayoutManager with span count 1 lays the
        // items out as a single column.
        adapter = new MyAdapter(dataBeans, getActivity());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto load-more is off, so the next page loads only on an explicit pull-up.
        mRefresh.setEnableAutoLoadMore(false);
        Log.d("TAG", mTagName + " onStart()");
        // Starts a refresh each time the fragment starts. The listeners below are registered again
        // on every onStart.
        mRefresh.autoRefresh();

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1.
                mShowPage = 1;
                pullData(mShowPage);
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so that pullData receives the next page.
                // finishPullFailed undoes the step if the load fails.
                mShowPage++;
                pullData(mShowPage);
            }
        });


    }

    /**
     * The result is applied according to mRefresh.getState() when it arrives. Refreshing replaces
     * dataBeans, Loading appends, and any other state drops the data. The page is sent as a string
     * and the page size is fixed at ten.
     */
    private void pullData(final int showPage) {

        try {
            JSONObject object = new JSONObject();
            object.put("userId", SPUtils.get(MyApplication.getInstance(),"userId",""));
            object.put("token", SPUtils.get(MyApplication.getInstance(), "usertoken", ""));
            object.put("showPage", String.valueOf(showPage));
            object.put("pageSize", "10");
            object.put("typeId", mCaseTypeId);

            MyApplication.myOkHttp.post()
                    .url("http://api.example/app/case/listByType/")
                    .jsonParams(object.toString())
                    .enqueue(new GsonResponseHandler<CaseListBean>() {
                        @Override
                        public void onSuccess(int statusCode, CaseListBean response) {
                            // Only status "0000" with non-null data is applied. Any other status,
                            // or null data, goes to finishPullFailed.
                            if (response.getStatus().equals("0000")) {

                                if (response.getData() != null) {

                                    switch (mRefresh.getState()) {
                                        case Refreshing:
                                            dataBeans.clear();
                                            dataBeans.addAll(response.getData());
                                            adapter.notifyDataSetChanged();
                                            mRefresh.finishRefresh();
                                            break;
                                        case Loading:
                                            dataBeans.addAll(response.getData());
                                            adapter.notifyDataSetChanged();
                                            mRefresh.finishLoadMore();
                                            break;
                                        default:
                                            break;
                                    }

                                } else {
                                    finishPullFailed();
                                }


                            } else {
                                finishPullFailed();
                            }



                        }
                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            finishPullFailed();
                        }
                    });

        } catch (JSONException e) {
            // A JSONException can come only from building the body. In that case nothing is sent
            // and any running animation keeps going.
            e.printStackTrace();
        }
    }

    /**
     * Stops whichever animation is running. For a failed load-more it also steps mShowPage back,
     * so the next pull-up retries the same page.
     */
    private void finishPullFailed() {
        switch (mRefresh.getState()) {
            case Refreshing:
                mRefresh.finishRefresh();
                break;
            case Loading:
                mShowPage--;
                mRefresh.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d("TAG", mTagName + " setUserVisibleHint() --> isVisibleToUser = " + isVisibleToUser);
        // Becoming visible requests the current page. The result is used only if the refresh
        // layout is refreshing or loading when it arrives.
        if (isVisibleToUser) {
            pullData(mShowPage);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
