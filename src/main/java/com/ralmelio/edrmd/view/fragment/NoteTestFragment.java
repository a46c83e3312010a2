/*
 * Shows the note's tests as a simple vertical list. initView gives the RecyclerView a linear
 * layout manager. initData then attaches a generic adapter that builds each row from
 * item_menu_test with NoteTestViewHolder, and fills it from the "TestData" parcelable list
 * argument.
 */
package com.ralmelio.edrmd.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.base.BaseRecyclerAdapter;
import com.ralmelio.edrmd.holder.NoteTestViewHolder;
import com.ralmelio.edrmd.responsetentity.NoteTestDataBean;

import java.util.ArrayList;

public class NoteTestFragment extends BaseFragment {
    RecyclerView note_test_recycler;
    private BaseRecyclerAdapter<NoteTestDataBean> adapter;
    @Override
    public int initLayout() {
        return R.layout.fragment_note_test;
    }

    @Override
    public void initView() {
        note_test_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        adapter=new BaseRecyclerAdapter<NoteTestDataBean>(R.layout.item_menu_test, NoteTestViewHolder.class);
        note_test_recycler.setAdapter(adapter);
        ArrayList<NoteTestDataBean> testList=getArguments().getParcelableArrayList("TestData");
        // When the argument is missing, the adapter stays attached but empty.
        if(testList!=null){
            adapter.setData(testList);
        }
    }
}
