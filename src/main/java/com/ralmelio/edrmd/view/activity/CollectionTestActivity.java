/*
 * Runs a chapter's collected questions with one pager page per question. initData asks the server
 * for the chapter's current state, stores its mode under the "question_bank_mode" preference,
 * builds one CollectionTestFragment per question and moves to the saved question. Answers arrive
 * as TestCommit events. A correct answer advances one page through the handler, and on the last
 * page, or after a drag there, CollectionCardActivity opens for result. That result either jumps
 * to a chosen question (200) or resets the chapter on the server and restarts this screen (101).
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.event.TestCommit;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.QuestionBankTestBean;
import com.ralmelio.edrmd.responsetentity.TestQuestionsBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.fragment.CollectionTestFragment;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionTestActivity extends BaseActivity {
    @BindView(R.id.vp_test_mid)
    ViewPager vpTestMid;
    @BindView(R.id.head_title)
    TextView head_title;


    private VpAdapter vpAdapter;
    /*答对后跳到下一题*/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isCorrect = (Boolean) msg.obj;
            if (vpTestMid != null && isCorrect && vpTestMid.getCurrentItem() != tabfragmentList.size() - 1) {
                vpTestMid.setCurrentItem(vpTestMid.getCurrentItem() + 1, true);
            }
        }
    };
    /**
     * Cleared when a drag starts and set on settling or idle, so the idle handler can tell a drag
     * that stayed on the last page from a swipe that arrived there.
     */
    private boolean misScrolled;
    /**
     * Preference key under which the server's mode is stored as a string on each load.
     */
    private final String QIESTION_BANK_MODE = "question_bank_mode";
    private String chapterId;
    

    /**
     * One fragment per question, in order; null until the first successful response, and the same
     * list the pager adapter serves.
     */
    ArrayList<CollectionTestFragment> tabfragmentList;
    private String mTitle;

    @Override
    protected void init() {
        setContentView(R.layout.activity_test_question_bank);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);
        chapterId = getIntent().getStringExtra("chapterId");
        mTitle = getIntent().getStringExtra("title");
        head_title.setText(mTitle);
        initData();
    }

    private void initData() {
        Map mapPamars = new HashMap<>();
        mapPamars.put("userId", SPUtils.get(this, "userId", ""));
        mapPamars.put("token", SPUtils.get(this, "usertoken", ""));
        mapPamars.put("chapterId", chapterId);
        mapPamars.put("version", APKVersionCodeUtils.getVerName(this));
        mapPamars.put("client", "Android");
        MyApplication.myOkHttp.post()
                .url("http://app.quizhost.example/quiz_app/test/v3.3/personal/current")
                .jsonParams(GsonUtil.mapToJson(mapPamars))
                .enqueue(new GsonResponseHandler<BaseRespose<QuestionBankTestBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<QuestionBankTestBean> response) {
                        // Only the body's success flag is checked, not the HTTP code; a failed
                        // body leaves the pager empty and shows no message.
                        if (response.success()) {
                            tabfragmentList = new ArrayList<>();
                            SPUtils.put(CollectionTestActivity.this,QIESTION_BANK_MODE, String.valueOf(response.getData().getMode()));
                            // Fragment i gets sort i+1, so with total 3 the fragments carry sorts
                            // 1, 2 and 3, and each carries total 3.
                            for (int i = 0; i < response.getData().getTotal(); i++) {
                                Bundle data = new Bundle();
                                data.putString("chapterId",chapterId);
                                data.putString("sort", String.valueOf(i + 1));
                                data.putString("total", String.valueOf(response.getData().getTotal()));
                                CollectionTestFragment qBTestFragment = new CollectionTestFragment();
                                qBTestFragment.setArguments(data);
                                tabfragmentList.add(qBTestFragment);
                            }
                          vpAdapter = new VpAdapter(getSupportFragmentManager(),tabfragmentList);
                            vpTestMid.setAdapter(vpAdapter);
                            /*跳到当前题目*/
                            if(response.getData().getTestData().getSort()<=response.getData().getTotal()){
                                int position = response.getData().getTestData().getSort()-1;
                                if(position>=0){
                                    vpTestMid.setCurrentItem(position,true);
                                }
                            }
                            // Added once per load; since a reset starts a new activity, one pager
                            // never gets a second listener.
                            vpTestMid.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                    switch (state) {
                                        case ViewPager.SCROLL_STATE_IDLE:
                                            //空闲状态
                                            // 表明这是最后一张  且是空闲状态  且在之前已经是最后一张而不是划到倒数第二张跳过来的
                                            if (vpTestMid.getCurrentItem() == vpTestMid.getAdapter().getCount() - 1 && !misScrolled) {
                                                /*列表页*/
                                                Intent intent = new Intent(CollectionTestActivity.this, CollectionCardActivity.class);
                                                intent.putExtra("chapterId", chapterId);
                                                startActivityForResult(intent, 200);
                                            }
                                            // Set after every idle, so a later idle without a new
                                            // drag cannot open the card again.
                                            misScrolled = true;
                                            break;
                                        case ViewPager.SCROLL_STATE_DRAGGING:
                                            //拖动
                                            misScrolled = false;
                                            break;
                                        case ViewPager.SCROLL_STATE_SETTLING:
                                            //设置中
                                            misScrolled = true;
                                            break;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });
    }


    /**
     * Clears the chapter's answers on the server. On success it starts a new copy of this screen
     * with the same chapter and title and finishes this one, so loading begins again from the
     * server's state.
     */
    private void resetQuestionBank(){
        Map mapPamars = new HashMap<>();
        mapPamars.put("userId", SPUtils.get(this, "userId", ""));
        mapPamars.put("token", SPUtils.get(this, "usertoken", ""));
        mapPamars.put("chapterId",chapterId);
        mapPamars.put("version", APKVersionCodeUtils.getVerName(this));
        mapPamars.put("client", "Android");
        MyApplication.myOkHttp.post()
                .url("http://app.quizhost.example/quiz_app/test/v3.3/personal/card/reset")
                .jsonParams(GsonUtil.mapToJson(mapPamars))
                .enqueue(new GsonResponseHandler<BaseRespose<TestQuestionsBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<TestQuestionsBean> response) {
                        // On a failed body nothing happens and the current pager stays as it is.
                        if(response.success()){
                            //重新从第一题开始
                            Intent intent = new Intent(CollectionTestActivity.this,CollectionTestActivity.class);
                            intent.putExtra("chapterId",chapterId);
                            intent.putExtra("title",mTitle);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg + statusCode);

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.head_imgback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
                finish();
                break;

        }
    }


    /*滑动到下一页*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TestCommit testCommit) {
        if (vpTestMid != null){
            // On the last question any answer, right or wrong, opens the card screen instead of
            // advancing.
            if(vpTestMid.getCurrentItem() == tabfragmentList.size() - 1){
                Intent intent = new Intent(CollectionTestActivity.this, CollectionCardActivity.class);
                intent.putExtra("chapterId", chapterId);
                startActivityForResult(intent, 200);
            }else {
                // Wrong answers keep the current page; only correct ones are handed to the handler
                // to advance.
                if (testCommit.isCorrec()) {
                    Message msg = new Message();
                    msg.obj = testCommit.isCorrec();
                    handler.sendMessage(msg);
                }
            }
        }
    }


    /*重新做题*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 comes from the card screen's restart dialog; 200 carries the tapped card's position.
        if (resultCode == 101) {
            resetQuestionBank();
        }else if(resultCode==200){
            int position = data.getIntExtra("position",-1);
            // Positions outside 0 to count-1 are ignored, including the -1 default for a missing
            // extra.
            if(position>=0 && vpTestMid.getAdapter().getCount()>position){
                vpTestMid.setCurrentItem(position,true);
            }
        }
    }

    /**
     * Serves the prepared fragment list by index; the two-argument constructor is the one that
     * sets the list.
     */
    private class VpAdapter  extends FragmentStatePagerAdapter {
        private ArrayList<CollectionTestFragment> list;

        public VpAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public VpAdapter(FragmentManager fm, ArrayList<CollectionTestFragment> list) {
            super(fm  );
            this.list = list;
        }

        @Override
        public CollectionTestFragment getItem(int position) {
            // Returns the prepared instance for this index rather than creating a new one.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        public ArrayList<CollectionTestFragment> getList() {
            return list;
        }

        public void setList(ArrayList<CollectionTestFragment> list) {
            this.list = list;
        }

        /**
         * Because super is not called, a fragment is not removed when its page leaves the pager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面不销毁
        }
    }

}
