package com.lanrinor.statussaver.savevideos.downloader.utils;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.Conversation;
import app.model.Message;
import app.status.InjectingNotificationService;
import app.storage.ConversationDao;
import app.storage.MessageDao;
import kotlinx.coroutines.CoroutineScope;

/**
 * The notification listener that keeps WhatsApp and WhatsApp Business messages: each posted chat
 * notification stores its conversation (title, picture, last message, date, time) and the message.
 * When WhatsApp replaces a message with its "deleted" notice, the message it replaced is stored
 * again under its own id, marked deleted, so the recovery screen can show it.
 */
public final class NotificationsService extends InjectingNotificationService {
    private static final String DELETED_NOTICE = "This message was deleted";

    public ConversationDao conversationDao;
    public MessageDao messageDao;
    public CoroutineScope ioScope;

    /** The last message seen per chat title, for the deleted notice that replaces it. */
    private final HashMap<String, Message> lastMessages = new HashMap<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }
        String pkg = sbn.getPackageName();
        if (!"com.whatsapp".equals(pkg) && !"com.whatsapp.w4b".equals(pkg)) {
            return;
        }
        Notification notification = sbn.getNotification();
        if (notification == null || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        Bundle extras = notification.extras;
        if (extras == null) {
            return;
        }
        CharSequence titleText = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence bodyText = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (titleText == null || bodyText == null) {
            return;
        }
        final String title = titleText.toString();
        final String body = bodyText.toString();
        Parcelable largeIcon = extras.getParcelable(Notification.EXTRA_LARGE_ICON);
        // Posted notifications carry the picture as an Icon (older ones as a Bitmap).
        Drawable iconDrawable = largeIcon instanceof Icon ? ((Icon) largeIcon).loadDrawable(this) : null;
        if (iconDrawable instanceof BitmapDrawable) {
            largeIcon = ((BitmapDrawable) iconDrawable).getBitmap();
        }
        // The image and profilePic columns are NOT NULL blobs: a chat without a picture stores a blank one.
        final Bitmap picture = largeIcon instanceof Bitmap ? (Bitmap) largeIcon : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Date posted = new Date(sbn.getPostTime());
        final String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(posted);
        final String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(posted);

        final Message stored;
        if (DELETED_NOTICE.equalsIgnoreCase(body.trim())) {
            Message replaced = lastMessages.get(title);
            if (replaced == null) {
                return;
            }
            stored = new Message(replaced.messageId, title, replaced.message, replaced.image, replaced.profilePic,
                    replaced.date, replaced.time, true);
        } else {
            stored = new Message(nextId(), title, body, "", picture, date, time, false);
            lastMessages.put(title, stored);
        }
        final Conversation conversation = new Conversation(title, "", stored.message, date, time, picture);
        final ConversationDao conversations = conversationDao;
        final MessageDao messages = messageDao;
        if (conversations == null || messages == null) {
            return;
        }
        writer.execute(() -> {
            try {
                conversations.insert(conversation);
                messages.insert(stored);
            } catch (Exception ignored) {
            }
        });
    }

    /** A unique message key: messages are stored with INSERT OR REPLACE on their id. */
    private static synchronized long nextId() {
        long id = System.currentTimeMillis();
        lastId = id > lastId ? id : lastId + 1;
        return lastId;
    }

    private static long lastId;

    @Override
    public void onDestroy() {
        writer.shutdown();
        super.onDestroy();
    }
}
