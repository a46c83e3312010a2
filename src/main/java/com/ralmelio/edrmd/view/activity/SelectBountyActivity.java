/*
 * Lets the user pick a bounty amount from a fixed grid and returns it to the calling activity.
 * init turns the amounts into strings once, and the grid adapter and the click handlers share that
 * list. Tapping a cell stores its index in selectPosition, shows the amount, and redraws the grid
 * so only that cell's radio button is checked. The finish action returns the chosen amount under
 * the "bounty" extra, or "0" when nothing was picked.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseActivity;
import com.ralmelio.edrmd.view.view.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class SelectBountyActivity extends BaseActivity {
    // 悬赏金额数组
    private int [] bountyArray = new int[]{0,3,5,10,20,50,100,200};
    // 悬赏列表
    private ArrayList<String> bountyList = new ArrayList<>();
    /**
     * These view fields are assigned by ButterKnife.bind in init.
     */
    TextView selectMoney;
    CustomGridView selectCustomGridView;
    ImageView headBack;
    TextView headTitle;
    TextView headNext;
    /**
     * -1 means no cell is chosen yet; otherwise it is an index into bountyList, which the adapter
     * reads to decide which radio button is checked.
     */
    private int selectPosition = -1;

    @Override
    protected void init() {
        setContentView(R.layout.activity_selectbounty);
        ButterKnife.bind(this);
        headTitle.setText(getString(R.string.reward));
        headNext.setText(getString(R.string.finish));
        // Turns each amount into its decimal string, so 10 becomes "10", giving eight entries in
        // the same order as bountyArray.
        for (int index=0;index<bountyArray.length;index++){
            bountyList.add(String.valueOf(bountyArray[index]));
        }

        final BountyAdapter bountyAdapter = new BountyAdapter(this,bountyList);
        selectCustomGridView.setAdapter(bountyAdapter);
        selectCustomGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectMoney.setText(bountyList.get(position));
                selectPosition = position;
                // Re-running getView for the visible cells unchecks the previous radio button and
                // checks the new one.
                bountyAdapter.notifyDataSetChanged();
            }
        });

        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // With no pick the result is "0", the same value as choosing the first cell.
                if(selectPosition != -1){
                    intent.putExtra("bounty", bountyList.get(selectPosition));
                }else {
                    intent.putExtra("bounty", String.valueOf(0));
                }
                // The caller receives result code 9527 with an intent whose "bounty" extra is the
                // amount as a string.
                setResult(9527,intent);
                finish();
            }
        });
    }


    /**
     * 悬赏 adapter
     */
    public class BountyAdapter extends BaseAdapter{
        /**
         * Used only to get a LayoutInflater for new cells.
         */
        Context context;
        /**
         * The same list object as the activity's bountyList, passed by reference in the
         * constructor.
         */
        List<String> bountyMoney;

        public BountyAdapter(Context context,List<String> bountyMoney){
            this.context = context;
            this.bountyMoney = bountyMoney;
        }

        @Override
        public int getCount() {
            return bountyMoney.size();
        }

        @Override
        public Object getItem(int position) {
            return bountyMoney.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell carries its ViewHolder in its tag, so the findViewById calls run
            // only when a cell is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_selectmoney, parent, false);
                holder.textView = (TextView) convertView.findViewById(R.id.tv_single_choice);
                holder.line = convertView.findViewById(R.id.line);
                holder.radioButton = (RadioButton) convertView.findViewById(R.id.id_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Positions 4 through 7, the last four of the eight amounts, hide their divider line;
            // every other position shows it.
            if (position == 4||position == 5||position == 6||position == 7){              holder.line.setVisibility(View.GONE);          } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // The checked state is set both ways because a recycled cell may still carry the check
            // from another position.
            if (selectPosition == position){
                holder.radioButton.setChecked(true);
            }else {
                holder.radioButton.setChecked(false);
            }

            holder.textView.setText(bountyMoney.get(position));
            return convertView;
        }
        /**
         * Caches the three child views of one grid cell.
         */
        public class ViewHolder {
            TextView textView;
            RadioButton radioButton;
            View line;
        }
    }
}
