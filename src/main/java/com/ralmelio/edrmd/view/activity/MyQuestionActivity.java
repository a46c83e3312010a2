/*
 * Screen where the user writes a question: a title capped at 40 characters, rich-text content with
 * @mentions, up to six images, and a bounty. init binds the views, sets the header text, creates
 * the image list, and installs the title watcher and the mention editor. Taps on the select, @ and
 * bounty buttons open child screens, and onActivityResult stores what each returns in
 * selectList/images, bounty, nameList and the name map. On the next tap, onViewClicked reads that
 * state, URL-encodes the title and content, wraps mentions, and starts LabelActivity with
 * everything as extras. A static instance points at the live screen between init and onDestroy.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyQuestionActivity extends BaseActivity {

    /**
     * Assigned when init calls ButterKnife.bind through MyQuestionActivity_ViewBinding; null
     * before then.
     */
    ImageView headBack;
    TextView headTitle;
    TextView headNext;
    EditText myquestionQuestitle;
    TextView limit;
    View line1;
    RichEditText myquestionContent;
    ImageView myquestionAite;
    ImageView myquestionSelect;
    ImageView myquestionBounty;


    /**
     * Last picker result, also passed back to the picker so the earlier choice shows as
     * preselected; null until the first result arrives.
     */
    private List<LocalMedia> selectList;// 选择的图片
    /**
     * Paths sent to LabelActivity as the "images" extra; created in init and rebuilt from each
     * picker result.
     */
    private ArrayList<String> images;
    /**
     * Compared with the title's length in the watcher; the "/40" label text is written separately
     * and must match it.
     */
    private int num = 40;// 最大输入字符数
    /**
     * Holds the string returned by the bounty screen; if it is still null on the next tap, "0" is
     * stored and sent.
     */
    private String bounty;

    /**
     * Static handle to the current screen, set in init and cleared in onDestroy so it does not
     * point at a destroyed activity.
     */
    public static MyQuestionActivity instance;

    /**
     * One handler for every bound clickable view; the view's id selects the action, and ids not
     * listed fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.head_back:
                finish();
                break;
            case R.id.myquestion_select:// 选择图片
                // Opens the gallery for up to six images, with the camera allowed; the result
                // comes back to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(6)// 最大图片选择数量 int
                        .minSelectNum(0)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .cropCompressQuality(90)// 头像圆形 默认90 int
                        .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                        .isDragFrame(false)// 是否可拖动裁剪框(固定)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                break;
            case R.id.myquestion_aite:
                // Sends the map of names already mentioned so the list screen can see them; the
                // chosen users come back under REQUEST_AITE.
                Intent intent = new Intent(this, MyAiteListActivity.class);
                intent.putExtra("map", userModelIntegerLinkedHashMap);
                startActivityForResult(intent, REQUEST_AITE);
                break;
            case R.id.myquestion_bounty:
                // The bounty screen returns its choice as the "bounty" string extra.
                startActivityForResult(new Intent(this, SelectBountyActivity.class), REQUEST_BOUNTY);
                break;
            case R.id.right_content:   // 下一步
                // 通过验证
                if (!TextUtils.isEmpty(myquestionQuestitle.getText().toString().trim())) {
                    Intent next = new Intent(this, LabelActivity.class);

                    // Example: the title "How to ask" encodes to "How+to+ask", and the replace
                    // gives "How%20to%20ask". A literal plus in the title is already encoded as
                    // %2B, so only spaces are changed. If encoding throws, the title extra is left
                    // out.
                    try {
                        //分享的题目和发布的题目   UTF-8转码
                        next.putExtra("title", URLEncoder.encode(myquestionQuestitle.getText().toString().trim(),
                                "UTF-8").replaceAll("\\+","%20"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Content is sent only when it is not blank; otherwise LabelActivity gets no
                    // "content" extra.
                    if (!TextUtils.isEmpty(myquestionContent.getRealText().trim())) {
                        try {
                            String s = myquestionContent.getRealText();
                            // Wraps each stored mention in edrmd tags. For example, "hi @Ann" with
                            // the key "Ann" in the map becomes "hi <edrmd>@Ann</edrmd>".
                            Iterator<Map.Entry<String, Integer>> iter2 = userModelIntegerLinkedHashMap.entrySet().iterator();
                            while (iter2.hasNext()) {
                                Map.Entry entry = iter2.next();
                                // The check reads the unchanged text, while replace works on s, so
                                // wraps from earlier names are kept and every occurrence of a name
                                // is wrapped.
                                if (myquestionContent.getRealText().contains("@" + (String) entry.getKey()))
                                    s = s.replace("@" + (String) entry.getKey(), "<edrmd>@" + (String) entry.getKey() + "</edrmd>");
                            }
                            // Encoded the same way as the title, so spaces reach LabelActivity as
                            // %20.
                            next.putExtra("content", URLEncoder.encode(s, "UTF-8").replaceAll("\\+","%20"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    // images is created in init, so after init this holds and the extra is sent
                    // even when no image was picked.
                    if (images != null)
                        next.putStringArrayListExtra("images", images);

                    // The default is written back into the field, so later taps on next also send
                    // "0" until a bounty is returned.
                    if (bounty == null)
                        bounty = "0";
                    next.putExtra("bounty", bounty);// 悬赏积分

                    startActivity(next);
                } else {// 未通过验证
                    // Reached for an empty or whitespace-only title, since the check trims first.
                    ToastUtils.showToast(R.string.titlenodata);
                }
                break;
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        // Order matters: the layout must exist before bind looks up views, and bind must run
        // before headTitle and headNext are used.
        setContentView(R.layout.activity_myquestion);
        ButterKnife.bind(this);
        instance = this;

        headTitle.setText(R.string.myquestion);
        headNext.setText(R.string.next);
        // Created here rather than at declaration, so onActivityResult and the next tap depend on
        // init having run.
        images = new ArrayList<>();
        initListener();

    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so the destroyed screen is not kept reachable through it.
        instance = null;
    }

    private void initListener() {
        myquestionQuestitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s; the length of that text drives
                // both the label and the limit.
                Editable editable = myquestionQuestitle.getText();
                int len = editable.length();
                limit.setText(len + "/40");

                // Example: pasting makes 45 characters, so the text is cut to its first 40 and the
                // cursor at 45 is clamped to 40. setText runs this watcher again with length 40,
                // so the label ends as "40/40" and no second toast appears.
                if (len > num) {// 判断输入的字符数
                    ToastUtils.showToast(R.string.exceed);
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, num);
                    myquestionQuestitle.setText(newStr);
                    editable = myquestionQuestitle.getText();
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

        // Attaches the mention and topic support to the content field, using nameList, which
        // onActivityResult extends, and topicModels, which nothing shown adds to.
        RichEditBuilder richEditBuilder = new RichEditBuilder();
        richEditBuilder.setEditText(myquestionContent)
                .setUserModels(nameList)
                .setTopicModels(topicModels)
                .setColorAtUser("#4fafbc")
                .setColorTopic("#4fafbc")
                .builder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with no data are skipped, and resultCode is not checked, so any returned data is
        // processed.
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 响应选择图片
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 注意：.isCompressed(); -true为压缩，false为原图。
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    // 返回的是完整的已选列表，先清空旧路径
                    images.clear();
                    // The compressed path is used where present, else the original path.
                    // compress(true) above requests compression.
                    for (LocalMedia media : selectList) {
                        images.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                    }
                    break;
                case REQUEST_BOUNTY:// 响应悬赏积分
                    // Becomes null if the extra is absent; the next tap then substitutes "0".
                    bounty = data.getStringExtra("bounty");
                    break;
                case REQUEST_AITE:
                    // Each user returned is inserted as a mention in the content and recorded by
                    // name, so the next tap knows which @names to wrap.
                    List<UserModel> userModels = (ArrayList<UserModel>) data.getSerializableExtra("data");
                    for(int i = 0; i < userModels.size(); i++){
                        myquestionContent.resolveAtResult(userModels.get(i));
                        // The value stored is the user's position within this batch; only the key
                        // is read when wrapping names.
                        userModelIntegerLinkedHashMap.put(userModels.get(i).getUser_name(),i);
                    }
                    // nameList keeps every user mentioned across all returns, adding to the list
                    // given to RichEditBuilder.
                    nameList.addAll(userModels);
                    break;
            }
        }
    }

    //==============================用户AT功能===========================
    public static final int REQUEST_AITE = 2222;
    public static final int REQUEST_IMAGE = 0;
    /**
     * Not static, but its initializer is a constant, so it is still a valid case label in
     * onActivityResult.
     */
    public final int REQUEST_BOUNTY = 9527;


    /**
     * Users mentioned so far, passed to RichEditBuilder in initListener.
     */
    List<UserModel> nameList = new ArrayList<>();

    /**
     * Topic list given to RichEditBuilder; no shown code adds to it.
     */
    List<TopicModel> topicModels = new ArrayList<>();

    // 保存一下选出来的名字链表
    private LinkedHashMap<String, Integer> userModelIntegerLinkedHashMap = new LinkedHashMap<>();
}
