/*
 * Shows a note's catalog as an expandable list, with catalog entries as parents and sub-notes as
 * children, built from the "noteData" argument in initData and replaced later through updateData.
 * A tap checks the network first. An available sub-note opens the web reader, and an unavailable
 * one opens a pay dialog. The dialog calls SuccessfulInterface back after payment, which marks
 * sub-notes available and redraws the list. onActivityResult passes an id from a returning screen
 * on to that same dialog, so the dialog must exist before that result arrives.
 */
package com.ralmelio.edrmd.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseFragment;
import com.ralmelio.edrmd.holder.CatalogMenuItem;
import com.ralmelio.edrmd.holder.SubNoteItem;
import com.ralmelio.edrmd.responsetentity.CatalogDataBean;
import com.ralmelio.edrmd.responsetentity.NoteDetailsBean;
import com.ralmelio.edrmd.responsetentity.SubNoteBean;
import com.ralmelio.edrmd.utils.APKVersionCodeUtils;
import com.ralmelio.edrmd.utils.NetworkUtil;
import com.ralmelio.edrmd.utils.SPUtils;
import com.ralmelio.edrmd.view.activity.NetNormalActivity;
import com.ralmelio.edrmd.view.activity.WebActivity;
import com.ralmelio.edrmd.view.dialog.NoteVIPPayDialog;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;
import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class NoteDirectoryFragment extends BaseFragment implements ItemOnClickListener,NoteVIPPayDialog.StausInter {


    /**
     * Filled in by NoteDirectoryFragment_ViewBinding; it is null until binding has run.
     */
    RecyclerView  mRecyclerView;

    /**
     * Built once in initData. updateData only pushes data into it when it already exists.
     */
    private BaseExpandableAdapter mBaseExpandableAdapter;
    //一级列表的类型
    private final int ITEM_TYPE_COMPANY = 1;
    //二级列表的类型
    private final int ITEM_TYPE_EMPLOYEE = 2;

    /**
     * Raw list shared with the adapter; it can hold both CatalogDataBean and SubNoteBean objects.
     * Clicks and SuccessfulInterface read it by index.
     */
    private List mCompanylist;
    private List<CatalogDataBean> catalogList;
    private NoteDetailsBean noteData;
    /**
     * Kept in a field so onActivityResult can reach the dialog opened by the last tap on a locked
     * sub-note.
     */
    private NoteVIPPayDialog payDialog;

    @Override
    public int initLayout() {
        return R.layout.fragment_note_directory;
    }

    @Override
    public void initView() {
    }


    /**
     * A null note or a null catalog is ignored, and the previous list and note stay in place. The
     * two fields are replaced and, once the adapter exists, it is given the new list.
     */
    public void updateData(NoteDetailsBean noteData){
        if(noteData==null||noteData.getCatalogData()==null){
            return;
        }
        mCompanylist = noteData.getCatalogData();
        this.noteData=noteData;
        if(mBaseExpandableAdapter!=null){
            mBaseExpandableAdapter.updateData(mCompanylist);
            mBaseExpandableAdapter.expandAllParents();
        }
    }
    @Override
    protected void initData() {
        mCompanylist = new ArrayList<>();

        // The "noteData" argument is required here: getCatalogData is called on it without a null
        // check.
        noteData=(NoteDetailsBean)getArguments().getSerializable("noteData");
        mCompanylist = noteData.getCatalogData();


        mBaseExpandableAdapter = new BaseExpandableAdapter(mCompanylist) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object type) {
                // The type arrives as the boxed Integer from getItemViewType. The key -1 for an
                // unknown bean falls to default and yields no view.
                switch ((int) type) {
                    case ITEM_TYPE_COMPANY:
                        return new CatalogMenuItem();
                    case ITEM_TYPE_EMPLOYEE:
                        return new SubNoteItem();
                    default:
                        return null;
                }
            }
            @Override
            public Object getItemViewType(Object t) {
                if(t instanceof CatalogDataBean){
                    return ITEM_TYPE_COMPANY;
                }else if(t instanceof SubNoteBean){
                    return ITEM_TYPE_EMPLOYEE;
                }
                return -1;
            }
        };
        // Expanding every parent right after loading shows all sub-notes without the user opening
        // each entry.
        mBaseExpandableAdapter.updateData(mCompanylist);
        mBaseExpandableAdapter.expandAllParents();

        mBaseExpandableAdapter.setItemOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mBaseExpandableAdapter);
    }


    @Override
    public void ItemOnClick(int parentPosition, int childPosition) {
        // With no connection, the tap never reads the list and only the network-error screen
        // opens.
        if (NetworkUtil.isNetworkConnected(getActivity())) { // 有网络
            // Only acts when the element at parentPosition of the top-level list is a SubNoteBean;
            // any other element does nothing.
            if(mCompanylist.get(parentPosition) instanceof SubNoteBean){
                if(((SubNoteBean)mCompanylist.get(parentPosition)).isAvailable()){
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The reader URL is built from the note id, the stored user id and token
                    // (empty string when unset) and the app version name.
                    intent.putExtra("url", "https://reader.example/app/study/v3.0/read?noteId=" +
                            ((SubNoteBean) mCompanylist.get(parentPosition)).getNoteId() +
                            "&userId="+ SPUtils.get(getActivity(),"userId","")+
                            "&token=" + SPUtils.get(getActivity(), "usertoken","")+
                            "&appVersion="+APKVersionCodeUtils.getVerName(getActivity()));
                    // Here "position" carries the note id, not a list index.
                    intent.putExtra("position", ((SubNoteBean) mCompanylist.get(parentPosition)).getNoteId());
                    intent.putExtra("bookId", noteData.getBookId());
                    startActivity(intent);
                }else{
                    payDialog = new NoteVIPPayDialog(getActivity(),this);
                    payDialog.show();
                }
            }
        } else { // 无网络
            startActivity(new Intent(getActivity(), NetNormalActivity.class));
        }
    }

    /**
     * Payment callback from NoteVIPPayDialog. It unlocks every SubNoteBean found at the top level
     * of mCompanylist, then refreshes and re-expands the list so the items reflect the new state.
     */
    @Override
    public void SuccessfulInterface() {

        if(mCompanylist==null){
            return;
        }
        for(int i=0;i<mCompanylist.size();i++){
            if(mCompanylist.get(i) instanceof SubNoteBean){
                ((SubNoteBean) mCompanylist.get(i)).setAvailable(true);
            }
        }
        mBaseExpandableAdapter.updateData(mCompanylist);
        mBaseExpandableAdapter.expandAllParents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result code pair is handled. Its "id" extra becomes the order passed
        // to the pay dialog.
        if (requestCode == 1010 && resultCode == 1020) {
            payDialog.createOrder(data.getStringExtra("id"));
        }
    }
}
