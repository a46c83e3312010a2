/*
 * Shows another user's profile page with the questions they posted, and lets the viewer follow or
 * unfollow them. On start it posts the stored login values plus the "type" and "value" intent
 * extras to the profile endpoint. On a "0000" status it fills the ListView through the inner
 * adapter and adds a header with the user's name, avatar and follow button. The follow button's
 * own label is the only record of follow state: each click reads it, calls the cancel or add
 * endpoint, and flips the label on success. The adapter builds every question row, turning tagged
 * mentions into clickable spans that reopen this screen by user name.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.PersonInfoBean;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps no follow or user state in fields; the header view captured by the listeners
 * below carries it, and the two model lists are reused by the adapter for every row.
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * The three bound views are only valid after ButterKnife.bind in init has run, which the
     * network callback relies on.
     */
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.personal_list)
    ListView personalList;

    /**
     * One list shared by every row: getView clears and refills it for each row whose content has
     * mention tags, then hands it to the rich text view.
     */
    ArrayList<UserModel> userModels = new ArrayList<>();
    /**
     * Nothing in this file adds to this list, so every rich text call here gets an empty topic
     * list.
     */
    ArrayList<TopicModel> topicModels = new ArrayList<>();

    /**
     * The order matters: the layout must be set before binding so the bound views can be found,
     * and binding must finish before the request whose callback writes to headTitle and
     * personalList.
     */
    @Override
    protected void init() {
        setContentView(R.layout.activity_personinfo);
        ButterKnife.bind(this);
        initInternet();
    }

    /**
     * The header back arrow just closes the screen, returning to whichever screen started it.
     */
    @OnClick(R.id.head_back)
    void onClick() {
        finish();
    }

    /**
     * Builds the JSON body from stored login values and the intent extras; "type" defaults to 1
     * here and "value" may be null if absent. Only the first page of ten items is requested, and
     * no later page is fetched in this class.
     */
    private void initInternet() {
        try {
            MyApplication.myOkHttp.post().url("http://app.medqa.example/api/user/personalPageInfo/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(this, "userId", ""))
                            .put("token", SPUtils.get(this, "usertoken", ""))
                            .put("type", getIntent().getIntExtra("type", 1))
                            .put("value", getIntent().getStringExtra("value"))
                            .put("pageSize", "10")
                            .put("showPage", 1).toString())
                    .enqueue(new GsonResponseHandler<PersonInfoBean>() {
                        // Runs when the response parses into PersonInfoBean; the header, adapter
                        // and follow listener are all created here, so none of them exists before
                        // a successful reply.
                        @Override
                        public void onSuccess(int statusCode, PersonInfoBean response) {
                            // Only "0000" is handled; any other status matches no case, so the
                            // list stays empty and no header is added.
                            switch (response.getStatus()) {
                                case "0000":
                                    // The question list is cast to ArrayList because the adapter
                                    // constructor takes that type.
                                    ArrayList<PersonInfoBean.DataBean.QuestionDataBean> questionData = (ArrayList<PersonInfoBean.DataBean.QuestionDataBean>) response.getData().getQuestionData();
                                    PersonalInfoAdapter personalInfoAdapter = new PersonalInfoAdapter(questionData, PersonalInfoActivity.this);
                                    // The adapter is set first and the header added afterwards;
                                    // the header becomes position 0, so adapter rows start at list
                                    // position 1.
                                    personalList.setAdapter(personalInfoAdapter);
                                    //添加头部
                                    final View view = LayoutInflater.from(PersonalInfoActivity.this).inflate(R.layout.personinfo_header, null);
                                    //头部数据内容
                                    headTitle.setText(response.getData().getUserName());
                                    // Both the header avatar and each row's avatar are built by
                                    // appending the returned file name to the same fixed image
                                    // folder path, cropped to a circle, with a placeholder while
                                    // loading.
                                    Glide.with(PersonalInfoActivity.this)
                                            .load("http://app.medqa.example/upload/userHead/images/" + response.getData().getHeadImage())
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                            .placeholder(R.drawable.headplaceholder))
                                            .into((ImageView) view.findViewById(R.id.my_headimg));
                                    //背景
                                    Glide.with(PersonalInfoActivity.this)
                                            .load(R.drawable.whitecrane)
                                            .into((ImageView) view.findViewById(R.id.my_bg));
                                    //加载头部
                                    personalList.addHeaderView(view);
                                    // 查看的不是自己时显示关注状态（type 1 按用户id，type 2 按用户名）
                                    switch (getIntent().getIntExtra("type", 0)) {
                                        // Follow state is only shown when the viewed user is not
                                        // the viewer. With type 2 the comparison is stored
                                        // "userName" against the "value" extra; type 1 compares
                                        // stored "userId". Note this switch reads "type" with
                                        // default 0, so if the extra is missing neither case runs
                                        // and the button keeps its layout text.
                                        case 2:
                                            if (!TextUtils.equals(SPUtils.get(PersonalInfoActivity.this, "userName", "").toString(), getIntent().getStringExtra("value"))) {
                                                // The two branches cover true and false, so for
                                                // another user the label becomes either "已关注"
                                                // (followed) or "未关注" (not followed), with the
                                                // matching background drawable.
                                                if (response.getData().isIsFocus() == true) {
                                                    //已关注
                                                    ((TextView) view.findViewById(R.id.my_follow)).setText("已关注");
                                                    ((TextView) view.findViewById(R.id.my_follow)).setBackground(getResources().getDrawable(R.drawable.follow_tofollow));
                                                } else if (response.getData().isIsFocus() == false) {
                                                    //未关注
                                                    ((TextView) view.findViewById(R.id.my_follow)).setText("未关注");
                                                    ((TextView) view.findViewById(R.id.my_follow)).setBackground(getResources().getDrawable(R.drawable.follow_followed));
                                                }
                                            }
                                            break;
                                        // Same as case 2, but identifying the viewer by stored
                                        // userId, matching how the request sends "type" 1 with an
                                        // id as "value".
                                        case 1:
                                            if (!TextUtils.equals(SPUtils.get(PersonalInfoActivity.this, "userId", "").toString(), getIntent().getStringExtra("value"))) {
                                                if (response.getData().isIsFocus() == true) {
                                                    //已关注
                                                    ((TextView) view.findViewById(R.id.my_follow)).setText("已关注");
                                                    ((TextView) view.findViewById(R.id.my_follow)).setBackground(getResources().getDrawable(R.drawable.follow_tofollow));
                                                } else if (response.getData().isIsFocus() == false) {
                                                    //未关注
                                                    ((TextView) view.findViewById(R.id.my_follow)).setText("未关注");
                                                    ((TextView) view.findViewById(R.id.my_follow)).setBackground(getResources().getDrawable(R.drawable.follow_followed));
                                                }
                                            }
                                            break;
                                    }
                                    //关注点击事件
                                    ((TextView) view.findViewById(R.id.my_follow)).setOnClickListener(new View.OnClickListener() {
                                        // The click handler decides what to do purely from the
                                        // label text, so the label set above or by a previous
                                        // successful click is the state machine: followed text
                                        // sends cancelFollow, not-followed text sends addFollow,
                                        // and any other text sends nothing.
                                        @Override
                                        public void onClick(View v) {
                                            switch (((TextView) view.findViewById(R.id.my_follow)).getText().toString()) {
                                                case "已关注":
                                                    try {
                                                        // Unfollows using the profile id from the first
                                                        // response; the outer "response" is captured here,
                                                        // while the callback's own parameter of the same
                                                        // name shadows it inside onSuccess.
                                                        MyApplication.myOkHttp.post().url("http://app.medqa.example/api/user/cancelFollow/")
                                                                .jsonParams(new JSONObject()
                                                                        .put("userId", SPUtils.get(PersonalInfoActivity.this, "userId", ""))
                                                                        .put("token", SPUtils.get(PersonalInfoActivity.this, "usertoken", ""))
                                                                        .put("followId", response.getData().getId()).toString())
                                                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                                                    @Override
                                                                    public void onSuccess(int statusCode, RewardBean response) {
                                                                        // Only on "0000" does the label flip to
                                                                        // not-followed; this keeps the label in step with
                                                                        // the server, so the next click sends addFollow.
                                                                        switch (response.getStatus()) {
                                                                            case "0000":
                                                                                ToastUtils.showToast("取消关注成功");
                                                                                ((TextView) view.findViewById(R.id.my_follow)).setText("未关注");
                                                                                ((TextView) view.findViewById(R.id.my_follow)).setBackground(getResources().getDrawable(R.drawable.follow_followed));
                                                                                break;

                                                                        }
                                                                    }

                                                                    // On failure nothing changes: the label keeps its
                                                                    // followed text, so tapping again retries the cancel
                                                                    // request.
                                                                    @Override
                                                                    public void onFailure(int statusCode, String error_msg) {

                                                                    }
                                                                });
                                                    } catch (JSONException e) {
                                                        // If building the JSON body throws, no request is
                                                        // sent and the label is left as it was.
                                                        e.printStackTrace();
                                                    }
                                                    break;
                                                case "未关注":
                                                    try {
                                                        // Follows the viewed user with the same body shape
                                                        // as the cancel call, differing only in endpoint.
                                                        MyApplication.myOkHttp.post().url("http://app.medqa.example/api/user/addFollow/")
                                                                .jsonParams(new JSONObject()
                                                                        .put("userId", SPUtils.get(PersonalInfoActivity.this, "userId", ""))
                                                                        .put("token", SPUtils.get(PersonalInfoActivity.this, "usertoken", ""))
                                                                        .put("followId", response.getData().getId()).toString())
                                                                .enqueue(new GsonResponseHandler<RewardBean>() {
                                                                    @Override
                                                                    public void onSuccess(int statusCode, RewardBean response) {
                                                                        switch (response.getStatus()) {
                                                                            // On "0000" the label flips to followed with the
                                                                            // followed background, so the next click sends
                                                                            // cancelFollow; other statuses leave the label
                                                                            // unchanged.
                                                                            case "0000":
                                                                                ToastUtils.showToast("关注成功");
                                                                                ((TextView) view.findViewById(R.id.my_follow)).setText("已关注");
                                                                                ((TextView) view.findViewById(R.id.my_follow)).setBackground(getResources().getDrawable(R.drawable.follow_tofollow));
                                                                                break;

                                                                        }
                                                                    }

                                                                    // A failed follow request leaves the not-followed
                                                                    // label, so a further tap sends addFollow again.
                                                                    @Override
                                                                    public void onFailure(int statusCode, String error_msg) {

                                                                    }
                                                                });
                                                    } catch (JSONException e) {
                                                        // As with the cancel branch, a body-building error
                                                        // only prints the trace and sends nothing.
                                                        e.printStackTrace();
                                                    }
                                                    // Each case breaks, so a single click sends at most
                                                    // one request.
                                                    break;
                                            }
                                        }
                                    });
                                    // Leaves the outer status switch after the list, header and
                                    // follow listener are in place.
                                    break;
                            }
                        }

                        // A network or parse failure leaves the screen with an empty list and no
                        // header, and there is no retry.
                        @Override
                        public void onFailure(int statusCode, String error_msg) {

                        }
                    });
        } catch (JSONException e) {
            // If the first body cannot be built, no request is sent and the screen stays empty.
            e.printStackTrace();
        }
    }

    /**
     * Renders one row per question from the list given at construction; the list is held as passed
     * and only read, never changed, by this adapter.
     */
    class PersonalInfoAdapter extends BaseAdapter {
        ArrayList<PersonInfoBean.DataBean.QuestionDataBean> dataBeans;
        Context context;

        /**
         * The context is used to inflate rows, load images, read string resources and start
         * activities, so it must be an Activity-capable context for startActivity calls.
         */
        public PersonalInfoAdapter(ArrayList<PersonInfoBean.DataBean.QuestionDataBean> dataBeans, Context context) {
            this.dataBeans = dataBeans;
            this.context = context;
        }

        //截取at名称
        public List<String> getSubUtil(String soap, String rgex) {
            List<String> list = new ArrayList<>();
            Pattern pattern = Pattern.compile(rgex);
            Matcher m = pattern.matcher(soap);
            while (m.find()) {
                list.add(m.group(1));
            }
            return list;
        }

        /**
         * Maps the string codes "0" to "14" onto fifteen named string resources; null gives an
         * empty string and any other text gives a fixed fallback label. getView passes
         * String.valueOf of the level, which never yields null, so from there an unmatched value
         * such as "15" or "null" gets the fallback.
         */
        public String getLevel(String level) {
            String levelStr = "";
            if (level != null) {
                switch (level) {
                    case "0":
                        levelStr = context.getString(R.string.primitiveanimal);
                        break;
                    case "1":
                        levelStr = context.getString(R.string.invertebrates);
                        break;
                    case "2":
                        levelStr = context.getString(R.string.arthropods);
                        break;
                    case "3":
                        levelStr = context.getString(R.string.ancientfish);
                        break;
                    case "4":
                        levelStr = context.getString(R.string.amphibian);
                        break;
                    case "5":
                        levelStr = context.getString(R.string.reptiles);
                        break;
                    case "6":
                        levelStr = context.getString(R.string.mammal);
                        break;
                    case "7":
                        levelStr = context.getString(R.string.ancientaustralopithecus);
                        break;
                    case "8":
                        levelStr = context.getString(R.string.capableperson);
                        break;
                    case "9":
                        levelStr = context.getString(R.string.homoerectus);
                        break;
                    case "10":
                        levelStr = context.getString(R.string.earlyhomosapiens);
                        break;
                    case "11":
                        levelStr = context.getString(R.string.latehomosapiens);
                        break;
                    case "12":
                        levelStr = context.getString(R.string.ancientpeople);
                        break;
                    case "13":
                        levelStr = context.getString(R.string.modernpeople);
                        break;
                    case "14":
                        levelStr = context.getString(R.string.futurepeople);
                        break;
                    // Catches every non-null code outside "0"–"14", for example "-1" or "15".
                    default:
                        levelStr = "未知生物";
                        break;
                }
            }

            // The result is always a non-null String, so setText never receives null from this
            // method.
            return levelStr;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the ListView can be shown even when the response
            // carried no question data.
            return (dataBeans == null ? 0 : dataBeans.size());
        }


        @Override
        public Object getItem(int position) {
            // Unlike getCount this does not guard against a null list; it is only reached for
            // positions below getCount.
            return dataBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable across data changes.
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;

            // No recycled view: inflate with a null parent and look up each child once.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_answer, null);
                //头像
                viewHolder.item_headimg = (ImageView) view.findViewById(R.id.item_headimg);
                //姓名
                viewHolder.item_name = (TextView) view.findViewById(R.id.item_name);
                //时间
                viewHolder.item_time = (TextView) view.findViewById(R.id.item_time);
                //等级
                viewHolder.item_level = (TextView) view.findViewById(R.id.item_level);
                //标题
                viewHolder.item_title = (TextView) view.findViewById(R.id.item_title);
                //内容
                viewHolder.item_content = (RichTextView) view.findViewById(R.id.item_content);
                //点赞数
                viewHolder.item_like = (TextView) view.findViewById(R.id.item_likenumber);
                //评论数
                viewHolder.item_comment = (TextView) view.findViewById(R.id.item_commentnumber);
                //浏览
                viewHolder.item_brower = (TextView) view.findViewById(R.id.item_browernumber);
                //奖励
                viewHolder.item_coin = (TextView) view.findViewById(R.id.item_coinnumber);
                //图片
                viewHolder.item_answer_img = view.findViewById(R.id.item_img);
                //item
                viewHolder.item_re = (RelativeLayout) view.findViewById(R.id.item_re);
                // Stores the holder on the row so later reuse can skip the lookups.
                view.setTag(viewHolder);
            } else {
                // Reused rows still show the last row's content; the next line resets content
                // visibility to visible because an earlier row may have hidden it.
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //赋值
            viewHolder.item_content.setVisibility(View.VISIBLE);
            // Uses the row's header file name on the same image folder path as the profile header,
            // with circle crop and placeholder.
            Glide.with(context)
                    .load("http://app.medqa.example/upload/userHead/images/" + dataBeans.get(position).getUserHeader())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.drawable.headplaceholder))
                    .into(viewHolder.item_headimg);
            // createTime is read as epoch milliseconds and shown in the device's default time
            // zone, for example a value of 86400000 is one day after the epoch.
            viewHolder.item_time.setText(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date(Long.valueOf(dataBeans.get(position).getCreateTime()))));
            // The level is turned into text before lookup, so a numeric 3 becomes "3" and maps to
            // its resource.
            viewHolder.item_level.setText(getLevel(String.valueOf(dataBeans.get(position).getLevel())));
            // The raw title is set first so it stays shown if URL decoding fails in the try below.
            viewHolder.item_title.setText(dataBeans.get(position).getTitle());
            try {
                viewHolder.item_name.setText(dataBeans.get(position).getUserName());
                // Null titles become empty text; otherwise the title is URL-decoded as UTF-8, so
                // "a%20b+c" shows as "a b c".
                viewHolder.item_title.setText(dataBeans.get(position).getTitle() == null ? "" : URLDecoder.decode(dataBeans.get(position).getTitle(), "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Content with text is rendered with clickable mentions in the given color; a null
            // content hides the view entirely.
            if (dataBeans.get(position).getContent() != null) {
                viewHolder.item_content.setAtColor(getResources().getColor(R.color.color4fafbc));
                // Mention clicks go to spanAtUserCallBack, which reopens this activity for the
                // tapped user.
                viewHolder.item_content.setSpanAtUserCallBackListener(spanAtUserCallBack);

                // This single-argument decode uses the platform default charset, unlike the title
                // decode above.
                String content = URLDecoder.decode(dataBeans.get(position).getContent());
                // Collects the text between each pair of mention tags, for example "@ann" from
                // "<edrmd>@ann</edrmd>".
                List<String> subStr = getSubUtil(content, "<edrmd>(.*?)</edrmd>");
                // Removes both tags but keeps their inner text, so "<edrmd>@ann</edrmd> hi"
                // becomes "@ann hi", which the rich text view then matches against the user
                // models.
                String content1 = content.replaceAll("<edrmd>", "").replaceAll("</edrmd>", "");
                // Only rows with at least one mention rebuild the shared list; it is cleared first
                // so names from a previously bound row are not carried over.
                if (subStr.size() != 0) {
                    userModels.clear();
                    for (int i = 0; i < subStr.size(); i++) {
                        // Each model takes the tag text without its first character as the first
                        // argument and the full tag text as the second, so "@ann" gives "ann" and
                        // "@ann".
                        userModels.add(new UserModel(subStr.get(i).substring(1), subStr.get(i)));
                    }
                    viewHolder.item_content.setRichText(content1, userModels, topicModels);
                } else {
                    // Without mentions the tag-stripped text is shown as plain rich text with no
                    // clickable users.
                    viewHolder.item_content.setRichText(content1);
                }
            } else {
                // Hidden rather than blanked, so a row without content takes no space until a
                // later bind resets it to visible.
                viewHolder.item_content.setVisibility(View.GONE);
            }

            // Concatenating with "" makes each count a String, so setText shows the number itself;
            // an int passed to setText would be read as a resource id.
            viewHolder.item_like.setText(dataBeans.get(position).getLike() + "");
            viewHolder.item_comment.setText(dataBeans.get(position).getComments() + "");
            viewHolder.item_brower.setText(dataBeans.get(position).getBrowseNum() + "");
            viewHolder.item_coin.setText(dataBeans.get(position).getCoins() + "");


            // The image area holds six layouts, one per image count from one to six, plus a "zero"
            // layout; exactly one of these is left visible for each row.
            final LinearLayout layout_one = (LinearLayout) viewHolder.item_answer_img.findViewById(R.id.one);
            LinearLayout layout_two = (LinearLayout) viewHolder.item_answer_img.findViewById(R.id.two);
            LinearLayout layout_three = (LinearLayout) viewHolder.item_answer_img.findViewById(R.id.three);
            final LinearLayout layout_four = (LinearLayout) viewHolder.item_answer_img.findViewById(R.id.four);
            LinearLayout layout_five = (LinearLayout) viewHolder.item_answer_img.findViewById(R.id.five);
            LinearLayout layout_six = (LinearLayout) viewHolder.item_answer_img.findViewById(R.id.six);
            LinearLayout zeroImg = (LinearLayout) viewHolder.item_answer_img.findViewById(R.id.zero);
            //图片
            if ((dataBeans.get(position).getImages() != null)) {
                // The images field is a JSON array of file names as text, for example
                // ["a.jpg","b.jpg"]; the same raw string is later passed to the image pager.
                final String s = dataBeans.get(position).getImages();
                // Parsing as a JsonArray throws if the text is not an array, so the field must
                // hold array text whenever it is non-null.
                JsonArray asJsonArray = new JsonParser().parse(s).getAsJsonArray(); //由于是数组格式使用数组格式转换，否则会报错
                // Tapping anywhere in the image area opens the pager at the first image, whatever
                // the layout shows.
                viewHolder.item_answer_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(0, s);
                    }
                });
                // With an images field present, the zero layout is hidden first and only shown
                // again by the default case.
                zeroImg.setVisibility(View.GONE);
                // The array size picks the layout; for ["a.jpg","b.jpg"] case 2 shows layout_two
                // and loads a.jpg and b.jpg into its two slots from the question image folder.
                // Sizes 0 and anything above 6 go to default.
                switch (asJsonArray.size()) {
                    // One image: hide the other five grids, show layout_one, and load entry 0.
                    case 1:
                        layout_two.setVisibility(View.GONE);
                        layout_three.setVisibility(View.GONE);
                        layout_four.setVisibility(View.GONE);
                        layout_five.setVisibility(View.GONE);
                        layout_six.setVisibility(View.GONE);
                        ImageView one_firstimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.one_firstimg);
                        layout_one.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(0).getAsString())
                                .into(one_firstimg);
                        break;
                    // Two images fill the two slots of layout_two in array order.
                    case 2:
                        layout_one.setVisibility(View.GONE);
                        layout_three.setVisibility(View.GONE);
                        layout_four.setVisibility(View.GONE);
                        layout_five.setVisibility(View.GONE);
                        layout_six.setVisibility(View.GONE);
                        ImageView two_firstimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.two_firstimg);
                        ImageView two_secondimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.two_secondimg);
                        layout_two.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(0).getAsString())
                                .into(two_firstimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(1).getAsString())
                                .into(two_secondimg);
                        break;
                    // Three images fill layout_three; each slot index matches the array index.
                    case 3:
                        layout_one.setVisibility(View.GONE);
                        layout_two.setVisibility(View.GONE);
                        layout_four.setVisibility(View.GONE);
                        layout_five.setVisibility(View.GONE);
                        layout_six.setVisibility(View.GONE);
                        ImageView three_firstimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.three_firstimg);
                        ImageView three_secondimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.three_secondimg);
                        ImageView three_thirdiimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.three_thirdimg);
                        layout_three.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(0).getAsString())
                                .into(three_firstimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(1).getAsString())
                                .into(three_secondimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(2).getAsString())
                                .into(three_thirdiimg);
                        break;
                    // Four images fill layout_four's four slots from entries 0 to 3.
                    case 4:
                        layout_one.setVisibility(View.GONE);
                        layout_two.setVisibility(View.GONE);
                        layout_three.setVisibility(View.GONE);
                        layout_five.setVisibility(View.GONE);
                        layout_six.setVisibility(View.GONE);
                        ImageView four_firstimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.four_firstimg);
                        ImageView four_secondimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.four_secondimg);
                        ImageView four_thirdimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.four_thirdimg);
                        ImageView fourth_img = (ImageView) viewHolder.item_answer_img.findViewById(R.id.fourth_img);
                        layout_four.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(0).getAsString())
                                .into(four_firstimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(1).getAsString())
                                .into(four_secondimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(2).getAsString())
                                .into(four_thirdimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(3).getAsString())
                                .into(fourth_img);
                        break;
                    // Five images fill layout_five from entries 0 to 4.
                    case 5:
                        layout_one.setVisibility(View.GONE);
                        layout_two.setVisibility(View.GONE);
                        layout_three.setVisibility(View.GONE);
                        layout_four.setVisibility(View.GONE);
                        layout_six.setVisibility(View.GONE);
                        ImageView five_firstimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.five_firstimg);
                        ImageView five_secondimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.five_secondimg);
                        ImageView five_thirdimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.five_thirdimg);
                        ImageView five_fourthimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.five_fourthimg);
                        ImageView five_fifthimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.five_fifthimg);
                        layout_five.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(0).getAsString())
                                .into(five_firstimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(1).getAsString())
                                .into(five_secondimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(2).getAsString())
                                .into(five_thirdimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(3).getAsString())
                                .into(five_fourthimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(4).getAsString())
                                .into(five_fifthimg);
                        break;
                    // Six images fill layout_six from entries 0 to 5; more than six would fall to
                    // default instead of being truncated.
                    case 6:
                        layout_one.setVisibility(View.GONE);
                        layout_two.setVisibility(View.GONE);
                        layout_three.setVisibility(View.GONE);
                        layout_four.setVisibility(View.GONE);
                        layout_five.setVisibility(View.GONE);
                        ImageView six_firstimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.six_firstimg);
                        ImageView six_secondimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.six_secondimg);
                        ImageView six_thirdimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.six_thirdimg);
                        ImageView six_fourthimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.six_fourthimg);
                        ImageView six_fifthimg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.six_fifthimg);
                        ImageView six_siximg = (ImageView) viewHolder.item_answer_img.findViewById(R.id.six_siximg);
                        layout_six.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(0).getAsString())
                                .into(six_firstimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(1).getAsString())
                                .into(six_secondimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(2).getAsString())
                                .into(six_thirdimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(3).getAsString())
                                .into(six_fourthimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(4).getAsString())
                                .into(six_fifthimg);
                        Glide.with(context)
                                .load("http://app.medqa.example/upload/question/images/" + asJsonArray.get(5).getAsString())
                                .into(six_siximg);
                        break;
                    // An empty array or one with more than six entries shows only the zero layout,
                    // but the pager click set above still applies.
                    default:
                        layout_one.setVisibility(View.GONE);
                        layout_two.setVisibility(View.GONE);
                        layout_three.setVisibility(View.GONE);
                        layout_four.setVisibility(View.GONE);
                        layout_five.setVisibility(View.GONE);
                        layout_six.setVisibility(View.GONE);
                        zeroImg.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                // With no images field all six grids are hidden and the zero layout shown; no
                // click listener is set in this branch.
                layout_one.setVisibility(View.GONE);
                layout_two.setVisibility(View.GONE);
                layout_three.setVisibility(View.GONE);
                layout_four.setVisibility(View.GONE);
                layout_five.setVisibility(View.GONE);
                layout_six.setVisibility(View.GONE);
                zeroImg.setVisibility(View.VISIBLE);
            }
            //item点击事件
            viewHolder.item_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the answer detail screen with this row's id; the position is captured
                    // as final so each row's listener opens its own question.
                    context.startActivity(new Intent(context, AnswerDetailsActivity.class).putExtra("id", dataBeans.get(position).getId()));
                }
            });
            // The returned row is either the new inflation or the recycled view, now fully
            // rebound.
            return view;
        }

        //显示多图
        protected void imageBrower(int position, String urls) {
            // Passes the raw JSON array text and the start index to the pager; getView always
            // calls it with index 0.
            Intent intent = new Intent(context, ImagePagerActivity.class);
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", position);
            context.startActivity(intent);
        }

        /**
         * Handles taps on mention spans: it opens a new PersonalInfoActivity with type 2 and the
         * tapped user name, which the activity then compares with the stored "userName" to decide
         * whether to show follow state.
         */
        SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
            @Override
            public void onClick(View textView, UserModel model) {
                if (textView instanceof TextView) {
                    // Clearing the highlight color afterwards stops the tapped span from staying
                    // tinted once the new screen returns.
                    context.startActivity(new Intent(context, PersonalInfoActivity.class).putExtra("type", 2).putExtra("value", model.getUser_name()));
                    ((TextView) textView).setHighlightColor(Color.TRANSPARENT);
                }
            }
        };

        /**
         * Caches the row's child views so a recycled row skips the findViewById lookups.
         */
        class ViewHolder {
            RelativeLayout item_re;
            ImageView item_headimg;
            TextView item_name;
            TextView item_time;
            TextView item_level;
            TextView item_title;
            RichTextView item_content;
            /**
             * Kept as a plain View because it is only a container; the grid layouts and image
             * slots are looked up inside it on every bind.
             */
            View item_answer_img;
            TextView item_like;
            TextView item_comment;
            TextView item_brower;
            TextView item_coin;
        }
    }
}
