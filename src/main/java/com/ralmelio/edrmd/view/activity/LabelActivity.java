/*
 * Lets the user pick up to six tags for a question and then publishes the question. Title,
 * content, bounty and image paths arrive through the launching Intent, and the images start
 * compressing in the background as soon as the screen opens. Typing in the header search box
 * fetches related words that can be toggled into the shared labellist, which both adapters and the
 * footer's custom-tag row read and change. The done button needs the gold balance to be loaded and
 * to cover the bounty. It then uploads the compressed images one at a time, stepped by the shared
 * counter num, and finally posts the question with its tags.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.GoldInfoBean;
import com.ralmelio.edrmd.responsetentity.RelatedWordBean;
import com.ralmelio.edrmd.responsetentity.RewardBean;
import com.ralmelio.edrmd.responsetentity.SendQuestionBean;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.L;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.view.CustomListView;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LabelActivity extends BaseActivity {

    LinearLayout labelLi;
    RecyclerView labelScroll;
    CustomListView labelList;
    private RelatedWordAdapter adapter;
    /**
     * Selected tags in the order they were chosen, shared by both adapters and the footer row.
     * Every add path refuses a seventh entry.
     */
    ArrayList<String> labellist = new ArrayList<>();
    private View footView;
    /**
     * Built in initCallback, which init runs before any upload or publish request can be made.
     */
    private GsonResponseHandler<RewardBean> uploadImgHandler;
    private GsonResponseHandler<SendQuestionBean> responseHandler;
    private String title;
    private String content;
    /**
     * Copies of the paths from the "images" extra. Its size is the number of uploads the click
     * handler waits for.
     */
    ArrayList<String> imglist;
    /**
     * Filled by the compression callbacks rather than by LuBanImageList itself, so it can be
     * shorter than imglist for a while, and its order follows completion order.
     */
    ArrayList<File> files;
    private String bounty = null;
    /**
     * Set only by serachMoney's success callback. The done handler will not go on until goldLoaded
     * is true.
     */
    int goldcoin;
    boolean goldLoaded;
    private ArrayList<RelatedWordBean.DataBean> data;
    /**
     * Rebuilt from labellist on every publish attempt. The publish success handler also reads it
     * for the analytics tag count.
     */
    JSONArray labelarray;
    /**
     * Receives compressed file names in the order compressions finish, and is sent as the
     * question's image list.
     */
    JSONArray imgarray;
    /**
     * Static, so the click timestamp is shared by every instance of this activity.
     */
    private static final int MIN_DELAY_TIME = 3000;  // 两次点击间隔不能少于3000ms
    private static long lastClickTime;
    ImageView headBack;
    TextView headTitle;
    ImageView headDelete;
    EditText headSerachEdit;
    TextView headNext;
    /**
     * Index of the next file to upload. onProgress advances it, and it is reset to 0 after a
     * failure and after the last upload.
     */
    int num = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    protected void init() {
        setContentView(R.layout.activity_label);
        ButterKnife.bind(this);
        LinearLayoutManager manger = new LinearLayoutManager(this);
//        设置平滑滚动
        manger.setSmoothScrollbarEnabled(true);
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        // labelScroll shows the chosen tags as a horizontal strip, and labelList shows the search
        // suggestions.
        labelScroll.setLayoutManager(manger);

        headNext.setText("完成");
        headTitle.setText("选择标签");
        // Fired early so that the balance has usually arrived by the time the user taps done.
        serachMoney();
        initCallback();
        // Reads the extras and starts image compression; it returns before any compression
        // finishes.
        initDataNow();
        // Inflated with no parent and appended under labelLi. It holds the custom-tag EditText
        // relatedword_edt and its toggle relatedword_add.
        footView = LayoutInflater.from(this).inflate(R.layout.label_foot, null);
        labelLi.addView(footView);
        final TextView footAddLabel = (TextView) footView.findViewById(R.id.relatedword_add);
        footAddLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's own text, "已添加" or "添加", serves as its state. Taps with an empty
                // input do nothing.
                if (!TextUtils.isEmpty(((EditText) footView.findViewById(R.id.relatedword_edt)).getText())) {
                    if (TextUtils.equals("已添加", footAddLabel.getText())) {
                        footAddLabel.setBackground(getDrawable(R.drawable.serach_lock));
                        footAddLabel.setText("添加");
                        labellist.remove(((EditText) footView.findViewById(R.id.relatedword_edt)).getText().toString());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (labelAdapter != null) {
                            labelAdapter.notifyDataSetChanged();
                        }
                        // This path only ever shows the strip; nothing here hides it again when
                        // the last tag is removed.
                        if (labellist != null && labellist.size() != 0) {
                            labelScroll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With six tags already chosen, the add branch shows a toast and leaves
                        // the list alone.
                        if (labellist.size() < 6) {
                            if (TextUtils.equals("添加", footAddLabel.getText())) {
                                // A typed tag that is already in the list ends the click silently,
                                // without changing the button.
                                for (int i = 0; i < labellist.size(); i++) {
                                    if (((EditText) footView.findViewById(R.id.relatedword_edt)).getText().toString().equals(labellist.get(i))) {
                                        return;
                                    }
                                }
                                footAddLabel.setText("已添加");
                                // The text is stored untrimmed, while the adapters compare against
                                // the trimmed footer text.
                                labellist.add(((EditText) footView.findViewById(R.id.relatedword_edt)).getText().toString());
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                if (labelAdapter != null) {
                                    labelAdapter.notifyDataSetChanged();
                                }
                                footAddLabel.setBackground(getDrawable(R.drawable.serach_label));
                                if (labellist != null && labellist.size() != 0) {
                                    labelScroll.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showToast("不能超过6个");
                        }
                    }
                }
            }
        });
        ((EditText) footView.findViewById(R.id.relatedword_edt)).addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the footer button for the new text. Example: labellist ["a","b"] and s
            // "b": i=0 sets "添加", then i=1 matches, sets "已添加" and breaks. With an empty labellist
            // the loop never runs, so the button keeps its last state.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebinding the suggestion rows lets their buttons follow any change made through
                // the footer.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                for (int i = 0; i < labellist.size(); i++) {
                    if (TextUtils.equals(s, labellist.get(i))) {
                        footAddLabel.setBackground(getDrawable(R.drawable.serach_label));
                        footAddLabel.setText("已添加");
                        break;
                    } else if (!TextUtils.equals(s, labellist.get(i))) {
                        footAddLabel.setBackground(getDrawable(R.drawable.serach_lock));
                        footAddLabel.setText("添加");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Registers the search watcher and its response handler, so suggestions only start after
        // this point.
        initData();
    }

    private void initDataNow() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        bounty = intent.getStringExtra("bounty");
        // content is set only when the extra is non-empty; otherwise it stays null and is sent
        // that way.
        if (!TextUtils.isEmpty(intent.getStringExtra("content"))) {
            content = intent.getStringExtra("content");
        }
        // The lists and imgarray are created only when an "images" extra is present.
        if (intent.getStringArrayListExtra("images") != null) {
            imglist = new ArrayList<>();
            imgarray = new JSONArray();
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("images");
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                imglist.add(stringArrayListExtra.get(i).toString());
            }
            // Compression is asynchronous, so files and imgarray fill in later through the
            // callbacks.
            files = LuBanImageList(imglist);
            try {
                // Logs the publish payload. imgarray may still be empty here because compressions
                // may not have finished.
                L.e(new JSONObject()
                        .put("userId", SPUtils.get(LabelActivity.this, "userId", ""))
                        .put("title", title)
                        .put("content", content)
                        .put("coins", bounty)
                        .put("images", imgarray)
                        .toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private LabelAdapter labelAdapter;

    /**
     * Copies labellist into a fresh labelarray, then posts the question with the image names and
     * tags. responseHandler handles the reply.
     */
    private void initInternetData() {
        try {
            labelarray = new JSONArray();
            for (int i = 0; i < labellist.size(); i++) {
                labelarray.put(labellist.get(i));
            }
            Log.e("sss", labelarray.toString());
            MyApplication.myOkHttp.post().url("https://api.example/app/question/publish/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(LabelActivity.this, "userId", ""))
                            .put("token", SPUtils.get(LabelActivity.this, "usertoken", ""))
                            .put("title", title)
                            .put("content", content)
                            .put("coins", bounty)
                            .put("images", imgarray)
                            .put("labels", labelarray)
                            .put("client", "android")
                            .put("rewardMessage", "")
                            .toString())
                    .enqueue(responseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one Luban job per path with ignoreBy(1024), so files under that size in KB are passed
     * through uncompressed. The returned list is empty at return time and grows as the callbacks
     * fire.
     */
    private ArrayList<File> LuBanImageList(final ArrayList<String> list) {
        final ArrayList<File> newimagelist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final File file = new File(list.get(i));
            L.e(file.getPath());
            L.e("old／第" + i + "个图片的大小为：" + file.length() / 1024 + "KB");
            // Captured copy of the loop index, because the callback runs after the loop has moved
            // on.
            final int finalI = i;
            Luban.with(this)
                    .ignoreBy(1024)
                    .load(file)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            newimagelist.add(file);
                            L.e("new／第" + finalI + "个图片的大小为：" + file.length() / 1024 + "KB");
                            Log.e("sss", file.getName());
                            imgarray.put(file.getName());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 压缩过程出现问题时调用
                            newimagelist.add(file);
                            imgarray.put(file.getName());
                        }
                    }).launch();
        }
        return newimagelist;
    }

    /**
     * Sends one file as the multipart field "file". uploadImgHandler's onProgress decides whether
     * to send the next file or to publish.
     */
    private void initUpLoadImg(File file) {
        MyApplication.myOkHttp.upload().url("http://api.example/app/question/uploadImage/")
                .addFile("file", file)
                .enqueue(uploadImgHandler);
    }

    /**
     * Returns true when less than 3000 ms has passed since the previous call. lastClickTime is
     * updated even on rejected taps. Example: calls at 0, 2000 and 4500 ms give false, true, true,
     * because 4500 is compared with 2000, not with 0.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * ButterKnife routes the back button and the done button here.
     */
    @OnClick({R.id.head_back, R.id.right_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.right_content:
                if (isFastClick()) return;
                // If the balance is not known yet, it is requested again and the user must tap
                // once more.
                if (!goldLoaded) {
                    serachMoney();
                    return;
                }
                // bounty is parsed from the extra on every tap and compared with the last loaded
                // balance.
                if (goldcoin >= Integer.valueOf(bounty)) {
                    if (imglist != null) {
                        // A question with an empty image list is published straight away.
                        if (imglist.size() == 0) {
                            initInternetData();
                        } else {
                            // Waits until every compression has reported, so the uploads use the
                            // complete list.
                            if (files.size() < imglist.size()) return;

                            // Starts the upload chain at files[num], which is 0 unless an earlier
                            // chain stopped partway.
                            initUpLoadImg(files.get(num));
                        }
                    }
                } else if (goldcoin < Integer.valueOf(bounty)) {
                    ToastUtils.showToast(getString(R.string.havenomorecoin));
                    // Disables done. Only responseHandler's callbacks set it clickable again.
                    headNext.setClickable(false);
                }
                break;
        }
    }

    /**
     * Returns goldcoin as it was before this request; the new balance arrives later in onSuccess.
     * A failure leaves goldLoaded false.
     */
    public int serachMoney() {
        try {
            MyApplication.myOkHttp.post().url("https://api.example/app/user/goldInfo/available/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(LabelActivity.this, "userId", ""))
                            .put("token", SPUtils.get(LabelActivity.this, "usertoken", ""))
                            .toString())
                    .enqueue(new GsonResponseHandler<GoldInfoBean>() {
                        @Override
                        public void onSuccess(int statusCode, GoldInfoBean response) {
                            goldcoin = response.getData().getGolds();
                            goldLoaded = true;
                            // Also caches the balance under "usergold".
                            SPUtils.put(LabelActivity.this, "usergold", goldcoin);
                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goldcoin;
    }


    private void initCallback() {
        uploadImgHandler = new GsonResponseHandler<RewardBean>() {
            @Override
            public void onSuccess(int statusCode, RewardBean response) {
                String status = response.getStatus();
                switch (status) {
                    // Only status "0000" shows a toast; all other statuses are ignored here.
                    case "0000":
                        ToastUtils.showToast(R.string.uploadsuccess);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Resets the counter so the next tap restarts the chain from the first file.
                num = 0;
                ToastUtils.showToast(error_msg);
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                super.onProgress(currentBytes, totalBytes);
                L.e("当前" + currentBytes + "总的" + totalBytes);
                // The chain advances when progress reports every byte as sent, not in onSuccess.
                // Example with three images: num goes 0→1 (send files[1]), 1→2 (send files[2]),
                // 2→3, which equals the size, so the question is published and num goes back to 0.
                if (currentBytes == totalBytes) {
                    L.e("第" + (num + 1) + "张图上传成功");
                    num++;
                    if (num != imglist.size()) {
                        initUpLoadImg(files.get(num));
                    } else {
                        initInternetData();
                        num = 0;
                    }
                }
            }
        };

        responseHandler = new GsonResponseHandler<SendQuestionBean>() {
            @Override
            public void onSuccess(int statusCode, SendQuestionBean response) {
                // Maps the reply status to a small case number; any status other than "0000" or
                // "3002" leaves -1 and does nothing.
                String status = response.getStatus();
                int token = -1;
                switch (status) {
                    case "0000":
                        token = 0;
                        break;
                    case "3002":
                        token = 1;
                        break;
                }
                switch (token) {
                    case 0:
                        HashMap<String, String> map = new HashMap<>();
                        // The analytics event records how many tags were sent.
                        map.put("label", labelarray.length() + "");
                        MobclickAgent.onEvent(LabelActivity.this, "publish_question", map);
                        // Closes the screen reached through MyQuestionActivity's static instance
                        // before the details page opens.
                        MyQuestionActivity.instance.finish();
                        ToastUtils.showToast(R.string.upsuccess);
                        // Opens the details of the new question using the id from the reply, then
                        // closes this screen.
                        Intent intent = new Intent(LabelActivity.this, AnswerDetailsActivity.class).putExtra("id", response.getQuestionId());
                        startActivity(intent);
                        finish();
                        headNext.setClickable(true);
                        break;
                    case 1:
                        ToastUtils.showToast(R.string.havenomorecoin);
                        headNext.setClickable(true);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed publish only re-enables done; the tags and uploaded images stay as they
                // are.
                headNext.setClickable(true);
            }
        };
    }

    /**
     * Requests up to 10 related words for the current header text. The watcher calls this once per
     * text change, so each keystroke sends its own request.
     */
    private void initInternet() {
        try {
            MyApplication.myOkHttp.post().url("https://api.example/app/search/relatedWord/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(LabelActivity.this, "userId", ""))
                            .put("token", SPUtils.get(LabelActivity.this, "usertoken", ""))
                            .put("keyword", headSerachEdit.getText().toString())
                            .put("number", "10").toString())
                    .enqueue(relatedWordBeanGsonResponseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private GsonResponseHandler<RelatedWordBean> relatedWordBeanGsonResponseHandler;

    private void initData() {
        relatedWordBeanGsonResponseHandler = new GsonResponseHandler<RelatedWordBean>() {
            @Override
            public void onSuccess(int statusCode, RelatedWordBean response) {
                String status = response.getStatus();
                switch (status) {
                    case "0000":
                        if (response.getData() != null) {
                            // Each successful search builds new adapters. LabelAdapter wraps the
                            // same labellist object, so the tags survive across searches.
                            data = (ArrayList<RelatedWordBean.DataBean>) response.getData();
                            adapter = new RelatedWordAdapter(LabelActivity.this, data);
                            labelAdapter = new LabelAdapter(labellist);
                            labelScroll.setAdapter(labelAdapter);
                            labelList.setAdapter(adapter);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        };

        headSerachEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the header empties data in place. data is the adapter's own list, so
                // the suggestion list empties too.
                if (!TextUtils.isEmpty(headSerachEdit.getText().toString())) {
                    initInternet();
                } else {
                    if (data != null && data.size() != 0) if (adapter != null) {
                        data.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Shows suggested words, each with an add/remove toggle that writes to labellist and keeps the
     * footer button in step.
     */
    private class RelatedWordAdapter extends BaseAdapter {
        Context context;
        ArrayList<RelatedWordBean.DataBean> wordBeans;

        public RelatedWordAdapter(Context context, ArrayList<RelatedWordBean.DataBean> wordBeans) {
            this.context = context;
            this.wordBeans = wordBeans;
        }

        @Override
        public int getCount() {
            if (wordBeans == null) return 0;
            return wordBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return wordBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their old button text, so the code below has to set the state
            // again on every bind.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_keyword, null);
                holder.textView = (TextView) convertView.findViewById(R.id.relatedword_text);
                holder.relatedword_add = (TextView) convertView.findViewById(R.id.relatedword_add);
                AutoUtils.auto(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(wordBeans.get(position).getValue());
            // With no tags the loop below never runs, so a recycled row showing "已添加" is reset
            // here.
            if (labellist.size() == 0 && holder.relatedword_add.getText().toString().equals("已添加")) {
                holder.relatedword_add.setText("添加");
                holder.relatedword_add.setBackground(getDrawable(R.drawable.serach_lock));
            }
            //遍历标签
            for (int i = 0; i < labellist.size(); i++) {
                if (labellist.get(i).equals(holder.textView.getText())) {
                    holder.relatedword_add.setText("已添加");
                    holder.relatedword_add.setBackground(getDrawable(R.drawable.serach_label));
                    break;
                } else if (!labellist.get(i).equals(holder.textView.getText())) {
                    holder.relatedword_add.setText("添加");
                    holder.relatedword_add.setBackground(getDrawable(R.drawable.serach_lock));
                }
            }

            final ViewHolder finalHolder = holder;
            // A new listener is attached on every bind, so it captures the current position.
            holder.relatedword_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalHolder.relatedword_add.getText().toString().trim().equals("已添加")) {
                        finalHolder.relatedword_add.setBackground(getDrawable(R.drawable.serach_lock));
                        finalHolder.relatedword_add.setText("添加");
                        // Removes by value, so the first matching tag is removed.
                        labellist.remove(wordBeans.get(position).getValue());
                        labelAdapter.notifyDataSetChanged();
                        // If the footer holds the same word, its button is reset too, so both rows
                        // show the same state.
                        if (finalHolder.textView.getText().equals(((EditText) footView.findViewById(R.id.relatedword_edt)).getText().toString().trim())) {
                            ((TextView) footView.findViewById(R.id.relatedword_add)).setText("添加");
                            footView.findViewById(R.id.relatedword_add).setBackground(getDrawable(R.drawable.serach_lock));
                        }
                    } else if (labellist.size() < 6) {
                        if (finalHolder.relatedword_add.getText().toString().trim().equals("添加")) {
                            finalHolder.relatedword_add.setText("已添加");
                            labellist.add(wordBeans.get(position).getValue());
                            labelAdapter.notifyDataSetChanged();
                            finalHolder.relatedword_add.setBackground(getDrawable(R.drawable.serach_label));
                            if (finalHolder.textView.getText().equals(((EditText) footView.findViewById(R.id.relatedword_edt)).getText().toString().trim())) {
                                ((TextView) footView.findViewById(R.id.relatedword_add)).setText("已添加");
                                footView.findViewById(R.id.relatedword_add).setBackground(getDrawable(R.drawable.serach_label));

                            }
                        }
                    } else {
                        ToastUtils.showToast("不能超6个");
                    }
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView textView;
            TextView relatedword_add;
        }
    }


    /**
     * Shows the chosen tags. Tapping one removes it from labellist and refreshes both lists and
     * the footer button.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.ViewHolder> {
        ArrayList<String> noteListBeans;

        public LabelAdapter(ArrayList<String> noteListBeans) {
            this.noteListBeans = noteListBeans;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(LabelActivity.this).inflate(R.layout.item_label, parent, false);
            AutoUtils.auto(view);
            final ViewHolder holder = new ViewHolder(view);
            holder.item_label_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the tag by its displayed text rather than by adapter position.
                    labellist.remove(holder.item_label_text.getText().toString());
                    adapter.notifyDataSetChanged();
                    labelAdapter.notifyDataSetChanged();
                    if (holder.item_label_text.getText().toString().equals(((EditText) footView.findViewById(R.id.relatedword_edt)).getText().toString().trim())) {
                        ((TextView) footView.findViewById(R.id.relatedword_add)).setText("添加");
                        footView.findViewById(R.id.relatedword_add).setBackground(getDrawable(R.drawable.serach_lock));
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(LabelAdapter.ViewHolder holder, int position) {
            // Reads labellist directly through noteListBeans, so notifyDataSetChanged is enough to
            // refresh the strip.
            holder.item_label_text.setText(noteListBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return noteListBeans == null ? 0 : noteListBeans.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView item_label_text;
            RelativeLayout item_label_re;

            public ViewHolder(View itemView) {
                super(itemView);
                item_label_text = (TextView) itemView.findViewById(R.id.item_label_text);
                item_label_re = (RelativeLayout) itemView.findViewById(R.id.item_label_re);
            }
        }
    }
}
