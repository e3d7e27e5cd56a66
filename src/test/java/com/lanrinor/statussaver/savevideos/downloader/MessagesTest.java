/*
 * Tests that notifications reaching NotificationsService are stored in the app database, and that
 * the recovery screens list, show and delete them. count() runs a single-value SQL query against
 * the database taken from the app container. postChats() feeds four notifications into a created
 * and bound service, then waits until the deletion notice has been stored. grantAccess() writes or
 * clears the secure setting that names enabled notification listeners, which the recovery screen
 * checks. recovery() combines these steps and lays out the list, so its rows have view holders to
 * click.
 */
package com.lanrinor.statussaver.savevideos.downloader;

import static com.lanrinor.statussaver.savevideos.downloader.Waits.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.di.factory.AppContainer;
import app.messages.ui.MessageViewHolder;
import app.model.Message;
import com.bumptech.glide.ReceiverEntryPoints;
import com.lanrinor.statussaver.savevideos.downloader.db.AppDataBase;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;
import com.lanrinor.statussaver.savevideos.downloader.utils.NotificationsService;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int count(String sql, Object... args) {
        // The database comes from the container's appDb. count() reads the first column of the
        // first row, so the query must return a row, which COUNT(*) always does.
        AppDataBase db = (AppDataBase) ((AppContainer) ReceiverEntryPoints.r(app)).appDb.get();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The listener as Android runs it: Alice twice (with her picture), Bob once, then Alice's last one deleted. */
    private void postChats() throws InterruptedException {
        // The service is created and bound like a system-run listener, but the posts are delivered
        // by calling it directly.
        NotificationsService service = Robolectric.buildService(NotificationsService.class).create().bind().get();
        String[][] posts = {{"Alice", "Hello"}, {"Bob", "Yo"}, {"Alice", "See you at 5"}, {"Alice", "This message was deleted"}};
        // Each post is timestamped time + i, so later posts sort after earlier ones.
        long time = System.currentTimeMillis();
        // An 8 by 8 bitmap serves as the sender's picture. Its width is checked later on the row
        // that shows it.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < posts.length; i++) {
            Notification n = new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setLargeIcon(android.graphics.drawable.Icon.createWithBitmap(picture))
                    .setContentTitle(posts[i][0]).setContentText(posts[i][1]).build();
            // Each post uses its loop index as the notification id, so no post replaces another.
            service.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", i, null, 0, 0, 0, n,
                    Process.myUserHandle(), time + i));
        }
        // Storage runs asynchronously, so the test polls until exactly one message is marked
        // deleted.
        waitFor("deleted notice marked", () -> count("SELECT COUNT(*) FROM messages WHERE isDeleted = 1") == 1);
    }

    private void grantAccess(boolean granted) {
        // Clearing the setting to null leaves no listener enabled, so the screen treats access as
        // missing.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                granted ? new ComponentName(app, NotificationsService.class).flattenToString() : null);
    }

    @Test
    public void listenerStoresChatsAndKeepsTheDeletedMessage() throws Exception {
        postChats();
        // Two conversations, one per sender. The first sender posted three times but has two rows,
        // because the deletion notice marks the previous message instead of being stored itself.
        assertEquals(2, count("SELECT COUNT(*) FROM conversation"));
        assertEquals(2, count("SELECT COUNT(*) FROM messages WHERE title = ?", "Alice"));
        assertEquals(1, count("SELECT COUNT(*) FROM messages WHERE title = ? AND isDeleted = 1 AND message = ?",
                "Alice", "See you at 5"));
    }

    @Test
    public void withoutAccessTheEmptyStateOpensListenerSettings() {
        grantAccess(false);
        MessageRecoveryActivity activity = Robolectric.setupActivity(MessageRecoveryActivity.class);
        View emptyState = activity.findViewById(R.id.layout_empty_state);
        assertEquals(View.VISIBLE, emptyState.getVisibility());
        emptyState.findViewById(R.id.btn_action).performClick();
        // The button starts two activities in an unfixed order. The settings intent is the one
        // with an action; the other carries the isFromMessageRecovery extra.
        Intent first = shadowOf(activity).getNextStartedActivity(), second = shadowOf(activity).getNextStartedActivity();
        Intent settings = first.getAction() != null ? first : second, folder = settings == first ? second : first;
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
        assertTrue(folder.getBooleanExtra("isFromMessageRecovery", false));
    }

    /** The recovery screen with access held, once it lists the two posted chats (laid out). */
    private MessageRecoveryActivity recovery() throws Exception {
        postChats();
        grantAccess(true);
        MessageRecoveryActivity activity = Robolectric.setupActivity(MessageRecoveryActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_recovered);
        waitFor("two chats listed", () -> list.getAdapter().getItemCount() == 2);
        // measure(0, 0) uses unspecified sizes, and the layout to 1080 by 1920 makes the
        // RecyclerView create view holders. Without them, findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void recoveryListsConversationsAndDeletesOneThenAll() throws Exception {
        MessageRecoveryActivity activity = recovery();
        RecyclerView list = activity.findViewById(R.id.rv_recovered);
        // The row's icon asks for confirmation, and its OK deletes that one chat. iv_143 then
        // deletes all of them after its own confirmation.
        MessageViewHolder row = (MessageViewHolder) list.findViewHolderForAdapterPosition(0);
        ((View) row.binding.icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        waitFor("one chat deleted", () -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.iv_143).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // Waits until both the adapter and the messages table are empty, since deletion runs off
        // the main thread.
        waitFor("all chats deleted", () -> list.getAdapter().getItemCount() == 0 && count("SELECT COUNT(*) FROM messages") == 0);
    }

    @Test
    public void rowTapShowsTheChatNewestFirstWithTheDeletedOne() throws Exception {
        MessageRecoveryActivity activity = recovery();
        RecyclerView list = activity.findViewById(R.id.rv_recovered);
        // The order of the rows is not fixed, so the first sender's row is found by title, and its
        // picture is checked before the row is opened.
        for (int i = 0; i < 2; i++) {
            MessageViewHolder row = (MessageViewHolder) list.findViewHolderForAdapterPosition(i);
            if (MessageDetailActivityTitle(row).equals("Alice")) {
                assertEquals(8, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) row.binding.image).getDrawable()).getBitmap().getWidth());
                ((View) row.binding.container).performClick();
            }
        }
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        ActivityController<MessageDetailActivity> controller = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup();
        RecyclerView messages = controller.get().findViewById(R.id.rv_messages);
        waitFor("messages listed", () -> messages.getAdapter().getItemCount() == 2);
        List<Object> shown = ((androidx.recyclerview.widget.ListAdapter) messages.getAdapter()).getCurrentList();
        // Newest first: "See you at 5" (time + 2), kept and flagged deleted, comes before "Hello"
        // (time + 0).
        assertEquals("See you at 5", ((Message) shown.get(0)).message);
        assertTrue(((Message) shown.get(0)).isDeleted);
        assertEquals("Hello", ((Message) shown.get(1)).message);
        assertFalse(((Message) shown.get(1)).isDeleted);
    }

    private static String MessageDetailActivityTitle(MessageViewHolder row) {
        // Reads the conversation bound to the row from the ListAdapter's current list, at the
        // holder's own adapter position.
        RecyclerView.Adapter<?> adapter = row.getBindingAdapter();
        return ((app.model.Conversation) ((androidx.recyclerview.widget.ListAdapter) adapter).getCurrentList()
                .get(row.getBindingAdapterPosition())).title;
    }
}
