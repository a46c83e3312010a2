/*
 * Shows the answer card for the chapter in the "chapterId" extra as a five-column grid fetched
 * from the server, and returns the user's choice through the activity result. Tapping a card
 * finishes with result code 200 and its position, and confirming a retest finishes with 101. The
 * back arrow finishes without setting a result. init reads the extra, binds the views, builds the
 * adapter and dialog, then starts the request whose response fills the adapter.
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

public class QuestionCardActivity extends BaseActivity implements ItemOnClick {

    //返回
    TextView left_content;
    //标题
    TextView head_title;
    //重新做题按钮
    TextView right_content;
    //答题卡列表
    RecyclerView nete_recycler;

    //参数
    private BaseRecyclerAdapter<QuestionCardBean> noteAdapter;
    /**
     * Read once in init and sent with the card request; it is null if the extra is absent.
     */
    private String chapterId;
    /**
     * Created once in initData; showReTest sets its text and listener each time the dialog opens.
     */
    TestDialog reTestDialog;//重新测试dialog

    @Override
    protected void init() {
        setContentView(R.layout.activity_question_card);
        // Must be read before refreshData, which sends it.
        chapterId = getIntent().getStringExtra("chapterId");
        ButterKnife.bind(this);
        initData();
        refreshData();
    }


    /**
     * description 点击事件
     *
     * @param v
     */
    void onClickBt(View v) {
        // Reached through QuestionCardActivity_ViewBinding, which is why this method and the view
        // fields are not private.
        switch (v.getId()) {
            case R.id.head_imgback:
                // Finishing without calling setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            case R.id.right_content:
                showReTest();
                break;
        }
    }

    /**
     * description 初始化
     */
    private void initData() {
        left_content.setText("返回");
        right_content.setText("重新做题");
        // Five cards per row.
        nete_recycler.setLayoutManager(new GridLayoutManager(this, 5));
        //实例化适配器
        noteAdapter = new BaseRecyclerAdapter<>(R.layout.item_question_card, QuestionCardViewHolder.class);
        //实例化点击
        noteAdapter.setItemOnClick(this);
        //设置适配器
        nete_recycler.setAdapter(noteAdapter);
        reTestDialog = new TestDialog(this);
    }

    /**
     * description 网络请求
     */
    private void refreshData() {
        // Request body fields; userId and token come from stored preferences.
        Map map = new HashMap<>();
        map.put("userId", SPUtils.get(this, "userId", ""));
        map.put("token", SPUtils.get(this, "usertoken", ""));
        map.put("client", "Android");
        map.put("version", APKVersionCodeUtils.getVerName(this));
        map.put("chapterId", chapterId);
        MyApplication.myOkHttp.post().jsonParams(GsonUtil.mapToJson(map))
                .url("https://api.example/app/test/v3.3/common/card")
                .enqueue(new GsonResponseHandler<BaseResposeList<List<QuestionCardBean>>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseResposeList<List<QuestionCardBean>> response) {
                        // The list is shown only for HTTP 200 with a successful body. A 200 whose
                        // body reports failure changes nothing, and any other code is shown in a
                        // toast.
                        if (statusCode == 200) {
                            if (response.success()) {
                                noteAdapter.setData(response.getData());
                            }
                        } else {
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg + statusCode);
                    }
                });
    }


    /**
     * description 是否重新测试
     */
    private void showReTest() {
        reTestDialog.setContent("是否重新测试?");
        reTestDialog.setOnclickBt(new TestDialog.OnclickBt() {
            @Override
            public void close() {
                reTestDialog.dismiss();
            }

            @Override
            public void sure() {
                reTestDialog.dismiss();
                // The caller receives result code 101 with no data.
                setResult(101);
                finish();
            }
        });
        reTestDialog.show();
    }

    /**
     * description 卡片点击
     *
     * @param position
     */
    @Override
    public void onClickCallbaclk(int position) {
        // Result code 200 carries the tapped card's zero-based position under "position"; for
        // example, the first card of the second row returns 5.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(200, intent);
        finish();
    }
}
