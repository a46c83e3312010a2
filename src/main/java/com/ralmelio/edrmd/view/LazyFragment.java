/*
 * Matches a ViewPager page's visibility hint against its view lifecycle. Both setUserVisibleHint
 * and onViewCreated feed changeVisible, which fires the first-visible hook once per view and the
 * change hook only on real changes.
 */
package com.ralmelio.edrmd.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载 Fragment（ViewPager 的页面）。ViewPager 通过 setUserVisibleHint 告诉页面是否可见：
 * 视图创建后第一次可见时回调 onFragmentFirstVisible()，之后每次可见性改变回调 onFragmentVisibleChange()。
 * 视图销毁后重新创建时，重新算作第一次。
 */
public abstract class LazyFragment extends Fragment {

    private View rootView;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can set the hint before the view exists; it is skipped here then and replayed
        // from onViewCreated.
        if (rootView != null) {
            changeVisible(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    private void changeVisible(boolean visible) {
        // The first-visible hook runs before the change hook in the same call, and repeating the
        // current visibility triggers neither.
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        if (visible != isFragmentVisible) {
            isFragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    /**
     * 视图创建后第一次可见
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * 可见性改变
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
