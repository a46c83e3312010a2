/*
 * Shows a bottom-sheet list of notes linked to one case and book, loaded from the server as soon
 * as the dialog is built. The response fills the adapter, a chapter count label and, if the server
 * asks, a button that opens MyVIPActivity. Tapping a row goes to onClickCallbaclk, which opens an
 * available note in WebActivity and dismisses, or shows a membership toast for a locked one. The
 * caseId and bookId passed to the constructor are the only inputs the request and the reader URL
 * use besides the stored user id and token.
 */
package com.ralmelio.edrmd.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.base.ItemOnClick;
import com.ralmelio.edrmd.holder.RelateNoteDialogViewHolder;
import com.ralmelio.edrmd.responsetentity.BaseRespose;
import com.ralmelio.edrmd.responsetentity.RelatedChapterBean;
import com.ralmelio.edrmd.responsetentity.RelatedMenuBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.GsonUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.MyVIPActivity;
import com.ralmelio.edrmd.view.activity.WebActivity;
import com.ralmelio.edrmd.view.view.baseui.BaseDialog;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RelatedNoteDialog extends BaseDialog implements ItemOnClick {
    private RecyclerView mrecycler;
    /**
     * Holds the chapter rows from the latest response; onClickCallbaclk indexes it by the clicked
     * position.
     */
    private BaseRecyclerAdapter<RelatedChapterBean> adapter;
    private Context mContext;
    private String mCaseId;
    private View view;
    private String mBookId;
    /**
     * The count label and buy button are changed only by the response, so they keep their layout
     * defaults until data arrives.
     */
    private TextView related_menu_number, buy_vip_tv;


    /**
     * Docks the window at the bottom with full width, content height and the MyAnimation style.
     */
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        getWindow().getWindowManager();
        getWindow().setAttributes(lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.MyAnimation);
    }

    @Override
    protected void onTouchOutside() {
        dismiss();
    }

    /**
     * The request starts at the end of construction, before the dialog is shown, so the list may
     * fill in after it appears.
     */
    public RelatedNoteDialog(Context context, String caseId, String mBookId) {
        super(context);
        this.mContext = context;
        this.mCaseId = caseId;
        this.mBookId = mBookId;
        view = getLayoutInflater().inflate(R.layout.dialog_related_note, null);
        super.setContentView(view);
        mrecycler = (RecyclerView) view.findViewById(R.id.mrecycler);
        related_menu_number = (TextView) view.findViewById(R.id.related_menu_number);
        buy_vip_tv = (TextView) view.findViewById(R.id.buy_vip_tv);
        // Logs an analytics event and opens the VIP screen; this dialog stays open behind it.
        buy_vip_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "case_linkimg_buy_vip");
                mContext.startActivity(new Intent(mContext, MyVIPActivity.class));
            }
        });
        // Rows are built by RelateNoteDialogViewHolder, and clicks are routed back to this dialog
        // via ItemOnClick.
        adapter = new BaseRecyclerAdapter<>(R.layout.dialog_item_sub_note, RelateNoteDialogViewHolder.class);
        adapter.setItemOnClick(this);
        mrecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mrecycler.setAdapter(adapter);
        requestData();

    }

    /**
     * Sends the stored user id and token with the case and book ids; missing preferences fall back
     * to "".
     */
    private void requestData() {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("userId", SPUtils.get(mContext, "userId", ""));
        jsonParam.put("token", SPUtils.get(mContext, "usertoken", ""));
        jsonParam.put("caseId", mCaseId);
        jsonParam.put("bookId", mBookId);
        MyApplication.myOkHttp.post()
                .jsonParams(GsonUtil.mapToJson(jsonParam))
                .url("https://app.demo.example/Demo_App/case/v3.0//link/noteDetail")
                .enqueue(new GsonResponseHandler<BaseRespose<RelatedMenuBean>>() {
                    @Override
                    public void onSuccess(int statusCode, BaseRespose<RelatedMenuBean> response) {
                        // Non-200 codes are shown as a toast of the bare status code, while a 200
                        // with an unsuccessful result changes nothing on screen.
                        if (statusCode == 200) {
                            if (response.success()) {
                                adapter.setData(response.getData().getChapterData());
                                // A count of zero or less leaves the label as laid out, so only a
                                // positive count such as 3 shows the formatted text ending in 3章.
                                if (response.getData().getRelateNum()>0){
                                    related_menu_number.setText("相关笔记共" + response.getData().getRelateNum() + "章");
                                }
                                // The buy button is only ever made visible here and is never
                                // hidden, so it keeps its layout visibility when showBuy is false.
                                if (response.getData().isShowBuy()) {
                                    buy_vip_tv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showToast(statusCode);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg);
                    }
                });
    }

    /**
     * Called with an adapter position, so the item must still be present in the adapter's current
     * data when the click arrives.
     */
    @Override
    public void onClickCallbaclk(int position) {
        // Locked notes only show a toast prompting membership; nothing is opened.
        if (adapter.getItem(position).isAvailable()) {
            Intent intent = new Intent(mContext, WebActivity.class);
            // The reader URL carries the note id, user id, token and app version name as query
            // parameters, appended as plain strings.
            intent.putExtra("url", "https://app.demo.example/Demo_App/study/v3.0/read?noteId="
                    + adapter.getItem(position).getNoteId() + "&userId=" + SPUtils.get(mContext, "userId", "") + "&token=" + SPUtils.get(mContext, "usertoken", "")+"&appVersion="+APKVersionCodeUtils.getVerName(mContext));
            intent.putExtra("bookId", mBookId);
            // The note id is passed under the key "position", along with the book id, for
            // WebActivity to read.
            intent.putExtra("position", adapter.getItem(position).getNoteId());
            mContext.startActivity(intent);
            dismiss();
        } else {
            ToastUtils.showToast("开通会员查看全部");
        }
    }
}
