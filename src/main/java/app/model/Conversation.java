/*
 * Immutable value for one conversation row: five strings (title, profile picture, last message,
 * date, time) and an optional bitmap. It gives value equality over all six fields, a matching hash
 * and a readable text form.
 */
package app.model;

import android.graphics.Bitmap;

import runtime.Checks;

import util.DataClasses;

public final class Conversation {

	public final String title;
	public final String profilePic;
	public final String lastMessage;
	public final String date;
	public final String time;
	public final Bitmap image;

	public Conversation(String title, String profilePic, String lastMessage, String date, String time, Bitmap bitmap) {
		// Only the five string arguments go through checkParameter; the bitmap is never checked,
		// which is why hashCode guards it against null.
		Checks.checkParameter("title", title);
		Checks.checkParameter("profilePic", profilePic);
		Checks.checkParameter("lastMessage", lastMessage);
		Checks.checkParameter("date", date);
		Checks.checkParameter("time", time);
		this.title = title;
		this.profilePic = profilePic;
		this.lastMessage = lastMessage;
		this.date = date;
		this.time = time;
		this.image = bitmap;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Conversation)) {
			return false;
		} else {
			Conversation conversation = (Conversation) other;
			// Fields are compared in declaration order and the first mismatch ends the check;
			// areEqual is used throughout, including for the bitmap.
			if (!Checks.areEqual(this.title, conversation.title)) {
				return false;
			} else if (!Checks.areEqual(this.profilePic, conversation.profilePic)) {
				return false;
			} else if (!Checks.areEqual(this.lastMessage, conversation.lastMessage)) {
				return false;
			} else if (!Checks.areEqual(this.date, conversation.date)) {
				return false;
			} else if (!Checks.areEqual(this.time, conversation.time)) {
				return false;
			} else if (!Checks.areEqual(this.image, conversation.image)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		// A null image contributes 0. The strings are folded in the order title, profilePic,
		// lastMessage, date, time, and each step multiplies by 31, so reordering fields here would
		// change every hash.
		return (this.image == null ? 0 : this.image.hashCode()) + DataClasses.combineHash(DataClasses.combineHash(DataClasses.combineHash(DataClasses.combineHash(this.title.hashCode() * 31, this.profilePic, 31), this.lastMessage, 31), this.date, 31), this.time, 31);
	}

	public String toString() {
		// The bitmap is appended through its own toString, so the output shows an object
		// description rather than pixel data.
		return DataClasses.startBuilder("Conversation(title=", this.title, ", profilePic=", this.profilePic, ", lastMessage=").append(this.lastMessage).append(", date=").append(this.date).append(", time=").append(this.time).append(", image=").append(this.image).append(")").toString();
	}
}
