/*
 * Shows the note's videos as an expandable list, with VideoMenuBean entries as parents and
 * NoteVideoBean entries as children, taken from the "videoList" argument. The adapter is built
 * over that list, attached and fully expanded in initData. A tap whose top-level element is a
 * NoteVideoBean opens NoteVideoActivity with that video's id, the whole list and the tapped index.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.holder.NoteVideoItem;
import com.ralmelio.edrmd.holder.NoteVideoMenuItem;
import com.ralmelio.edrmd.responsetentity.NoteDetailsBean;
import com.ralmelio.edrmd.responsetentity.NoteVideoBean;
import com.ralmelio.edrmd.responsetentity.VideoMenuBean;
import com.ralmelio.edrmd.view.activity.NoteVideoActivity;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class NoteVideoFragment extends BaseFragment implements ItemOnClickListener {
    RecyclerView  mRecyclerView;

    private BaseExpandableAdapter mBaseExpandableAdapter;
    //一级列表的类型
    private final int ITEM_TYPE_COMPANY = 1;
    //二级列表的类型
    private final int ITEM_TYPE_EMPLOYEE = 2;

    /**
     * Points at the same list object as list, so clicks index exactly what the adapter was built
     * from.
     */
    private List mCompanylist;
    private ArrayList<VideoMenuBean> list;

    @Override
    public int initLayout() {
        // Reuses the directory layout, so binding looks up the same directory_recycler id.
        return R.layout.fragment_note_directory;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        // No null check: a missing argument leaves both fields null, and ItemOnClick then ignores
        // every tap.
        list=getArguments().getParcelableArrayList("videoList");
        mCompanylist=list;
        mBaseExpandableAdapter = new BaseExpandableAdapter(mCompanylist) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                switch ((int) type) {
                    case ITEM_TYPE_COMPANY:
                        return new NoteVideoMenuItem();
                    case ITEM_TYPE_EMPLOYEE:
                        return new NoteVideoItem();
                    default:
                        return null;
                }
            }
            @Override
            public Object getItemViewType(Object t) {
                if(t instanceof VideoMenuBean){
                    return ITEM_TYPE_COMPANY;
                }else if(t instanceof NoteVideoBean){
                    return ITEM_TYPE_EMPLOYEE;
                }
                // Beans of other types give -1, which getItemView turns into no view.
                return -1;
            }
        };

        mBaseExpandableAdapter.setItemOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mBaseExpandableAdapter);

        // The data came in through the constructor, so a notify and a full expand are enough to
        // show every child.
        mBaseExpandableAdapter.notifyDataSetChanged();
        mBaseExpandableAdapter.expandAllParents();
    }



    @Override
    public void ItemOnClick(int parentPosition, int childPosition) {
        // Ignores taps when the list is missing or parentPosition is not below its size; for
        // example, with 3 elements, index 3 returns early.
        if(mCompanylist==null||!(mCompanylist.size()>parentPosition)){
            return;
        }
        if(mCompanylist.get(parentPosition) instanceof NoteVideoBean){
            Intent intent=new Intent(getActivity(), NoteVideoActivity.class);
            intent.putExtra("noteVideoId",((NoteVideoBean)mCompanylist.get(parentPosition)).getNoteVideoId());
            // Passes the whole list, and "position" is the tapped index, so the next screen can
            // locate the video within the list.
            intent.putParcelableArrayListExtra("videoList",list);
            intent.putExtra("position",parentPosition);
            startActivity(intent);
        }
    }

    public void updateData(NoteDetailsBean noteData) {
    }
}
