/*
 * Fills one case row of the search results from a SearchCaseBean: setData loads the cover image
 * and sets the title and detail text, and a tap on the row layout opens CaseDetailsActivity with
 * the bean's case id. SearchCaseHolder_ViewBinding wires up the three views and the click, so
 * setData and onClick depend on that binding having run.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.SearchCaseBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.CaseDetailsActivity;

public class SearchCaseHolder extends BaseHolder<SearchCaseBean> {
    @BindView(R.id.case_title)
    TextView case_title;
    @BindView(R.id.case_describe)
    TextView case_describe;
    @BindView(R.id.case_img)
    ImageView case_img;

    public SearchCaseHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void setData(SearchCaseBean data, int position) {
        super.setData(data, position);
        // A null or empty cover skips loading and clears the image view.
        if (data.getCoverImage()!=null&&!data.getCoverImage().isEmpty()){
            GlideImgManager.glideLoader(data.getCoverImage(), case_img);
        } else {
            case_img.setImageDrawable(null);
        }

        case_title.setText(data.getTitle());
        case_describe.setText(data.getDetail());
    }
    @OnClick(R.id.case_layout)
    void onClick(){
        // mData and mContext come from BaseHolder and are read at tap time, so the "caseId" extra
        // holds the id of whatever bean the holder has then, not a value captured earlier.
        mContext.startActivity(new Intent(mContext, CaseDetailsActivity.class)
        .putExtra("caseId",mData.getCaseId()));
    }
}
