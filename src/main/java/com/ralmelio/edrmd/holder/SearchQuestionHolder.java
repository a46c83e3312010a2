/*
 * Binds one search-result question row. setData URL-decodes the title and body, colours the first
 * occurrence of the search keyword in each through setSpannableText, loads the author's avatar,
 * and parses the images field as a JSON array of file names to pick one of six thumbnail blocks by
 * its size. A tap on the row opens AnswerDetailsActivity for the question held in the base class's
 * mData. The Butter Knife fields must be filled by the matching _ViewBinding class before setData
 * runs, since every step writes to them.
 */
package com.ralmelio.edrmd.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.base.BaseHolder;
import com.ralmelio.edrmd.responsetentity.SearchQuestionBean;
import com.ralmelio.edrmd.utils.GlideImgManager;
import com.ralmelio.edrmd.view.activity.AnswerDetailsActivity;
import com.ralmelio.edrmd.view.activity.PersonalInfoActivity;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchQuestionHolder extends BaseHolder<SearchQuestionBean> {
    @BindView(R.id.user_img)
    ImageView user_img;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.problem_title)
    TextView problem_title;
    @BindView(R.id.problem_describe)
    RichTextView problem_describe;
    @BindView(R.id.problem_img)
    ImageView problem_img;

    /**
     * Six LinearLayout blocks, one for each thumbnail count from one to six; setData makes at most
     * one of them visible, and leaves the zero block untouched.
     */
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.five)
    LinearLayout five;
    @BindView(R.id.six)
    LinearLayout six;
    @BindView(R.id.zero)
    LinearLayout zero;

    ImageView[] imageViews;

    public SearchQuestionHolder(View itemView) {
        super(itemView);
    }

    ArrayList<UserModel> userModels = new ArrayList<>();
    ArrayList<TopicModel> topicModels = new ArrayList<>();
    @Override
    public void setData(SearchQuestionBean data, int position) {
        // The base class receives the bean first; OnClick later reads the question id back through
        // mData.
        super.setData(data, position);
        user_name.setText(data.getUserName());
        time_tv.setText(data.getTime());
        String title="";
        String describe="";
        // URLDecoder turns percent escapes into characters and '+' into spaces, so an encoded
        // title such as "chest%20pain+cause" shows as "chest pain cause". On this path a null or
        // empty field becomes "" without being decoded.
        try {
            title = data.getTitle() != null&&!data.getTitle().isEmpty() ? URLDecoder.decode(data.getTitle(),"UTF-8") : "";
            describe = data.getContent() != null&&!data.getContent().isEmpty() ? URLDecoder.decode(data.getContent(),"UTF-8") : "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            title=data.getTitle();
            describe=data.getContent();
        }
        // The title and the body are both checked for the same keyword from the bean, and only its
        // first occurrence in each is coloured.
        setSpannableText(title,data.getKeyword(),problem_title);
        setSpannableText(describe,data.getKeyword(),problem_describe);
        GlideImgManager.glideHeadePportrait(data.getHeadImage(),user_img);

        // images holds a JSON array of file names, for example ["a.jpg","b.jpg"], which gives a
        // size of 2 and selects the two-image block. A null or empty field leaves jsonArray null,
        // and no block is shown.
        JsonArray jsonArray = null;
        String img = data.getImages();
        if (img!=null&&!img.isEmpty())
            jsonArray = new JsonParser().parse(img).getAsJsonArray();
        // All six blocks are hidden first. A block made visible by an earlier setData call on this
        // holder then does not stay on screen when the new question has fewer images or none.
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
        four.setVisibility(View.GONE);
        five.setVisibility(View.GONE);
        six.setVisibility(View.GONE);
        // The count picks the block. Each case looks up that block's ImageViews by id inside
        // itemView and makes the block visible. It then loads element i into the i-th view, with
        // each file name appended to one fixed thumbnail base address. A count above six matches
        // no case, so every block stays hidden.
        if (jsonArray != null&&jsonArray.size()>0) {
            switch (jsonArray.size()){
                case 1:
                    two.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    four.setVisibility(View.GONE);
                    five.setVisibility(View.GONE);
                    six.setVisibility(View.GONE);
                    ImageView imageViews = itemView.findViewById(R.id.one_firstimg);
                    one.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(0).getAsString()).into(imageViews);
                    break;
                case 2:
                    one.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    four.setVisibility(View.GONE);
                    five.setVisibility(View.GONE);
                    six.setVisibility(View.GONE);
                    ImageView two1 = itemView.findViewById(R.id.two_firstimg);
                    ImageView two2 = itemView.findViewById(R.id.two_secondimg);
                    two.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(0).getAsString()).into(two1);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(1).getAsString()).into(two2);
                    break;
                case 3:
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    four.setVisibility(View.GONE);
                    five.setVisibility(View.GONE);
                    six.setVisibility(View.GONE);
                    ImageView three1 = itemView.findViewById(R.id.three_firstimg);
                    ImageView three2 = itemView.findViewById(R.id.three_secondimg);
                    ImageView three3 = itemView.findViewById(R.id.three_thirdimg);
                    three.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(0).getAsString()).into(three1);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(1).getAsString()).into(three2);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(2).getAsString()).into(three3);
                    break;
                case 4:
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    five.setVisibility(View.GONE);
                    six.setVisibility(View.GONE);
                    ImageView four1 = itemView.findViewById(R.id.four_firstimg);
                    ImageView four2 = itemView.findViewById(R.id.four_secondimg);
                    ImageView four3 = itemView.findViewById(R.id.four_thirdimg);
                    // The fourth view of this block uses the id fourth_img, not the four_ pattern
                    // of its neighbours.
                    ImageView four4 = itemView.findViewById(R.id.fourth_img);
                    four.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(0).getAsString()).into(four1);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(1).getAsString()).into(four2);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(2).getAsString()).into(four3);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(3).getAsString()).into(four4);
                    break;
                case 5:
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    four.setVisibility(View.GONE);
                    six.setVisibility(View.GONE);
                    ImageView five1 = itemView.findViewById(R.id.five_firstimg);
                    ImageView five2 = itemView.findViewById(R.id.five_secondimg);
                    ImageView five3 = itemView.findViewById(R.id.five_thirdimg);
                    ImageView five4 = itemView.findViewById(R.id.five_fourthimg);
                    ImageView five5 = itemView.findViewById(R.id.five_fifthimg);
                    five.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(0).getAsString()).into(five1);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(1).getAsString()).into(five2);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(2).getAsString()).into(five3);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(3).getAsString()).into(five4);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(4).getAsString()).into(five5);
                    break;
                case 6:
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    four.setVisibility(View.GONE);
                    five.setVisibility(View.GONE);
                    ImageView six1 = itemView.findViewById(R.id.six_firstimg);
                    ImageView six2 = itemView.findViewById(R.id.six_secondimg);
                    ImageView six3 = itemView.findViewById(R.id.six_thirdimg);
                    ImageView six4 = itemView.findViewById(R.id.six_fourthimg);
                    ImageView six5 = itemView.findViewById(R.id.six_fifthimg);
                    ImageView six6 = itemView.findViewById(R.id.six_siximg);

                    six.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(0).getAsString()).into(six1);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(1).getAsString()).into(six2);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(2).getAsString()).into(six3);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(3).getAsString()).into(six4);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(4).getAsString()).into(six5);
                    Glide.with(mContext).load("http://images.example/upload/question/thumbs/"+jsonArray.get(5).getAsString()).into(six6);
                    break;
            }
        }
    }

    /**
     * Returns capture group 1 of every match of rgex in soap, in order of appearance. For soap
     * "a[x]b[y]" and rgex "\\[(.*?)\\]" the result is ["x", "y"], and no match gives an empty
     * list. The pattern needs at least one capturing group, because Matcher.group(1) throws
     * IndexOutOfBoundsException without one.
     */
    public List<String> getSubUtil(String soap,String rgex){
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(rgex);
        Matcher m = pattern.matcher(soap);
        while(m.find()){
            list.add(m.group(1));
        }
        return list;
    }

    /**
     * The _ViewBinding class attaches this to the R.id.layout view behind a debouncing listener.
     * It sends the current question id as the "id" extra.
     */
    @OnClick(R.id.layout)
    void OnClick(){
        mContext.startActivity(new Intent(mContext, AnswerDetailsActivity.class)
                .putExtra("id",mData.getQuestionId()));
    }

    /**
     * Handles a tap on an @-user span in rich text. When the tapped widget is a TextView, it opens
     * PersonalInfoActivity with type 2 and the tapped user's name as value, then resets that
     * view's highlight colour.
     */
    SpanAtUserCallBack spanAtUserCallBack = new SpanAtUserCallBack() {
        @Override
        public void onClick(View widget, UserModel userModel) {
            if (widget instanceof TextView) {
                mContext.startActivity(new Intent(mContext, PersonalInfoActivity.class).putExtra("type",2).putExtra("value",userModel.getUser_name()));
                TextView textView = (TextView) widget;
                textView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
            }
        }
    };

    /**
     * 设置指定文字的高亮颜色
     * @param string 指定源字符串
     * @param p 指定匹配字符串
     * @param text 需要显示的TextView
     */
    public void setSpannableText(String string,String p,TextView text){
        SpannableString spannableString = null;
        // indexOf is case-sensitive and finds only the first match. For string "rate and heart
        // rate" and p "rate", start is 0 and end becomes 4, and the later "rate" stays plain.
        int start = string.indexOf(p);//获取字符串对应下标
        if (start >= 0) {
            final int end = start + p.length();//获取匹配字符串结束下标
            spannableString = new SpannableString(string);
            // The ClickableSpan changes only how the matched range is drawn, through
            // updateDrawState, and its onClick body is empty. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge outside the span.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#EA8833"));//设置匹配文字颜色
                    ds.setUnderlineText(false); //设置没有下划线
                }

                @Override
                public void onClick(View widget) {
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(spannableString);
        }else {
            text.setText(string);
        }
    }
}
