/*
 * Shows the question cards of one chapter as a five-column grid and reports the user's choice back
 * to the screen that started it. init binds the views, builds the adapter and only then starts the
 * request, so the response always finds an adapter to fill. Tapping a card finishes with result
 * 200 and the card's index in the "position" extra. Confirming the restart dialog finishes with
 * result 101 and no data. CollectionTestActivity reads these two codes in onActivityResult to jump
 * to a question or to reset the chapter.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.QuestionCardViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseResposeList;
import com.ralmelio.edrmd.responsetentity.QuestionCardBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.TestDialog;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionCardActivity extends BaseActivity implements ItemOnClick {

    RecyclerView nete_recycler;
    TextView head_title;
    TextView right_content;
    TextView left_content;

    private BaseRecyclerAdapter<QuestionCardBean> noteAdapter;

    /**
     * Chapter whose cards are requested; read from the "chapterId" extra in init and sent
     * unchanged as a request parameter.
     */
    private String chapterId;

    TestDialog reTestDialog;

    @Override
    protected void init() {
        // The layout must be set before ButterKnife.bind, and binding must come before the label
        // and grid setup below, since those fields stay null until bound.
        setContentView(R.layout.activity_question_card);
        chapterId = getIntent().getStringExtra("chapterId");
        ButterKnife.bind(this);
        left_content.setText("返回");
        right_content.setText("重新做题");
        // Five cards per row: a chapter with 12 cards fills rows of 5, 5 and 2.
        nete_recycler.setLayoutManager(new GridLayoutManager(this,5));
        reTestDialog = new TestDialog(this);
        initData();
        refreshData();
    }

    private void initData() {
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_question_card, QuestionCardViewHolder.class);
        nete_recycler.setAdapter(noteAdapter);
        noteAdapter.setItemOnClick(this);
    }

    /**
     * The binding class wires this to both the cancel view and the right header label; any other
     * id falls through and does nothing.
     */
    void onClickBt(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.right_content:
                showReTest();
                break;
        }
    }

    /*获取题卡*/
    private void refreshData() {
        Map mapPamars = new HashMap<>();
        mapPamars.put("userId", SPUtils.get(this,"userId",""));
        mapPamars.put("token", SPUtils.get(this,"usertoken",""));
        mapPamars.put("client","Android");
        mapPamars.put("version", APKVersionCodeUtils.getVerName(this));
        mapPamars.put("chapterId", chapterId);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(mapPamars))
                .url("http://app.quizhost.example/quiz_app/test/v3.3/personal/card")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<QuestionCardBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<QuestionCardBean>> response) {
                    // Cards are shown only for HTTP 200 with a successful body; a 200 whose body
                    // is not successful leaves the grid as it was and shows no message.
                    if(statusCode==200){
                        if(response.success()){
                            noteAdapter.setData(response.getData());
                        }
                    }else {
                        ToastUtils.showToast(statusCode);
                    }
                    }
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.showToast(error_msg+statusCode);

                    }
                });
    }

    /*重新测试*/
    private void showReTest() {
            reTestDialog.setContent("是否重新测试?");
            // A new listener replaces the previous one on each call, so the one dialog instance
            // always acts on the current request.
            reTestDialog.setOnclickBt(new TestDialog.OnclickBt() {
                @Override
                public void close() {
                    reTestDialog.dismiss();
                }

                @Override
                public void sure() {
                    reTestDialog.dismiss();
                    // Result 101 asks the caller to reset the chapter's answers; no intent data
                    // goes with it.
                    setResult(101);
                    finish();
                }
            });
            reTestDialog.show();
    }

    @Override
    public void onClickCallbaclk(int position) {
        // The position is the adapter index of the tapped card; the caller uses it directly as a
        // pager page after checking it is in range.
        Intent intent = new Intent();
        intent.putExtra("position",position);
        setResult(200,intent);
        finish();
    }
}
