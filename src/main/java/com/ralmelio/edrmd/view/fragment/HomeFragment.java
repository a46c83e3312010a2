/*
 * Home screen that shows a banner carousel, a five-column icon grid, a horizontal list of latest
 * items, four promotion images and a list of cases. initView sets up the adapters and the
 * pull-to-refresh. initData, network changes and any MessageWrap event all lead to refreshData.
 * refreshData posts user credentials to the home endpoint and fills every section from the
 * HomeBean response. The last response's ads and promotion lists stay in adsData and recommend, so
 * later banner and promotion clicks map a position to an item. onClick maps view ids to the
 * screens it opens.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.MyAdapter;
import com.ralmelio.edrmd.base.TypesRecyclerAdapter;
import com.ralmelio.edrmd.event.MessageWrap;
import com.ralmelio.edrmd.holder.HomeViewHolder;
import com.ralmelio.edrmd.holder.IconHolder;
import com.ralmelio.edrmd.responsetentity.ActiveDataBean;
import com.ralmelio.edrmd.responsetentity.AdsDataBean;
import com.ralmelio.edrmd.responsetentity.CaseDataBean;
import com.ralmelio.edrmd.responsetentity.HomeBean;
import com.ralmelio.edrmd.responsetentity.IconData;
import com.ralmelio.edrmd.responsetentity.PopupBean;
import com.ralmelio.edrmd.responsetentity.RecentUpdateBean;
import com.ralmelio.edrmd.responsetentity.SaleDataBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GlideImageLoader;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.CaseActivity;
import com.ralmelio.edrmd.view.activity.CaseDetailsActivity;
import com.ralmelio.edrmd.view.activity.HumanListActivity;
import com.ralmelio.edrmd.view.activity.MapTypeActivity;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.activity.NewsActivity;
import com.ralmelio.edrmd.view.activity.PromoteDetailsActivity;
import com.ralmelio.edrmd.view.activity.QuestionBankActivity;
import com.ralmelio.edrmd.view.activity.SearchActivity;
import com.ralmelio.edrmd.view.dialog.RemindDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.beta.Beta;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    Banner banner;
    SmartRefreshLayout mRefresh;
    //icon图标
    RecyclerView icon_recycler;
    //限时免费
    RecyclerView free_recycler;
    //版块
    LinearLayout module_layout;
    //底部新闻推广
    ImageView promote_img_one;
    ImageView promote_img_two;
    ImageView promote_img_third;
    ImageView promote_img_four;
    RecyclerView case_recycler;


    /**
     * Created in initView and filled by refreshData's success callback, so initView must have run
     * before a response arrives.
     */
    private BaseRecyclerAdapter<IconData> iconAdapter;
    private BaseRecyclerAdapter<RecentUpdateBean> freeAdapter;
    private MyAdapter caseAdapter;

    private BaseRecyclerAdapter<SaleDataBean> saleAdapter;

    //轮播图集合
    private List<String> img;
    private List<String> bannerImg;

    /**
     * Ads from the latest successful response, indexed by banner click position; it is replaced on
     * each refresh.
     */
    private List<AdsDataBean> adsData;
    private List<RecentUpdateBean> freeDataBeanList;
    /**
     * Promotion items from the latest response; entries 0 to 3 belong to promo_img_one through
     * promo_img_four in onClick.
     */
    private List<ActiveDataBean> recommend;
    /**
     * Promotion image views filled in order by refreshData; their count caps how many recommend
     * entries are shown.
     */
    ImageView[] imageViews;

    @Override
    public int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {

        // onGetMessage only receives MessageWrap events while the fragment is registered for
        // EventBus through this base-class switch.
        setEventBus(true);


        //banner广告
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The bounds check ignores clicks when no ads have loaded yet, or when a position
                // has no matching ad.
                if (adsData != null && adsData.size() > position){
                    // Ads of type "4" log the click_banner analytics event and open the VIP
                    // screen; every other type opens the detail page with the ad's url and type.
                    if (adsData.get(position).getType().equals("4")){
                        MobclickAgent.onEvent(getActivity(),"click_banner");
                        startActivity(new Intent(getActivity(), MyVIPActivity.class));
                    }else {
                        Intent intent = new Intent(getActivity(), PromoteDetailsActivity.class);
                        intent.putExtra("news_url",adsData.get(position).getUrl());
                        intent.putExtra("type",adsData.get(position).getType());
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

        //Icon，5列网格
        icon_recycler.setLayoutManager(new GridLayoutManager(getActivity(),5));
        iconAdapter = new BaseRecyclerAdapter<>(R.layout.item_home_icon, IconHolder.class);
        icon_recycler.setAdapter(iconAdapter);

        //限时免费，横向列表
        free_recycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        freeAdapter = new BaseRecyclerAdapter<>(R.layout.item_home_free, HomeViewHolder.class);
        free_recycler.setAdapter(freeAdapter);

        //热门案例
        case_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        caseAdapter = new MyAdapter();
        case_recycler.setAdapter(caseAdapter);
        // Only CaseDataBean items react to a click; they open the case detail with their caseId
        // and ACTION set to "COMMENT", and other item types do nothing.
        caseAdapter.setOnItemClickListener(new TypesRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Object object) {
                CaseDataBean bean= null;
                if (object instanceof CaseDataBean) {
                    bean = (CaseDataBean) object;
                    startActivity(new Intent(getContext(), CaseDetailsActivity.class)
                            .putExtra("caseId",bean.getCaseId())
                            .putExtra("ACTION","COMMENT"));
                }
            }
        });

        // Loading more is disabled, so pull-to-refresh is the only gesture and it reloads the
        // whole page.
        mRefresh.setEnableLoadMore(false);                 //是否启用加载更多
        // Both manual pulls and autoRefresh calls end here, so every reload goes through
        // refreshData.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }

    /**
     * 初始化数据，自动触发刷新
     */
    @Override
    protected void initData() {
        mRefresh.autoRefresh();
    }


    @Override
    protected void NetChange() {
        super.NetChange();
        // A network change reloads the page by the same autoRefresh path as initData.
        mRefresh.autoRefresh();
    }

    /**
     * Routes taps by view id; ids not listed do nothing, and the 3D model entry passes a fixed
     * content id to HumanListActivity.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_type_layout:
                //题库
                startActivity(new Intent(getActivity(), QuestionBankActivity.class));
                break;
            case R.id.map_type_layout:
                //图库
                startActivity(new Intent(getActivity(), MapTypeActivity.class));
                break;
            case R.id.news_layout:
                //新闻
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.case_layout:
                //病例
                startActivity(new Intent(getActivity(), CaseActivity.class));
                break;
            case R.id.module_layout:
                //3D模型-人体结构
                Intent intent = new Intent(getActivity(), HumanListActivity.class);
                intent.putExtra("3d_content_id", "2uMU");
                startActivity(intent);
                break;
            case R.id.case_all:
                //病例
                startActivity(new Intent(getActivity(), CaseActivity.class));
                break;
            // Each promotion case checks the list size before indexing; for example, with two
            // recommend entries, tapping the third or fourth image returns early.
            case R.id.promote_img_one:
                //第一个最新资讯推广图
                if (recommend == null || recommend.size() < 1)return;
                Intent one = new Intent(getActivity(), PromoteDetailsActivity.class);
                one.putExtra("news_url",recommend.get(0).getUrl());
                one.putExtra("type",recommend.get(0).getType());
                getActivity().startActivity(one);
                break;
            case R.id.promote_img_two:
                //第二个最新资讯推广图
                if (recommend == null || recommend.size() < 2)return;
                Intent two = new Intent(getActivity(), PromoteDetailsActivity.class);
                two.putExtra("news_url",recommend.get(1).getUrl());
                two.putExtra("type",recommend.get(1).getType());
                getActivity().startActivity(two);
                break;
            case R.id.promote_img_third:
                //第三个最新资讯推广图
                if (recommend == null || recommend.size() < 3)return;
                Intent three = new Intent(getActivity(), PromoteDetailsActivity.class);
                three.putExtra("news_url",recommend.get(2).getUrl());
                three.putExtra("type",recommend.get(2).getType());
                getActivity().startActivity(three);
                break;
            case R.id.promote_img_four:
                //第四个最新资讯推广图
                if (recommend == null || recommend.size() < 4)return;
                Intent four = new Intent(getActivity(), PromoteDetailsActivity.class);
                four.putExtra("news_url",recommend.get(3).getUrl());
                four.putExtra("type",recommend.get(3).getType());
                getActivity().startActivity(four);
                break;
            case R.id.head_serach:
                //搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }


    /**
     * 网络请求
     */
    private void refreshData() {

        // Request body: userId and token from SharedPreferences (empty string if absent), the
        // app's version name, and client "Android", serialized to JSON.
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(getActivity(), "userId", ""));
        map.put("token", SPUtils.get(getActivity(), "usertoken", ""));
        map.put("appVersion", APKVersionCodeUtils.getVerName(getActivity()));
        map.put("client", "Android");

        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(map)).url("https://app.company.example/api/home/v3.0/").enqueue(new GsonResponseHandler<HomeBean>() {
            @Override
            public void onSuccess(int statusCode, HomeBean response) {
                // If the fragment's view is gone by the time the response arrives, the callback
                // returns before touching any view, and the refresh spinner is not finished.
                if (getView() == null)return;
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
                // Three nested checks: HTTP status 200, then response status "0000", then non-null
                // data, each failure showing a toast. The upgrade check runs on any 200 response,
                // whatever its status.
                if (statusCode == 200) {
                    if (response.getStatus().equals("0000")){
                        if(response.getData()!=null){
                            HomeBean.DataBean dataBean = response.getData();

                            //设置banner
                            adsData = dataBean.getAdsData();
                            // The image list is rebuilt on every success; null ad entries are
                            // skipped and each image path is prefixed with the server host.
                            img = new ArrayList<>();

                            if (adsData != null)
                            for (AdsDataBean bannerBean:adsData){
                                if (bannerBean != null){
                                    img.add("https://app.company.example/"+bannerBean.getImage());
                                }
                            }

                            banner.setImages(img);
                            //设置轮播时间
                            banner.setDelayTime(4000);
                            banner.start();

                            //设置ICON
                            if (dataBean.getIconData() != null){
                                iconAdapter.setData(dataBean.getIconData());
                            }

                            //设置推广图
                            recommend = dataBean.getActiveData();
                            if (dataBean.getActiveData()!=null){
                                for (int i=0; i<imageViews.length; i++) {
                                    if(i<recommend.size()) {
                                        GlideImgManager.glideLoader("https://app.company.example/" + recommend.get(i).getImage(),
                                                imageViews[i]);
                                        imageViews[i].setVisibility(View.VISIBLE);
                                    } else {
                                        imageViews[i].setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                            //设置限时免费
                            if (response.getData()!=null){
                                // The list background is cleared and the latest items are handed
                                // to the adapter as returned, even if that value is null.
                                free_recycler.setBackground(null);
                                freeDataBeanList = dataBean.getLatestData();
                                freeAdapter.setData(dataBean.getLatestData());
                            }
                            //设置热门病例
                            if (dataBean.getCaseData()!=null){
                                // Case data is applied only when present; otherwise the earlier
                                // cases stay on screen.
                                case_recycler.setBackground(null);
                                caseAdapter.setData(dataBean.getCaseData());
                            }

                            //==========更新弹框=============
                            if (null != dataBean.getPopup()) {
                                // One RemindDialog is created and shown per popup entry, so
                                // several entries stack several dialogs, and they appear again on
                                // each successful refresh.
                                for (PopupBean bean : dataBean.getPopup()) {
                                    RemindDialog dialog = new RemindDialog(getActivity(), bean);
                                    dialog.show();
                                }
                            }

                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }else {
                        //获取失败
                        ToastUtils.showToast(response.getMessage());
                    }
                    //检查更新
                    Beta.checkUpgrade(false, false);
                } else {
                    //返回超时，服务器内部错误，URL地址等错误
                    ToastUtils.showToast(statusCode);
                }
            }

            // On failure only the spinner is stopped and the error is toasted; all sections keep
            // their earlier data.
            @Override
            public void onFailure(int statusCode, String error) {
                //获取失败
                if (mRefresh != null)
                    mRefresh.finishRefresh();
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Delivered on the main thread, and any MessageWrap triggers a full reload whatever its
     * content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {

        //刷新数据
        refreshData();
    }

    /**
     * No body; calling it has no effect.
     */
    public void showguide() {
    }

    /**
     * No body; calling it has no effect.
     */
    public void showGuideView() {
    }
}
