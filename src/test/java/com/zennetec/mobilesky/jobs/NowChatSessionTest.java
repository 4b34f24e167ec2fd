package com.zennetec.mobilesky.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.globalsearch.GlobalSearchFragment;

import static com.zennetec.mobilesky.jobs.JobTestSupport.findText;
import static com.zennetec.mobilesky.jobs.JobTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The virtual-agent chat as the app opens it: a record's chat button (a ChatLauncher action) hands
 * the instance's chat handshake to the chat, whose screen opens with that session, shows the agent's messages from
 * the instance's message bus, sends what the user types and shows the agent's answer; its menu lists the account's
 * past conversations and reaches contact support, which offers the session's live agents. With the AI chat on,
 * a query typed in the global search that the home page header's search icon opens is handed to the chat, whose new
 * session asks with it and shows the AI answer with its sources and the search results that came with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NowChatSessionTest {

    /** The conversation's row that holds a view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static final String SESSION = "{\"sessionId\":\"session-7\",\"consumerAccountId\":\"account-3\",\"conversationId\":\"c1\","
            + "\"channelId\":\"/cs/messages/channel-9\",\"settings\":{},\"supportQueue\":{\"active\":true,\"averageWaitTime\":\"About 5 minutes\"}}";

    private JobTestSupport.Instance instance;
    /** The messages the instance's message bus holds for the chat until its next long poll. */
    private final Queue<String> bus = new ConcurrentLinkedQueue<>();
    private volatile boolean subscribed;
    /** The long polls since the chat subscribed: the bus hands out its messages from the second on, as the app attaches its listener after the subscribe. */
    private volatile int pollsSinceSubscribed;
    /** The agent's answers to what the user sent: the bus takes them from the second poll after the send, as an agent answers after the send's own answer. */
    private final Queue<String> answers = new ConcurrentLinkedQueue<>();
    private volatile int pollsSinceSent;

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
        if (subscribed) pollsSinceSubscribed++;
        if (!answers.isEmpty() && ++pollsSinceSent > 1) for (String reply; (reply = answers.poll()) != null; ) bus.add(reply);
        for (String message; pollsSinceSubscribed > 1 && (message = bus.poll()) != null; ) answer.append(',').append(message);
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

    /** One section of the account's conversation history, with the given conversations. */
    private static String section(String title, String conversations) {
        return "{\"enableShowMore\":false,\"title\":\"" + title + "\",\"subTitle\":\"\",\"conversationBasicInfoList\":[" + conversations + "]}";
    }

    /**
     * Lays the screen out and draws it, as the display does (Compose measures what changed while drawing; its images
     * draw only with native graphics), until it shows the text, in a text view or as Compose text.
     */
    private static boolean showing(View screen, String text) throws InterruptedException {
        Canvas display = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        return runUntil(() -> {
            JobTestSupport.layOut(screen);
            screen.draw(display);
            return findText(screen, text) != null || composed(screen, text);
        });
    }

    private static boolean composed(View view, String text) {
        if (view instanceof AbstractComposeView && ((ViewGroup) view).getChildCount() > 0) {
            return says(((RootForTest) ((ViewGroup) view).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (composed(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean says(SemanticsNode node, String text) {
        return node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(shown -> shown.getText().equals(text))
                || node.getChildren().stream().anyMatch(child -> says(child, text));
    }

    @Test
    public void chatButtonOpensTheSessionWhereTheAgentAnswersWhatIsTyped() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/chat_handshake/chat-68", SESSION);
        instance.answers.put("/api/now/v1/cs/consumerAccount/account-3/conversation", "{\"activeConversations\":" + section("Active",
                "{\"id\":\"c1\",\"label\":\"Printer jam\",\"hasUnreadMessages\":false,\"liveAgentActive\":false}")
                + ",\"notificationConversations\":" + section("Updates", "{\"id\":\"c0\",\"label\":\"Password reset\",\"hasUnreadMessages\":true,"
                + "\"liveAgentActive\":false}") + ",\"closedConversations\":" + section("Closed", "") + "}");
        withAiChat();
        instance.replies.put("/amb", this::amb);
        instance.replies.put("/api/now/v1/cs_message", sent -> {
            if (sent.contains("\"value\":\"My printer is jammed\"")) answers.add(agent("m3", "{\"uiType\":\"OutputText\",\"value\":\"Restart the printer\"}"));
            return "{}";
        });
        TabsActivity tabs = JobTestSupport.tapRecordIcon(instance, "{\"Type\":\"ChatLauncher\",\"ClientInputForm\":{\"ActionId\":\"chat-68\","
                + "\"Context\":{\"ContextType\":\"RECORD\",\"RecordId\":\"r1\",\"TableName\":\"incident\"},\"ClientInputFields\":[]}}", "");

        // The handshake's session goes to the chat, which the app opens.
        assertTrue(runUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null));
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(instance.requests.contains("POST /api/now/sg/chat_handshake/chat-68"));
        // The chat is its task's root here (nothing of the app under it, no up button): the menu still reaches History.
        ChatActivity chat = open(opened, true);
        View screen = chat.getWindow().getDecorView();
        // Once the chat listens on the session's channel, the agent greets.
        assertTrue(runUntil(() -> subscribed));
        JobTestSupport.runFor(500);
        bus.add(agent("m1", "{\"uiType\":\"OutputText\",\"value\":\"Hi Abel\"}"));
        bus.add(agent("m2", "{\"uiType\":\"InputText\",\"uiMetadata\":{\"label\":\"What can I help you with?\"}}"));
        assertTrue(showing(screen, "What can I help you with?"));
        assertNotNull(findText(screen, "Hi Abel"));
        // The input row's buttons say what they do.
        for (View button : new View[] {chat.findViewById(R.id.changeInputModeButton), chat.findViewById(R.id.paperClip)}) {
            assertTrue(JobTestSupport.onWindow(screen, button));
        }
        assertEquals("Microphone", chat.findViewById(R.id.changeInputModeButton).getContentDescription().toString());
        assertEquals("Attach file", chat.findViewById(R.id.paperClip).getContentDescription().toString());

        EditText input = chat.findViewById(R.id.editText);
        input.setText("My printer is jammed");
        assertEquals("Send", chat.findViewById(R.id.sendMessage).getContentDescription().toString());
        JobTestSupport.tap(screen, chat.findViewById(R.id.sendMessage));
        assertTrue(showing(screen, "Restart the printer"));
        assertNotNull(findText(screen, "My printer is jammed"));
        // Each message and every row of the list (a row's tap opens its menu) is a finger's height; the agent's avatar by the
        // typing dots that stay after the answer sits at the row's start, as the messages' avatars do, off the input.
        JobTestSupport.layOutOnWindow(screen);
        float finger = 48 * screen.getResources().getDisplayMetrics().density;
        for (String message : new String[] {"Hi Abel", "What can I help you with?", "My printer is jammed", "Restart the printer"}) {
            assertTrue(message, JobTestSupport.shownText(screen, message).getHeight() >= finger);
        }
        ViewGroup messages = chat.findViewById(R.id.conversationRecyclerView);
        for (int i = 0; i < messages.getChildCount(); i++) {
            assertTrue(messages.getChildAt(i).findViewById(R.id.inlineControlContainer).getHeight() >= finger);
            View avatar = messages.getChildAt(i).findViewById(R.id.avatarImageView);
            assertTrue(!avatar.isShown() || avatar.getLeft() == 0 && avatar.getWidth() <= finger);
        }
        assertTrue(JobTestSupport.uncovered(screen, input));
        // The conversation reads down in the order it was held: the agent's question, the user's answer to it, the reply.
        assertTrue(centre(JobTestSupport.shownText(screen, "What can I help you with?")) < centre(JobTestSupport.shownText(screen, "My printer is jammed")));
        assertTrue(centre(JobTestSupport.shownText(screen, "My printer is jammed")) < centre(JobTestSupport.shownText(screen, "Restart the printer")));
        // The agent's name and avatar head its first message; the question sent with it stands under them without its own.
        assertTrue(rowOf(JobTestSupport.shownText(screen, "Hi Abel")).findViewById(R.id.agentNameTextView).isShown());
        View questionRow = rowOf(JobTestSupport.shownText(screen, "What can I help you with?"));
        assertFalse(questionRow.findViewById(R.id.agentNameTextView).isShown() || questionRow.findViewById(R.id.avatarImageView).isShown());

        // The chat's menu lists the account's past conversations and reaches contact support.
        Toolbar toolbar = JobTestSupport.find(screen, Toolbar.class);
        // The history item shows in the overflow menu (its action view's button is not on the bar).
        JobTestSupport.tapOverflowItem(toolbar, "Conversation history");
        assertTrue(runUntil(() -> chat.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof ChatHistoryFragment));
        assertTrue(showing(screen, "Printer jam"));
        assertTrue(composed(screen, "Password reset"));
        // History stands in place of the chat: the chat's messages don't show under it, and show again on back.
        assertFalse(JobTestSupport.onWindow(screen, "Restart the printer"));
        chat.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(() -> JobTestSupport.onWindow(screen, "Restart the printer")));
        JobTestSupport.tapOverflowItem(toolbar, "Contact support");
        assertTrue(runUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("contact_support_fragment") != null));
        View contacts = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("contact_support_fragment"))
                .requireDialog().getWindow().getDecorView();
        assertTrue(showing(contacts, "Email support"));
        assertNotNull(findText(contacts, "Call support"));
        // The session's support queue has agents: the live-agent option shows its wait time.
        assertNotNull(findText(contacts, "Contact a live agent"));
        assertNotNull(findText(contacts, "About 5 minutes"));
    }

    @Test
    public void agentMessageSentAtADateTimeShows() throws Exception {
        instance = new JobTestSupport.Instance();
        instance.answers.put("/api/now/sg/chat_handshake/chat-68", SESSION);
        instance.replies.put("/amb", this::amb);
        TabsActivity tabs = JobTestSupport.tapRecordIcon(instance, "{\"Type\":\"ChatLauncher\",\"ClientInputForm\":{\"ActionId\":\"chat-68\","
                + "\"Context\":{\"ContextType\":\"RECORD\",\"RecordId\":\"r1\",\"TableName\":\"incident\"},\"ClientInputFields\":[]}}", "");
        assertTrue(runUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null));
        ChatActivity chat = open(shadowOf(tabs).getNextStartedActivity(), true);
        assertTrue(runUntil(() -> subscribed));
        JobTestSupport.runFor(500);
        // The agent's message carries its send time as a date, not as milliseconds: it still shows in the conversation.
        bus.add(agent("m1", "{\"uiType\":\"OutputText\",\"value\":\"Hi Abel\"}")
                .replace("\"direction\"", "\"sendTime\":\"2024-05-01T10:00:00Z\",\"direction\""));
        assertTrue(showing(chat.getWindow().getDecorView(), "Hi Abel"));
        // The chat settles before the process ends: the next case's chat starts in this JVM.
        JobTestSupport.runFor(1500);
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
        ChatActivity chat = open(opened, false);
        // The chat opens with a new session that asks with the query, and listens on the session's channels.
        assertTrue(runUntil(() -> subscribed && instance.requests.contains("POST /api/now/v2/cs/session")));
        String session = instance.bodies.get(instance.requests.indexOf("POST /api/now/v2/cs/session"));
        assertTrue(session, session.contains("\"search_text\":\"printer jam\""));
        // The search results for the query come ahead of the AI answer they go with; the answer shows with its two
        // sources and the row that opens the search results.
        bus.add("{\"channel\":\"/cs/messages/channel-9\",\"data\":{\"standardSearchResults\":\"{\\\"utterance\\\":\\\"printer jam\\\","
                + "\\\"results\\\":[{\\\"template\\\":\\\"kb\\\",\\\"propValues\\\":{\\\"title\\\":\\\"Clearing jams\\\"}}]}\"}}");
        bus.add(agent("m5", "{\"uiType\":\"OutputText\",\"uiMetadata\":{\"rawSynthesizedResultAsString\":\"{\\\"payload\\\":[{\\\"content\\\":"
                + "[{\\\"type\\\":\\\"text\\\",\\\"value\\\":\\\"Open the tray and pull the paper out\\\"},{\\\"type\\\":\\\"citation\\\",\\\"value\\\":["
                + "{\\\"citationLabel\\\":\\\"Clearing jams\\\",\\\"citationHref\\\":\\\"/kb_view.do?id=1\\\"},"
                + "{\\\"citationLabel\\\":\\\"Printer guide\\\",\\\"citationHref\\\":\\\"/kb_view.do?id=2\\\"}]}]}]}\"}}"));
        assertTrue(showing(chat.getWindow().getDecorView(), "Open the tray and pull the paper out"));
        assertTrue(showing(chat.getWindow().getDecorView(), "Search results"));
        assertTrue(showing(chat.getWindow().getDecorView(), "Sources"));
        assertTrue(showing(chat.getWindow().getDecorView(), "2"));

        // The sources row opens the sheet listing the sources numbered in the answer's order; its close button closes it.
        android.content.Context app = RuntimeEnvironment.getApplication();
        tap(chat.getWindow().getDecorView(), app.getString(R.string.synthesized_result_sources) + ": 2");
        assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sources = sheet.getWindow().getDecorView();
        assertTrue(showing(sources, "Printer guide"));
        // Each number stands in its source's row.
        assertTrue(Math.abs(centre(findText(sources, "1")) - centre(findText(sources, "Clearing jams"))) <= 2);
        assertTrue(Math.abs(centre(findText(sources, "2")) - centre(findText(sources, "Printer guide"))) <= 2);
        assertTrue(centre(findText(sources, "1")) < centre(findText(sources, "2")));
        tap(sources, app.getString(R.string.chat_source_sheet_close_accessibility));
        assertTrue(runUntil(() -> !sheet.isShowing()));
    }

    /** The chat the app started, as its task's root or over the screen that started it (then it shows the up button). */
    private static ChatActivity open(Intent opened, boolean taskRoot) {
        org.robolectric.android.controller.ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, opened);
        shadowOf(chat.get()).setIsTaskRoot(taskRoot);
        return chat.setup().get();
    }

    /** The vertical centre of a shown view with a size, in the window. */
    private static int centre(View view) {
        assertTrue(view + " has no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight() / 2;
    }

    /** Taps the (Compose) element described so on the window. */
    private static void tap(View screen, String description) throws InterruptedException {
        SemanticsNode node = described(screen, description);
        assertNotNull("nothing described as " + description, node);
        JobTestSupport.tapOnWindow(screen.getRootView(), node);
    }

    private static SemanticsNode described(View view, String description) {
        if (view instanceof AbstractComposeView && ((ViewGroup) view).getChildCount() > 0) {
            return described(((RootForTest) ((ViewGroup) view).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode(), description);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = described(((ViewGroup) view).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode described(SemanticsNode node, String description) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = described(child, description);
            if (found != null) return found;
        }
        return null;
    }
}
