package com.ralmelio.edrmd.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmelio.edrmd.AppTest;
import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A user's page (PersonalInfoActivity, opened from an avatar or an @mention) and following them. */
public class PersonalInfoTest extends AppTest {

    private static final String THEIR_QUESTION = "关节软骨损伤为什么难以修复？";

    /** Opens the page of user 10002 as an avatar tap does (type 1 = user id). */
    private static PersonalInfoActivity open(int type, String value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra("type", type).putExtra("value", value);
        PersonalInfoActivity page = start(PersonalInfoActivity.class, intent);
        waitFor(() -> showsText(page.findViewById(R.id.personal_list), THEIR_QUESTION));
        return page;
    }

    /** The page shows the user and their questions; follow toggles between unfollow and follow. */
    @Test
    public void showsUserAndTogglesFollow() throws Exception {
        login();
        PersonalInfoActivity page = open(1, "10002");
        assertEquals("张立新医生", ((TextView) page.findViewById(R.id.head_title)).getText().toString());
        TextView follow = page.findViewById(R.id.my_follow);
        assertEquals("已关注", follow.getText().toString());

        follow.performClick();
        waitForToast("取消关注成功");
        assertEquals("未关注", follow.getText().toString());
        follow.performClick();
        waitForToast("关注成功");
        assertEquals("已关注", follow.getText().toString());
    }

    /** A question on the page opens it. */
    @Test
    public void questionOpensDetails() throws Exception {
        login();
        PersonalInfoActivity page = open(1, "10002");
        ListView list = page.findViewById(R.id.personal_list);
        View row = list.getChildAt(list.getHeaderViewsCount());
        row.findViewById(R.id.item_re).performClick();
        Intent opened = nextStarted(page);
        assertEquals(AnswerDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1103", opened.getStringExtra("id"));
    }

    /** One's own page (here reached by name, as an @mention does) offers no follow. */
    @Test
    public void ownPageHasNoFollow() throws Exception {
        login();
        SPUtils.put(RuntimeEnvironment.getApplication(), "userName", "张立新医生");
        PersonalInfoActivity page = open(2, "张立新医生");
        TextView follow = page.findViewById(R.id.my_follow);
        assertEquals("", follow.getText().toString());
        follow.performClick();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
