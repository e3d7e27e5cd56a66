/*
 * Captures the same ArrayList<TrendVideoModel> type as TrendVideoListToken, for Gson
 * deserialising.
 */
package app.feed;

import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;

import java.util.ArrayList;

public final class TrendVideoListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<TrendVideoModel>> {
}
