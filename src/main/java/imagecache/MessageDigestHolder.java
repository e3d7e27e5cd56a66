/*
 * Keeps a MessageDigest beside a new Hasher and exposes that Hasher through Hashable. This class
 * only stores the digest and never uses it.
 */
package imagecache;

import java.security.MessageDigest;

import hashing.Hashable;

import hashing.Hasher;

public final class MessageDigestHolder implements Hashable {
    public final MessageDigest digest;
    public final Hasher hasher;

    public MessageDigestHolder(MessageDigest digest) {
        this.digest = digest;
        this.hasher = new Hasher();
    }

    @Override
    public final Hasher getHasher() {
        return this.hasher;
    }
}
