/*
 * Builds the notice, tutorial, FAQ and terminal screens with Robolectric and checks what they list
 * against the backend's state. The cases cover empty lists, a stopped backend and HTML pages in
 * place of replies. Each test builds its screen, calls waitForReplies where the screen loads from
 * the server, then reads laid-out child views through texts. The error toasts differ from screen
 * to screen, so each case asserts its own message.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.xy.xsy.activity.AgentActivity;
import com.xy.xsy.activity.HelpActivity;
import com.xy.xsy.activity.HelpDetailActivity;
import com.xy.xsy.activity.MessageActivity;
import com.xy.xsy.activity.QuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Notices, tutorials, FAQ and POS terminals, each through its screen against the backend stand-in. */
public class ContentScreensTest extends ScreenTest {

    /**
     * The backend holds three notices, so the list has three rows and the empty image stays
     * hidden.
     */
    @Test
    public void noticesListTheServersNotices() throws Exception {
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitForReplies();
        ViewGroup list = laidOut(screen.findViewById(R.id.message_list));
        assertEquals(3, list.getChildCount());
        assertEquals("系统维护通知", texts(list.getChildAt(0)).get(0));
        assertEquals(View.GONE, screen.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void noNoticesShowsTheEmptyView() throws Exception {
        // Replacing the notices array in the backend state empties the reply.
        backend.state.add("notices", new JsonArray());
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitForReplies();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.message_list).getVisibility());
    }

    @Test
    public void unreachableServerToastsServerError() throws Exception {
        // With the backend stopped the request fails outright, and this screen reports that as a
        // server error.
        backend.stop();
        Robolectric.buildActivity(MessageActivity.class).setup();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
    }

    /**
     * A row click passes the row's content id to the detail screen. That screen is then built from
     * the very same intent, so the same extras drive its request.
     */
    @Test
    public void tutorialRowOpensItsDetailPages() throws Exception {
        HelpActivity list = Robolectric.buildActivity(HelpActivity.class).setup().get();
        waitForReplies();
        ViewGroup rows = laidOut(list.findViewById(R.id.help_list));
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("T1", next.getStringExtra("contentId"));

        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, next).setup().get();
        waitForReplies();
        assertEquals("如何查询交易", texts(detail.findViewById(R.id.top_title)).get(0));
        ViewGroup pages = detail.findViewById(R.id.ll_detail);
        assertEquals(2, pages.getChildCount());
        // each page's picture, once Glide has fetched it
        until(() -> ((ImageView) pages.getChildAt(1)).getDrawable() != null, () -> { });
        assertNotNull(((ImageView) pages.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) pages.getChildAt(1)).getDrawable());
    }

    /**
     * Covers four cases: an empty tutorial list; a detail screen with an empty content id, refused
     * before any request so nothing is awaited; an id the server does not know; and HTML in place
     * of both replies.
     */
    @Test
    public void tutorialBranches() throws Exception {
        backend.state.add("tutorials", new JsonArray());
        HelpActivity list = Robolectric.buildActivity(HelpActivity.class).setup().get();
        waitForReplies();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());

        Intent noId = new Intent().putExtra("title", "t").putExtra("contentId", "");
        Robolectric.buildActivity(HelpDetailActivity.class, noId).setup();
        assertEquals("获取失败", lastToast());

        Intent unknown = new Intent().putExtra("title", "t").putExtra("contentId", "T9");
        Robolectric.buildActivity(HelpDetailActivity.class, unknown).setup();
        waitForReplies();
        assertEquals("教程不存在", lastToast());

        answerAll("<html>502 Bad Gateway</html>");
        Robolectric.buildActivity(HelpActivity.class).setup();
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
        // The detail screen with the unknown id is built again; this time its request gets the
        // page.
        Robolectric.buildActivity(HelpDetailActivity.class, unknown).setup();
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
    }

    /**
     * No reply is awaited, so all eight groups and their answers are filled when the screen is set
     * up.
     */
    @Test
    public void faqShowsEightGroupsWithTheirAnswers() {
        QuestionActivity screen = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        ExpandableListView list = screen.findViewById(R.id.main_question_list);
        assertEquals(8, list.getExpandableListAdapter().getGroupCount());
        for (int group = 0; group < 8; group++) {
            assertTrue(list.getExpandableListAdapter().getChildrenCount(group) > 0);
        }
        // After group 0 is expanded and laid out, child 0 is the group header and child 1 its
        // first answer, whose second text must not be empty.
        list.expandGroup(0);
        laidOut(list);
        assertEquals("Q1.刷卡到账时间问题", texts(list.getChildAt(0)).get(0));
        assertTrue(texts(list.getChildAt(1)).get(1).length() > 0);
    }

    /**
     * The signed-in merchant has two terminals, and each row shows four texts.
     */
    @Test
    public void terminalsOfTheSignedInMerchant() throws Exception {
        signIn("M10001");
        AgentActivity screen = Robolectric.buildActivity(AgentActivity.class).setup().get();
        waitForReplies();
        RecyclerView list = screen.findViewById(R.id.agent_list);
        laidOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("[1, 新大陆 ME31, SN0000001, T0000001]", texts(list.getChildAt(0)).toString());
        // On this screen a page in place of the reply gives the server-error toast, not the
        // connection message other screens show.
        answerAll("<html>502 Bad Gateway</html>");
        Robolectric.buildActivity(AgentActivity.class).setup();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
    }

    @Test
    public void terminalsNeedASignedInMerchant() {
        signIn("");
        Robolectric.buildActivity(AgentActivity.class).setup();
        assertEquals("用户号为空，请重新登陆！", lastToast());
    }
}
