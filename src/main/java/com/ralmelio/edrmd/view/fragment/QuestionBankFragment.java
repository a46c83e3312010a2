/*
 * Shows one question-bank question inside a lazily loaded fragment: it fetches the question for a
 * chapter and position, lets the user pick options, submits them for checking and toggles a
 * favourite flag. When the fragment becomes visible, loadNewTopic either redraws the cached `data`
 * or fetches it, and loadData turns it into a list of option beans. Each option bean has a type of
 * 0 (plain), 1 (correct) or 2 (wrong) and is handed to the adapter. Taps rebuild `myanswers` as
 * 1-based option numbers, and commit posts them. On success, commit marks the options, posts a
 * TestCommit event and writes the result back into `data`, so a later redraw from the cache shows
 * the answered state. The shared `isCommit` flag blocks further selection and resubmission, and
 * the switch stores a display mode in preferences and forces a refetch.
 */
package com.ralmelio.edrmd.view.fragment;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.ralmelio.edrmd.view.activity.QuestionBankReprotActivity;
import com.ralmelio.edrmd.view.activity.QuestionCardActivity;
import com.duma.ld.mylibrary.SwitchView;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestionBankFragment extends LazyFragment implements ItemOnClick, SwitchView.onClickCheckedListener {

    private View view;
    /**
     * Released in onDestroyView, after which the bound view fields can no longer be used.
     */
    private Unbinder unbinder;

    @BindView(R.id.collection_img)
    ImageView collection_img;

    @BindView(R.id.tv_test_type)
    TextView test_type_tv;

    @BindView(R.id.current_number_tv)
    TextView current_number_tv;

    TextView tvTestTitle;

    @BindView(R.id.rvTestOption)
    RecyclerView test_recycler;

    @BindView(R.id.tv_test_submit)
    Button tv_test_submit;

    @BindView(R.id.tv_test_correct)
    TextView tvTestCorrect;

    @BindView(R.id.tv_test_myanswer)
    TextView tvTestMyanswer;

    @BindView(R.id.layout_correct)
    RelativeLayout rlTestAnswer;

    /**
     * Its data list is the `testList` built by loadData, and commit changes those beans in place
     * through getData() before calling notifyDataSetChanged.
     */
    private BaseRecyclerAdapter<TestOpstionBean> adapter;
    /**
     * Taken from the loaded question and sent as testId by the report screen, commit and
     * collection; it stays null until a question has loaded.
     */
    private String TestId;

    @BindView(R.id.switch_view)
    SwitchView switch_view;

    @BindView(R.id.refresh_bt)
    Button refresh_bt;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.analysis_tv)
    TextView analysis_tv;
    @BindView(R.id.keyPoint_tv)
    TextView keyPoint_tv;


    /**
     * Mirrors the server's favourite state for this question; collection uses it to choose the
     * delete or add endpoint and flips it only after a successful response.
     */
    private boolean isCollection;
    /**
     * False only when the question style is exactly "X"; a null or any other style counts as
     * single choice.
     */
    private boolean isSingleSelect;
    private String chapterId;

    /**
     * The question's position, sent in the fetch request and shown as "sort/total"; `total` only
     * feeds that label.
     */
    private String sort;
    private String total;

    /**
     * The 1-based numbers of the selected options, in list order; rebuilt on every tap, sent as
     * the submitted options and cleared when the mode switch is used.
     */
    List<Integer> myanswers = new ArrayList<>();

    /**
     * Set once the question is answered or when mode "1" shows the answer up front; while true,
     * taps and submits are ignored.
     */
    private boolean isCommit;

    /**
     * Preference key for the display mode; onClick writes "1" when the switch is checked and "2"
     * otherwise.
     */
    private final String QIESTION_BANK_MODE = "question_bank_mode";

    private List<TestOpstionBean> testList;
    /**
     * The last question fetched; loadNewTopic reuses it unless a reload is forced, and a
     * successful commit updates its answered flag and user options.
     */
    private QuestionBankTestBean data;

    /**
     * Reads chapterId, sort and total from the arguments, so the fragment must be created with an
     * arguments bundle. It binds the views before wiring the adapter and switch, since both use
     * bound fields, and registers this fragment as their click listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_question_bank, container, false);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        chapterId = bundle.getString("chapterId");
        sort = bundle.getString("sort");
        total = bundle.getString("total");


        test_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter<>(R.layout.item_option, NoteTestHolder.class);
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
     * Runs on every visibility change; because loadNewTopic(false) prefers the cached question,
     * only the first visible pass hits the network and later ones just redraw.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible)
            loadNewTopic(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Routes the bound clicks: the question card screen gets the chapter and is started for a
     * result, and the report screen gets the current question id.
     */
    @OnClick({R.id.collection_layout, R.id.question_card_tv, R.id.refresh_bt, R.id.report_tv, R.id.tv_test_submit})
    void onClickbt(View view1) {
        switch (view1.getId()) {
            case R.id.collection_layout:
                collection();
                break;
            case R.id.question_card_tv:
                Intent intent = new Intent(getActivity(), QuestionCardActivity.class);
                intent.putExtra("chapterId", chapterId);
                startActivityForResult(intent, 200);
                break;
            case R.id.refresh_bt:
                loadNewTopic(true);
                break;
            case R.id.report_tv:
                Intent intent1 = new Intent(getActivity(), QuestionBankReprotActivity.class);
                intent1.putExtra("testId", TestId);
                startActivity(intent1);
                break;
            case R.id.tv_test_submit:
                commit();
                break;
        }
    }


    /**
     * Chooses between cache and network. First visible with `data` null: fetch. Later visible with
     * `data` set: redraw from cache. Refresh button or mode switch (isReLoad true): always fetch,
     * sending the stored user id, token, chapter, position, mode and app version.
     */
    private void loadNewTopic(
            boolean isReLoad) {
        if (data != null && !isReLoad) {
            loadData(data);
        } else {
            Map< String, Object > map = new HashMap<>();

            map.put("userId", SPUtils.get(getContext(), "userId", ""));
            map.put("token", SPUtils.get(getContext(), "usertoken", ""));
            map.put("chapterId", chapterId);
            map.put("sort", sort);
            map.put("client", "android");
            map.put("mode", SPUtils.get(getContext(), QIESTION_BANK_MODE, ""));
            map.put("version", APKVersionCodeUtils.getVerName(getContext()));

            MyApplication.myOkHttp.post()
                    .url("https://app.question-bank.example/app/test/v3.3/common/single")
                    .jsonParams(GsonUtil.mapToJson(map))
                    .enqueue(new GsonResponseHandler< BaseRespose< QuestionBankTestBean > >() {
                        @Override
                        public void onSuccess(int statusCode, BaseRespose< QuestionBankTestBean > response) {
                            // The reply can arrive after the view is destroyed and unbound;
                            // returning here avoids touching view fields that are then gone.
                            if (getView() == null)
                                return;
                            QuestionBankTestBean data = response.getData();
                            // A reply that is unsuccessful or has no data hides the question and
                            // shows the refresh button so the user can try again.
                            if (response.success() && data != null) {

                                QuestionBankFragment.this.data = data;
                                loadData(QuestionBankFragment.this.data);
                            } else {
                                nestedScrollView.setVisibility(View.GONE);
                                refresh_bt.setVisibility(View.VISIBLE);
                            }


                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // The toast is shown before the view check, so it appears even if the
                            // view has already gone.
                            ToastUtils.showToast(error_msg + statusCode);
                            if (getView() == null)
                                return;
                            nestedScrollView.setVisibility(View.GONE);
                            refresh_bt.setVisibility(View.VISIBLE);

                        }
                    });

        }
    }

    /**
     * Always reveals the content first. The stored mode replaces whatever mode the bean carries,
     * so the switch choice decides how the question is drawn. A bean without testData returns
     * early and leaves the widgets unfilled.
     */
    private void loadData(QuestionBankTestBean data) {
        nestedScrollView.setVisibility(View.VISIBLE);
        refresh_bt.setVisibility(View.GONE);
        String mode = (String) SPUtils.get(getContext(), QIESTION_BANK_MODE, "");
        if (mode != null)
            data.setMode(mode);
        QuestionBankTestBean.TestDataBean testData = data.getTestData();
        if (testData == null)
            return;
        this.TestId = testData.getTestId();//习题IDtestId
        this.isCollection = data.isPersonal();//习题是否收藏personal
        String style = data.getTestData().getStyle();
        if (style != null && style.equals("X"))
            isSingleSelect = false;
        else
            isSingleSelect = true;
        // Rebuilt on every call, so option types and selections from an earlier draw are
        // discarded; `myanswers` is not cleared here.
        testList = new ArrayList<>();

        if (testData != null && testData.getOptions() != null) {

            for (String options : testData.getOptions()) {
                TestOpstionBean testOpstionBean = new TestOpstionBean();
                testOpstionBean.setTestOption(options);
                testOpstionBean.setType(0);//(0：未选类型，1：正确类型，2：错误类型)
                testList.add(testOpstionBean);
            }
            List< Integer > answers = data.getTestData().getAnswers();//正确答案
            String[] tags = getContext().getResources().getStringArray(R.array.tag);
            StringBuffer answer_StringBuffer = new StringBuffer();
            answer_StringBuffer.append("正确答案：");
            // Mode "1" shows the answer at once: the question counts as committed, submit is
            // disabled, the user's answer line is blank and every correct option is typed 1.
            if (data.getMode() != null && data.getMode().equals("1")) {
                //              模式1：直接显示正确答案
                isCommit = true;
                switch_view.setChecked(true);
                if (switch_view.getVisibility() != View.VISIBLE)
                    switch_view.setVisibility(View.VISIBLE);
                tv_test_submit.setEnabled(false);
                rlTestAnswer.setVisibility(View.VISIBLE);
                tvTestMyanswer.setText(null);
                // Answers are 1-based option numbers, so label and option index are answer - 1.
                // For example, answers [1,3] give tags[0], "，", tags[2] and mark options 0 and 2
                // as correct. The size check skips marking an answer number larger than the option
                // count.
                for (int i = 0; i < answers.size(); i++) {
                    answer_StringBuffer.append(tags[answers.get(i) - 1]);
                    if (i != answers.size() - 1)
                        answer_StringBuffer.append("，");
                    if (testList.size() >= answers.get(i))
                        testList.get(answers.get(i) - 1).setType(1);
                }
            } else {
                switch_view.setChecked(false);
                if (switch_view.getVisibility() != View.VISIBLE)
                    switch_view.setVisibility(View.VISIBLE);
                // An answered question is redrawn from the server's record: the answer panel is
                // shown, submit is disabled and the saved user options are marked and listed.
                if (data.isAvailable()) {
                    //                  习题已完成
                    this.isCommit = true;
                    tv_test_submit.setEnabled(false);
                    rlTestAnswer.setVisibility(View.VISIBLE);
                    List< Integer > userOptions = data.getUserOptions();
                    if (answers != null && answers.size() > 0) {
                        // A correct result needs only the correct options typed 1, since the
                        // user's picks match them.
                        if (data.isResult()) {
                            for (int i = 0; i < answers.size(); i++) {
                                answer_StringBuffer.append(tags[answers.get(i) - 1]);
                                if (i != answers.size() - 1)
                                    answer_StringBuffer.append("，");
                                if (testList.size() >= answers.get(i))
                                    testList.get(answers.get(i) - 1).setType(1);
                            }
                        } else {
                            // Trace with answers [1,2] and user pick [2]. At i=0, option 0 becomes
                            // 1, and pick 2 does not match 1, so option 1, still 0, becomes 2. At
                            // i=1, option 1 is 2, so the first check skips it, but pick 2 now
                            // matches and sets it to 1. A wrong mark never overwrites a correct
                            // one because it is set only on type 0.
                            for (int i = 0; i < answers.size(); i++) {
                                answer_StringBuffer.append(tags[answers.get(i) - 1]);
                                if (i != answers.size() - 1)
                                    answer_StringBuffer.append("，");
                                if (testList.size() >= answers.get(i) && testList.get(answers.get(i) - 1).getType() == 0) {
                                    testList.get(answers.get(i) - 1).setType(1);
                                }
                                for (int j = 0; j < userOptions.size(); j++) {
                                    if (userOptions.get(j) == answers.get(i)) {
                                        testList.get(userOptions.get(j) - 1).setType(1);
                                    } else {
                                        if (testList.get(userOptions.get(j) - 1).getType() == 0)
                                            testList.get(userOptions.get(j) - 1).setType(2);
                                    }
                                }
                            }
                        }
                    }
                    // Builds the "my answer" line from the saved picks with the same 1-based label
                    // lookup.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < userOptions.size(); i++) {
                        stringBuffer.append(tags[userOptions.get(i) - 1]);
                        if (i != userOptions.size() - 1)
                            stringBuffer.append("，");
                    }
                    tvTestMyanswer.setText("我的答案：" + stringBuffer.toString());
                } else {
                    //              习题未完成
                    this.isCommit = false;
                    rlTestAnswer.setVisibility(View.GONE);
                    tv_test_submit.setEnabled(true);
                }
            }
            tvTestCorrect.setText(answer_StringBuffer);
            //          习题选项答案
            adapter.setData(testList);

            // A missing or empty analysis shows a centred grey placeholder instead of blank space;
            // the key-point block below follows the same rule.
            if (testData.getAnalysis() == null || testData.getAnalysis().isEmpty()) {

                analysis_tv.setGravity(Gravity.CENTER);
                analysis_tv.setTextColor(Color.parseColor("#999999"));
                analysis_tv.setText("暂无答案解析");
            } else {
                analysis_tv.setGravity(Gravity.NO_GRAVITY);

                analysis_tv.setText(testData.getAnalysis());
            }

            if (testData.getKeyPoint() == null || testData.getKeyPoint().isEmpty()) {

                keyPoint_tv.setGravity(Gravity.CENTER);
                keyPoint_tv.setTextColor(Color.parseColor("#999999"));
                keyPoint_tv.setText("暂无关联考点");
            } else {
                keyPoint_tv.setGravity(Gravity.NO_GRAVITY);

                keyPoint_tv.setText(testData.getKeyPoint());
            }

            // The header uses the raw style string, and the counter uses the sort and total from
            // the arguments rather than from the server.
            test_type_tv.setText("选择题 (" + style+ "型)");
            current_number_tv.setText(sort + "/" + total);
            if (tvTestTitle != null)
                tvTestTitle.setText(data.getTestData().getSort() + " 、 " + data.getTestData().getTitle());
            // Draws the favourite icon from the flag just read, so a redraw from the cache keeps
            // the icon in step.
            if (isCollection)
                collection_img.setImageResource(R.drawable.collection_log);
            else
                collection_img.setImageResource(R.drawable.collection_normal_log);
        }
    }


    /**
     * Does nothing once committed. With no selection it shows a toast and stops. Otherwise it
     * posts the question id with `myanswers` serialised to a JSON string and nested as the options
     * value inside the JSON body.
     */
    private void commit() {
        if (isCommit)
            return;
        if (myanswers.size() == 0) {
            ToastUtils.showToast("答案不能为空");
            return;
        } else {
            Map< String, Object > map = new HashMap<>();
            map.put("userId", SPUtils.get(getContext(), "userId", ""));
            map.put("token", SPUtils.get(getContext(), "usertoken", ""));
            map.put("testId", TestId);
            map.put("options", GsonUtil.listToJson(myanswers));
            map.put("version", APKVersionCodeUtils.getVerName(getContext()));
            map.put("client", "android");
            MyApplication.myOkHttp.post()
                    .url("https://app.question-bank.example/app/test/v3.3/validate")
                    .jsonParams(GsonUtil.mapToJson(map))
                    .enqueue(new GsonResponseHandler< TestValidateBean >() {
                        @Override
                        public void onSuccess(int statusCode, TestValidateBean response) {
                            if (getView() == null)
                                return;
                            // Only status "0000" counts as accepted; any other status just shows
                            // it in a toast and leaves the question open for another try.
                            switch (response.getStatus()) {
                                case "0000":
                                    TestValidateBean.DataBean data = response.getData();
                                    isCommit = true;
                                    // Posts the result on the default EventBus so that subscribers
                                    // elsewhere learn whether the answer was right.
                                    EventBus.getDefault().post(new TestCommit(data.isResult()));
                                    tv_test_submit.setEnabled(false);
                                    rlTestAnswer.setVisibility(View.VISIBLE);
                                    StringBuffer stringBuffer = new StringBuffer();
                                    stringBuffer.append("正确答案：");
                                    String[] tags = getContext().getResources().getStringArray(R.array.tag);
                                    if (data.getAnswers() != null) {


                                        // Applies the same marking rules as loadData, but to the
                                        // adapter's live list and with `myanswers` as the user's
                                        // picks, then notifies the adapter so the colours redraw.
                                        if (data.isResult()) {
                                            for (int i = 0; i < data.getAnswers().size(); i++) {
                                                stringBuffer.append(tags[data.getAnswers().get(i) - 1]);
                                                if (i != data.getAnswers().size() - 1)
                                                    stringBuffer.append("，");
                                                if (adapter.getData().size() >= data.getAnswers().get(i))
                                                    adapter.getData().get(data.getAnswers().get(i) - 1).setType(1);
                                            }
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            // Same wrong-answer trace as in loadData: correct
                                            // options are typed 1 first, and a picked option is
                                            // typed 2 only while it is still 0, so a later match
                                            // can still promote it to 1.
                                            for (int i = 0; i < data.getAnswers().size(); i++) {
                                                stringBuffer.append(tags[data.getAnswers().get(i) - 1]);
                                                if (i != data.getAnswers().size() - 1)
                                                    stringBuffer.append("，");
                                                if (adapter.getData().size() >= data.getAnswers().get(i) && adapter.getData().get(data.getAnswers().get(i) - 1).getType() == 0) {
                                                    adapter.getData().get(data.getAnswers().get(i) - 1).setType(1);
                                                }
                                                for (int j = 0; j < myanswers.size(); j++) {
                                                    if (myanswers.get(j) == data.getAnswers().get(i)) {
                                                        adapter.getData().get(myanswers.get(j) - 1).setType(1);
                                                    } else {
                                                        if (adapter.getData().get(myanswers.get(j) - 1).getType() == 0)
                                                            adapter.getData().get(myanswers.get(j) - 1).setType(2);
                                                    }
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                    tvTestCorrect.setText(stringBuffer);
                                    if (data.getAnalysis() == null || data.getAnalysis().isEmpty()) {

                                        analysis_tv.setGravity(Gravity.CENTER);
                                        analysis_tv.setTextColor(Color.parseColor("#999999"));
                                        analysis_tv.setText("暂无答案解析");
                                    } else {
                                        analysis_tv.setGravity(Gravity.NO_GRAVITY);

                                        analysis_tv.setText(data.getAnalysis());
                                    }

                                    if (data.getKeyPoint() == null || data.getKeyPoint().isEmpty()) {

                                        keyPoint_tv.setGravity(Gravity.CENTER);
                                        keyPoint_tv.setTextColor(Color.parseColor("#999999"));
                                        keyPoint_tv.setText("暂无关联考点");
                                    } else {
                                        keyPoint_tv.setGravity(Gravity.NO_GRAVITY);

                                        keyPoint_tv.setText(data.getKeyPoint());
                                    }

                                    StringBuffer myStringBuffer = new StringBuffer();
                                    for (int i = 0; i < myanswers.size(); i++) {
                                        myStringBuffer.append(tags[myanswers.get(i) - 1]);
                                        if (i != myanswers.size() - 1)
                                            myStringBuffer.append("，");
                                    }
                                    tvTestMyanswer.setText("我的答案：" + myStringBuffer.toString());
                                    // Writes the outcome back into the cached question through the
                                    // outer reference, because the local `data` here is the
                                    // validation payload. Later visibility changes then redraw the
                                    // answered state from the cache without a refetch.
                                    QuestionBankFragment.this.data.setAvailable(true);
                                    QuestionBankFragment.this.data.setUserOptions(myanswers);
                                    break;
                                default:
                                    ToastUtils.showToast("提交失败：" + response.getStatus());
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            // A network failure only shows a toast; `isCommit` stays false, so the
                            // user can submit again.
                            ToastUtils.showToast(error_msg + statusCode);

                        }
                    });
        }

    }

    private void setAnswer() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * `position` is the 0-based list index, and `myanswers` stores position + 1. Single choice:
     * tapping position 2 selects only that option and gives [3]. Multiple choice: the tapped
     * option toggles and the list is rebuilt in order, so options 0 and 2 selected give [1,3].
     * Submit stays enabled only while something is selected.
     */
    @Override
    public void onClickCallbaclk(int position) {
        if (isCommit)
            return;
        adapter.notifyDataSetChanged();
        myanswers.clear();
        //单选
        if (isSingleSelect) {
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (j == position) {
                    adapter.getData().get(j).setSelect(true);

                    myanswers.add(j + 1);
                } else
                    adapter.getData().get(j).setSelect(false);
            }
        } else {
            //多选
            adapter.getData().get(position).setSelect(!adapter.getData().get(position).isSelect());
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (adapter.getData().get(j).isSelect())
                    myanswers.add(j + 1);
            }
        }
        if (myanswers.size() > 0)
            tv_test_submit.setEnabled(true);
        else
            tv_test_submit.setEnabled(false);
    }

    /**
     * Exposes the committed flag to code outside this fragment.
     */
    public boolean isCommit() {
        return isCommit;
    }

    /**
     * Adds or removes the favourite with a fixed type of 1, using the current `isCollection` to
     * pick the endpoint. The flag and icon flip only when the server reports success; a failed
     * request leaves both unchanged.
     */
    private void collection() {
        Map< String, Object > map = new HashMap<>();
        map.put("userId", SPUtils.get(getContext(), "userId", ""));
        map.put("token", SPUtils.get(getContext(), "usertoken", ""));
        map.put("testId", TestId);
        map.put("client", "android");
        map.put("type", 1);
        map.put("version", APKVersionCodeUtils.getVerName(getContext()));
        MyApplication.myOkHttp.post()
                .url(isCollection ? "https://app.question-bank.example/app/test/v3.3/personal/delete"
                        : "https://app.question-bank.example/app/test/v3.3/personal/add")
                .jsonParams(GsonUtil.mapToJson(map))
                .enqueue(new GsonResponseHandler< BaseRespose< TestBean > >() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose< TestBean > response) {
                        if (getView() == null)
                            return;
                        if (!response.success())
                            return;
                        isCollection = !isCollection;
                        if (isCollection)
                            collection_img.setImageResource(R.drawable.collection_log);
                        else
                            collection_img.setImageResource(R.drawable.collection_normal_log);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg + statusCode);

                    }
                });

    }

    /**
     * Called by the switch: checked stores mode "1" (answer shown up front), unchecked stores "2".
     * Clearing the selection and forcing a refetch lets loadData redraw the question under the new
     * mode.
     */
    @Override
    public void onClick() {
        String mode = switch_view.isChecked() ? "1" : "2";
        SPUtils.put(getContext(), QIESTION_BANK_MODE, mode);
        myanswers.clear();
        loadNewTopic(true);
    }
}
