/*
 * Error report form ("纠错") for one test question, identified by the "testId" intent extra. The
 * user picks one of four error types in a grid, writes up to 300 characters and attaches up to
 * three images through PictureSelector. The chosen images are stored in selectList, which feeds
 * both the thumbnail adapter and the submission. Submitting posts a JSON report that names the
 * images only by their compressed file names, then uploads each compressed file in a separate
 * multipart request. The back image asks for confirmation through TestDialog before finishing.
 */
package com.ralmelio.edrmd.view.activity;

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
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.ClickUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.dialog.TestDialog;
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
 * 纠错
 */

public class ReprotActivity extends BaseActivity implements TestDialog.OnclickBt {

    @BindView(R.id.rv_suggest_selectimg)
    RecyclerView rvSuggestSelectimg;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.et_suggest_content)
    EditText etSuggestContent;
    @BindView(R.id.gv_suggest_type)
    CustomGridView gvSuggestType;
    @BindView(R.id.head_imgback)
    ImageView head_imgback;


    /**
     * Shows selectList as thumbnails plus an add cell, limited to maxSelectNum images.
     */
    private GridImageAdapter adapter;
    /**
     * A new dialog is created on every back tap; close and sure dismiss the most recent one.
     */
    private TestDialog dialog;
    /**
     * 类型
     */
    private int selectType = 1;
    /**
     * Replaced wholesale in onActivityResult, so the adapter must be given the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap used both by the thumbnail adapter and by the picker's maxSelectNum.
     */
    private int maxSelectNum = 3;
    /**
     * Grid labels; position p is reported as type p+1, e.g. tapping "答案错误" at position 1 sends
     * "2".
     */
    private String[] type = {"题干错误", "答案错误", "解析错误", "知识点错误"};
    private ArrayList<String> suggesttype = new ArrayList<String>();
    private SuggestTypeAdapter suggestTypeAdapter;
    /**
     * Rebuilt at the start of every uploadSuggest call.
     */
    private JSONArray imgarray = new JSONArray();
    /**
     * Stays null when the activity has no intent or the extra is missing, and is then sent as
     * such.
     */
    private String testId;


    @Override
    protected void init() {
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        head_title.setText("纠错");
        if (getIntent() != null) {
            testId = getIntent().getStringExtra("testId");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal so the selected images appear as a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSuggestSelectimg.setLayoutManager(layoutManager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvSuggestSelectimg.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only indexes selectList when it has entries, so an empty list never reaches the
                // get call.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The result selects the preview kind; the picker here opens images only, so
                    // case 1 is the normal path.
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReprotActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReprotActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览audio
                            PictureSelector.create(ReprotActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        etSuggestContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Enforces the 300-character limit after the change: the text is cut to its first 300
            // characters and the cursor restored, clamped to the new length. For example, pasting
            // 20 characters at the end of a 290-character text gives 310; the old cursor at 310
            // exceeds 300, so it moves to 300. The setText call re-enters this method, but the
            // length is then 300 and the branch is skipped.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etSuggestContent.getText();
                int len = editable.length();
                if (len > 300) {
                    ToastUtils.showToast(R.string.exceed);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 300);
                    etSuggestContent.setText(newStr);
                    editable = etSuggestContent.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Copies the fixed labels into the list the grid adapter displays.
        for (int i = 0; i < type.length; i++) {
            suggesttype.add(type[i]);
        }
        suggestTypeAdapter = new SuggestTypeAdapter(this, suggesttype);
        gvSuggestType.setAdapter(suggestTypeAdapter);
        gvSuggestType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the highlighted cell and stores the 1-based type sent as "type" in the
                // report.
                suggestTypeAdapter.changeState(position);
                selectType = position + 1;
            }
        });

    }


    /**
     * Opens the image picker, passing the current selection as preselected media, so the returned
     * result is the whole new selection rather than additions; the result arrives in
     * onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ReprotActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };


    /**
     * 上传建议
     */
    private void uploadSuggest() {
        try {
            // Starting from a new array keeps names from an earlier submission out of this one.
            imgarray = new JSONArray();
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Only the file name of each compressed image goes into the report; the file
                    // contents are sent separately by uploadImage.
                    imgarray.put(new File(selectList.get(i).getCompressPath()).getName());
                }
            }
            MyApplication.myOkHttp.post().url("http://api.medstudy.example/MedStudy_App/test/v3.0/report/add")
                    .jsonParams(new JSONObject().put("userId", SPUtils.get(this, "userId", ""))
                            .put("token", SPUtils.get(this, "usertoken", ""))
                            .put("content", URLEncoder.encode(etSuggestContent.getText().toString().trim(), "UTF-8").replaceAll("\\+", "%20"))
                            .put("type", String.valueOf(selectType))
                            .put("client", "android")
                            .put("images", imgarray)
                            .put("testId", testId)
                            .put("version", APKVersionCodeUtils.getVerName(ReprotActivity.this))
                            .toString())
                    .enqueue(new GsonResponseHandler<SaveNoteBean>() {
                        @Override
                        public void onSuccess(int statusCode, SaveNoteBean response) {
                            // Only the status string "0000" counts as accepted; it closes the
                            // screen, while any other value shows the failure toast and keeps the
                            // form open.
                            String status = response.getStatus();
                            switch (status) {
                                case "0000":
                                    ToastUtils.showToast("反馈成功，感谢您的反馈");
                                    ReprotActivity.this.finish();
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
            // JSON building and encoding errors are only printed; the user sees no message and
            // nothing is sent.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one compressed image as the multipart field "file"; a successful response is not read,
     * and each failed file shows its own toast.
     */
    private void uploadImage(File file) {
        MyApplication.myOkHttp.upload().addFile("file", file).url("http://api.medstudy.example/MedStudy_App/test/v3.0/report/uploadImage").enqueue(new GsonResponseHandler<AlipayBean>() {


            @Override
            public void onSuccess(int statusCode, AlipayBean response) {

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showToast("图片上传失败，请稍后重试");
            }


            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                super.onProgress(currentBytes, totalBytes);
                // Progress is only logged; reaching equal current and total byte counts logs
                // completion.
                Log.e("sss", "当前进度" + currentBytes + "总进度：" + totalBytes);
                if (currentBytes == totalBytes) {
                    Log.e("sss", "上传成功");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled; a cancelled picker leaves the earlier selection
        // and thumbnails unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Logs the compressed path of each picked image, the same path later used for
                    // the report names and the uploads.
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getCompressPath());
                    }
                    // The adapter needs the new list object because selectList was reassigned
                    // above rather than changed in place.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @OnClick({R.id.commit_reprot_bt, R.id.head_imgback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
                // Leaving requires confirmation; sure() finishes the activity and close() only
                // dismisses the dialog.
                dialog = new TestDialog(this);
                dialog.setContent(getResources().getString(R.string.test_result_quit));
                dialog.setOnclickBt(this);
                dialog.show();
                break;
            case R.id.commit_reprot_bt:
                // Submission goes ahead only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // Requires at least one image or some text; the emptiness check uses the
                    // untrimmed text, while the report sends the trimmed text.
                    if (selectList.size() <= 0 && TextUtils.isEmpty(etSuggestContent.getText().toString())) {
                        ToastUtils.showToast("请输入您的反馈建议");
                    } else {
                        // The report and the image uploads are each enqueued separately; nothing
                        // here waits for one request before starting the next.
                        uploadSuggest();

                        if (selectList.size() > 0) {
                            for (int i = 0; i < selectList.size(); i++) {
                                uploadImage(new File(selectList.get(i).getCompressPath()));
                            }
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void close() {
        // Keeps the user on the form.
        dialog.dismiss();
    }

    @Override
    public void sure() {
        // Dismissing before finish closes the dialog before the activity ends.
        dialog.dismiss();
        finish();
    }
}
