/*
 * Builds readable labels for media tracks from a TrackFormat, combining a capitalised language
 * name, role-flag strings, resolution, bitrate and channel layout. getTrackLabel first settles the
 * track kind from the MIME type, then from the codec list, then from dimensions or audio fields,
 * and picks the parts for that kind. All parts are merged through joinNonEmpty, which drops empty
 * pieces, and an empty result falls back to a language-code string or a generic string. The class
 * also serves as a TrackSelectionFactory handing out a loader built on the same resources.
 */
package app.media;

import android.content.res.Resources;
import android.text.TextUtils;

import formats.MimeTypeUtil;
import formats.TrackFormat;
import loader.Loader;
import loader.LoaderRegistry;
import loader.PassThroughLoader;
import loader.ResourceLoader;
import loader.TrackSelectionFactory;
import localeutil.LocaleHelper;
import util.DeviceInfo;

import java.util.Locale;

public final class TrackLabelFormatter implements LabelFormatter, TrackSelectionFactory {

    public final Resources resources;

    /**
     * Both branches keep resources, but the default branch calls getClass() first, which throws
     * NullPointerException on null, so only mode 1 accepts a null Resources.
     */
    public TrackLabelFormatter(Resources resources, int mode) {
        switch (mode) {
            case 1:
                this.resources = resources;
                return;
            default:
                resources.getClass();
                this.resources = resources;
                return;
        }
    }

    public String getLanguageName(TrackFormat format) {
        String language = format.language;
        Locale locale;
        String fallback = "";
        String languageLabel = "";
        // A null, empty or "und" language contributes no language part.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            // forLanguageTag parses full tags such as "pt-BR"; older SDKs build the Locale from
            // the whole string as a language code.
            if (DeviceInfo.SDK_INT >= 21) {
                locale = Locale.forLanguageTag(language);
            } else {
                locale = new Locale(language);
            }
            Locale displayLocale = DeviceInfo.SDK_INT >= 24 ? LocaleHelper.getDisplayLocale() : Locale.getDefault();
            String displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases the first code point rather than the first char so surrogate
                    // pairs stay whole; French "anglais" becomes "Anglais". An index failure
                    // leaves the name as it was.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    StringBuilder sb = new StringBuilder();
                    sb.append(displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale));
                    sb.append(displayName.substring(offsetByCodePoints));
                    displayName = sb.toString();
                } catch (IndexOutOfBoundsException unused) {
                }
                languageLabel = displayName;
            }
        }
        // If both the language and role parts are empty, format.label is used, and an empty string
        // when that is empty too.
        String joinNonEmpty = joinNonEmpty(languageLabel, getRoleFlagsLabel(format));
        if (!TextUtils.isEmpty(joinNonEmpty)) {
            return joinNonEmpty;
        }
        String label = format.label;
        if (!TextUtils.isEmpty(label)) {
            fallback = label;
        }
        return fallback;
    }

    public String getRoleFlagsLabel(TrackFormat format) {
        String label;
        int roleFlags = format.roleFlags;
        Resources resources = this.resources;
        // Each set bit adds one string in a fixed order (2, then 4, then 8), and bit 64 or 1024
        // (together 1088) adds a single shared string, whether one or both are set.
        if ((roleFlags & 2) != 0) {
            label = resources.getString(2131886245);
        } else {
            label = "";
        }
        if ((roleFlags & 4) != 0) {
            label = joinNonEmpty(label, resources.getString(2131886248));
        }
        if ((roleFlags & 8) != 0) {
            label = joinNonEmpty(label, resources.getString(2131886247));
        }
        if ((roleFlags & 1088) != 0) {
            return joinNonEmpty(label, resources.getString(2131886246));
        }
        return label;
    }

    public String getTrackLabel(TrackFormat format) {
        String string;
        String mimeType = format.sampleMimeType;
        int bitrate = format.bitrate;
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        String codecs = format.codecs;
        // A value of -1 means the MIME type named no kind, so the codec list is inspected instead.
        int trackType = MimeTypeUtil.getTrackType(mimeType);
        if (trackType == -1) {
            String audioMimeType = null;
            String videoMimeType;
            videoSearch:
            {
                if (codecs != null) {
                    String[] codecList;
                    if (TextUtils.isEmpty(codecs)) {
                        codecList = new String[0];
                    } else {
                        // Splits on commas with any surrounding spaces; "avc1.4d401f, mp4a.40.2"
                        // gives two entries, and limit -1 keeps trailing empty ones.
                        codecList = codecs.trim().split("(\\s*,\\s*)", -1);
                    }
                    for (String codec : codecList) {
                        videoMimeType = MimeTypeUtil.getMediaMimeType(codec);
                        if (videoMimeType != null && MimeTypeUtil.isVideo(videoMimeType)) {
                            // The labelled break leaves the block with the video MIME type kept;
                            // finishing the loop without a match sets it to null below.
                            break videoSearch;
                        }
                    }
                }
                videoMimeType = null;
            }
            if (videoMimeType == null) {
                if (codecs != null) {
                    String[] codecList;
                    if (TextUtils.isEmpty(codecs)) {
                        codecList = new String[0];
                    } else {
                        codecList = codecs.trim().split("(\\s*,\\s*)", -1);
                    }
                    for (String codec : codecList) {
                        String candidate = MimeTypeUtil.getMediaMimeType(codec);
                        if (candidate != null && MimeTypeUtil.isAudio(candidate)) {
                            audioMimeType = candidate;
                            break;
                        }
                    }
                }
                if (audioMimeType == null) {
                    // With no codec match, any known width or height gives kind 2, and a known
                    // channel count or sample rate gives kind 1; otherwise the kind stays unknown.
                    if (width != -1 || height != -1) {
                        trackType = 2;
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        trackType = -1;
                    } else {
                        trackType = 1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }
        Resources resources = this.resources;
        if (trackType == 2) {
            // Resolution is added only when both width and height are known; bitrate is shown in
            // megabits, so 2500000 becomes 2.5.
            string = joinNonEmpty(getRoleFlagsLabel(format), (width != -1 && height != -1) ? resources.getString(2131886244, Integer.valueOf(width), Integer.valueOf(height)) : "", bitrate != -1 ? resources.getString(2131886242, Float.valueOf(bitrate / 1000000.0f)) : "");
        } else if (trackType == 1) {
            String languageName = getLanguageName(format);
            String channelLabel;
            // Counts below 1 add nothing, 6 and 7 share one string, and counts of 3 to 5 or above
            // 8 all use the last string.
            if (channelCount == -1 || channelCount < 1) {
                channelLabel = "";
            } else if (channelCount == 1) {
                channelLabel = resources.getString(2131886243);
            } else if (channelCount == 2) {
                channelLabel = resources.getString(2131886252);
            } else if (channelCount == 6 || channelCount == 7) {
                channelLabel = resources.getString(2131886254);
            } else if (channelCount == 8) {
                channelLabel = resources.getString(2131886255);
            } else {
                channelLabel = resources.getString(2131886253);
            }
            String bitrateLabel = "";
            if (bitrate != -1) {
                bitrateLabel = resources.getString(2131886242, Float.valueOf(bitrate / 1000000.0f));
            }
            string = joinNonEmpty(languageName, channelLabel, bitrateLabel);
        } else {
            // Tracks of any other kind are labelled by language alone.
            string = getLanguageName(format);
        }
        // An empty label falls back to a string formatted with the raw language code when it is
        // not blank, otherwise to a generic string.
        if (string.length() == 0) {
            String language = format.language;
            if (language != null && !language.trim().isEmpty()) {
                return resources.getString(2131886257, language);
            }
            return resources.getString(2131886256);
        }
        return string;
    }

    /**
     * Skips empty parts and folds the rest pairwise through a two-argument pattern, so ("A", "",
     * "B", "C") yields pattern(pattern(A, B), C); a null part throws on length().
     */
    public String joinNonEmpty(String... parts) {
        String string = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(string)) {
                    string = part;
                } else {
                    string = this.resources.getString(2131886241, string, part);
                }
            }
        }
        return string;
    }

    @Override
    public Loader createTrackSelection(LoaderRegistry registry) {
        // Each call returns a new ResourceLoader over these resources and the shared
        // PassThroughLoader instance.
        return new ResourceLoader(this.resources, PassThroughLoader.INSTANCE);
    }
}
