package app.feed;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;

import java.util.ArrayList;

/**
 * Empty subclass that only binds ArrayList<Post> as the type argument.
 */
public final class PostListToken extends L6.a_2<ArrayList<Post>> {
}
