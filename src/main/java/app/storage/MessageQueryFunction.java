/*
 * Runs a messages query for one title and turns each result row into a Message, newest id first.
 * Kind 0 keeps only rows flagged deleted, and any other kind returns every row for the title. Both
 * branches read the columns the same way and close the statement in finally, even when a column
 * lookup or step throws. MessageDao.getMessages hands an instance to RoomSupport.observe, which
 * calls invoke with a fresh Connection each time the table changes.
 */
package app.storage;

import app.cursor.CursorUtil;

import app.bitmaps.BitmapCache;

import app.sqlite.Connection;
import app.sqlite.Statement;

import app.functions.Function;

import android.graphics.Bitmap;

import app.model.Message;

import app.intrinsics.Intrinsics;

import java.util.ArrayList;

public final class MessageQueryFunction implements Function {
    /**
     * 0 gives deleted-only results; MessageDao passes 1 otherwise, though any non-zero value
     * behaves the same.
     */
    public final int kind;
    public final String title;
    public final MessageDao dao;

    public MessageQueryFunction(String title, MessageDao dao, int kind) {
        this.kind = kind;
        this.title = title;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                String title = this.title;
                MessageDao messageDao = this.dao;
                Connection connection = (Connection) argument;
                Intrinsics.checkNotNullParameter("_connection", connection);
                // Parameters are numbered from 1: the title binds first and the isDeleted flag
                // second.
                Statement prepare = connection.prepare("SELECT * FROM messages WHERE title=? AND isDeleted =? ORDER BY id DESC");
                try {
                    prepare.bindText(1, title);
                    // The flag is bound as 1 because RoomSupport.bindEntity stores isDeleted as 1
                    // or 0.
                    prepare.bindLong(2, 1L);
                    // Indexes come from column names, so the order of the SELECT * columns can
                    // change without breaking the reads; a renamed or missing column throws here.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(prepare, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(prepare, "title");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(prepare, "message");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(prepare, "image");
                    int profilePicIndex = CursorUtil.getColumnIndexOrThrow(prepare, "profilePic");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(prepare, "date");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(prepare, "time");
                    int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(prepare, "isDeleted");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        long id = prepare.getLong(idIndex);
                        String messageTitle = prepare.getText(titleIndex);
                        String text = prepare.getText(messageIndex);
                        String image = prepare.getText(imageIndex);
                        // profilePic is a BLOB of PNG bytes written by RoomSupport.bindEntity and
                        // is decoded back to a Bitmap, while image stays a string.
                        byte[] blob = prepare.getBlob(profilePicIndex);
                        BitmapCache bitmapCache = messageDao.bitmapCache;
                        Bitmap decode = BitmapCache.decode(blob);
                        String date = prepare.getText(dateIndex);
                        String time = prepare.getText(timeIndex);
                        // Any non-zero stored value counts as deleted: 1 gives true and 0 gives
                        // false.
                        boolean isDeleted = ((int) prepare.getLong(isDeletedIndex)) != 0;
                        arrayList.add(new Message(id, messageTitle, text, image, decode, date, time, isDeleted));
                    }
                    // An empty result gives an empty list, never null.
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
            default: {
                String title = this.title;
                MessageDao messageDao = this.dao;
                Connection connection = (Connection) argument;
                Intrinsics.checkNotNullParameter("_connection", connection);
                // There is no isDeleted condition here, so deleted and live messages come back
                // together, still newest id first.
                Statement prepare = connection.prepare("SELECT * FROM messages WHERE title=? ORDER BY id DESC");
                try {
                    prepare.bindText(1, title);
                    int idIndex = CursorUtil.getColumnIndexOrThrow(prepare, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(prepare, "title");
                    int messageIndex = CursorUtil.getColumnIndexOrThrow(prepare, "message");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(prepare, "image");
                    int profilePicIndex = CursorUtil.getColumnIndexOrThrow(prepare, "profilePic");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(prepare, "date");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(prepare, "time");
                    int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(prepare, "isDeleted");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        long id = prepare.getLong(idIndex);
                        String messageTitle = prepare.getText(titleIndex);
                        String text = prepare.getText(messageIndex);
                        String image = prepare.getText(imageIndex);
                        byte[] blob = prepare.getBlob(profilePicIndex);
                        BitmapCache bitmapCache = messageDao.bitmapCache;
                        Bitmap decode = BitmapCache.decode(blob);
                        String date = prepare.getText(dateIndex);
                        String time = prepare.getText(timeIndex);
                        boolean isDeleted = ((int) prepare.getLong(isDeletedIndex)) != 0;
                        arrayList.add(new Message(id, messageTitle, text, image, decode, date, time, isDeleted));
                    }
                    return arrayList;
                } finally {
                    prepare.close();
                }
            }
        }
    }
}
