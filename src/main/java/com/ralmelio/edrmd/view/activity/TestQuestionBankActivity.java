/*
 * Shows a chapter test as a ViewPager with one QuestionBankFragment page per question. initData
 * fetches the chapter's current state, saves its mode under QIESTION_BANK_MODE, builds pages
 * numbered 1 to total and jumps to the saved question. QuestionCardActivity opens with request
 * code 200 in two cases: a drag that ends on the last page without settling, or a TestCommit event
 * arriving on the last page. Its result either resets the card (result 101, which restarts this
 * activity) or jumps to a chosen question (result 200). On earlier pages a correct TestCommit
 * advances one page through handler.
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
import com.ralmelio.edrmd.view.fragment.QuestionBankFragment;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 章节测试 题库类型
 */
public class TestQuestionBankActivity extends BaseActivity {

    @BindView(R.id.vp_test_mid)
    ViewPager vpTestMid;
    @BindView(R.id.head_title)
    TextView head_title;

    private VpAdapter vpAdapter;
    /**
     * Null until initData's first successful response. onGetMessage and handler read its size.
     */
    ArrayList<QuestionBankFragment> tabfragmentList;
    private String chapterId;
    private String mTitle;
    /**
     * False while a drag is in progress and true once the pager settles or goes idle. It lets the
     * idle check tell a drag that moved no page apart from a completed page change.
     */
    private boolean misScrolled;

    private final String QIESTION_BANK_MODE = "question_bank_mode";

    @Override
    protected void init() {
        setContentView(R.layout.activity_test_question_bank);
        ButterKnife.bind(this);
        getSwipeBackLayout().setEnableGesture(false);//当前页面禁用手势滑动

        // chapterId goes into every request, every page's arguments and the answer-card intent.
        chapterId = getIntent().getStringExtra("chapterId");
        mTitle = getIntent().getStringExtra("title");
        head_title.setText(mTitle);
        initData();
    }

    private void initData() {
        // The same request body as resetQuestionBank's, with credentials from SPUtils and the app
        // version name.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("chapterId", chapterId);
        map.put("version", APKVersionCodeUtils.getVerName(this));
        map.put("client", "Android");

        MyApplication.myOkHttp.post()
                .url("http://app.example/api/test/v3.3/common/current")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<QuestionBankTestBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<QuestionBankTestBean> questionBankTestBeanBaseRespose) {

                        // Only a successful envelope builds pages. Otherwise the pager stays
                        // empty.
                        if (questionBankTestBeanBaseRespose.success()) {
                            tabfragmentList = new ArrayList<>();
                            //保存题库模式，并按总题数创建题目页面
                            SPUtils.put(TestQuestionBankActivity.this, QIESTION_BANK_MODE,String.valueOf(questionBankTestBeanBaseRespose.getData().getMode()));
                            // One page per question. For example, total 20 gives sort "1" through
                            // "20", each page also carrying total "20".
                            for (int i = 0; i < questionBankTestBeanBaseRespose.getData().getTotal(); i++) {
                                Bundle bundle = new Bundle();
                                bundle.putString("chapterId", chapterId);
                                bundle.putString("sort", String.valueOf(i + 1));
                                bundle.putString("total", String.valueOf(questionBankTestBeanBaseRespose.getData().getTotal()));
                                QuestionBankFragment fragment = new QuestionBankFragment();
                                fragment.setArguments(bundle);
                                tabfragmentList.add(fragment);
                            }

                            // The adapter has to be set before setCurrentItem, since the pager
                            // cannot move while it has no pages.
                            vpAdapter = new VpAdapter(getSupportFragmentManager(), tabfragmentList);
                            vpTestMid.setAdapter(vpAdapter);

                            //上次退出前答到的那道题后面的那道题
                            int position = questionBankTestBeanBaseRespose.getData().getTestData().getSort();
                            //如果大于目前有的题目数不进行操作
                            if (position <= questionBankTestBeanBaseRespose.getData().getTotal()) {
                                int realitya = position - 1;
                                if (realitya >= 0) {
                                    vpTestMid.setCurrentItem(realitya, true);
                                }
                            }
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
                                        case ViewPager.SCROLL_STATE_DRAGGING:
                                            misScrolled = false;
                                            break;
                                        case ViewPager.SCROLL_STATE_SETTLING:
                                            misScrolled = true;
                                            break;
                                        case ViewPager.SCROLL_STATE_IDLE:
                                            // A drag that ends idle on the last page without
                                            // settling is a push past the end, and it opens the
                                            // answer card.
                                            if (vpTestMid.getCurrentItem() == vpTestMid.getAdapter().getCount() - 1 && !misScrolled) {
                                                Intent intent = new Intent(TestQuestionBankActivity.this, QuestionCardActivity.class);
                                                intent.putExtra("chapterId", chapterId);
                                                startActivityForResult(intent, 200);
                                            }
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
     * 重置答题卡
     */
    private void resetQuestionBank() {
        // Asks the server to reset this chapter's card. On success it starts a fresh instance with
        // the same extras and finishes this one, so initData runs again on the reset state.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("chapterId", chapterId);
        map.put("version", APKVersionCodeUtils.getVerName(this));
        map.put("client", "Android");

        MyApplication.myOkHttp.post()
                .url("http://app.example/api/test/v3.3/common/card/reset")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler<BaseRespose<TestQuestionsBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<TestQuestionsBean> questionBankTestBeanBaseRespose) {
                        if (questionBankTestBeanBaseRespose.success()) {
                            Intent intent = new Intent(TestQuestionBankActivity.this, TestQuestionBankActivity.class);
                            intent.putExtra("chapterId", chapterId);
                            intent.putExtra("title", mTitle);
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

    @OnClick(R.id.quit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quit:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so the pager can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TestCommit commit) {

        if (vpTestMid != null) {
            // On the last page every commit opens the card, whatever the answer. On other pages
            // only a correct answer moves on.
            if (vpTestMid.getCurrentItem() == tabfragmentList.size() - 1) {
                Intent intent = new Intent(this, QuestionCardActivity.class);
                intent.putExtra("chapterId", chapterId);
                startActivityForResult(intent, 200);
            } else {
                //自动滚动下一个
                if (commit.isCorrec()) {
                    // Advancing goes through handler, which checks the last-page condition again
                    // before it moves.
                    Message message = new Message();
                    message.obj = commit.isCorrec();
                    handler.sendMessage(message);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come from QuestionCardActivity. 101 resets the card. 200 carries the index to
        // jump to, which is used only when it is within range; for example, 7 with 20 pages moves
        // to index 7.
        if (resultCode == 101) {//重置答题卡
            resetQuestionBank();
        } else if (resultCode == 200) {//返回题号选择
            int position = data.getIntExtra("position", -1);
            if (position >= 0) {
                if (vpTestMid.getAdapter().getCount() > position) {
                    vpTestMid.setCurrentItem(position, true);
                }
            }
        }
    }

    /**
     * Declared as a field, so it is bound to the looper of the thread that builds the activity. It
     * moves one page forward only for a true flag and never past the last page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Boolean corr = (Boolean) msg.obj;
            if (vpTestMid != null && corr && vpTestMid.getCurrentItem() != tabfragmentList.size() - 1) {
                vpTestMid.setCurrentItem(vpTestMid.getCurrentItem() + 1, true);
            }
        }
    };

    /**
     * Serves the prebuilt fragments from list. getItem returns those same instances rather than
     * creating new ones.
     */
    private class VpAdapter extends FragmentStatePagerAdapter {

        private ArrayList<QuestionBankFragment> list;

        /**
         * Leaves list null, so setList must run before the pager asks for getCount or getItem.
         */
        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        public VpAdapter(FragmentManager fm, ArrayList<QuestionBankFragment> list) {
            super(fm);
            this.list = list;
        }

        /**
         * Left empty, so the state adapter never removes or saves pages that scroll out of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * 每个条目返回展示的fragment
         */
        @Override
        public QuestionBankFragment getItem(int position) {
            return list.get(position);
        }

        /**
         * 返回fragment的数量
         */
        @Override
        public int getCount() {
            return list.size();
        }

        public ArrayList<QuestionBankFragment> getList() {
            return list;
        }

        public void setList(ArrayList<QuestionBankFragment> list) {
            this.list = list;
        }

    }

}
