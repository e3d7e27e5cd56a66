/*
 * Immutable value holding three int fields, with value equality and a matching hash.
 */
package app.model;

import text.IntFormat;

public final class TutorialModel {

	public final int image;
	public final int title;
	public final int desc;

	public TutorialModel(int image, int title, int desc) {
		this.image = image;
		this.title = title;
		this.desc = desc;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof TutorialModel) {
			TutorialModel tutorialModel = (TutorialModel) other;
			if (this.image == tutorialModel.image && this.title == tutorialModel.title && this.desc == tutorialModel.desc) {
				return true;
			}
		}
		return false;
	}

	public int hashCode() {
		// Standard 31-based fold in field order; for image 1, title 2, desc 3 this gives
		// (1*31+2)*31+3 = 1026.
		return (((this.image * 31) + this.title) * 31) + this.desc;
	}

	public String toString() {
		return IntFormat.finishWithInt(IntFormat.startWithInts(this.image, this.title, "TutorialModel(image=", ", title=", ", desc="), this.desc, ")");
	}
}
