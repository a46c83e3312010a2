/*
 * RecyclerView adapter for CaseDataBean rows. TypesRecyclerAdapter calls onCreate to inflate the
 * item_home_case layout into a MyHolder. It then calls onBind to fill that holder's title, content
 * and image from one bean. Every type value gets the same layout.
 */
package com.ralmelio.edrmd.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.CaseDataBean;
import com.ralmelio.edrmd.utils.GlideImgManager;

public class MyAdapter extends TypesRecyclerAdapter<CaseDataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int type) {
        // With attachToRoot false, the parent supplies layout params but the view is not attached;
        // RecyclerView attaches it itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_case, parent, false);
        return new MyHolder(mView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mHolder, int position, CaseDataBean data) {
        // The cast holds because onCreate only ever returns a MyHolder.
        MyHolder myHolder = (MyHolder) mHolder;
        myHolder.case_content.setText(data.getContent());
        myHolder.case_title.setText(data.getName());
        // The bean's image value is appended to a fixed base address, so getImage() must return a
        // relative path.
        GlideImgManager.glideLoader("http://app.example/"+data.getImage(),myHolder.case_img, R.drawable.home_icon);
    }

    class MyHolder extends TypesRecyclerAdapter.Holder{

        TextView case_title,case_content;
        ImageView case_img;

        public MyHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every bind.
            case_title = (TextView) view.findViewById(R.id.case_title);
            case_content = (TextView)view.findViewById(R.id.case_content);
            case_img = (ImageView)view.findViewById(R.id.case_img);
        }
    }
}
