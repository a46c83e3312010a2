/*
 * Lists all case categories with their images and opens CaseSingleActivity for the one tapped.
 * init inflates a header row with a title and a back button, then initData posts the user's id and
 * token for the first page of cases. The response's case types feed a CaseAllClassAdapter, the
 * header is added to the list, and the item listener maps taps to categories. The adapter recycles
 * rows through a ViewHolder stored in each row's tag.
 */
package com.ralmelio.edrmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.MyApplication;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.responsetentity.MainCaseBean;
import com.ralmelio.edrmd.utils.AutoUtils;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.utils.SPUtils;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseAllClassActivity extends BaseActivity {

    ListView caseclassListview;
    /**
     * 分类列表的头部
     */
    private View classHeader;


    @Override
    protected void init() {
       setContentView(R.layout.activity_caseallclass);
        ButterKnife.bind(this);
        //初始化分类header，并且自动适配UI
        classHeader = LayoutInflater.from(this).inflate(R.layout.caseclassheader, null);
        // The header is inflated with no parent so it can later be added to the ListView, and
        // AutoUtils.auto scales it to the screen.
        AutoUtils.auto(classHeader);
        //初始化数据
        initData();

    }

    private void initData() {
        // JSONObject.put declares JSONException, which is why this block exists; if it is thrown,
        // the request is never sent and the trace is only printed.
        try {
            MyApplication.myOkHttp.post().url("http://app.casenotes.example/eDrMd_App/case/list/")
                    .jsonParams(
                            new JSONObject()
                                    .put("userId", SPUtils.get(this, "userId", ""))
                                    .put("token", SPUtils.get(this, "usertoken", ""))
                                    .put("showPage", "1")
                                    .put("pageSize", "10")
                                    .toString()
                    )
                    .enqueue(new GsonResponseHandler<MainCaseBean>() {
                        @Override
                        public void onSuccess(int statusCode, MainCaseBean response) {


                            // The adapter reads this list directly, and its getCount treats a null
                            // list as zero rows.
                            final List<MainCaseBean.DataBean.CaseTypeBean> caseType = response.getData().getCaseType();
                            final CaseAllClassAdapter adapter = new CaseAllClassAdapter(caseType, CaseAllClassActivity.this);
                            caseclassListview.setAdapter(adapter);
                            caseclassListview.addHeaderView(classHeader);
                            // The header's title and back button are looked up inside classHeader
                            // itself, not in the activity layout.
                            TextView header_title = (TextView) classHeader.findViewById(R.id.header_title);
                            header_title.setText("全部分类");
                            classHeader.findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });

                            caseclassListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    /**
                                     * 跳转
                                     */
                                    if(i>0){
                                        // Position 0 is the header row, so the tapped category is
                                        // i-1. For example, a tap at position 3 opens the case
                                        // type at index 2.
                                        startActivity(
                                                new Intent(CaseAllClassActivity.this,CaseSingleActivity.class)
                                                .putExtra("typename",response.getData().getCaseType().get(i-1).getTypeName())
                                                .putExtra("typeid",response.getData().getCaseType().get(i-1).getTypeId()));
                                    }


                                }
                            });

                        }

                        @Override
                        public void onFailure(int statusCode, String error_msg) {
                            Toast.makeText(CaseAllClassActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapts a list of case types to rows that show an image and the type name, and a null list
     * counts as zero rows.
     */
    class CaseAllClassAdapter extends BaseAdapter {
        List<MainCaseBean.DataBean.CaseTypeBean> mTypeBeanList;
        Context mContext;

        public CaseAllClassAdapter(List<MainCaseBean.DataBean.CaseTypeBean> featured, Context mContext) {
            this.mTypeBeanList = featured;
            this.mContext = mContext;
        }

        RequestOptions requestOptions = new RequestOptions();

        {
            requestOptions.placeholder(R.drawable.caseclasspreview).error(R.drawable.caseclasspreview);
        }

        @Override
        public int getCount() {
            return mTypeBeanList == null ? 0 : mTypeBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return mTypeBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;

            // A row is inflated, scaled and given a new ViewHolder only when no recycled view is
            // offered, while recycled rows reuse the holder from their tag.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_caseallclass, null);
                AutoUtils.auto(view);
                holder.item_caseclass_icon = (ImageView) view.findViewById(R.id.item_caseclass_icon);
                holder.item_caseclass_type = (TextView) view.findViewById(R.id.item_caseclass_type);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The image address is a fixed base path joined with the type's image name, and
            // GlideImgManager loads it into the row's icon.
            GlideImgManager.glideLoader("http://app.casenotes.example/upload/case/caseType/" + mTypeBeanList.get(i).getTypeImage(),
                    holder.item_caseclass_icon, R.drawable.default_mini);

            holder.item_caseclass_type.setText(mTypeBeanList.get(i).getTypeName());
            return view;
        }


        /**
         * Caches a row's two child views so that recycled rows skip findViewById.
         */
        class ViewHolder {
            ImageView item_caseclass_icon;
            TextView item_caseclass_type;
        }


    }

}
