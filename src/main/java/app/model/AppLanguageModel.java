/*
 * Immutable value describing one language entry: an int image value, a title, a subtitle and an
 * abbreviation. Equality, hashing and text form all use the same four fields.
 */
package app.model;

import util.DataClasses;

public final class AppLanguageModel {

	public final String title;
	public final String subName;
	public final int image;
	public final String titleAbr;

	public AppLanguageModel(int image, String title, String summary, String titleAbr) {
		this.title = title;
		this.subName = summary;
		this.image = image;
		this.titleAbr = titleAbr;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof AppLanguageModel) {
			AppLanguageModel appLanguageModel = (AppLanguageModel) other;
			// The string fields are dereferenced directly, so equals assumes that this object's
			// title, subName and titleAbr are non-null.
			if (this.title.equals(appLanguageModel.title) && this.subName.equals(appLanguageModel.subName) && this.image == appLanguageModel.image && this.titleAbr.equals(appLanguageModel.titleAbr)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds in the same four fields that equals compares, so equal objects get equal hashes;
		// it also throws if any string field is null.
		return this.titleAbr.hashCode() + ((DataClasses.combineHash(this.title.hashCode() * 31, this.subName, 31) + this.image) * 31);
	}

	@Override
	public String toString() {
		return DataClasses.startBuilder("AppLanguageModel(title=", this.title, ", subName=", this.subName, ", image=").append(this.image).append(", titleAbr=").append(this.titleAbr).append(")").toString();
	}
}
