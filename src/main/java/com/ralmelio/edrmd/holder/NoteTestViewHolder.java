/*
 * Shows a test's name in a row. A tap on menu_test_layout starts TestQuestionsActivity with the
 * item's note id and name. NoteTestViewHolder_ViewBinding fills menu_test_tv and routes the tap to
 * onClick.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.NoteTestDataBean;
import com.ralmelio.edrmd.view.activity.TestQuestionsActivity;

/**
 * One chapter test of a note. A tap starts the test in TestQuestionsActivity.
 */
public class NoteTestViewHolder extends BaseHolder<NoteTestDataBean> {

    @BindView(R.id.menu_test_tv) TextView menu_test_tv;

    public NoteTestViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NoteTestDataBean data, int position) {
        super.setData(data, position);
        // Only the name is shown. The note id is read only when the row is tapped.
        menu_test_tv.setText(data.getName());
    }

    @OnClick(R.id.menu_test_layout)
    void onClick(View view) {
        // Only menu_test_layout is bound to this method, so a single case is enough.
        switch (view.getId()) {
            case R.id.menu_test_layout:
                Intent intent = new Intent(mContext, TestQuestionsActivity.class);
                // getNoteId() holds the chapter id the test is started with.
                intent.putExtra("noteId", mData.getNoteId());
                // title carries the same name that the row displays.
                intent.putExtra("title", mData.getName());
                mContext.startActivity(intent);
                break;
        }
    }
}
