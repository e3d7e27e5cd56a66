/*
 * Collects HTTP headers in one flat list that alternates name and value, so index 2k is a name and
 * 2k+1 its value. Both adding methods check their input and then call appendHeader; removeHeader
 * drops every pair whose name matches regardless of case, and build copies the list into a String
 * array.
 */
package app.net.http;

import b8.Intrinsics;

import java.util.ArrayList;

import u8.n_2;

public final class HttpHeaders {
    public final ArrayList headers;

    /**
     * Kind 1 presizes the list for 20 entries, which is ten name-value pairs; any other kind uses
     * the default capacity.
     */
    public HttpHeaders(int i) {
        switch (i) {
            case 1:
                headers = new ArrayList<>(20);
                return;
            default:
                headers = new ArrayList<>();
                return;
        }
    }

    public void addHeader(String name, String value) {
        Intrinsics.e("name", name);
        Intrinsics.e("value", value);
        M2.a_2.c(name);
        M2.a_2.d(value, name);
        appendHeader(name, value);
    }

    public void appendHeader(String name, String value) {
        Intrinsics.e("name", name);
        Intrinsics.e("value", value);
        ArrayList list = headers;
        list.add(name);
        list.add(i8.e_2.c0(value).toString());
    }

    public void removeHeader(String name) {
        int i = 0;
        while (i < headers.size()) {
            // Two removals at the same index drop the name and then its value, and stepping back
            // by 2 cancels the following +2, so the pair that slid into index i is checked next.
            if (name.equalsIgnoreCase((String) headers.get(i))) {
                headers.remove(i);
                headers.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    public void addHeaderStrict(String name, String value) {
        Intrinsics.e("name", name);
        Intrinsics.e("value", value);
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            // Only printable ASCII from '!' through '~' passes, so a space, a control character or
            // any non-ASCII character is rejected along with its index.
            if (!('!' <= charAt && charAt < '\u007f')) {
                String message = v8.b_2.g("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), name);
                throw new IllegalArgumentException(message.toString());
            }
        }
        appendHeader(name, value);
    }

    public n_2 build() {
        String[] strings = (String[]) headers.toArray(new String[0]);
        return new n_2(strings);
    }
}
