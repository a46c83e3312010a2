/*
 * Shows one saved multiple-choice question for a chapter, at the position passed in the arguments.
 * It lets the user pick options and submit them for checking, and it adds or removes the question
 * from the saved list. When the fragment becomes visible, loadNewTopic fetches the question over
 * HTTP or reuses the cached data, and loadData turns it into option beans and fills the answer,
 * analysis and key-point views. Option taps build myanswers; commit sends them, marks the options,
 * posts a TestCommit event and writes the answered state back into data. The shared isCommit flag
 * blocks further taps and resubmission once answers are shown.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.event.TestCommit;
import com.ralmelio.edrmd.holder.NoteTestHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.QuestionBankTestBean;
import com.ralmelio.edrmd.responsetentity.TestBean;
import com.ralmelio.edrmd.responsetentity.TestOpstionBean;
import com.ralmelio.edrmd.responsetentity.TestValidateBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.LazyFragment;
import com.ralmelio.edrmd.view.activity.CollectionCardActivity;
import com.ralmelio.edrmd.view.activity.QuestionBankReprotActivity;
import com.duma.ld.mylibrary.SwitchView;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏
 */
public class CollectionTestFragment extends LazyFragment implements ItemOnClick, SwitchView.onClickCheckedListener {

    /**
     * Root view inflated in onCreateView; unbinder releases the ButterKnife bindings in
     * onDestroyView, which nulls the bound views, so async callbacks check getView() before
     * touching them.
     */
    private View view;
    private Unbinder unbinder;
    /**
     * 1-based positions of the currently selected options, rebuilt from scratch on each option tap
     * and sent as the "options" list by commit; for example, selecting the first and third options
     * gives [1, 3].
     */
    List<Integer> myanswers = new ArrayList<>();
    /**
     * Chosen in loadData: false only when the question style is "X", so taps toggle options;
     * otherwise each tap replaces the previous choice.
     */
    private boolean isSingleSelect;
    /**
     * One bean per option string, in server order, so index i holds option i+1; its type starts at
     * 0 and is set to 1 or 2 when answers are shown.
     */
    private List<TestOpstionBean> testList;
    /**
     * Holds the same beans as testList after setData; commit and onClickCallbaclk change them
     * through getData() and then refresh.
     */
    private BaseRecyclerAdapter<TestOpstionBean> adapter;

    /**
     * Saved state of the current question, taken from data.isPersonal() in loadData and flipped
     * only after a successful add or delete request.
     */
    private boolean isCollection;
    /**
     * True once answers are displayed (mode "1", an answered question, or a successful submit);
     * while true, option taps and commit return at once.
     */
    private boolean isCommit;
    /**
     * Last loaded question, cached so that becoming visible again redraws it without a request;
     * commit, collection and onClick write their results back into it so the redraw matches what
     * is on screen.
     */
    private QuestionBankTestBean data;
    private String chapterId;
    /**
     * Id of the displayed question, set in loadData and sent by commit, collection and the report
     * screen; it stays null until a question with test data has loaded.
     */
    private String TestId;
    /**
     * sort selects which question of the chapter is requested and is shown with total as a
     * counter, e.g. sort "3" and total "20" show "3/20".
     */
    private String sort;
    private String total;

    /**
     * Views bound by ButterKnife in onCreateView; they are valid only between bind and unbind.
     */
    @BindView(R.id.nsv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.current_number_tv)
    TextView current_number_tv;
    @BindView(R.id.test_recycler)
    RecyclerView test_recycler;
    @BindView(R.id.refresh_bt)
    Button refresh_bt;
    @BindView(R.id.rl_test_answer)
    RelativeLayout rlTestAnswer;
    @BindView(R.id.tv_test_submit)
    Button tv_test_submit;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.collection_img)
    ImageView collection_img;
    @BindView(R.id.test_type_tv)
    TextView test_type_tv;
    @BindView(R.id.analysis_tv)
    TextView analysis_tv;
    @BindView(R.id.keyPoint_tv)
    TextView keyPoint_tv;
    @BindView(R.id.switch_view)
    SwitchView switch_view;
    @BindView(R.id.tv_test_myanswer)
    TextView tvTestMyanswer;
    @BindView(R.id.tv_test_correct)
    TextView tvTestCorrect;

    /**
     * Shared-preferences key for the mode string; onClick writes it, and loadData and the request
     * read it.
     */
    private final String QIESTION_BANK_MODE = "question_bank_mode";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_question_bank, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must be present, or getString throws; a missing key leaves the field null, and
        // that null is then sent in requests and shown in the counter.
        Bundle bundle = getArguments();
        chapterId = bundle.getString("chapterId");
        sort = bundle.getString("sort");
        total = bundle.getString("total");
        test_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row is drawn by NoteTestHolder; option taps come back through onClickCallbaclk and
        // switch taps through onClick.
        adapter = new BaseRecyclerAdapter<TestOpstionBean>(R.layout.item_option, NoteTestHolder.class);
        test_recycler.setAdapter(adapter);
        adapter.setItemOnClick(this);
        switch_view.setOnClickCheckedListener(this);
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * 切换时调用
     *
     * @param isVisible 是否可见
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loading happens on every change to visible, not only the first; loadNewTopic(false)
        // reuses the cached question when one exists.
        if (isVisible) {
            loadNewTopic(false);
        }
    }


    /**
     * Click dispatcher for the screen's buttons; the refresh case forces a network reload even
     * when a question is cached.
     */
    void onClickbt(View view) {
        switch (view.getId()) {
            case R.id.question_card_tv://答题卡
                Intent answerCardIntent = new Intent(getActivity(), CollectionCardActivity.class);
                answerCardIntent.putExtra("chapterId", chapterId);
                // The card screen is started for a result with request code 200 and receives the
                // chapter id.
                startActivityForResult(answerCardIntent, 200);
                break;
            case R.id.collection_layout://收藏切换按钮
                collection();
                break;
            case R.id.report_tv:
                //反馈
                Intent intent = new Intent(getActivity(), QuestionBankReprotActivity.class);
                intent.putExtra("testId", TestId);
                startActivity(intent);
                break;
            case R.id.tv_test_submit://交卷
                commit();
                break;
            case R.id.refresh_bt:
                loadNewTopic(true);
                break;
            default:
                break;
        }
    }

    /**
     * 加载新的试题
     */
    private void loadNewTopic(boolean isNetWork) {
        // With a cached question and no forced reload, only the views are redrawn; refresh_bt and
        // the mode switch pass true to always fetch.
        if (data != null && !isNetWork) {
            loadData(data);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(getContext(), "userId", ""));
        map.put("token", SPUtils.get(getContext(), "usertoken", ""));
        map.put("chapterId", chapterId);
        map.put("sort", sort);
        map.put("client", "android");
        // The stored mode string goes with the request; it is empty when the preference was never
        // set.
        map.put("mode", SPUtils.get(getContext(), QIESTION_BANK_MODE, ""));
        map.put("version", APKVersionCodeUtils.getVerName(getContext()));
        MyApplication.myOkHttp.post().url("https://app.quizbank.example/QuizApp/test/v3.3/personal/single").jsonParams(GsonUtil.mapToJson(map)).enqueue(new GsonResponseHandler<BaseRespose<QuestionBankTestBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<QuestionBankTestBean> response) {
                // The response can arrive after the view is destroyed; returning early avoids
                // using unbound views.
                if (getView() == null) {
                    return;
                }
                QuestionBankTestBean data1 = response.getData();
                if (response.success() && data1 != null) {
                    data = data1;
                    loadData(data);
                } else {
                    // A failed or empty response hides the question and shows the refresh button,
                    // so the user can retry with loadNewTopic(true).
                    nestedScrollView.setVisibility(View.GONE);
                    refresh_bt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The toast joins the message and code with no separator, e.g. "error" and 500
                // show "error500"; it is shown even when the view is already gone.
                ToastUtils.showToast(error_msg + statusCode);
                if (getView() == null) {
                    return;
                }
                nestedScrollView.setVisibility(View.GONE);
                refresh_bt.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadData(QuestionBankTestBean data1) {
        nestedScrollView.setVisibility(View.VISIBLE);
        refresh_bt.setVisibility(View.GONE);
        // The locally stored mode overrides the mode in the response, so the switch state chosen
        // in onClick takes effect on the next redraw.
        String moder = (String) SPUtils.get(getContext(), QIESTION_BANK_MODE, "");
        if (moder != null) {
            data1.setMode(moder);
        }
        QuestionBankTestBean.TestDataBean testDataBean = data1.getTestData();
        // Without test data, the scroll view is shown but nothing else is filled and TestId keeps
        // its previous value.
        if (testDataBean == null)
            return;
        TestId = testDataBean.getTestId();

        isCollection = data1.isPersonal();
        // A null style counts as single-select but still prints as "null" in the type label
        // further down.
        String style = data1.getTestData().getStyle();
        if (style != null) {
            if (style.equals("X")) {
                isSingleSelect = false;
            } else {
                isSingleSelect = true;
            }
        } else {
            isSingleSelect = true;
        }
        // A fresh list is built on each call, so types and selections from an earlier draw never
        // carry over.
        testList = new ArrayList<>();
        if (testDataBean != null && testDataBean.getOptions() != null) {
            for (String str : testDataBean.getOptions()) {
                TestOpstionBean testOpstionBean = new TestOpstionBean();
                testOpstionBean.setTestOption(str);
                testOpstionBean.setType(0);
                testList.add(testOpstionBean);
            }
            List<Integer> answers = data1.getTestData().getAnswers();
            String[] arrays = getContext().getResources().getStringArray(R.array.tag);
            StringBuffer correctStrBuffer = new StringBuffer();
            correctStrBuffer.append("正确答案：");
            //是否选择联系模式
            boolean b = data1.getMode() != null && data1.getMode().equals("1");
            if (b) {
                // In mode "1", the correct options are marked and listed without any submission,
                // and the submit button is disabled.
                isCommit = true;
                switch_view.setChecked(true);
                switch_view.setVisibility(View.VISIBLE);
                tv_test_submit.setEnabled(false);
                rlTestAnswer.setVisibility(View.VISIBLE);
                tvTestMyanswer.setText(null);
                // Answers are 1-based and index both the tag labels and testList after subtracting
                // 1, so each must lie between 1 and the size of both; e.g. answers [2] labels with
                // arrays[1] and marks the second option type 1.
                for (int i = 0; i < answers.size(); i++) {
                    correctStrBuffer.append(arrays[answers.get(i) - 1]);
                    if (i != answers.size() - 1) {
                        correctStrBuffer.append("，");
                    }
                    int correctIndex = data1.getTestData().getAnswers().get(i);
                    testList.get(correctIndex - 1).setType(1);
                }
            } else {
                switch_view.setChecked(false);
                switch_view.setVisibility(View.VISIBLE);
                //答过了
                if (data1.isAvailable()) {
                    isCommit = true;
                    tv_test_submit.setEnabled(false);
                    rlTestAnswer.setVisibility(View.VISIBLE);
                    List<Integer> userOptions = data1.getUserOptions();//用户答案
                    if (answers != null && answers.size() > 0) {
                        //答对了
                        if (data1.isResult()) {
                            for (int i = 0; i < answers.size(); i++) {
                                correctStrBuffer.append(arrays[answers.get(i) - 1]);
                                if (i != answers.size() - 1) {
                                    correctStrBuffer.append("，");
                                }
                                int correctIndex = data1.getTestData().getAnswers().get(i);
                                testList.get(correctIndex - 1).setType(1);
                            }
                        } else {//答错了
                            // When it is wrong, correct options become type 1, and chosen options
                            // that are not already marked become type 2. For example, answers [1,
                            // 3] and user options [1, 2] give types 1, 2, 1, 0 for four options.
                            for (int i = 0; i < answers.size(); i++) {
                                correctStrBuffer.append(arrays[answers.get(i) - 1]);
                                if (i != answers.size() - 1) {
                                    correctStrBuffer.append("，");
                                }
                                if (testList.get(answers.get(i) - 1).getType() == 0) {
                                    testList.get(answers.get(i) - 1).setType(1);
                                }
                                for (int j = 0; j < userOptions.size(); j++) {
                                    if (userOptions.get(j) == answers.get(i)) {
                                        testList.get(userOptions.get(j) - 1).setType(1);
                                    } else {
                                        if (testList.get(userOptions.get(j) - 1).getType() == 0) {
                                            testList.get(userOptions.get(j) - 1).setType(2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The user's stored choices are listed with the same tag labels and separator
                    // as the correct answers.
                    StringBuffer myanswerBuffer = new StringBuffer();
                    for (int i = 0; i < userOptions.size(); i++) {
                        myanswerBuffer.append(arrays[userOptions.get(i) - 1]);
                        if (i != userOptions.size() - 1) {
                            myanswerBuffer.append("，");
                        }
                    }
                    tvTestMyanswer.setText("我的答案：" + myanswerBuffer.toString());
                } else {
                    // An unanswered question hides the answer panel and enables submit; commit
                    // itself rejects an empty selection.
                    isCommit = false;
                    rlTestAnswer.setVisibility(View.GONE);
                    tv_test_submit.setEnabled(true);
                }
            }
            // In the unanswered case the buffer holds only the prefix, and it stays hidden inside
            // the panel.
            tvTestCorrect.setText(correctStrBuffer);
            adapter.setData(testList);
            // When analysis or key point is null or empty, a centred grey placeholder is shown
            // instead; the grey colour is not reset when text is present later.
            if (testDataBean.getAnalysis() != null && !testDataBean.getAnalysis().isEmpty()) {
                analysis_tv.setGravity(Gravity.NO_GRAVITY);
                analysis_tv.setText(testDataBean.getAnalysis());
            } else {
                analysis_tv.setGravity(Gravity.CENTER);
                analysis_tv.setTextColor(Color.parseColor("#999999"));
                analysis_tv.setText("暂无答案解析");
            }
            if (testDataBean.getKeyPoint() != null && !testDataBean.getKeyPoint().isEmpty()) {
                keyPoint_tv.setGravity(Gravity.NO_GRAVITY);
                keyPoint_tv.setText(testDataBean.getKeyPoint());
            } else {
                keyPoint_tv.setGravity(Gravity.CENTER);
                keyPoint_tv.setTextColor(Color.parseColor("#999999"));
                keyPoint_tv.setText("暂无关联考点");
            }
            test_type_tv.setText("选择题 (" + style + "型)");
            // The counter comes from the fragment arguments, not from the loaded data.
            current_number_tv.setText(sort + "/" + total);
            if (tvTestTitle != null)
                tvTestTitle.setText(testDataBean.getSort() + " 、 " + testDataBean.getTitle());
            // The icon reflects the saved state read from the response, or the state last written
            // back by collection.
            if (isCollection) {
                collection_img.setImageResource(R.drawable.collection_log);
            } else {
                collection_img.setImageResource(R.drawable.collection_normal_log);
            }
        }

    }


    /**
     * 提交
     */
    private void commit() {
        // Prevents a second submit once answers are shown, whether from a mode-"1" draw, a stored
        // answer or an earlier success.
        if (isCommit) {
            return;
        }
        // An empty selection gives a toast and sends no request.
        if (myanswers.size() == 0) {
            ToastUtils.showToast("答案不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(getContext(), "userId", ""));
        map.put("token", SPUtils.get(getContext(), "usertoken", ""));
        map.put("testId", TestId);
        // The selected positions go as a JSON array string inside the JSON body.
        map.put("options", GsonUtil.listToJson(myanswers));
        map.put("version", APKVersionCodeUtils.getVerName(getContext()));
        map.put("client", "android");
        MyApplication.myOkHttp.post().url("https://app.quizbank.example/QuizApp/test/v3.3/validate").jsonParams(GsonUtil.mapToJson(map)).enqueue(new GsonResponseHandler<TestValidateBean>() {
            @Override
            public void onSuccess(int statusCode, TestValidateBean response) {
                // getContext is needed for the tag array, so both a missing view and a detached
                // fragment stop the update.
                if (getView() == null || getContext() == null) {
                    return;
                }
                String status = response.getStatus();
                // Only status "0000" updates the screen; any other status shows a toast with that
                // status and leaves the question open for another try.
                switch (status) {
                    case "0000":
                        TestValidateBean.DataBean responseData = response.getData();
                        // Set before the views change, so taps made while the result is drawn are
                        // ignored.
                        isCommit = true;
                        // Listeners on the default EventBus receive whether the submitted answer
                        // was correct.
                        EventBus.getDefault().post(new TestCommit(responseData.isResult()));
                        tv_test_submit.setEnabled(false);
                        rlTestAnswer.setVisibility(View.VISIBLE);
                        StringBuffer correctStrBuffer = new StringBuffer();
                        correctStrBuffer.append("正确答案：");
                        String[] arrays = getContext().getResources().getStringArray(R.array.tag);
                        if (responseData.getAnswers() != null) {
                            //答对了
                            if (responseData.isResult()) {
                                for (int i = 0; i < responseData.getAnswers().size(); i++) {
                                    correctStrBuffer.append(arrays[responseData.getAnswers().get(i) - 1]);
                                    if (i != responseData.getAnswers().size() - 1) {
                                        correctStrBuffer.append("，");
                                    }
                                    adapter.getData().get(responseData.getAnswers().get(i) - 1).setType(1);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                for (int i = 0; i < responseData.getAnswers().size(); i++) {
                                    correctStrBuffer.append(arrays[responseData.getAnswers().get(i) - 1]);
                                    if (i != responseData.getAnswers().size() - 1) {
                                        correctStrBuffer.append("，");
                                    }
                                    // Same marking rule as the wrong-answer case in loadData,
                                    // applied to the adapter's beans and the current selection.
                                    if (adapter.getData().get(responseData.getAnswers().get(i) - 1).getType() == 0) {
                                        adapter.getData().get(responseData.getAnswers().get(i) - 1).setType(1);
                                    }
                                    for (int j = 0; j < myanswers.size(); j++) {
                                        if (myanswers.get(j) == responseData.getAnswers().get(i)) {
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
                        }
                        tvTestCorrect.setText(correctStrBuffer);
                        if (responseData.getAnalysis() != null && !responseData.getAnalysis().isEmpty()) {
                            analysis_tv.setGravity(Gravity.NO_GRAVITY);
                            analysis_tv.setText(responseData.getAnalysis());
                        } else {
                            analysis_tv.setGravity(Gravity.CENTER);
                            analysis_tv.setTextColor(Color.parseColor("#999999"));
                            analysis_tv.setText("暂无答案解析");
                        }
                        if (responseData.getKeyPoint() != null && !responseData.getKeyPoint().isEmpty()) {
                            keyPoint_tv.setGravity(Gravity.NO_GRAVITY);
                            keyPoint_tv.setText(responseData.getKeyPoint());
                        } else {
                            keyPoint_tv.setGravity(Gravity.CENTER);
                            keyPoint_tv.setTextColor(Color.parseColor("#999999"));
                            keyPoint_tv.setText("暂无关联考点");
                        }
                        StringBuffer myanswerBuffer = new StringBuffer();
                        for (int i = 0; i < myanswers.size(); i++) {
                            myanswerBuffer.append(arrays[myanswers.get(i) - 1]);
                            if (i != myanswers.size() - 1) {
                                myanswerBuffer.append("，");
                            }
                        }
                        tvTestMyanswer.setText("我的答案：" + myanswerBuffer.toString());
                        // Writing the result into the cached question makes a later cached redraw
                        // take the answered branch and show these options.
                        data.setAvailable(true);
                        data.setUserOptions(myanswers);
                        break;
                    default:
                        ToastUtils.showToast("提交失败 " + status);
                        break;

                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A network failure only shows a toast; isCommit stays false, so the same
                // selection can be submitted again.
                ToastUtils.showToast(error_msg + statusCode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; pending callbacks rely on their getView() checks after
        // this.
        unbinder.unbind();
    }

    /**
     * 选项点击回调
     *
     * @param index 选项位置
     */
    @Override
    public void onClickCallbaclk(int index) {
        // Once answers are shown, the selection can no longer change.
        if (isCommit) {
            return;
        }
        adapter.notifyDataSetChanged();
        myanswers.clear();
        // Single-select clears every other option and keeps only the tapped one, e.g. tapping
        // index 2 gives myanswers [3].
        if (isSingleSelect) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == index) {
                    adapter.getData().get(i).setSelect(true);
                    myanswers.add(i + 1);
                } else {
                    adapter.getData().get(i).setSelect(false);
                }
            }
        } else {
            // Multi-select toggles the tapped option, then rebuilds myanswers in option order from
            // every selected bean, e.g. options 1 and 3 selected give [1, 3] regardless of tap
            // order.
            boolean aBoolean = adapter.getData().get(index).isSelect();
            adapter.getData().get(index).setSelect(!aBoolean);
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelect()) {
                    myanswers.add(i + 1);
                }
            }
        }
        // Submit is enabled only while at least one option is selected.
        if (myanswers.size() > 0) {
            tv_test_submit.setEnabled(true);
        } else {
            tv_test_submit.setEnabled(false);
        }

    }

    /**
     * Tells callers whether answers are currently displayed, so further answering is blocked.
     */
    public boolean isCommit() {
        return isCommit;
    }

    /**
     * 收藏
     */
    private void collection() {
        // Adds or removes the current question from the saved list, depending on isCollection.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(getContext(), "userId", ""));
        map.put("token", SPUtils.get(getContext(), "usertoken", ""));
        map.put("testId", TestId);
        map.put("client", "android");
        map.put("type", 2);
        map.put("version", APKVersionCodeUtils.getVerName(getContext()));
        // The delete endpoint is used while the question is saved and the add endpoint otherwise;
        // the flag changes only after the server reports success.
        MyApplication.myOkHttp.post()
                .url(isCollection ? "https://app.quizbank.example/QuizApp/test/v3.3/personal/delete"
                        : "https://app.quizbank.example/QuizApp/test/v3.3/personal/add")
                .jsonParams(GsonUtil.mapToJson(map)).enqueue(new GsonResponseHandler<BaseRespose<TestBean>>() {
            @Override
            public void onSuccess(int statusCode, BaseRespose<TestBean> response) {
                if (getView() == null) {
                    return;
                }
                if (!response.success()) {
                    ToastUtils.showToast("操作失败");
                    return;
                }
                // Flipping the flag and writing it into the cached data keeps a later cached
                // redraw consistent with the new icon.
                isCollection = !isCollection;
                data.setPersonal(isCollection);
                if (isCollection) {
                    collection_img.setImageResource(R.drawable.collection_log);
                } else {
                    collection_img.setImageResource(R.drawable.collection_normal_log);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast(error_msg + statusCode);
            }
        });
    }

    private void setAnswer() {
    }

    /**
     * 联系模式切换监听
     */
    @Override
    public void onClick() {
        // A checked switch maps to mode "1" and an unchecked one to "2", following the inline
        // comments.
        String mode = "";
        if (switch_view.isChecked()) {
            mode = "1";//联系模式
        } else {
            mode = "2";//考试模式
        }
        // Stored before reloading, so loadData picks the new mode up from preferences and it
        // persists for later questions.
        SPUtils.put(getContext(), QIESTION_BANK_MODE, mode);
        data.setMode(mode);
        // Fetches the question again from the network, and loadData redraws it for the new mode.
        loadNewTopic(true);
    }
}
