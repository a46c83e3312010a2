/*
 * Profile-editing screen. On start, stored SPUtils values fill the profile fields, and empty
 * fields show a grey hint. Six pickers are built next; each choice updates its field and is
 * written to SPUtils at once, before any save. Save posts the field text as JSON and closes the
 * screen when the server's status is "0000". For the avatar, a two-item dialog opens
 * PictureSelector (camera or gallery, square circular crop, compression); onActivityResult hands
 * compressed files to upHeadImg, which uploads them, stores the file name and reloads the image.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.KeyboardUtils;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.utils.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.right_content)
    TextView right_content;

    @BindView(R.id.myinfo_headimg)
    RelativeLayout myinfoHeadimg;
    @BindView(R.id.myinfo_birthday)
    RelativeLayout myinfoBirthday;
    @BindView(R.id.myinfo_identity)
    RelativeLayout myinfoIdentity;
    @BindView(R.id.myinfo_profession)
    RelativeLayout myinfoProfession;

    @BindView(R.id.my_headimg)
    ImageView myHeadimg;
    @BindView(R.id.my_identity)
    TextView myIdentity;
    @BindView(R.id.my_edt_identity)
    TextView myEdtIdentity;
    @BindView(R.id.my_birthday)
    TextView myBirthday;
    @BindView(R.id.my_edt_birthday)
    TextView myEdtBirthday;
    @BindView(R.id.my_edt_joinTime)
    TextView my_edt_joinTime;
    @BindView(R.id.my_profession)
    TextView myProfession;
    @BindView(R.id.my_edt_profession)
    TextView myEdtProfession;
    @BindView(R.id.my_school)
    TextView mySchool;
    @BindView(R.id.my_edt_school)
    EditText myEdtSchool;

    /**
     * Birthday picker built in initTimerPicker and shown from onViewClicked; it stays null until
     * init() has run.
     */
    private TimePickerView pvTime;
    private Intent intent;

    @Override
    protected void init() {
        setContentView(R.layout.activity_myinfo);
        ButterKnife.bind(this);
        // Turns off the swipe-back gesture that BaseActivity's layout provides, so sideways drags
        // on the picker wheels cannot close the screen.
        getSwipeBackLayout().setEnableGesture(false);
        initView();
        initData();
        initTimerPicker();
        initOptionPicker();
        initIdentityPicker();
        initSchoolSystemPicker();
        initSexPicker();
        initJoitTimePicker();
    }

    /**
     * Copies each stored SPUtils value into its view. When a value is empty, the view gets the
     * pleaseselect hint, or the pleaseinput hint for the free-text college field. Hints are not
     * part of getText(), so upInfo reads "" from any field left unset.
     */
    public void initView() {
        head_title.setText("个人资料");
        right_content.setText("保存");

        // SPUtils.get returns an Object, and the "" default means toString() always has something
        // to call. Unlike the other fields, the nickname has no hint branch.
        if (!TextUtils.isEmpty(SPUtils.get(this, "userName", "").toString())) {
            myEdtNickname.setText(SPUtils.get(this, "userName", "") + "");
        }

        if (!TextUtils.isEmpty(SPUtils.get(this, "birthday", "").toString())) {
            myEdtBirthday.setText(SPUtils.get(this, "birthday", "").toString());
        } else {
            // The grey colour only affects the hint here. Each picker listener switches the text
            // colour back to #333333 once a value is chosen.
            myEdtBirthday.setTextColor(getResources().getColor(R.color.colorcecece));
            myEdtBirthday.setHint(R.string.pleaseselect);
        }

        if (!TextUtils.isEmpty(SPUtils.get(this, "joinTime", "").toString())) {
            my_edt_joinTime.setText(SPUtils.get(this, "joinTime", "").toString());
        } else {
            my_edt_joinTime.setTextColor(getResources().getColor(R.color.colorcecece));
            my_edt_joinTime.setHint(R.string.pleaseselect);
        }

        if (!TextUtils.isEmpty(SPUtils.get(this, "identity", "").toString())) {
            myEdtIdentity.setText(SPUtils.get(this, "identity", "").toString());
        } else {
            myEdtIdentity.setTextColor(getResources().getColor(R.color.colorcecece));
            myEdtIdentity.setHint(R.string.pleaseselect);
        }

        if (!TextUtils.isEmpty(SPUtils.get(this, "college", "").toString())) {
            myEdtSchool.setText(SPUtils.get(this, "college", "").toString());
        } else {
            myEdtSchool.setHint(R.string.pleaseinput);
        }

        if (!TextUtils.isEmpty(SPUtils.get(this, "profession", "").toString())) {
            myEdtProfession.setText(SPUtils.get(this, "profession", "").toString());
        } else {
            myEdtProfession.setTextColor(getResources().getColor(R.color.colorcecece));
            myEdtProfession.setHint(R.string.pleaseselect);
        }

        if (!TextUtils.isEmpty(SPUtils.get(this, "schoolSystem", "").toString())) {
            my_edt_school_system.setText(SPUtils.get(this, "schoolSystem", "").toString());
        } else {
            my_edt_school_system.setTextColor(getResources().getColor(R.color.colorcecece));
            my_edt_school_system.setHint(R.string.pleaseselect);
        }

        if (!TextUtils.isEmpty(SPUtils.get(this, "gender", "").toString())) {
            my_edt_sex.setText(SPUtils.get(this, "gender", "").toString());
        } else {
            my_edt_sex.setTextColor(getResources().getColor(R.color.colorcecece));
            my_edt_sex.setHint(R.string.pleaseselect);
        }

        // The avatar URL is a fixed upload-folder prefix followed by the stored headImage file
        // name, the same prefix upHeadImg uses after an upload succeeds.
        GlideImgManager.glideHeadePportrait("http://app.host.example/upload/userHead/images/" + SPUtils.get(this, "headImage", ""), myHeadimg);
    }

    /**
     * Fills the item lists that the option pickers display. options2Items must stay index-aligned
     * with options1Items: entry i is the list of majors under category i.
     */
    public void initData() {
        options1Items.add("基础医学");
        options1Items.add("临床医学类");
        options1Items.add("口腔医学类");
        options1Items.add("公共卫生与预防医学类");
        options1Items.add("护理学类");
        options1Items.add("基础医中医学类");
        options1Items.add("中西医结合类");
        options1Items.add("药学类");
        options1Items.add("中药学类");
        options1Items.add("法医学类");
        options1Items.add("医学技术类");

        // One child list per category, in the same order as options1Items. A category with a
        // single major still needs its own one-item list so the second wheel has something to
        // show.
        ArrayList<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("基础医学");
        ArrayList<String> options2Items_02 = new ArrayList<>();
        options2Items_02.add("临床医学");
        ArrayList<String> options2Items_03 = new ArrayList<>();
        options2Items_03.add("口腔医学");
        ArrayList<String> options2Items_04 = new ArrayList<>();
        options2Items_04.add("预防医学");
        options2Items_04.add("食品卫生与营养学");
        ArrayList<String> options2Items_05 = new ArrayList<>();
        options2Items_05.add("护理学");
        ArrayList<String> options2Items_06 = new ArrayList<>();
        options2Items_06.add("中医学");
        options2Items_06.add("针灸推拿学");
        options2Items_06.add("藏医学");
        options2Items_06.add("维医学");
        options2Items_06.add("壮医学");
        options2Items_06.add("哈医学");
        ArrayList<String> options2Items_07 = new ArrayList<>();
        options2Items_07.add("中西医临床医学");
        ArrayList<String> options2Items_08 = new ArrayList<>();
        options2Items_08.add("药学");
        options2Items_08.add("药物制剂");
        options2Items_08.add("药事管理");
        options2Items_08.add("药物化学");
        ArrayList<String> options2Items_09 = new ArrayList<>();
        options2Items_09.add("中药学");
        options2Items_09.add("中药资源与开发");
        options2Items_09.add("中草药栽培与鉴定");
        ArrayList<String> options2Items_10 = new ArrayList<>();
        options2Items_10.add("法医学");
        ArrayList<String> options2Items_11 = new ArrayList<>();
        options2Items_11.add("医学检验技术");
        options2Items_11.add("医学实验技术");
        options2Items_11.add("医学影像技术");
        options2Items_11.add("麻醉学");
        options2Items_11.add("放射医学");
        options2Items_11.add("眼视光学");
        options2Items_11.add("康复治疗学");
        options2Items_11.add("口腔医学技术");
        options2Items_11.add("卫生检验与检疫");
        options2Items_11.add("医学美容技术");

        // The adds must follow the options1Items order. Swapping two of them would store a major
        // under the wrong category, because the listener reads options2Items.get(options1).
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_02);
        options2Items.add(options2Items_03);
        options2Items.add(options2Items_04);
        options2Items.add(options2Items_05);
        options2Items.add(options2Items_06);
        options2Items.add(options2Items_07);
        options2Items.add(options2Items_08);
        options2Items.add(options2Items_09);
        options2Items.add(options2Items_10);
        options2Items.add(options2Items_11);


        // The chosen text itself, not its index, is stored and sent, so renaming an entry changes
        // what the server receives.
        identityItems.add("学生");
        identityItems.add("老师");
        identityItems.add("医生");
        identityItems.add("护士");
        identityItems.add("药师");
        identityItems.add("技师");

        sexItems.add("男");
        sexItems.add("女");
        sexItems.add("保密");
        schoolSystemItems.add("专科三年制");
        schoolSystemItems.add("本科四年制");
        schoolSystemItems.add("本科五年制");
        schoolSystemItems.add("本科八年制");
        schoolSystemItems.add("硕士研究生");
        schoolSystemItems.add("博士生");
    }

    /**
     * Backing lists for the single-level identity and sex pickers, filled in initData and read by
     * index in the select listeners.
     */
    private ArrayList<String> identityItems = new ArrayList<>();
    private ArrayList<String> sexItems = new ArrayList<>();
    @BindView(R.id.my_edt_sex)
    TextView my_edt_sex;
    @BindView(R.id.my_nickname)
    TextView myNickname;
    @BindView(R.id.my_edt_nickname)
    EditText myEdtNickname;
    @BindView(R.id.my_edt_school_system)
    TextView my_edt_school_system;
    /**
     * Single-level picker over schoolSystemItems, built in initSchoolSystemPicker and opened from
     * the myinfo_school_system click.
     */
    private OptionsPickerView schoolSystemOptions;
    private ArrayList<String> schoolSystemItems = new ArrayList<>();

    /**
     * Builds a one-wheel picker. On confirm, only options1 matters, and it indexes
     * schoolSystemItems directly.
     */
    public void initSchoolSystemPicker() {
        schoolSystemOptions = new OptionsPickerBuilder(MyInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = schoolSystemItems.get(options1);
                // The value is saved locally as soon as it is picked. It stays in SPUtils even if
                // the user leaves without tapping Save.
                SPUtils.put(MyInfoActivity.this, "schoolSystem", tx);
                my_edt_school_system.setText(tx);
                my_edt_school_system.setTextColor(Color.parseColor("#333333"));
            }
        }).build();

        schoolSystemOptions.setPicker(schoolSystemItems);
    }

    /**
     * Same pattern as initSchoolSystemPicker: the picked sexItems entry is stored under "gender"
     * and shown in my_edt_sex.
     */
    public void initSexPicker() {
        sexOptions = new OptionsPickerBuilder(MyInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sexItems.get(options1);
                SPUtils.put(MyInfoActivity.this, "gender", tx);
                my_edt_sex.setText(tx);
                my_edt_sex.setTextColor(Color.parseColor("#333333"));
            }
        }).build();

        sexOptions.setPicker(sexItems);
    }

    /**
     * Same pattern again: the picked identityItems entry is stored under "identity". upInfo later
     * sends it only when the field is non-empty.
     */
    public void initIdentityPicker() {
        identityOptions = new OptionsPickerBuilder(MyInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = identityItems.get(options1);
                SPUtils.put(MyInfoActivity.this, "identity", tx);
                myEdtIdentity.setText(tx);
                myEdtIdentity.setTextColor(Color.parseColor("#333333"));
            }
        }).build();

        identityOptions.setPicker(identityItems);
    }

    private OptionsPickerView identityOptions;
    private OptionsPickerView sexOptions;
    private TimePickerView JoinTimeView;

    /**
     * Year-month-day picker limited to the range from 1 January 1960 to the moment init runs. The
     * picked date is stored as text, not as a Date.
     */
    public void initTimerPicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so 0 means January. The hour and minute of startDate keep
        // the current time of day, because only the date fields are set.
        startDate.set(1960, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(MyInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats as year-month-day; picking 3 March 1995, for example, gives
                // "1995-03-03". That string is both stored under "birthday" and shown in the
                // field.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String str = sdf.format(date);
                SPUtils.put(MyInfoActivity.this, "birthday", str);
                myEdtBirthday.setTextColor(Color.parseColor("#333333"));
                myEdtBirthday.setText(str);
            }
        })
                .isCyclic(true)
                .setRangDate(startDate, endDate)
                .build();

        // The wheel opens on today, not on the saved birthday.
        pvTime.setDate(Calendar.getInstance());
    }

    /**
     * Year-only picker. The boolean array given to setType turns on just the first wheel (year).
     * The "yyyy" format then yields, for example, "2016" for the "joinTime" key and field.
     */
    public void initJoitTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1960, 0, 1);
        Calendar endDate = Calendar.getInstance();
        JoinTimeView = new TimePickerBuilder(MyInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                String str = sdf.format(date);
                SPUtils.put(MyInfoActivity.this, "joinTime", str);
                my_edt_joinTime.setTextColor(Color.parseColor("#333333"));
                my_edt_joinTime.setText(str);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCyclic(true)
                .setRangDate(startDate, endDate)
                .build();

        // As with the birthday picker, the wheel opens on the current date rather than the stored
        // join year.
        JoinTimeView.setDate(Calendar.getInstance());
    }

    /**
     * Two-level major picker. options1Items holds the categories and options2Items holds the
     * majors under each one; only the major text is stored and sent.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * One handler serves all the clickable rows and the header buttons. An id listed here without
     * a matching case would simply do nothing.
     */
    @OnClick({R.id.head_back, R.id.right_content, R.id.myinfo_headimg, R.id.myinfo_birthday, R.id.myinfo_identity, R.id.myinfo_profession, R.id.myinfo_sex, R.id.myinfo_school_system, R.id.myinfo_joinTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            // Save button: the profile goes to the server only from here; the pickers alone just
            // update SPUtils.
            case R.id.right_content:
                upInfo();
                break;
            case R.id.myinfo_headimg:
                // The order of names fixes the dialog positions: 0 opens the camera and 1 opens
                // the gallery, which the switch below relies on.
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("从相册选择");
                SelectDialog.SelectDialogListener listener = new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Both branches request PictureConfig.CHOOSE_REQUEST, so onActivityResult
                        // handles a photo and a gallery pick the same way.
                        switch (position) {
                            case 0:
                                // Camera capture with the same crop and compression settings as
                                // the gallery branch: 1:1 crop with a circular dimmed layer, and
                                // compression enabled so the result has a compress path.
                                PictureSelector.create(MyInfoActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .minSelectNum(0)
                                        .imageSpanCount(3)
                                        .selectionMode(2)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .sizeMultiplier(0.5f)
                                        .enableCrop(true)
                                        .compress(true)
                                        .withAspectRatio(1, 1)
                                        .hideBottomControls(true)
                                        .isGif(false)
                                        .freeStyleCropEnabled(false)
                                        .circleDimmedLayer(true)
                                        .showCropFrame(false)
                                        .showCropGrid(false)
                                        .openClickSound(false)
                                        .previewEggs(true)
                                        .cropCompressQuality(90)
                                        .minimumCompressSize(1024)
                                        .synOrAsy(true)
                                        .rotateEnabled(false)
                                        .scaleEnabled(false)
                                        .isDragFrame(false)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                            case 1:
                                PictureSelector.create(MyInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .minSelectNum(0)// 最小选择数量
                                        .imageSpanCount(3)// 每行显示个数
                                        .selectionMode(2)// 多选 or 单选
                                        .previewImage(true)// 是否可预览图片
                                        .isCamera(true)// 是否显示拍照按钮
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                        .enableCrop(true)// 是否裁剪
                                        .compress(true)// 是否压缩
                                        .withAspectRatio(1, 1)// 裁剪比例
                                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                                        .isGif(false)// 是否显示gif图片
                                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                        .circleDimmedLayer(true)// 是否圆形裁剪
                                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                        .openClickSound(false)// 是否开启点击声音
                                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                        .cropCompressQuality(90)// 裁剪压缩质量
                                        .minimumCompressSize(1024)// 小于该大小(kb)的图片不压缩
                                        .synOrAsy(true)//同步true或异步false 压缩
                                        .rotateEnabled(false) // 裁剪是否可旋转图片
                                        .scaleEnabled(false)// 裁剪是否可放大缩小图片
                                        .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

                                break;
                        }
                    }
                };
                // The dialog only starts the picker. The chosen image comes back later through
                // onActivityResult, not through this call.
                showDialog(listener, names);
                break;
            case R.id.myinfo_birthday:
                // The soft keyboard (for example, from the nickname or college EditText) is hidden
                // first so it does not cover the picker that opens next.
                KeyboardUtils.hideKeyboard(myinfoBirthday);
                pvTime.show();
                break;
            case R.id.myinfo_identity:
                KeyboardUtils.hideKeyboard(myinfoIdentity);
                identityOptions.show();
                break;
            case R.id.myinfo_profession:
                KeyboardUtils.hideKeyboard(myinfoProfession);
                // pvOptions is the two-level major picker set up in initOptionPicker.
                pvOptions.show();
                break;
            case R.id.myinfo_sex:
                KeyboardUtils.hideKeyboard(myinfoProfession);
                sexOptions.show();
                break;
            case R.id.myinfo_school_system:
                KeyboardUtils.hideKeyboard(myinfoProfession);
                schoolSystemOptions.show();
                break;
            case R.id.myinfo_joinTime:
                KeyboardUtils.hideKeyboard(myinfoProfession);
                JoinTimeView.show();
                break;
        }
    }

    /**
     * Only a non-blank, trimmed nickname allows a save. Otherwise the limit message is shown and
     * nothing is sent.
     */
    private void upInfo() {
        if (!TextUtils.isEmpty(myEdtNickname.getText().toString().trim())) {
            try {
                // Builds the JSON body from the fields' current text, not from SPUtils, except for
                // userId and usertoken. JSONObject.put with a null value removes the key, so an
                // empty birthday, major, college or identity is left out of the request. An empty
                // joinTime, gender or schoolSystem is sent as "".
                MyApplication.myOkHttp.post().url("https://app.host.example/app/user/saveBaseInfo/").jsonParams(new JSONObject().
                        put("userId", SPUtils.get(MyInfoActivity.this, "userId", "")).
                        put("token", SPUtils.get(MyInfoActivity.this, "usertoken", "")).
                        put("username", myEdtNickname.getText().toString().trim()).
                        put("joinTime", my_edt_joinTime.getText().toString()).
                        put("gender", my_edt_sex.getText().toString()).
                        put("schoolSystem", my_edt_school_system.getText().toString().trim()).
                        put("birthday", TextUtils.isEmpty(myEdtBirthday.getText().toString().trim()) ? null : myEdtBirthday.getText().toString().trim()).
                        put("major", TextUtils.isEmpty(myEdtProfession.getText().toString().trim()) ? null : myEdtProfession.getText().toString().trim()).
                        put("college", TextUtils.isEmpty(myEdtSchool.getText().toString().trim()) ? null : myEdtSchool.getText().toString().trim()).
                        put("identity", TextUtils.isEmpty(myEdtIdentity.getText().toString().trim()) ? null : myEdtIdentity.getText().toString().trim()).
                        put("client", "android").toString()).
                        enqueue(new GsonResponseHandler<RewardBean>() {
                            @Override
                            public void onSuccess(int statusCode, RewardBean bean) {
                                // The response status is matched as a string. "0000" closes the
                                // screen and "2004" shows the nameagain string; any other status
                                // shows the server's own message.
                                switch (bean.getStatus()) {
                                    case "0000":
                                        MyInfoActivity.this.finish();
                                        break;
                                    case "2004":
                                        ToastUtils.showToast(MyInfoActivity.this.getString(R.string.nameagain));
                                        break;
                                    default:
                                        ToastUtils.showToast(bean.getMessage());
                                        break;
                                }
                            }

                            // Transport or HTTP failure: the screen stays open, so the user can
                            // tap Save again with the same field values.
                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                ToastUtils.showToast(error_msg);
                            }
                        });
            } catch (JSONException e) {
                // Thrown only while building the JSONObject. The request is then never enqueued
                // and the user sees no message.
                e.printStackTrace();
            }

        } else {
            // Reached when the nickname is empty or all whitespace after trim.
            ToastUtils.showToast(R.string.limit);
        }
    }

    /**
     * Handles only a RESULT_OK result for CHOOSE_REQUEST. Cancelled or other results fall through
     * and do nothing beyond the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // PictureSelector rebuilds the chosen media list from the result Intent.
                        // It covers both the camera and the gallery flows.
                        List<LocalMedia> imgInfo = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia localMedia : imgInfo) {
                            // Only entries with a compressed file are uploaded, using the compress
                            // path as the source. An entry with no compressed output is skipped
                            // without any message.
                            if (localMedia.isCompressed()) {//压缩过
                                File file = new File(localMedia.getCompressPath());
                                upHeadImg(file);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shows the choice dialog only while the activity is not finishing, which avoids showing a
     * window for a closing activity. The dialog object is returned in either case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle
                , listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Uploads the image as the multipart "file" part with the userId parameter. The file is final
     * because the success callback reuses its name after the request completes.
     */
    private void upHeadImg(final File file) {
        MyApplication.myOkHttp.upload().url("https://app.host.example/app/user/uploadHeadImage/").
                addFile("file", file).
                addParam("userId", SPUtils.get(getApplicationContext(), "userId", "").toString()).
                enqueue(new GsonResponseHandler<RewardBean>() {
                    @Override
                    public void onSuccess(int statusCode, RewardBean bean) {
                        switch (bean.getStatus()) {
                            case "0000":
                                ToastUtils.showToast(MyInfoActivity.this.getString(R.string.uploadsuccess));
                                // The local file name is stored as headImage, and initView later
                                // appends it to the same upload prefix. This assumes the server
                                // keeps the uploaded file under the name it was sent with.
                                SPUtils.put(MyInfoActivity.this, "headImage", file.getName().toString());
                                // Reloads the avatar from the server copy rather than the local
                                // file, so the image only appears once it can be fetched by that
                                // name.
                                GlideImgManager.glideHeadePportrait("http://app.host.example/upload/userHead/images/" + file.getName().toString(), myHeadimg);
                                break;
                            default:
                                // Any status other than "0000" shows the server message. headImage
                                // and the displayed avatar are then left unchanged.
                                ToastUtils.showToast(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        ToastUtils.showToast(error_msg);
                    }
                });
    }

    /**
     * Builds the category→major picker. The listener receives one index per wheel, and the major
     * text is looked up through the category index, then the major index.
     */
    private void initOptionPicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(MyInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx =  options2Items.get(options1).get(options2);
                // For example, options1 = 3 and options2 = 1 select "食品卫生与营养学" from the fourth
                // category's list. Only that major is shown and saved as "profession"; the
                // category is dropped.
                myEdtProfession.setText(tx);
                myEdtProfession.setTextColor(Color.parseColor("#333333"));
                SPUtils.put(MyInfoActivity.this, "profession", tx);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        //二级选择器
        pvOptions.setPicker(options1Items, options2Items);
    }
}
