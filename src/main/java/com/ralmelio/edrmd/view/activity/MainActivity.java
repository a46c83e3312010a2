/*
 * Hosts four tab fragments in one container and switches between them by hiding the current one
 * and showing the chosen one. init adds or recovers every fragment under its tag in a single
 * transaction with all of them hidden, then showTab(0) opens Home. TAGS, fragments and tabs share
 * the same index order. onTabClick maps each tab view to its index, and back presses go to the
 * fragments before the activity.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BackHandlerHelper;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.view.fragment.AnswerFragment;
import com.ralmelio.edrmd.view.fragment.HomeFragment;
import com.ralmelio.edrmd.view.fragment.LearmFragment;
import com.ralmelio.edrmd.view.fragment.MyFragment;

//主页面：首页 / 学习 / 问答 / 我的 四个 Tab，Fragment 只添加一次，切换时 show/hide
public class MainActivity extends BaseActivity {
    @BindView(R.id.tab_home)
    TextView tab_home;
    @BindView(R.id.tab_learn)
    TextView tab_learn;
    @BindView(R.id.tab_answer)
    TextView tab_answer;
    @BindView(R.id.tab_my)
    TextView tab_my;

    private static final String[] TAGS = {"home", "learn", "answer", "my"};
    private Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 means nothing is shown yet, so the first showTab hides nothing; it is -1 again after a
     * recreation, so the page always reopens on Home.
     */
    private int current = -1;

    @Override
    protected void init() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //根页面禁用手势滑动
        getSwipeBackLayout().setEnableGesture(false);
        tabs = new TextView[]{tab_home, tab_learn, tab_answer, tab_my};

        // All four are added at once (so Learn has its popups loaded before it is first shown);
        // after a recreation the restored ones are reused instead of added again.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Each slot is either recovered or created, then hidden, so one commit leaves every
            // fragment attached and invisible.
            fragments[i] = manager.findFragmentByTag(TAGS[i]);
            if (fragments[i] == null) {
                fragments[i] = newTab(i);
                transaction.add(R.id.main_container, fragments[i], TAGS[i]);
            }
            transaction.hide(fragments[i]);
        }
        transaction.commit();
        showTab(0);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new LearmFragment();
            case 2:
                return new AnswerFragment();
            default:
                // Any index other than 0 to 2 yields MyFragment.
                return new MyFragment();
        }
    }

    private void showTab(int index) {
        // Repeated taps on the current tab do nothing, including the Learn popup.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        transaction.show(fragments[index]);
        transaction.commit();
        // Only the chosen tab is marked selected, so its selector state highlights it.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
        // Every switch to Learn asks it to show its popup; the cast relies on slot 1 holding a
        // LearmFragment.
        if (index == 1) {
            ((LearmFragment) fragments[1]).showPopup();
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_learn, R.id.tab_answer, R.id.tab_my})
    void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                showTab(0);
                break;
            case R.id.tab_learn:
                showTab(1);
                break;
            case R.id.tab_answer:
                showTab(2);
                break;
            case R.id.tab_my:
                showTab(3);
                break;
        }
    }

    /**
     * Back goes to the visible fragment first (BackHandlerHelper); only if none handles it does
     * BaseActivity finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && BackHandlerHelper.handleBackPress(this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
