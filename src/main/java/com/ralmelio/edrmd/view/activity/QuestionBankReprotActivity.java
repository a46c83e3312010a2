/*
 * Lets the user report an error in the question named by the "testId" extra. The user picks one of
 * four error types, types up to 300 characters and attaches up to three images. initView wires the
 * image strip, the type grid and the length limit. The add-image cell opens PictureSelector, whose
 * result arrives in onActivityResult and replaces selectList, the list that both the image adapter
 * and the submit step read. On submit, onViewClicked posts the report as JSON through
 * uploadSuggest, naming images by their compressed file names, then uploads each compressed file
 * on its own; the back arrow asks for confirmation through TestDialog, answered by close() or
 * sure().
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

import butterknife.ButterKnife;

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

public class QuestionBankReprotActivity extends BaseActivity implements TestDialog.OnclickBt {

    /**
     * QuestionBankReprotActivity_ViewBinding assigns these view fields, which is why they are
     * package-visible rather than private.
     */
    EditText etSuggestContent;
    RecyclerView rvSuggestSelectimg;
    CustomGridView gvSuggestType;

    //返回按钮
    ImageView head_imgback;
    TextView head_title;
    /**
     * Read from the launching Intent's "testId" extra; it stays null when the extra is absent and
     * is sent unchanged in the report.
     */
    private String testId;
    /**
     * Set from the tapped grid cell as position + 1, so the first type is reported until the user
     * taps another cell.
     */
    private int selectType = 1;//纠错类型，从1开始
    /**
     * Shared by the image adapter, the picker (as preselected media) and the submit code;
     * onActivityResult replaces the whole list object.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private GridImageAdapter adapter;
    /**
     * Passed to both the adapter and the picker so the two enforce the same cap.
     */
    private int maxSelectNum = 3;//选择建议图片的最大数量为3

    private SuggestTypeAdapter suggestTypeAdapter;
    /**
     * Grid labels in display order; the label at index i is reported as type i + 1.
     */
    private String[] type = {"题干错误", "答案错误", "解析错误", "知识点错误"};
    private ArrayList<String> suggesttype;
    private TestDialog dialog;
    /**
     * Rebuilt on every submit from the file names of the compressed images.
     */
    private JSONArray imgarray = new JSONArray();// 提交到后台的图片

    @Override
    protected void init() {
        // The layout must be set before ButterKnife.bind looks up its views, and initView needs
        // both the bound views and the list created here.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        suggesttype = new ArrayList<>();
        initView();
    }

    private void initView() {
        head_title.setText("纠错");
        Intent intent = getIntent();
        if (intent != null) {
            testId = intent.getStringExtra("testId");
        }
        // Attached images scroll in a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSuggestSelectimg.setLayoutManager(manager);

        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvSuggestSelectimg.setAdapter(adapter);
        // Tapping an attached item previews it; position indexes selectList directly, and the size
        // check skips the lookup when nothing is attached.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The library maps the picture type to a media kind code; only codes 1, 2 and
                    // 3 open a preview, and any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(QuestionBankReprotActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(QuestionBankReprotActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(QuestionBankReprotActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Caps the text at 300 characters: on overflow it shows a toast, keeps the first 300
        // characters and puts the cursor back where it was, clamped to the new end.
        etSuggestContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                long len = 300;

                Editable editable = etSuggestContent.getText();
                int lens = editable.length();
                // Example: pasting up to 305 characters with the cursor at 305 leaves 300
                // characters with the cursor at 300, while a cursor at 10 stays at 10.
                if (lens > len) {
                    ToastUtils.showToast(R.string.exceed);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, (int) len);
                    // setText fires this watcher again, but the text is now exactly 300 long, so
                    // this branch is not entered a second time.
                    etSuggestContent.setText(newStr);
                    // setText replaces the Editable, so the new one must be fetched before the
                    // cursor is placed.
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        for (int i = 0; i < type.length; i++) {
            suggesttype.add(type[i]);
        }
        suggestTypeAdapter = new SuggestTypeAdapter(this, suggesttype);
        gvSuggestType.setAdapter(suggestTypeAdapter);
        gvSuggestType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter only updates which cell is highlighted; the chosen type itself is
                // kept in selectType.
                suggestTypeAdapter.changeState(position);
                selectType = position + 1;
            }
        });

    }

    /**
     * Opens the picker for images only. Passing selectList keeps earlier picks ticked, so the
     * result is the full new selection rather than an addition. Compression is on, and the submit
     * code reads getCompressPath.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(QuestionBankReprotActivity.this)
                    .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo.ofAudio()
                    .theme(R.style.picture_default_style)//主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(false)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        }
    };

    /**
     * Sends the report fields as one JSON body; images are named here only by file name, and their
     * bytes go up separately in uploadImage.
     */
    private void uploadSuggest() {
        try {
            // Reset so that names from an earlier submit are not sent twice.
            imgarray = new JSONArray();
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(selectList.get(i).getCompressPath());
                    String name = file.getName();
                    imgarray.put(name);
                }
            }
            // The content is trimmed and URL-encoded as UTF-8, then each "+" that URLEncoder
            // writes for a space becomes "%20". For example, "a b" is sent as "a%20b", and a
            // literal plus, already encoded as "%2B", is unaffected.
            MyApplication.myOkHttp.post()
                    .url("https://api.example/app/test/v3.3/report/add")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(this, "userId", ""))
                            .put("token", SPUtils.get(this, "usertoken", ""))
                            .put("content", URLEncoder.encode(etSuggestContent.getText().toString().trim(), "UTF-8").replaceAll("\\+", "%20"))
                            .put("type", String.valueOf(selectType))
                            .put("client", "android")
                            .put("images", imgarray)
                            .put("testId", testId)
                            .put("version", APKVersionCodeUtils.getVerName(this))
                            .toString())
                    .enqueue(new GsonResponseHandler<SaveNoteBean>() {

                        @Override
                        public void onSuccess(int statusCode, SaveNoteBean response) {
                            String status = response.getStatus();
                            // Only "0000" closes the screen. Any other status, and onFailure,
                            // leave it open and show a message.
                            switch (status) {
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
            // Either exception is thrown before enqueue, so no request is sent and only a stack
            // trace is printed.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // 上传图片
    private void uploadImage(File path) {
        // Uploads one file as the multipart field "file"; the response body is ignored, and only a
        // failure is shown to the user.
        MyApplication.myOkHttp.upload()
                .addFile("file", path)
                .url("https://api.example/app/test/v3.3/report/uploadImage")
                .enqueue(new GsonResponseHandler<AlipayBean>() {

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
                        Log.e("sss", "当前进度" + currentBytes + "总进度：" + totalBytes);
                        // Progress that reaches the total byte count is logged as completion.
                        if (currentBytes == totalBytes) {
                            Log.e("sss", "上传成功");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the picker request changes the attachments; a cancelled
        // pick keeps the previous list.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);

                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getCompressPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * Called through the view binding for the back arrow and the submit button, and switches on
     * the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_imgback:
                // A new dialog is created on each tap and kept in dialog, so close() and sure()
                // dismiss the one on screen; this activity is its listener.
                dialog = new TestDialog(this);
                dialog.setContent(getResources().getString(R.string.test_result_quit));
                dialog.setOnclickBt(this);
                dialog.show();
                break;
            case R.id.commit_reprot_bt:// 提交意见
                // Submission goes ahead only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // At least one image or some text is required; this check uses the untrimmed
                    // field.
                    if (selectList.size() > 0 || !TextUtils.isEmpty(etSuggestContent.getText().toString())) {
                        // The report request is enqueued first, then one upload per attached
                        // image, each taken from its compressed path.
                        uploadSuggest();// 先上传文字数据，再上传图片
                        //  提交图片
                        if (selectList.size() > 0) {
                            for (int i = 0; i < selectList.size(); i++) {
                                uploadImage(new File(selectList.get(i).getCompressPath()));
                            }
                        }
                    } else {
                        ToastUtils.showToast("请输入您的反馈建议");
                    }
                }
                break;
        }
    }


    @Override
    public void close() {
        // Dismisses the confirmation and stays on the screen.
        dialog.dismiss();
    }

    @Override
    public void sure() {
        // Dismisses the dialog before finishing so it is not left attached to a finished activity.
        dialog.dismiss();
        finish();
    }
}
