/*
 * Immutable value for one chat message: a numeric id, title, body, image string, optional profile
 * bitmap, date, time and a deleted flag. It gives value equality over all eight fields, a matching
 * hash and a readable text form.
 */
package app.model;

import android.graphics.Bitmap;

import runtime.Checks;

import util.DataClasses;

public final class Message {

	public final long messageId;
	public final String title;
	public final String message;
	public final String image;
	public final Bitmap profilePic;
	public final String date;
	public final String time;
	public final boolean isDeleted;

	public Message(long id, String title, String body, String image, Bitmap profilePic, String date, String time, boolean isDeleted) {
		// The profilePic bitmap is the only reference argument not passed to checkParameter, so it
		// is the one field the other methods treat as possibly null.
		Checks.checkParameter("title", title);
		Checks.checkParameter("message", body);
		Checks.checkParameter("image", image);
		Checks.checkParameter("date", date);
		Checks.checkParameter("time", time);
		this.messageId = id;
		this.title = title;
		this.message = body;
		this.image = image;
		this.profilePic = profilePic;
		this.date = date;
		this.time = time;
		this.isDeleted = isDeleted;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Message)) {
			return false;
		} else {
			Message message = (Message) other;
			// The primitive id is compared first; a differing id rejects the match before any
			// string comparison.
			if (this.messageId != message.messageId) {
				return false;
			} else if (!Checks.areEqual(this.title, message.title)) {
				return false;
			} else if (!Checks.areEqual(this.message, message.message)) {
				return false;
			} else if (!Checks.areEqual(this.image, message.image)) {
				return false;
			} else if (!Checks.areEqual(this.profilePic, message.profilePic)) {
				return false;
			} else if (!Checks.areEqual(this.date, message.date)) {
				return false;
			} else if (!Checks.areEqual(this.time, message.time)) {
				return false;
			} else if (this.isDeleted != message.isDeleted) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		// The id is copied to a local so the shift-and-xor fold below reads the field once.
		long id = this.messageId;
		// The id fold is the standard long hash: for id 5 it gives 5, and for id 4294967296 (2^32)
		// the high word 1 xors with low word 0 to give 1. The values 1231 and 1237 are Boolean's
		// hash codes for true and false. A null profilePic contributes 0.
		return (this.isDeleted ? 1231 : 1237) + DataClasses.combineHash(DataClasses.combineHash(((this.profilePic == null ? 0 : this.profilePic.hashCode()) + DataClasses.combineHash(DataClasses.combineHash(DataClasses.combineHash(((int) (id ^ (id >>> 32))) * 31, this.title, 31), this.message, 31), this.image, 31)) * 31, this.date, 31), this.time, 31);
	}

	public String toString() {
		long id = this.messageId;
		String title = this.title;
		String message = this.message;
		String image = this.image;
		Bitmap profilePic = this.profilePic;
		String date = this.date;
		String time = this.time;
		boolean isDeleted = this.isDeleted;
		// Builds the same field order that equals checks, labelling the id as "id" rather than
		// messageId.
		StringBuilder p = new StringBuilder("Message(id=");
		p.append(id);
		p.append(", title=");
		p.append(title);
		p.append(", message=");
		p.append(message);
		p.append(", image=");
		p.append(image);
		p.append(", profilePic=");
		p.append(profilePic);
		p.append(", date=");
		p.append(date);
		p.append(", time=");
		p.append(time);
		p.append(", isDeleted=");
		p.append(isDeleted);
		p.append(")");
		return p.toString();
	}
}
