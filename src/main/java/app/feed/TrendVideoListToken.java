/*
 * Gson type token that keeps the ArrayList<TrendVideoModel> element type for deserialising.
 */
package app.feed;

import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;

import java.util.ArrayList;

public final class TrendVideoListToken extends com.google.gson.reflect.TypeToken<ArrayList<TrendVideoModel>> {
}
