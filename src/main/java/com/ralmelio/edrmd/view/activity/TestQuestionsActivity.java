/*
 * Runs a test as a swipeable pager of SubLazyFragment pages, one per question, each given the
 * noteId, a 1-based sort, the total and a mode flag. In normal mode the question count comes from
 * a server call and the pages are built in its success callback; in review mode (type 1) the count
 * comes from the intent. TestCommit events drive progress: a correct answer advances one page
 * through the handler, a wrong one is recorded, and an answer on the last page opens
 * TestResultActivity for a result. That result restarts this activity in normal or review mode,
 * and swipe callbacks let a forward move happen only once the current page is committed.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.event.TestCommit;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.TestQuestionsBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.ControlViewpger;
import com.ralmelio.edrmd.utils.FixedSpeedScroller;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.SubLazyFragment;
import com.ralmelio.edrmd.view.dialog.TestDialog;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestQuestionsActivity extends BaseActivity implements TestDialog.OnclickBt, ControlViewpger.Callback {
    /**
     * Null until the pages are built; onGetMessage and the handler read its size, so no TestCommit
     * may arrive before then.
     */
    ArrayList<SubLazyFragment> tabfragmentList;
    ControlViewpger vpTestMid;
    TextView head_title;

    private TestDialog dialog;
    private String noteId;
    private String mTitle;
    /**
     * Set by the page listener that initData registers; SlipRight and SlipLift navigate from it
     * rather than from getCurrentItem.
     */
    private int onPagePosition = 0;
    private VpAdapter vpAdapter;
    /**
     * Gets one false per wrong answer; its size becomes the page count for review mode, so three
     * wrong answers reopen with three pages.
     */
    private ArrayList<Boolean> number = new ArrayList<>();
    
    /**
     * Created on the main thread with the default constructor, so messages run on the main looper.
     * It moves forward one page only for a true payload and only when not on the last page: with 5
     * pages, item 3 goes to 4, while item 4 stays.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isCorrec = (boolean) msg.obj;
            if (vpTestMid != null) {
                if (isCorrec) {
                    if (vpTestMid.getCurrentItem() != tabfragmentList.size() - 1) {
                        vpTestMid.setCurrentItem(vpTestMid.getCurrentItem() + 1);
                    }
                }
            }
        }
    };

    @Override
    protected void init() {
        setContentView(R.layout.activity_testquestions);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        noteId = getIntent().getStringExtra("noteId");
        // A missing type extra gives 0 and so normal mode; a missing number extra gives a review
        // run with no pages.
        int type = getIntent().getIntExtra("type", 0);
        int number = getIntent().getIntExtra("number", 0);
        mTitle = getIntent().getStringExtra("title");
        head_title.setText(mTitle);
        // Registered before any adapter exists; the swipe callbacks return early while vpAdapter
        // is null.
        vpTestMid.setCallback(this);
        if (type == 1) {
            errorTest(number);
        } else {
            setViewPagerScrollSpeed();
            initData();
        }
    }

    private void setViewPagerScrollSpeed() {
        try {
            // Swap the ViewPager's private scroller for one with a fixed duration
            Field field = ViewPager.class.getDeclaredField("mScroller");
            // mScroller is private, so access must be opened before it can be replaced; any
            // failure in this block is swallowed and the default scroll speed stays.
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(vpTestMid.getContext(),
                    new AccelerateInterpolator());
            field.set(vpTestMid, scroller);
            scroller.setmDuration(300);
        } catch (Exception e) {
        }
    }

    private void initData() {
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(TestQuestionsActivity.this, "userId", ""));
        params.put("token", SPUtils.get(this, "usertoken", ""));
        params.put("noteId", noteId);
        params.put("version", APKVersionCodeUtils.getVerName(this));
        params.put("client", "android");
        MyApplication.myOkHttp.post()
                .url("https://app.example/api/test/v3.0/start/")
                .jsonParams(GsonUtil.mapToJson(params))
                .enqueue(new GsonResponseHandler<BaseRespose<TestQuestionsBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<TestQuestionsBean> response) {
                        // An unsuccessful response builds nothing, leaving vpAdapter null and the
                        // swipe callbacks inert.
                        if (response.success()) {
                            tabfragmentList = new ArrayList<>();
                            for (int i = 0; i < response.getData().getTotal(); i++) {
                                Bundle bundle = new Bundle();
                                bundle.putString("noteId", noteId);
                                // sort is 1-based and total is repeated on every page: with a
                                // total of 3 the pages get sort "1", "2" and "3", each with total
                                // "3".
                                bundle.putString("sort", String.valueOf(i + 1));
                                bundle.putString("total", String.valueOf(response.getData().getTotal()));
                                bundle.putInt("type", 0);
                                SubLazyFragment subLazyFragment = new SubLazyFragment();
                                subLazyFragment.setArguments(bundle);
                                tabfragmentList.add(subLazyFragment);
                            }
                            vpAdapter = new VpAdapter(getSupportFragmentManager(), tabfragmentList);
                            vpTestMid.setAdapter(vpAdapter);
                            vpTestMid.setIntercept(false);
                            vpTestMid.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageSelected(final int position) {
                                    onPagePosition = position;
                                }

                                @Override
                                public void onPageScrolled(int i, float v, int i1) {
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The status code is appended directly after the error text, with no
                        // separator.
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });
    }

    /**
     * Builds the review pages locally with type 1 instead of asking the server; number is the
     * wrong-answer count passed in by onActivityResult of the previous run.
     */
    private void errorTest(int number) {
        tabfragmentList = new ArrayList<>();
        vpTestMid.setIntercept(false);
        for (int i = 0; i < number; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("noteId", noteId);
            bundle.putString("sort", String.valueOf(i + 1));
            bundle.putString("total", String.valueOf(number));
            bundle.putInt("type", 1);
            SubLazyFragment subLazyFragment = new SubLazyFragment();
            subLazyFragment.setArguments(bundle);
            tabfragmentList.add(subLazyFragment);
        }
        vpAdapter = new VpAdapter(getSupportFragmentManager(), tabfragmentList);
        vpTestMid.setAdapter(vpAdapter);
        // Intercept is turned on only after the adapter is set; normal mode leaves it off.
        vpTestMid.setIntercept(true);
        vpTestMid
                .addOnPageChangeListener(null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void onViewClicked(View view) {
        if (view.getId() == R.id.quit) {
            showDialog();
        }
    }

    private void showDialog() {
        // A new dialog replaces the field each time, so close and sure dismiss the one most
        // recently shown.
        dialog = new TestDialog(this);
        dialog.setContent(getResources().getString(R.string.quit_test));
        dialog.setOnclickBt(this);
        dialog.show();
    }

    /**
     * Pages are the prebuilt fragments in the list; getItem hands back the same instance for a
     * position rather than creating one.
     */
    private class VpAdapter extends FragmentStatePagerAdapter {
        private ArrayList<SubLazyFragment> list;

        public VpAdapter(FragmentManager fm, ArrayList<SubLazyFragment> list) {
            super(fm);
            this.list = list;
        }

        /**
         * Leaves list null, so getItem and getCount cannot be used until setList is called.
         */
        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public SubLazyFragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Not calling super means pages that leave the pager's window are neither removed nor
         * state-saved; their fragments stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        public ArrayList<SubLazyFragment> getList() {
            return list;
        }

        public void setList(ArrayList<SubLazyFragment> list) {
            this.list = list;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the result screen started from onGetMessage; 101 restarts in normal mode
        // and 102 in review mode with number.size() pages, so 2 wrong answers give a 2-page
        // review. finish removes this instance so only the new one remains; any other result does
        // nothing.
        if (requestCode == 200 && resultCode == 101) {
            Intent intent = new Intent(this, TestQuestionsActivity.class);
            intent.putExtra("noteId", noteId);
            intent.putExtra("type", 0);
            intent.putExtra("title", mTitle);
            startActivity(intent);
            finish();
        } else if (requestCode == 200 && resultCode == 102) {
            Intent intent = new Intent(this, TestQuestionsActivity.class);
            intent.putExtra("noteId", noteId);
            intent.putExtra("type", 1);
            intent.putExtra("number", number.size());
            intent.putExtra("title", mTitle);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TestCommit commit) {
        // The last-page check runs first and does not return, so an answer on the last page both
        // opens the result screen and is still counted: a wrong one there adds to number.
        if (vpTestMid != null) {
            if (vpTestMid.getCurrentItem() == tabfragmentList.size() - 1) {
                Intent intent = new Intent(this, TestResultActivity.class);
                intent.putExtra("noteId", noteId);
                startActivityForResult(intent, 200);
            }
            if (commit.isCorrec()) {
                // The page change is posted to the handler rather than made here, so it happens in
                // a later main-thread message.
                Message msg = new Message();
                msg.obj = commit.isCorrec();
                handler.sendMessage(msg);
            } else {
                number.add(false);
            }
        }
    }

    @Override
    public void close() {
        dialog.dismiss();
    }

    @Override
    public void sure() {
        dialog.dismiss();
        finish();
    }

    /**
     * Back opens the quit dialog instead of closing the screen. Other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void SlipRight() {
        // Does nothing until pages exist, and nothing on the last page; otherwise moves forward
        // only if the current page reports isCommit, else a toast asks the user to answer in
        // order.
        if (vpAdapter == null) {
            return;
        }
        if (onPagePosition != vpAdapter.getCount() - 1) {
            if (vpAdapter.getItem(onPagePosition).isCommit()) {
                vpTestMid.setCurrentItem(onPagePosition + 1);
            } else {
                ToastUtils.showToast("请按顺序答题");
            }
        }
    }

    @Override
    public void SlipLift() {
        if (vpAdapter == null) {
            return;
        }
        // Going back is allowed from every page except the first.
        if (onPagePosition == 0) {
            return;
        }
        vpTestMid.setCurrentItem(onPagePosition - 1);
    }

    @Override
    public void DoNotSlip() {

    }
}
