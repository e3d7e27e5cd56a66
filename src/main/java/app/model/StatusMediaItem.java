/*
 * Mutable record for one status media file: path, optional URI, file name, display date and time
 * strings, a numeric date, and downloaded and selected flags. The no-argument constructor yields
 * empty strings, a null URI and false flags. isVideo classifies the item by its name, and equals
 * and hashCode cover every field, including the mutable selection flag.
 */
package app.model;

import android.net.Uri;

import runtime.Checks;

import strings.StringsUtil;

import util.DataClasses;

public final class StatusMediaItem {

	public String fileName;
	public String path;
	/**
	 * Display strings start empty rather than null, so equality and hashing work before they are
	 * filled in.
	 */
	public String showDate = "";
	public String showTime = "";
	public long date;
	public boolean isDownloaded;
	public boolean isSelected;
	public Uri uri;

	public StatusMediaItem() {
		this("", null, "", false);
	}

	public StatusMediaItem(String path, Uri uri, String fileName, boolean isDownloaded) {
		this.path = path;
		this.uri = uri;
		this.fileName = fileName;
		this.isDownloaded = isDownloaded;
	}

	/**
	 * Classification rests only on the ".mp4" suffix of fileName; any other extension counts as
	 * not a video.
	 */
	public final boolean isVideo() {
		return StringsUtil.endsWith(this.fileName, ".mp4");
	}

	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof StatusMediaItem) {
				StatusMediaItem statusMediaItem = (StatusMediaItem) other;
				// isSelected and isDownloaded are part of equality, so toggling either one makes
				// the item unequal to its earlier state. An item kept in a hash-based collection
				// must not have these flags changed while it is stored there.
				if (Checks.areEqual(this.path, statusMediaItem.path) && Checks.areEqual(this.uri, statusMediaItem.uri) && Checks.areEqual(this.fileName, statusMediaItem.fileName) && Checks.areEqual(this.showDate, statusMediaItem.showDate) && Checks.areEqual(this.showTime, statusMediaItem.showTime) && this.date == statusMediaItem.date && this.isSelected == statusMediaItem.isSelected && this.isDownloaded == statusMediaItem.isDownloaded) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// path is dereferenced directly, so hashing an item whose path was set to null throws. A
		// null uri contributes 0.
		int hashCode = this.path.hashCode() * 31;
		Uri uri = this.uri;
		int combineHash = DataClasses.combineHash(DataClasses.combineHash(DataClasses.combineHash((hashCode + (uri == null ? 0 : uri.hashCode())) * 31, this.fileName, 31), this.showDate, 31), this.showTime, 31);
		long date = this.date;
		// 961 is 31 squared. The date uses the standard long fold, and the two flags add Boolean's
		// hash values, 1231 for true and 1237 for false.
		return ((((combineHash + ((int) (date ^ (date >>> 32)))) * 961) + (this.isSelected ? 1231 : 1237)) * 31) + (this.isDownloaded ? 1231 : 1237);
	}

	public final String toString() {
		String path = this.path;
		Uri uri = this.uri;
		String fileName = this.fileName;
		String showDate = this.showDate;
		String showTime = this.showTime;
		long date = this.date;
		boolean isSelected = this.isSelected;
		boolean isDownloaded = this.isDownloaded;
		StringBuilder sb = new StringBuilder("StatusMediaItem(path=");
		sb.append(path);
		sb.append(", uri=");
		sb.append(uri);
		sb.append(", fileName=");
		sb.append(fileName);
		sb.append(", showDate=");
		sb.append(showDate);
		sb.append(", showTime=");
		sb.append(showTime);
		sb.append(", date=");
		sb.append(date);
		// The bitmap label is always followed by null, because the class holds no bitmap field.
		sb.append(", bitmap=");
		sb.append((Object) null);
		sb.append(", isSelected=");
		sb.append(isSelected);
		sb.append(", isDownloaded=");
		sb.append(isDownloaded);
		sb.append(")");
		return sb.toString();
	}
}
