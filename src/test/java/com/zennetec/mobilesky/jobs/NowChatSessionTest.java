package com.zennetec.mobilesky.jobs;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.ChatHistoryFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.globalsearch.GlobalSearchFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 68 and 69, the virtual-agent chat as the app opens it: a record's chat button (a ChatLauncher action) hands
 * the instance's chat handshake to the chat, whose screen opens with that session, shows the agent's messages from
 * the instance's message bus, sends what the user types and shows the agent's answer; its menu reaches the account's
 * past conversations and contact support. Job 70: with the AI chat on, a query typed in the global search that the
 * home page header's search icon opens is handed to the chat, whose new session asks with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NowChatSessionTest {

    private static final String SESSION = "{\"sessionId\":\"session-7\",\"consumerAccountId\":\"account-3\",\"conversationId\":\"c1\","
            + "\"channelId\":\"/cs/messages/channel-9\",\"settings\":{}}";

    private JobTestSupport.Instance instance;
    /** The messages the instance's message bus holds for the chat until its next long poll. */
    private final Queue<String> bus = new ConcurrentLinkedQueue<>();
    private volatile boolean subscribed;

    @BeforeClass
    public static void freshProcess() throws Exception {
        JobTestSupport.endProcess();
    }

    @After
    public void endProcess() throws Exception {
        instance.close();
        JobTestSupport.endProcess();
    }

    /** The instance's message bus (Bayeux long polling): each poll gets what was queued for the chat's channels. */
    private String amb(String body) {
        if (body.contains("/meta/handshake")) return "[{\"channel\":\"/meta/handshake\",\"successful\":true,\"clientId\":\"amb-1\"}]";
        if (body.contains("/meta/subscribe")) {
            subscribed |= body.contains("/cs/");
            return "[{\"channel\":\"/meta/subscribe\",\"successful\":true}]";
        }
        StringBuilder answer = new StringBuilder("[{\"channel\":\"/meta/connect\",\"successful\":true,\"advice\":{\"interval\":50},"
                + "\"ext\":{\"glide.session.status\":\"session.logged.in\",\"glide.amb.active\":true}}");
        for (String message; subscribed && (message = bus.poll()) != null; ) answer.append(',').append(message);
        return answer.append(']').toString();
    }

    private static String agent(String id, String richControl) {
        return "{\"channel\":\"/cs/messages/channel-9\",\"data\":{\"data\":{\"messageId\":\"" + id + "\",\"conversationId\":\"c1\","
                + "\"direction\":\"outbound\",\"richControl\":" + richControl + "}}}";
    }

    /** The instance's server properties turn on the AI (NASS) chat for its channels. */
    private void withAiChat() {
        instance.replies.put("/api/now/sg/user_client", sent -> instance.answers.get("/api/now/sg/user_client")
                .replace("\"SystemProperties\":{", "\"SystemProperties\":{\"nassProperties\":{\"isNassLlmEnabled\":true},"));
    }

    private static boolean showing(View screen, String text) throws InterruptedException {
        return runUntil(() -> {
            JobTestSupport.layOut(screen);
            return findText(screen, text) != null;
        });
    }

    @Test
    public void chatButtonOpensTheSessionWhereTheAgentAnswersWhatIsTyped() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/chat_handshake/chat-68", SESSION);
        withAiChat();
        instance.replies.put("/amb", this::amb);
        instance.replies.put("/api/now/v1/cs_message", sent -> {
            if (sent.contains("\"value\":\"My printer is jammed\"")) bus.add(agent("m3", "{\"uiType\":\"OutputText\",\"value\":\"Restart the printer\"}"));
            return "{}";
        });
        TabsActivity tabs = JobTestSupport.tapRecordIcon(instance, "{\"Type\":\"ChatLauncher\",\"ClientInputForm\":{\"ActionId\":\"chat-68\","
                + "\"Context\":{\"ContextType\":\"RECORD\",\"RecordId\":\"r1\",\"TableName\":\"incident\"},\"ClientInputFields\":[]}}", "");

        // The handshake's session goes to the chat, which the app opens.
        assertTrue(runUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null));
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(instance.requests.contains("POST /api/now/sg/chat_handshake/chat-68"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        View screen = chat.getWindow().getDecorView();
        // Once the chat listens on the session's channel, the agent greets.
        assertTrue(runUntil(() -> subscribed));
        JobTestSupport.runFor(500);
        bus.add(agent("m1", "{\"uiType\":\"OutputText\",\"value\":\"Hi Abel\"}"));
        bus.add(agent("m2", "{\"uiType\":\"InputText\",\"uiMetadata\":{\"label\":\"What can I help you with?\"}}"));
        assertTrue(showing(screen, "What can I help you with?"));
        assertNotNull(findText(screen, "Hi Abel"));

        EditText input = chat.findViewById(R.id.editText);
        input.setText("My printer is jammed");
        chat.findViewById(R.id.sendMessage).performClick();
        assertTrue(showing(screen, "Restart the printer"));
        assertNotNull(findText(screen, "My printer is jammed"));

        // The chat's menu reaches the account's past conversations and contact support.
        Toolbar toolbar = JobTestSupport.find(screen, Toolbar.class);
        toolbar.getMenu().findItem(R.id.conversation_history_menu_item).getActionView().findViewById(R.id.history_button).performClick();
        assertTrue(runUntil(() -> chat.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof ChatHistoryFragment));
        assertTrue(runUntil(() -> {
            JobTestSupport.layOut(screen);
            return instance.requests.stream().anyMatch(r -> r.startsWith("POST /api/now/v1/cs/consumerAccount/account-3/conversation?"));
        }));
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.contact_support_menu_item, 0));
        assertTrue(runUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("contact_support_fragment") != null));
        View contacts = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("contact_support_fragment"))
                .requireDialog().getWindow().getDecorView();
        assertTrue(showing(contacts, "Email support"));
        assertNotNull(findText(contacts, "Call support"));
    }

    @Test
    public void searchHandedToTheAiChatAsksWithTheQuery() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.serveUserClient("{\"Id\":\"home\",\"Type\":\"ALP\",\"Title\":\"Home\",\"ALP\":{\"Id\":\"alp-70\"}}", "");
        instance.answers.put("/api/now/sg/applet_launcher", "{\"Id\":\"alp-70\",\"Header\":{\"Title\":\"Service Desk\","
                + "\"SearchConfig\":{\"Id\":\"app-70\",\"SearchContextConfigId\":\"config-70\"}},\"Body\":{\"Sections\":[]}}");
        withAiChat();
        instance.answers.put("/api/now/v2/cs/session", SESSION);
        instance.replies.put("/amb", this::amb);
        GlobalSearchFragment search = JobTestSupport.searchFromHomeHeader(instance, "Service Desk");
        EditText query = JobTestSupport.find(search.requireView(), EditText.class);
        query.setText("printer jam");
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        Intent opened = JobTestSupport.startedForResult(search.requireActivity(), ChatActivity.class).intent;
        Robolectric.buildActivity(ChatActivity.class, opened).setup();
        // The chat opens with a new session that asks with the query, and listens on the session's channels.
        assertTrue(runUntil(() -> subscribed && instance.requests.contains("POST /api/now/v2/cs/session")));
        String session = instance.bodies.get(instance.requests.indexOf("POST /api/now/v2/cs/session"));
        assertTrue(session, session.contains("\"search_text\":\"printer jam\""));
    }
}
