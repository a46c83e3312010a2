package com.ralmelio.edrmd.base;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.holder.IconHolder;
import com.ralmelio.edrmd.responsetentity.IconData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules of the list adapter that every list screen uses. */
public class BaseRecyclerAdapterTest extends AppTest {

    private static IconData icon(String name) {
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"keyword\":8}", IconData.class);
    }

    /** Each row is the layout given, with a holder of the class given, bound to its item and the click callback. */
    @Test
    public void rowIsLayoutWithItsHolderBoundToItem() {
        BaseRecyclerAdapter<IconData> adapter = new BaseRecyclerAdapter<>(
                new ArrayList<>(Arrays.asList(icon("资讯"), icon("笔记"))), R.layout.item_home_icon, IconHolder.class);
        ItemOnClick click = position -> { };
        adapter.setItemOnClick(click);
        BaseHolder<IconData> holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        assertTrue(holder instanceof IconHolder);
        adapter.bindViewHolder(holder, 1);
        assertEquals("笔记", ((TextView) holder.itemView.findViewById(R.id.icon_tv)).getText().toString());
        assertSame(click, holder.getItemOnClick());
    }

    /** setData keeps the caller's list (later changes show after a notify); no list means no rows. */
    @Test
    public void setDataKeepsTheCallersList() {
        BaseRecyclerAdapter<IconData> adapter = new BaseRecyclerAdapter<>(R.layout.item_home_icon, IconHolder.class);
        assertEquals(0, adapter.getItemCount());
        List<IconData> list = new ArrayList<>();
        adapter.setData(list);
        list.add(icon("资讯"));
        assertEquals(1, adapter.getItemCount());
        assertSame(list, adapter.getData());
    }

    /** addAll appends a page, also to an adapter that had no list yet. */
    @Test
    public void addAllAppendsPage() {
        BaseRecyclerAdapter<IconData> adapter = new BaseRecyclerAdapter<>(R.layout.item_home_icon, IconHolder.class);
        adapter.addAll(Arrays.asList(icon("资讯")));
        adapter.addAll(Arrays.asList(icon("病例"), icon("笔记")));
        assertEquals(3, adapter.getItemCount());
        assertEquals("病例", adapter.getItem(1).getName());
    }

    /** removeData drops the row at the position; the next ones move up. */
    @Test
    public void removeDataDropsRow() {
        BaseRecyclerAdapter<IconData> adapter = new BaseRecyclerAdapter<>(
                new ArrayList<>(Arrays.asList(icon("资讯"), icon("病例"), icon("笔记"))), R.layout.item_home_icon, IconHolder.class);
        adapter.removeData(1);
        assertEquals(2, adapter.getItemCount());
        assertEquals("笔记", adapter.getItem(1).getName());
    }
}
