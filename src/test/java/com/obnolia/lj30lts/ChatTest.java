/*
 * Robolectric tests of the one-to-one chat screen: sending messages, the chat list in the Messages
 * tab, the read-only system chat, and a chat opened with no partner. Each test logs in through the
 * base class helpers and reaches ChatActivity from the Discover or Messages list. It sends by
 * typing into the input field and tapping send, then checks the rows of the message list and, for
 * the system chat, the records stored in Realm.
 */
package com.obnolia.lj30lts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.lj30lts.activity.ChatActivity;
import com.obnolia.lj30lts.activity.MainActivity;
import com.obnolia.lj30lts.fragment.DiscoverFragment;
import com.obnolia.lj30lts.fragment.MessageFragment;
import com.obnolia.lj30lts.model.MessageModel;
import com.obnolia.lj30lts.model.UserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

public class ChatTest extends AppTestBase {

    @Test
    public void sentMessagesShowOnTheRightInOrderAndBlankIsRefused() {
        // openChat taps the chat button on the second Discover row and returns the ChatActivity
        // that tap started.
        ChatActivity chat = openChat(login());
        // The surrounding spaces are trimmed before display, as the first row's text shows.
        send(chat, " 你好 ");
        send(chat, "再见");
        RecyclerView list = chat.findViewById(R.id.cRlv);
        // Each row holds both a left and a right layout; the user's own messages show only the
        // right one.
        assertEquals(2, rows(list));
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.rightMessage).getVisibility());
            assertEquals(View.GONE, row(list, i).findViewById(R.id.leftMessage).getVisibility());
        }
        assertEquals("你好", text(row(list, 0), R.id.rightContentTv));
        assertEquals("再见", text(row(list, 1), R.id.rightContentTv));
        // A successful send empties the input field.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.sendEt));

        // Whitespace-only input is refused with a toast and adds no row, so the count stays at 2.
        send(chat, "  ");
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list));
    }

    @Test
    public void messagesTabListsChatsUnderTheSystemRowAndReopensThem() {
        MainActivity main = login();
        click(main.findViewById(R.id.messageLl));
        RecyclerView list = tab(main, MessageFragment.class).findViewById(R.id.mRlv);
        // Before any chat exists, the list holds only the system row.
        assertEquals(1, rows(list));
        ChatActivity chat = openChat(main);
        send(chat, "你好");
        send(chat, "再见");

        // Back on the main screen, the Messages tab reloads its chats.
        mainController.pause().resume();
        // The system row stays at index 0, so the new chat is at index 1.
        assertEquals(2, rows(list));
        assertEquals("系统消息", text(row(list, 0), R.id.nameTv));
        View chatRow = row(list, 1);
        assertEquals("阿杰", text(chatRow, R.id.nameTv));
        // The record column shows the last message sent, not the first.
        assertEquals("再见", text(chatRow, R.id.recordTv));
        // The time is month-day and hour:minute with two digits each, for example "03-07 14:05".
        assertTrue(text(chatRow, R.id.timeTv).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        click(chatRow);
        ChatActivity reopened = follow(main, ChatActivity.class);
        assertEquals("阿杰", text(reopened.getWindow().getDecorView(), R.id.nameTv));
        // Reopening from the list loads both stored messages.
        assertEquals(2, rows(reopened.findViewById(R.id.cRlv)));
    }

    @Test
    public void systemRowOpensReadOnlySystemChatMadeOnce() {
        MainActivity main = login();
        click(main.findViewById(R.id.messageLl));
        RecyclerView list = tab(main, MessageFragment.class).findViewById(R.id.mRlv);
        // The system chat is opened twice, so the Realm checks below can show that the second
        // opening creates nothing new.
        for (int i = 0; i < 2; i++) {
            click(row(list, 0));
            ChatActivity system = follow(main, ChatActivity.class);
            // The send bar is hidden, which makes the system chat read-only.
            assertEquals(View.GONE, system.findViewById(R.id.sendRl).getVisibility());
            RecyclerView messages = system.findViewById(R.id.cRlv);
            assertEquals(1, rows(messages));
            assertEquals("欢迎~", text(row(messages, 0), R.id.leftContentTv));
        }
        Realm realm = Realm.getDefaultInstance();
        // After two openings there is exactly one system message and one system user with id
        // 10000.
        assertEquals(1, realm.where(MessageModel.class).equalTo("id", 10000).findAll().size());
        assertEquals(1, realm.where(UserModel.class).equalTo("userId", 10000).findAll().size());
    }

    @Test
    public void chatWithNoStoredPartnerOpensAndIsListed() {
        MainActivity main = login();
        click(main.findViewById(R.id.messageLl));
        // Built without an intent, the chat has no partner, so the name is empty.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.nameTv));
        send(chat, "在吗");
        mainController.pause().resume();
        RecyclerView list = tab(main, MessageFragment.class).findViewById(R.id.mRlv);
        // The partnerless chat is still listed under the system row, with its last message.
        assertEquals("在吗", text(row(list, 1), R.id.recordTv));
    }

    /** Opens a chat with the second discover user from the Discover tab. */
    private static ChatActivity openChat(MainActivity main) {
        RecyclerView discover = tab(main, DiscoverFragment.class).findViewById(R.id.dRlv);
        click(row(discover, 1).findViewById(R.id.chatTv));
        return follow(main, ChatActivity.class);
    }

    /**
     * No check is made here; a blank send leaves its effects to the caller's assertions.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.sendEt)).setText(text);
        click(chat.findViewById(R.id.sendTv));
    }
}
