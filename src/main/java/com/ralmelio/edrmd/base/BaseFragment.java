/*
 * Base class for fragments whose layout id comes from initLayout(). Once the view exists it binds
 * ButterKnife fields, calls initView, registers with EventBus, then calls initData and
 * initListener, in that order. The binding and the EventBus registration follow the view's
 * lifetime: onDestroyView undoes them, and they repeat each time the view is rebuilt.
 * NetworkChangeEvent posts reach subclasses through NetChange(). onResume and onPause report page
 * start and end to analytics under the class's simple name.
 */
package com.ralmelio.edrmd.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmelio.edrmd.event.NetworkChangeEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    Unbinder unbinder;
    /**
     * Read in onViewCreated and onDestroyView. Set it through setEventBus before the view is
     * created and keep it fixed, so registering and unregistering match.
     */
    private boolean eventBus = true;

    public abstract int initLayout();

    protected abstract void initData();

    public abstract void initView();

    protected void initListener() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent ignores the layout root's own layout_* attributes, leaving
        // its sizing to the container.
        return inflater.inflate(initLayout(), null);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Binding comes before initView so the annotated fields are already set when subclass
        // setup runs.
        unbinder = ButterKnife.bind(this, view);
        initView();

        if (eventBus)
            EventBus.getDefault().register(this);//注册EventBus
        initData();
        initListener();
    }


    /**
     * 网络通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent mNetworkChangeEvent) {
        NetChange();
    }

    protected void NetChange() {

    }

    /**
     * 是否注册eventbus，默认true
     */
    protected void setEventBus(boolean eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onViewCreated never ran for this view.
        if (unbinder != null)
            unbinder.unbind();
        if (eventBus)
            EventBus.getDefault().unregister(this);//解除EventBus注册
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}
