/*
 * Gson type token that keeps the ArrayList<Post> element type for deserialising.
 */
package app.feed;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;

import java.util.ArrayList;

public final class PostListToken extends com.google.gson.reflect.TypeToken<ArrayList<Post>> {
}
