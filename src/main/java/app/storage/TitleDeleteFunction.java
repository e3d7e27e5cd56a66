/*
 * Holds one string and a kind so that a single Function type covers three jobs. Kind 0 deletes the
 * conversation with that title, kind 1 deletes every message with that title, and any other kind
 * treats the string as a prefix for lines. The delete kinds run through RoomSupport.perform and
 * return Unit, while the prefix kind returns the new line.
 */
package app.storage;

import app.unit.Unit;

import app.sqlite.Connection;
import app.sqlite.Statement;

import app.functions.Function;

import app.intrinsics.Intrinsics;

import app.text.StringUtils;

public final class TitleDeleteFunction implements Function {
    public final int kind;
    public final String text;

    public TitleDeleteFunction(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String title = this.text;
                Connection connection = (Connection) argument;
                Intrinsics.checkNotNullParameter("_connection", connection);
                // Title is the conversation table's primary key, so at most one row is removed.
                Statement statement = connection.prepare("DELETE FROM conversation WHERE title=?");
                try {
                    statement.bindText(1, title);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            case 1:
                String messageTitle = this.text;
                Connection messageConnection = (Connection) argument;
                Intrinsics.checkNotNullParameter("_connection", messageConnection);
                // Messages are keyed by id, so every message that shares the title is removed.
                Statement messageStatement = messageConnection.prepare("DELETE FROM messages WHERE title=?");
                try {
                    messageStatement.bindText(1, messageTitle);
                    messageStatement.step();
                    return Unit.INSTANCE;
                } finally {
                    messageStatement.close();
                }
            default:
                // Prefixes non-blank lines; blank lines become the longer of the line and the prefix.
                String line = (String) argument;
                Intrinsics.checkNotNullParameter("it", line);
                if (StringUtils.isBlank(line)) {
                    // With the prefix "> ", "hi" becomes "> hi" and an empty line becomes "> ". A
                    // blank line of four spaces stays as it is, because it is not shorter than the
                    // prefix.
                    if (line.length() < this.text.length()) {
                        line = this.text;
                    }
                } else {
                    line = this.text.concat(line);
                }
                return line;
        }
    }
}
