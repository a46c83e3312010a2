/*
 * Shows one multiple-choice question on a lazily loaded page and lets the user answer it. The
 * arguments carry the note id, the question position, the total and the mode. The first time the
 * page becomes visible, it fetches either a new question or a previously missed one and fills the
 * labels and the option list. Option taps go to onClickCallbaclk, which rebuilds myanswers as
 * 1-based option numbers, and commit sends those numbers for validation. After a successful
 * validation, or when a missed question loads, isCommit locks the page and options are marked
 * (type 1 correct, type 2 wrong) beside the correct answer, analysis, key point and the user's
 * answer.
 */
package com.ralmelio.edrmd.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.event.TestCommit;
import com.ralmelio.edrmd.holder.NoteTestHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.TestBean;
import com.ralmelio.edrmd.responsetentity.TestOpstionBean;
import com.ralmelio.edrmd.responsetentity.TestValidateBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.ReprotActivity;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 惰性加载
 */
public class SubLazyFragment extends LazyFragment implements ItemOnClick {

    /**
     * These view fields are package-visible so SubLazyFragment_ViewBinding can assign them on
     * bind; unbind sets them back to null, so they are null after onDestroyView.
     */
    TextView test_type_tv;//题目类型
    TextView current_number_tv;//当前题号
    TextView tvTestTitle;
    RelativeLayout rlTestAnswer;
    TextView tvTestCorrect;//正确答案
    TextView analysis_tv;//题目解析
    TextView keyPoint_tv;//关联考点
    NestedScrollView nestedScrollView;
    Button refresh_bt;
    TextView tvTestMyanswer;
    Button tv_test_submit;
    RecyclerView test_recycler;
    private Unbinder unbinder;
    private String noteId;
    private String sort;
    /**
     * Kept as a String because getInstance stores it that way; it is used only in the "sort/total"
     * label.
     */
    private String total;
    private BaseRecyclerAdapter<TestOpstionBean> adapter;
    /**
     * Backing rows for the adapter; each successful load handler appends one row per option string
     * and hands the list to the adapter.
     */
    private List<TestOpstionBean> testList = new ArrayList<>();
    List<Integer> myanswers = new ArrayList<>();//用户的答案，从1开始的选项序号
    /**
     * Read with a default of -1, so any value other than 1 loads a new question.
     */
    private int type;//1为错题练习
    /**
     * Derived from the loaded question: type 1 means single choice, any other value means multiple
     * choice.
     */
    private boolean isSingleSelect;//是否是单选
    /**
     * Set by whichever load succeeds; it is sent to the report screen and to the validation
     * request.
     */
    private String TestId;
    /**
     * Once true, option taps and commit return immediately; it is set by a successful validation
     * or by loading a missed question.
     */
    private boolean isCommit;
    private View view;

    /**
     * Packs the arguments onCreateView reads back; total becomes a String, so a total of 20 is
     * stored as "20".
     */
    public SubLazyFragment getInstance(String noteId, String sort, int total, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("noteId", noteId);
        bundle.putString("sort", sort);
        bundle.putString("total", String.valueOf(total));
        bundle.putInt("type", type);
        SubLazyFragment fragment = new SubLazyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is read without a null check, so the fragment must be created through
        // getInstance or with an equivalent bundle.
        view = inflater.inflate(R.layout.fragment_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        noteId = arguments.getString("noteId");
        sort = arguments.getString("sort");
        total = arguments.getString("total");
        type = arguments.getInt("type", -1);
        test_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each option row is built by NoteTestHolder from item_option, and row clicks come back to
        // this fragment through onClickCallbaclk.
        adapter = new BaseRecyclerAdapter<>(R.layout.item_option, NoteTestHolder.class);
        test_recycler.setAdapter(adapter);
        adapter.setItemOnClick(this);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initdata();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Also called by the refresh button after a failed load, so it re-runs the same mode's
     * request.
     */
    private void initdata() {
        if (type == 1) {
            loadErrorTopic();
        } else {
            loadNewTopic();
        }
    }


    /**
     * The binding class wires this to the report, refresh and submit views; any other id does
     * nothing.
     */
    void onClickbt(View view) {
        switch (view.getId()) {
            case R.id.report_tv://举报
                Intent intent = new Intent(getActivity(), ReprotActivity.class);
                intent.putExtra("testId", TestId);
                startActivity(intent);
                break;
            case R.id.refresh_bt://重新加载
                initdata();
                break;
            case R.id.tv_test_submit://提交
                commit();
                break;
        }
    }

    /**
     * 初始化
     */
    private void loadNewTopic() {
        // The body holds the stored user id and token (empty string when absent), the note id, the
        // sort position, the client name and the app version name.
        String url = "https://app.example/eDrMd_App/test/v3.0/getSingleTest/";
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(getContext(), "userId", ""));
        params.put("token", SPUtils.get(getContext(), "usertoken", ""));
        params.put("noteId", noteId);
        params.put("sort", sort);
        params.put("client", "android");
        params.put("version", APKVersionCodeUtils.getVerName(getContext()));
        MyApplication.myOkHttp.post()
                .url(url)
                .jsonParams(GsonUtil.mapToJson(params))
                .enqueue(new GsonResponseHandler<BaseRespose<TestBean>>() {

                    @Override
                    public void onSuccess(int statusCode, BaseRespose<TestBean> response) {
                        // The response can arrive after onDestroyView, when the bound views are
                        // null, so the handler stops if the fragment has no view.
                        if(getView() == null){
                            return;
                        }
                        if (response.success()) {
                            if (response.getData() != null) {
                                // The scroll view is shown before testData is checked, so a
                                // response without test data leaves an empty question page
                                // visible.
                                nestedScrollView.setVisibility(View.VISIBLE);
                                refresh_bt.setVisibility(View.GONE);
                                TestBean.TestDataBean testData = response.getData().getTestData();
                                if (testData == null) {
                                    return;
                                }
                                TestId = testData.getTestId();
                                if (response.getData().getTestData().getType() == 1) {
                                    isSingleSelect = true;
                                } else {
                                    isSingleSelect = false;
                                }
                                // The header text depends on isSingleSelect, so it must be
                                // computed before this line.
                                test_type_tv.setText("选择题" + (isSingleSelect ? "（单选）" : "（多选）"));
                                current_number_tv.setText(sort + "/" + total);
                                if (tvTestTitle != null) {
                                    tvTestTitle.setText(testData.getSort() + " 、 " + testData.getTitle());
                                }
                                // Each option string becomes a fresh row whose select flag and
                                // mark type are left at their defaults.
                                for (String option : testData.getOptions()) {
                                    TestOpstionBean testOpstionBean = new TestOpstionBean();
                                    testOpstionBean.setTestOption(option);
                                    testList.add(testOpstionBean);
                                }
                                adapter.setData(testList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // The toast runs before the view check, so the error is shown even when
                        // the page is gone; otherwise the content is hidden and the refresh button
                        // offered.
                        ToastUtils.showToast(error_msg + statusCode);
                        if(getView() == null){
                            return;
                        }
                        nestedScrollView.setVisibility(View.GONE);
                        refresh_bt.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 错题练习
     */
    private void loadErrorTopic() {
        // This missed-question endpoint also returns the user's earlier picks, so the page is
        // rendered directly in its submitted state.
        String url = "https://app.example/eDrMd_App/test/v3.0/getErrorTest";
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(getContext(), "userId", ""));
        params.put("token", SPUtils.get(getContext(), "usertoken", ""));
        params.put("noteId", noteId);
        params.put("sort", sort);
        params.put("client", "android");
        params.put("version", APKVersionCodeUtils.getVerName(getContext()));
        MyApplication.myOkHttp.post()
                .url(url)
                .jsonParams(GsonUtil.mapToJson(params))
                .enqueue(new GsonResponseHandler<BaseRespose<TestBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<TestBean> response) {
                        if(getView() == null){
                            return;
                        }
                        if (response.success()) {
                            TestBean testBean = response.getData();
                            if (testBean == null) {
                                return;
                            }
                            TestBean.TestDataBean testData = testBean.getTestData();
                            if (testData == null) {
                                return;
                            }
                            TestId = testData.getTestId();
                            if (testData.getType() == 1) {
                                isSingleSelect = true;
                            } else {
                                isSingleSelect = false;
                            }
                            test_type_tv.setText("选择题" + (isSingleSelect ? "（单选）" : "（多选）"));
                            current_number_tv.setText(sort + "/" + total);
                            if (tvTestTitle != null) {
                                tvTestTitle.setText(testData.getSort() + " 、 " + testData.getTitle());
                            }
                            for (String option : testData.getOptions()) {
                                TestOpstionBean testOpstionBean = new TestOpstionBean();
                                testOpstionBean.setTestOption(option);
                                testList.add(testOpstionBean);
                            }
                            adapter.setData(testList);
                            //显示提交后的页面
                            isCommit = true;
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("正确答案：");
                            // Option numbers are 1-based, so tag is indexed by number minus one;
                            // answer 3 reads tag[2].
                            String[] tag = getContext().getResources().getStringArray(R.array.tag);
                            // When answers is null, the answer panel stays hidden and no option is
                            // marked.
                            if (testData.getAnswers() != null) {
                                rlTestAnswer.setVisibility(View.VISIBLE);
                                myanswers.clear();
                                if (testBean.getUserOptions() != null) {
                                    myanswers.addAll(testBean.getUserOptions());
                                }
                                // For each correct answer, every user pick that matches it gets
                                // type 1, and a non-matching pick gets type 2 only if it is still
                                // 0. For example, answers [1,3] and picks [1,2] mark option 1 as
                                // correct and option 2 as wrong, while option 3, which was not
                                // picked, stays unmarked.
                                for (int i = 0; i < testData.getAnswers().size(); i++) {
                                    //正确选项
                                    stringBuffer.append(tag[testData.getAnswers().get(i) - 1]);
                                    // Separators go between entries only, so [2,4] renders as two
                                    // tags joined by one separator.
                                    if (i != testData.getAnswers().size() - 1) {
                                        stringBuffer.append("，");
                                    }
                                    for (int j = 0; j < myanswers.size(); j++) {
                                        if (myanswers.get(j) == testData.getAnswers().get(i)) {
                                            testList.get(myanswers.get(j) - 1).setType(1);
                                        } else {
                                            if (testList.get(myanswers.get(j) - 1).getType() == 0) {
                                                testList.get(myanswers.get(j) - 1).setType(2);
                                            }
                                        }
                                    }
                                }
                                // Passed again after marking so the adapter redraws rows with
                                // their new types.
                                adapter.setData(testList);
                                tvTestCorrect.setText(stringBuffer);
                                // A missing or empty analysis is replaced by a centered gray
                                // placeholder; the key point below follows the same rule.
                                if (testData.getAnalysis() != null && !testData.getAnalysis().isEmpty()) {
                                    analysis_tv.setGravity(Gravity.NO_GRAVITY);
                                    analysis_tv.setText(testData.getAnalysis());
                                } else {
                                    analysis_tv.setGravity(Gravity.CENTER);
                                    analysis_tv.setTextColor(Color.parseColor("#999999"));
                                    analysis_tv.setText("暂无答案解析");
                                }
                                if (testData.getKeyPoint() != null && !testData.getKeyPoint().isEmpty()) {
                                    keyPoint_tv.setGravity(Gravity.NO_GRAVITY);
                                    keyPoint_tv.setText(testData.getKeyPoint());
                                } else {
                                    keyPoint_tv.setGravity(Gravity.CENTER);
                                    keyPoint_tv.setTextColor(Color.parseColor("#999999"));
                                    keyPoint_tv.setText("暂无关联考点");
                                }

                                StringBuffer stringBuffer1 = new StringBuffer();
                                // Lists the user's picks in myanswers order; with no picks, the
                                // label shows only its prefix.
                                for (int i = 0; i < myanswers.size(); i++) {
                                    //用户选项
                                    stringBuffer1.append(tag[myanswers.get(i) - 1]);
                                    if (i != myanswers.size() - 1) {
                                        stringBuffer1.append("，");
                                    }
                                }
                                tvTestMyanswer.setText("我的答案：" + stringBuffer1.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg + statusCode);
                        if(getView() == null){
                            return;
                        }
                        nestedScrollView.setVisibility(View.GONE);
                        refresh_bt.setVisibility(View.VISIBLE);
                    }
                });
    }


    /**
     * 提交
     */
    private void commit() {
        // Blocks a second submission and any submission on a missed question shown in its
        // submitted state.
        if (isCommit) {
            return;
        }
        if (myanswers.size() == 0) {
            ToastUtils.showToast("答案不能为空");
            return;
        }
        String url = "https://app.example/eDrMd_App/test/v3.0/validate";
        //答案通用
        Map params = new HashMap<>();
        params.put("userId", SPUtils.get(getContext(), "userId", ""));
        params.put("token", SPUtils.get(getContext(), "usertoken", ""));
        params.put("testId", TestId);
        // Sends the picks as 1-based option numbers, matching how the answers in the response are
        // indexed.
        params.put("options", GsonUtil.listToJson(myanswers));
        params.put("version", APKVersionCodeUtils.getVerName(getContext()));
        params.put("client", "android");

        MyApplication.myOkHttp.post()
                .url(url)
                .jsonParams(GsonUtil.mapToJson(params))
                .enqueue(new GsonResponseHandler<TestValidateBean>() {
                    @Override
                    public void onSuccess(int statusCode, TestValidateBean response) {
                        if(getView() == null){
                            return;
                        }
                        String status = response.getStatus();
                        // Only status "0000" is treated as success; any other status is shown in a
                        // toast and leaves the page unlocked.
                        switch (status) {
                            case "0000":
                                TestValidateBean.DataBean testData = response.getData();
                                isCommit = true;
                                // The event carries whether the answer was right, so listeners
                                // elsewhere can react to the result.
                                EventBus.getDefault().post(new TestCommit(testData.isResult()));
                                tv_test_submit.setEnabled(false);
                                rlTestAnswer.setVisibility(View.VISIBLE);
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("正确答案：");
                                String[] tag = getContext().getResources().getStringArray(R.array.tag);
                                // This brace-less if guards only the marking branch below; the
                                // answer, analysis, key point and my-answer labels are set even
                                // when answers is null.
                                if (testData.getAnswers() != null)
                                    if (testData.isResult()) {//答对啦
                                        // On a right answer, every correct option gets type 1;
                                        // adapter.getData is the list the rows draw from, so
                                        // notifyDataSetChanged shows the change.
                                        for (int i = 0; i < testData.getAnswers().size(); i++) {
                                            //正确选项
                                            stringBuffer.append(tag[testData.getAnswers().get(i) - 1]);
                                            if (i != testData.getAnswers().size() - 1) {
                                                stringBuffer.append(",");
                                            }
                                            adapter.getData().get(testData.getAnswers().get(i) - 1).setType(1);
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {//答错啦
                                        //服务器给的答案
                                        for (int i = 0; i < testData.getAnswers().size(); i++) {
                                            //正确选项
                                            stringBuffer.append(tag[testData.getAnswers().get(i) - 1]);
                                            if (i != testData.getAnswers().size() - 1) {
                                                stringBuffer.append("，");
                                            }
                                            // A correct option is set to type 1 unless an earlier
                                            // pass already marked it wrong. For example, answer
                                            // [2] with picks [1,3] marks option 2 as correct and
                                            // options 1 and 3 as wrong.
                                            if (adapter.getData().get(testData.getAnswers().get(i) - 1).getType() == 0) {
                                                //不是错误项
                                                adapter.getData().get(testData.getAnswers().get(i) - 1).setType(1);
                                            }
                                            //判断用户的每一个答案，如果相同，就标为正确，反之标为错误
                                            for (int j = 0; j < myanswers.size(); j++) {
                                                // A pick equal to the current correct answer is
                                                // forced to type 1, even if it was marked wrong
                                                // while an earlier answer was being checked.
                                                if (myanswers.get(j) == testData.getAnswers().get(i)) {
                                                    adapter.getData().get(myanswers.get(j) - 1).setType(1);
                                                } else {
                                                    if (adapter.getData().get(myanswers.get(j) - 1).getType() == 0) {
                                                        adapter.getData().get(myanswers.get(j) - 1).setType(2);
                                                    }
                                                }
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                tvTestCorrect.setText(stringBuffer);
                                if (testData.getAnalysis() != null && !testData.getAnalysis().isEmpty()) {
                                    analysis_tv.setGravity(Gravity.NO_GRAVITY);
                                    analysis_tv.setText(testData.getAnalysis());
                                } else {
                                    analysis_tv.setGravity(Gravity.CENTER);
                                    analysis_tv.setTextColor(Color.parseColor("#999999"));
                                    analysis_tv.setText("暂无答案解析");
                                }
                                if (testData.getKeyPoint() != null && !testData.getKeyPoint().isEmpty()) {
                                    keyPoint_tv.setGravity(Gravity.NO_GRAVITY);
                                    keyPoint_tv.setText(testData.getKeyPoint());
                                } else {
                                    keyPoint_tv.setGravity(Gravity.CENTER);
                                    keyPoint_tv.setTextColor(Color.parseColor("#999999"));
                                    keyPoint_tv.setText("暂无关联考点");
                                }

                                StringBuffer stringBuffer1 = new StringBuffer();
                                for (int i = 0; i < myanswers.size(); i++) {
                                    //用户选项
                                    stringBuffer1.append(tag[myanswers.get(i) - 1]);
                                    if (i != myanswers.size() - 1) {
                                        stringBuffer1.append("，");
                                    }
                                }
                                tvTestMyanswer.setText("我的答案：" + stringBuffer1.toString());
                                break;
                            default:
                                ToastUtils.showToast("提交失败：" + status);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Only a toast is shown; isCommit stays false, so the user can submit
                        // again.
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view, which is why the network callbacks check getView first.
        unbinder.unbind();
    }

    @Override
    public void onClickCallbaclk(int position) {
        if (isCommit) {
            return;
        }
        adapter.notifyDataSetChanged();
        myanswers.clear();
        // Single choice keeps exactly the tapped row selected; tapping position 2 leaves myanswers
        // as [3].
        if (isSingleSelect) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == position) {
                    adapter.getData().get(i).setSelect(true);
                    myanswers.add(i + 1);
                } else {
                    adapter.getData().get(i).setSelect(false);
                }
            }
        } else {
            // Multiple choice toggles the tapped row and then collects all selected rows in option
            // order, so selected positions 0 and 2 give [1,3].
            adapter.getData().get(position).setSelect(!adapter.getData().get(position).isSelect());
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    myanswers.add(i + 1);
                }
            }
        }
        // Submit is enabled only while at least one option is picked.
        if (myanswers.size() > 0) {
            tv_test_submit.setEnabled(true);
        } else {
            tv_test_submit.setEnabled(false);
        }
    }

    /**
     * Lets outside code see whether this question is locked as answered.
     */
    public boolean isCommit() {
        return isCommit;
    }
}
