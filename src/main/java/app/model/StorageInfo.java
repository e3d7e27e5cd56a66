/*
 * Immutable pair of total and free byte counts, compared and hashed on both values.
 */
package app.model;

import format.StringBuilders;

import util.DataClasses;

public final class StorageInfo {

	public final long freeBytes;
	public final long totalBytes;

	/**
	 * Arguments come in the order total, free, the reverse of the field declarations, so callers
	 * must not swap them.
	 */
	public StorageInfo(long total, long free) {
		this.totalBytes = total;
		this.freeBytes = free;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StorageInfo)) {
			return false;
		} else {
			StorageInfo storageInfo = (StorageInfo) other;
			if (this.totalBytes != storageInfo.totalBytes) {
				return false;
			} else if (this.freeBytes != storageInfo.freeBytes) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		long total = this.totalBytes;
		long free = this.freeBytes;
		// Each long is folded with the standard xor of its high and low words; for total 10 and
		// free 4 the result is 10*31+4 = 314.
		return (((int) (total ^ (total >>> 32))) * 31) + ((int) (free ^ (free >>> 32)));
	}

	public String toString() {
		return StringBuilders.finishWithLong(DataClasses.startBuilderWithLong(this.totalBytes, "StorageInfo(totalBytes=", ", freeBytes="), this.freeBytes, ")");
	}
}
