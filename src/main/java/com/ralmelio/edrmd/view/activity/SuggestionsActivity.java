/*
 * Collects a feedback report and submits it: free text capped at 300 characters, up to three
 * gallery images, and one of six category labels. initView wires the horizontal image strip, the
 * text limiter and the category grid. onAddPicClickListener opens the picker, and onActivityResult
 * replaces selectList with what it returns. Pressing the submit header text runs uploadSuggest,
 * which posts the JSON report listing only the compressed images' file names, then calls
 * uploadImage once per image to send each file. The report and every image are enqueued as
 * separate requests, each with its own handler.
 */
package com.ralmelio.edrmd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.commonadapter.GridImageAdapter;
import com.ralmelio.edrmd.commonadapter.SuggestTypeAdapter;
import com.ralmelio.edrmd.responsetentity.AlipayBean;
import com.ralmelio.edrmd.responsetentity.SaveNoteBean;
import com.ralmelio.edrmd.utils.ClickUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.view.CustomGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 */
public class SuggestionsActivity extends BaseActivity {

    @BindView(R.id.et_suggest_content)
    EditText etSuggestContent;
    @BindView(R.id.rv_suggest_selectimg)
    RecyclerView rvSuggestSelectimg;
    @BindView(R.id.rl_suggest_type)
    RelativeLayout rlSuggestType;
    @BindView(R.id.v_suggest_line)
    View vSuggestLine;
    @BindView(R.id.gv_suggest_type)
    CustomGridView gvSuggestType;
    @BindView(R.id.right_content)
    TextView right_content;
    @BindView(R.id.head_imgback)
    ImageView head_imgback;
    @BindView(R.id.head_title)
    TextView head_title;

    /**
     * A 1-based category code sent as "type". It starts at 1, matching the first grid label, and
     * each grid tap sets it to position + 1, so tapping the fifth label gives 5.
     */
    private int selectType = 1;

    private GridImageAdapter adapter;
    /**
     * The currently chosen images. They are read by the preview handler, by the picker as its
     * preselection, by the submit check and by both upload methods. onActivityResult assigns a new
     * list here instead of changing this one.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One cap that both the picker and the adapter use, so the strip and the gallery agree on
     * three images.
     */
    private int maxSelectNum = 3;
    private SuggestTypeAdapter suggestTypeAdapter;

    /**
     * The grid shows these labels in order, and a label's index + 1 is the code stored in
     * selectType.
     */
    private String[] type = {"程序bug", "功能建议", "内容意见", "充值支付", "网络问题", "其他"};
    private ArrayList<String> suggesttype = new ArrayList<>();

    /**
     * Rebuilt at the start of every uploadSuggest call, so a second submit does not append names
     * to those of the first.
     */
    private JSONArray imgarray = new JSONArray();

    @Override
    protected void init() {
        setContentView(R.layout.activity_suggestions);
        // Views are bound after the layout is set and before initView, because initView uses every
        // bound field.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        right_content.setText("提交");
        head_title.setText("投诉与建议");
        //添加照片
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSuggestSelectimg.setLayoutManager(manager);
        // The adapter gets the add-picture listener, which opens the gallery picker.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvSuggestSelectimg.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a click arriving while no image has been picked yet.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The cases below treat 1 as an image, 2 as a video and 3 as audio. Any other
                    // code matches no case, so no preview opens.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SuggestionsActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SuggestionsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SuggestionsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        //内容限制
        etSuggestContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field from the view rather than the changed slice s.
                Editable editable = etSuggestContent.getText();
                int len = editable.length();

                // Past 300 characters the text is cut back. For example, a paste that brings it to
                // 320 is cut to the first 300 characters, and the caret is put back, clamped to
                // the new end.
                if (len > 300) {
                    ToastUtils.showToast(R.string.exceed);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 300);
                    // setText fires this watcher again, but the length is now exactly 300, so the
                    // branch does not repeat.
                    etSuggestContent.setText(newStr);
                    // Re-read after setText so the selection is applied to the text the view now
                    // shows.
                    editable = etSuggestContent.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // Clamps the caret. For example, a caret at 320 becomes 300.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //设置问题绑定数据

        for (int i = 0; i < type.length; i++) {
            // Copies the array into the list form that SuggestTypeAdapter takes.
            suggesttype.add(type[i]);
        }
        suggestTypeAdapter = new SuggestTypeAdapter(this, suggesttype);
        gvSuggestType.setAdapter(suggestTypeAdapter);
        gvSuggestType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the tapped position to the adapter and records its 1-based code for the
                // next submit.
                suggestTypeAdapter.changeState(position);
                selectType = position + 1;
            }
        });

    }

    /**
     * Builds the report and posts it. "images" carries only each compressed file's name, not its
     * bytes, and the files travel separately through uploadImage. userId, token and contract come
     * from SPUtils, with empty strings as defaults.
     */
    private void uploadSuggest() {
        try {
            imgarray = new JSONArray();
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Uses the compressed copy, matching the picker's compress(true) setting and
                    // the path that uploadImage sends.
                    File file = new File(selectList.get(i).getCompressPath());
                    imgarray.put(file.getName());
                }
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", SPUtils.get(this, "userId", ""));
            jsonObject.put("token", SPUtils.get(this, "usertoken", ""));
            // The content is trimmed and URL-encoded as UTF-8. A literal '+' is encoded as %2B, so
            // every remaining '+' came from a space and is rewritten to %20. For example, "a b" is
            // sent as "a%20b".
            jsonObject.put("content", URLEncoder.encode(etSuggestContent.getText().toString().trim(), "UTF-8").replaceAll("\\+", "%20"));
            jsonObject.put("type", String.valueOf(selectType));
            jsonObject.put("client", "Android");
            jsonObject.put("contract", SPUtils.get(getApplicationContext(), "phone", ""));
            jsonObject.put("images", imgarray);

            MyApplication.myOkHttp.post()
                    .url("https://app.example/api/user/advice/add/")
                    .jsonParams(jsonObject.toString())
                    .enqueue(new GsonResponseHandler<SaveNoteBean>() {
                        @Override
                        public void onSuccess(int statusCode, SaveNoteBean msg) {

                            // Status "0000" closes the screen. Any other status shows the failure
                            // toast and keeps the form filled so the user can resend.
                            switch (msg.getStatus()) {
                                case "0000":
                                    ToastUtils.showToast("反馈成功，感谢您的反馈");
                                    finish();
                                    break;
                                default:
                                    ToastUtils.showToast("反馈失败，请稍后重试");
                                    break;
                            }


                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            ToastUtils.showToast("反馈失败，请稍后重试");
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传单张图片
     */
    private void uploadImage(File file) {
        // Sends one file as the multipart part "file". It is called once per picked image, so
        // three failing images show three failure toasts. The success body is ignored.
        MyApplication.myOkHttp.upload()
                .addFile("file", file)
                .url("http://app.example/api/user/advice/uploadImage/")
                .enqueue(new GsonResponseHandler<AlipayBean>() {
                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        super.onProgress(currentBytes, totalBytes);

                        Log.e("sss", "当前进度" + currentBytes + "总进度：" + totalBytes);
                        // Logs completion once the transferred byte count reaches the total.
                        if (currentBytes == totalBytes) {
                            Log.e("sss", "上传成功");
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, AlipayBean bean) {

                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast("图片上传失败，请稍后重试");
                    }
                });
    }


    /**
     * Opens the gallery for images only, in multiple-selection mode, allowing 1 to maxSelectNum
     * picks, with a camera entry and compression on. selectionMedia(selectList) pre-ticks the
     * current picks, so reopening edits the existing set rather than adding to it. The result
     * returns to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(SuggestionsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(false)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so the previous selection is kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://照片
                    // The picker returns the whole selection, so it replaces the list rather than
                    // being appended to it.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    // The field now refers to a new list, so the adapter has to be given it again.
                    // Otherwise the adapter would keep drawing the old one.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    /**
     * A single handler for both header views, dispatched on the view id.
     */
    @OnClick({R.id.right_content, R.id.head_imgback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_content://提交
                if (ClickUtils.isFastClick()) {
                    // Submitting needs either text or at least one image. Text made only of spaces
                    // counts as present here, although uploadSuggest trims it to an empty string.
                    if (selectList.size() <= 0 && TextUtils.isEmpty(etSuggestContent.getText().toString())) {
                        ToastUtils.showToast("请输入您的反馈建议");
                    } else {
                        // The report is enqueued first, then one upload per image. Each request
                        // completes on its own.
                        uploadSuggest();
                        if (selectList.size() > 0) {
                            for (int i = 0; i < selectList.size(); i++) {
                                File file = new File(selectList.get(i).getCompressPath());
                                uploadImage(file);
                            }
                        }
                    }
                }

                break;
            case R.id.head_imgback://返回
                finish();
                break;
        }
    }
}
