/*
 * Binds a list of answer entries to RecyclerView rows. Each row shows the author's avatar,
 * relative time, a level label, title, rich-text content with mentions, counters, an optional coin
 * reward and a grid of up to six thumbnails. The list comes from the constructor or later from
 * transferData, which swaps it and redraws. onBindViewHolder decodes the content, uses getSubUtil
 * to pull out tagged mentions, and parses the images field as a JSON array whose size picks a
 * layout group. Taps open the detail screen, a profile screen (by user id from the avatar, by name
 * from a mention) or the image pager via imageBrower.
 */
package com.ralmelio.edrmd.commonadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.responsetentity.AnswerRewardBean;
import com.ralmelio.edrmd.serach.PassingData;
import com.ralmelio.edrmd.utils.TimeUtil;
import com.ralmelio.edrmd.view.activity.AnswerDetailsActivity;
import com.ralmelio.edrmd.view.activity.ImagePagerActivity;
import com.ralmelio.edrmd.view.activity.PersonalInfoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnswerBaseAdapter extends RecyclerView.Adapter<AnswerBaseAdapter.ViewHolder> implements PassingData{

    /**
     * Row data. It stays null after the no-argument constructor until transferData supplies a
     * list, and getItemCount reports 0 in the meantime.
     */
    ArrayList<AnswerRewardBean> dataBeans;

    /**
     * Used to inflate rows, look up strings and colors, drive Glide and start every screen opened
     * from a row.
     */
    Context context;

    /**
     * Holds the most recently created holder. onBindViewHolder works on its own parameter of the
     * same name, which shadows this field.
     */
    private ViewHolder viewHolder;

    /**
     * Shared by every row. A bind that finds mentions clears and refills it, so its contents
     * reflect only the last such row.
     */
    ArrayList<UserModel> userModels = new ArrayList<>();
    ArrayList<TopicModel> topicModels = new ArrayList<>();

    public AnswerBaseAdapter() {
    }

    public AnswerBaseAdapter(ArrayList<AnswerRewardBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the item layout's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_sw, viewGroup, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Maps a level code to a label. Each of the codes "0" to "14" selects one string resource, so
     * "3" gives the ancientfish string. Any other non-null text, such as "15" or "abc", gives the
     * literal fallback label, and null gives an empty string.
     */
    public  String getLevel(String s) {
        String str = "";
        if (s != null){
            switch (s) {
                case "0":
                    str = context.getString(R.string.primitiveanimal);
                    break;
                case "1":
                    str = context.getString(R.string.invertebrates);
                    break;
                case "2":
                    str = context.getString(R.string.arthropods);
                    break;
                case "3":
                    str = context.getString(R.string.ancientfish);
                    break;
                case "4":
                    str = context.getString(R.string.amphibian);
                    break;
                case "5":
                    str = context.getString(R.string.reptiles);
                    break;
                case "6":
                    str = context.getString(R.string.mammal);
                    break;
                case "7":
                    str = context.getString(R.string.ancientaustralopithecus);
                    break;
                case "8":
                    str = context.getString(R.string.capableperson);
                    break;
                case "9":
                    str = context.getString(R.string.homoerectus);
                    break;
                case "10":
                    str = context.getString(R.string.earlyhomosapiens);
                    break;
                case "11":
                    str = context.getString(R.string.latehomosapiens);
                    break;
                case "12":
                    str = context.getString(R.string.ancientpeople);
                    break;
                case "13":
                    str = context.getString(R.string.modernpeople);
                    break;
                case "14":
                    str = context.getString(R.string.futurepeople);
                    break;
                default:
                    str = "未知生物";
                    break;
            }
        }
        return str;
    }

    public List<String> getSubUtil(String soap, String rgex) {
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rgex);// 匹配的模式
        Matcher m = pattern.matcher(soap);
        while (m.find()) {
            list.add(m.group(1));

        }
        return list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Holders are recycled, and an earlier bind may have hidden these views. They are made
        // visible again before this row decides.
        viewHolder.item_content.setVisibility(View.VISIBLE);
        viewHolder.item_answer_img.setVisibility(View.VISIBLE);

        // The avatar file name is appended to a fixed upload path. CircleCrop crops the image to a
        // circle, and the placeholder shows while it loads.
        Glide.with(context)
                .load("http://app.example/upload/userHead/images/"+dataBeans.get(position).getUserHeader())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.headplaceholder))
                .into(viewHolder.item_headimg);

        // createTime is read as epoch milliseconds and handed to TimeUtil for display text.
        viewHolder.item_time.setText(TimeUtil.getTimeFormatText(new Date(Long.valueOf(dataBeans.get(position).getCreateTime()))));
        viewHolder.item_level.setText(getLevel(dataBeans.get(position).getLevel()));
        // Raw title for now; the try block below replaces it with the URL-decoded form.
        viewHolder.item_title.setText(dataBeans.get(position).getTitle());


        // Mention color and tap callback are set again on every bind, ahead of the text.
        viewHolder.item_content.setAtColor(context.getResources().getColor(R.color.color4fafbc));
        viewHolder.item_content.setSpanAtUserCallBackListener(spanAtUserCallBack);

        // Null or empty content hides the content view for this row.
        if (!TextUtils.isEmpty(dataBeans.get(position).getContent())) {
            // The one-argument decode uses the platform default charset and turns '+' into a
            // space, so "a+b%40c" becomes "a b@c".
            String s1 = URLDecoder.decode(dataBeans.get(position).getContent());
            // The lazy pattern stops at the first closing tag, so two tagged mentions in one text
            // come out as two entries, not one.
            List<String> subUtil = getSubUtil(s1,"<edrmd>(.*?)</edrmd>");
            // Only the tags are stripped; the mention text between them stays in place in the
            // displayed text.
            String replace2 = s1.replaceAll("<edrmd>", "");
            String replace3 = replace2.replaceAll("</edrmd>", "");
            // With mentions, the text is given with the user list; without them, it is set as
            // plain rich text.
            if (subUtil.size() != 0){
                userModels.clear();
                for (int i = 0; i < subUtil.size(); i++) {
                    // Each model is built from the match minus its first character and from the
                    // whole match, so "@u1" gives "u1" and "@u1".
                    userModels.add(new UserModel(subUtil.get(i).substring(1), subUtil.get(i)));
                }
                viewHolder.item_content.setRichText(replace3, userModels,topicModels);
            }else{
                viewHolder.item_content.setRichText(replace3);
            }
        }else{
            viewHolder.item_content.setVisibility(View.GONE);
        }

        // The try covers only the checked exception of the charset-named decode. If it were
        // thrown, the raw title set earlier would stay and the trace would be printed.
        try {
            viewHolder.item_name.setText(dataBeans.get(position).getUserName());
            // A null title is shown as an empty title.
            viewHolder.item_title.setText(dataBeans.get(position).getTitle() == null ? "" : URLDecoder.decode(dataBeans.get(position).getTitle(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        viewHolder.item_like.setText(dataBeans.get(position).getLike());
        viewHolder.item_comment.setText(dataBeans.get(position).getComments());
        viewHolder.item_brower.setText(dataBeans.get(position).getBrowseNum());

        // A coin value of exactly "0" hides both coin views. INVISIBLE keeps their layout space,
        // so the row does not shift.
        if (dataBeans.get(position).getCoins().equals("0")){
            viewHolder.item_edrmdcoin.setVisibility(View.INVISIBLE);
            viewHolder.item_coin.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.item_edrmdcoin.setVisibility(View.VISIBLE);
            viewHolder.item_coin.setVisibility(View.VISIBLE);
            viewHolder.item_coin.setText(dataBeans.get(position).getCoins());
        }

        // Six layout groups for one to six images and a zero group are looked up inside the image
        // container on every bind.
        final LinearLayout one = viewHolder.item_answer_img.findViewById(R.id.one);
        final LinearLayout two = viewHolder.item_answer_img.findViewById(R.id.two);
        final LinearLayout three = viewHolder.item_answer_img.findViewById(R.id.three);
        final LinearLayout four = viewHolder.item_answer_img.findViewById(R.id.four);
        final LinearLayout five = viewHolder.item_answer_img.findViewById(R.id.five);
        final LinearLayout six = viewHolder.item_answer_img.findViewById(R.id.six);
        final LinearLayout zero = viewHolder.item_answer_img.findViewById(R.id.zero);

        // When the images field is null, the container and every group are hidden and the zero
        // group is set visible.
        if (dataBeans.get(position).getImages() != null) {
            viewHolder.item_answer_img.setVisibility(View.VISIBLE);
            final String images = dataBeans.get(position).getImages();
            // The field holds a JSON array of file names. Gson throws here if the text is not
            // valid JSON or is not an array.
            JsonArray asJsonArray1 = new JsonParser().parse(images).getAsJsonArray();
            // An empty array hides the whole image container.
            if (asJsonArray1.size() > 0) {
                // A tap anywhere in the image area opens the pager at the first image and passes
                // the raw JSON string along.
                viewHolder.item_answer_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(0, images);
                    }
                });
                // The zero group is hidden whenever there is at least one image.
                zero.setVisibility(View.GONE);
                // The array size picks the group to show. Each case hides the other numbered
                // groups and fills its slots in array order; for example, 3 names show group three
                // with entries 0, 1 and 2.
                switch (asJsonArray1.size()) {
                    case 1:
                        two.setVisibility(View.GONE);
                        three.setVisibility(View.GONE);
                        four.setVisibility(View.GONE);
                        five.setVisibility(View.GONE);
                        six.setVisibility(View.GONE);
                        ImageView one_firstimg = viewHolder.item_answer_img.findViewById(R.id.one_firstimg);
                        one.setVisibility(View.VISIBLE);
                        // Thumbnails come from a different upload path than avatars, joined with
                        // the file name as given.
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(0).getAsString()).into(one_firstimg);
                        break;
                    case 2:
                        one.setVisibility(View.GONE);
                        three.setVisibility(View.GONE);
                        four.setVisibility(View.GONE);
                        five.setVisibility(View.GONE);
                        six.setVisibility(View.GONE);

                        ImageView two_firstimg = viewHolder.item_answer_img.findViewById(R.id.two_firstimg);
                        ImageView two_secondimg = viewHolder.item_answer_img.findViewById(R.id.two_secondimg);
                        two.setVisibility(View.VISIBLE);

                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(0).getAsString()).into(two_firstimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(1).getAsString()).into(two_secondimg);
                        break;
                    case 3:
                        one.setVisibility(View.GONE);
                        two.setVisibility(View.GONE);
                        four.setVisibility(View.GONE);
                        five.setVisibility(View.GONE);
                        six.setVisibility(View.GONE);
                        ImageView three_firstimg = viewHolder.item_answer_img.findViewById(R.id.three_firstimg);
                        ImageView three_secondimg = viewHolder.item_answer_img.findViewById(R.id.three_secondimg);
                        ImageView three_thirdimg = viewHolder.item_answer_img.findViewById(R.id.three_thirdimg);
                        three.setVisibility(View.VISIBLE);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(0).getAsString()).into(three_firstimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(1).getAsString()).into(three_secondimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(2).getAsString()).into(three_thirdimg);
                        break;
                    case 4:
                        one.setVisibility(View.GONE);
                        two.setVisibility(View.GONE);
                        three.setVisibility(View.GONE);
                        five.setVisibility(View.GONE);
                        six.setVisibility(View.GONE);
                        ImageView four_firstimg = viewHolder.item_answer_img.findViewById(R.id.four_firstimg);
                        ImageView four_secondimg = viewHolder.item_answer_img.findViewById(R.id.four_secondimg);
                        ImageView four_thirdimg = viewHolder.item_answer_img.findViewById(R.id.four_thirdimg);
                        ImageView fourth_img = viewHolder.item_answer_img.findViewById(R.id.fourth_img);
                        four.setVisibility(View.VISIBLE);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(0).getAsString()).into(four_firstimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(1).getAsString()).into(four_secondimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(2).getAsString()).into(four_thirdimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(3).getAsString()).into(fourth_img);
                        break;
                    case 5:
                        one.setVisibility(View.GONE);
                        two.setVisibility(View.GONE);
                        three.setVisibility(View.GONE);
                        four.setVisibility(View.GONE);
                        six.setVisibility(View.GONE);
                        ImageView five_firstimg = viewHolder.item_answer_img.findViewById(R.id.five_firstimg);
                        ImageView five_secondimg = viewHolder.item_answer_img.findViewById(R.id.five_secondimg);
                        ImageView five_thirdimg = viewHolder.item_answer_img.findViewById(R.id.five_thirdimg);
                        ImageView five_fourthimg = viewHolder.item_answer_img.findViewById(R.id.five_fourthimg);
                        ImageView five_fifthimg = viewHolder.item_answer_img.findViewById(R.id.five_fifthimg);
                        five.setVisibility(View.VISIBLE);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(0).getAsString()).into(five_firstimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(1).getAsString()).into(five_secondimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(2).getAsString()).into(five_thirdimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(3).getAsString()).into(five_fourthimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(4).getAsString()).into(five_fifthimg);
                        break;
                    case 6:
                        one.setVisibility(View.GONE);
                        two.setVisibility(View.GONE);
                        three.setVisibility(View.GONE);
                        four.setVisibility(View.GONE);
                        five.setVisibility(View.GONE);
                        ImageView six_firstimg = viewHolder.item_answer_img.findViewById(R.id.six_firstimg);
                        ImageView six_secondimg = viewHolder.item_answer_img.findViewById(R.id.six_secondimg);
                        ImageView six_thirdimg = viewHolder.item_answer_img.findViewById(R.id.six_thirdimg);
                        ImageView six_fourthimg = viewHolder.item_answer_img.findViewById(R.id.six_fourthimg);
                        ImageView six_fifthimg = viewHolder.item_answer_img.findViewById(R.id.six_fifthimg);
                        ImageView six_siximg = viewHolder.item_answer_img.findViewById(R.id.six_siximg);
                        six.setVisibility(View.VISIBLE);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(0).getAsString()).into(six_firstimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(1).getAsString()).into(six_secondimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(2).getAsString()).into(six_thirdimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(3).getAsString()).into(six_fourthimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(4).getAsString()).into(six_fifthimg);
                        Glide.with(context).load("http://app.example/upload/question/thumbs/"+asJsonArray1.get(5).getAsString()).into(six_siximg);
                        break;
                }
            }else{
                viewHolder.item_answer_img.setVisibility(View.GONE);
            }
        } else {
            // Every numbered group is collapsed as well, so a recycled row cannot keep thumbnails
            // from its previous data.
            viewHolder.item_answer_img.setVisibility(View.GONE);
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            six.setVisibility(View.GONE);
            zero.setVisibility(View.VISIBLE);
        }

        // position is captured when the row is bound. The detail screen receives the entry id,
        // that position and the whole list.
        viewHolder.item_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AnswerDetailsActivity.class).putExtra("id", dataBeans.get(position).getId()).putExtra("position", position).putExtra("list", dataBeans));
            }
        });

        // The avatar opens the profile screen with type 1 and the author's user id. Mention taps
        // use type 2 and a user name instead.
        viewHolder.item_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PersonalInfoActivity.class).putExtra("type",1).putExtra("value",dataBeans.get(position).getUserId()));
            }
        });
    }

    /**
     * Starts the pager with the URL string passed on unchanged and the index to open first; the
     * click handler in onBindViewHolder always gives 0.
     */
    protected void imageBrower(int position, String urls) {

        //点击后打开到ImagePagerActivity页面
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_state","String");
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);

    }

    /**
     * Handles taps on mention spans inside the content text by opening the profile screen with
     * type 2 and the model's user name.
     */
    SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
        @Override
        public void onClick(View v, UserModel userModel) {

            if (v instanceof TextView) {
                context.startActivity(new Intent(context,PersonalInfoActivity.class).putExtra("type", 2).putExtra("value", userModel.getUser_name()));
                TextView textView = (TextView) v;
                // Highlight color 0 is transparent, which clears the tap highlight left on the
                // text view.
                textView.setHighlightColor(0);
            }
        }
    };

    /**
     * Looks up the row's views once when the holder is created, so binds reuse the references; the
     * thumbnail groups inside item_answer_img are looked up during binding instead.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_edrmdcoin, item_name, item_time, item_level, item_title,
                item_like, item_comment, item_brower, item_coin;
        RichTextView item_content;
        ImageView item_headimg;
        View item_answer_img;
        RelativeLayout item_re;

        public ViewHolder(View itemView) {
            super(itemView);
            item_edrmdcoin = itemView.findViewById(R.id.item_edrmdcoin);
            item_headimg = itemView.findViewById(R.id.item_headimg);
            item_name = itemView.findViewById(R.id.item_name);
            item_time = itemView.findViewById(R.id.item_time);
            item_level = itemView.findViewById(R.id.item_level);
            item_title = itemView.findViewById(R.id.item_title);
            item_content = itemView.findViewById(R.id.item_content);

            // The view ids differ from the field names: the counter fields map to the *number ids.
            item_like = itemView.findViewById(R.id.item_likenumber);
            item_comment = itemView.findViewById(R.id.item_commentnumber);
            item_brower = itemView.findViewById(R.id.item_browernumber);
            item_coin = itemView.findViewById(R.id.item_coinnumber);

            item_answer_img = itemView.findViewById(R.id.item_img);
            item_re = itemView.findViewById(R.id.item_re);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a recycler can show this adapter before any data
        // arrives.
        return dataBeans == null ? 0 : dataBeans.size();
    }


    /**
     * Takes the second argument as the new list and ignores the rest. The unchecked cast throws if
     * that argument is not a list, and notifyDataSetChanged rebinds every visible row.
     */
    @Override
    public void transferData(Object... objects) {
        dataBeans = (ArrayList<AnswerRewardBean>) objects[1];
        notifyDataSetChanged();
    }
}
