/*
 * Shows the user's follow list with a selectable row for each person and returns the chosen people
 * to the calling screen. init binds the views, builds the response handler and then posts the
 * request. When the reply has status "0000", the list is stored in data and wrapped in an adapter
 * whose map from row index to a selected flag starts with every flag false. Tapping a row flips
 * its flag and redraws the list. The finish button collects each flagged row as a UserModel
 * holding a name and a user id, and returns them under DATA with RESULT_OK.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.MyFollowBean;
import com.ralmelio.edrmd.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.textutillib.model.UserModel;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAiteListActivity extends BaseActivity {

    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.right_content)
    TextView headNext;
    @BindView(R.id.myaite_list)
    ListView myaiteList;
    /**
     * Null until the first successful response with data; the finish listener checks it, so
     * finishing before then returns an empty list.
     */
    private AiteListAdapter adapter;
    /**
     * Indexed by the same positions that are used as keys in the adapter's selection map.
     */
    private ArrayList<MyFollowBean.DataBean> data;
    private GsonResponseHandler<MyFollowBean> responseHandler;
    private Intent intent;
    /**
     * Extra key under which the list of selected UserModel objects is returned.
     */
    public static final String DATA = "data";

    @Override
    protected void init() {
        setContentView(R.layout.activity_myaitelist);
        ButterKnife.bind(this);
        intent = getIntent();
        headTitle.setText(R.string.myfollow);
        headNext.setText(R.string.finish);
        // Order matters here: initData creates responseHandler, which initInternet passes to
        // enqueue.
        initData();
        initInternet();
        initListener();
    }

    private void initData() {
        responseHandler = new GsonResponseHandler<MyFollowBean>() {
            @Override
            public void onSuccess(int statusCode, MyFollowBean response) {
                // Only status "0000" is handled; any other status leaves the screen unchanged and
                // shows no message.
                switch (response.getStatus()) {
                    case "0000":
                        data = new ArrayList<>();
                        // With null data the list is reset to empty but no new adapter is set, and
                        // the user sees a no-data toast.
                        if (response.getData() == null) {
                            ToastUtils.showToast(getString(R.string.nodata));
                            return;
                        }
                        data = (ArrayList<MyFollowBean.DataBean>) response.getData();
                        // A new empty map for each response means every row starts unselected; for
                        // example, 3 followers give keys 0, 1 and 2, all set to false.
                        adapter = new AiteListAdapter(data, new HashMap<>());
                        myaiteList.setAdapter(adapter);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                ToastUtils.showToast(getString(R.string.interneterror));
            }
        };
    }

    private void initListener() {

        headNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这是遍历map
                List<UserModel> list = new ArrayList<>();
                if (adapter != null) {
                    // Keys are row positions, so each selected key indexes straight back into
                    // data. The HashMap's iteration order decides the order of the returned list.
                    for (Map.Entry<Integer, Boolean> entry : adapter.getIsSelected().entrySet()) {
                        if (entry.getValue()) {
                            list.add(new UserModel(data.get(entry.getKey()).getName(), data.get(entry.getKey()).getUserId()));
                        }
                    }
                }
                Intent intent = new Intent();
                // The cast selects the Serializable overload of putExtra; ArrayList itself
                // implements Serializable.
                intent.putExtra(DATA, (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initInternet() {
        // Asks for up to 1000 entries on page 1 in one call. It sends the user id and token read
        // from stored preferences, each defaulting to an empty string. If a put throws
        // JSONException, enqueue is never reached, so no request is sent.
        try {
            MyApplication.myOkHttp.post()
                    .url("https://api.sample.example/app/user/followList/")
                    .jsonParams(new JSONObject()
                            .put("userId", SPUtils.get(getApplicationContext(), "userId", ""))
                            .put("token"
                                    , SPUtils.get(getApplicationContext(), "usertoken", ""))
                            .put("pageSize", "1000")
                            .put("showPage", "1").toString())
                    .enqueue(responseHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }

    public class AiteListAdapter extends BaseAdapter {
        ArrayList<MyFollowBean.DataBean> aitelist;

        /**
         * Stores the raw list and the given selection map, then fills the map with false for every
         * index so later lookups by position find a value.
         */
        public AiteListAdapter(ArrayList aitelist, HashMap<Integer, Boolean> isSelected) {
            this.aitelist = aitelist;
            this.isSelected = isSelected;
            initDate();
        }

        // 初始化isSelected的数据
        private void initDate() {
            for (int i = 0; i < aitelist.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

        /**
         * Maps each row position to whether that row is selected; the activity reads it through
         * getIsSelected when finishing.
         */
        private HashMap<Integer, Boolean> isSelected;

        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return aitelist == null ? 0 : aitelist.size();
        }

        @Override
        public Object getItem(int position) {
            return aitelist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(MyAiteListActivity.this).inflate(R.layout.item_aitelist, null);
            holder.item_headimg = (ImageView) convertView.findViewById(R.id.item_img);
            holder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.item_choosestate = (ImageView) convertView.findViewById(R.id.item_choose);
            holder.item_check = (CheckBox) convertView.findViewById(R.id.item_check);
            holder.item_re = (RelativeLayout) convertView.findViewById(R.id.item_re);
            convertView.setTag(holder);
            // The avatar URL is the upload path followed by the entry's head image name, loaded
            // with a circle crop.
            Glide.with(MyAiteListActivity.this).load("http://api.sample.example/upload/userHead/images/" + aitelist.get(position).getHeadImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.item_headimg);
            holder.item_name.setText(aitelist.get(position).getName());
            // Tapping the row flips the selection flag for its position, then notifies the adapter
            // so the list redraws and the check box shows the new state.
            holder.item_re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelected.get(position)) {
                        isSelected.put(position, false);
                        setIsSelected(isSelected);
                    } else {
                        isSelected.put(position, true);
                        setIsSelected(isSelected);
                    }
                    AiteListAdapter.this.notifyDataSetChanged();
                }
            });
            // The check box state comes from the selection map, so it stays in step with the flag
            // after each redraw.
            holder.item_check.setChecked(getIsSelected().get(position));
            return convertView;
        }

        class ViewHolder {

            ImageView item_headimg, item_choosestate;
            TextView item_name;
            CheckBox item_check;
            RelativeLayout item_re;
        }
    }
}
