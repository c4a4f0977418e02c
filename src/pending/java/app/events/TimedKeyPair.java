/*
 * Pairs a key pair with a timestamp as a value whose equality and hash cover the timestamp and
 * both keys.
 */
package app.events;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.util.VisibleForTesting;

import java.security.KeyPair;
import java.security.PublicKey;

public final class TimedKeyPair {
    public final KeyPair keyPair;
    public final long timestamp;

    @VisibleForTesting
    public TimedKeyPair(KeyPair keyPair, long timestamp) {
        this.keyPair = keyPair;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object object) {
        // Anything that is not a TimedKeyPair, including null, is unequal.
        if (!(object instanceof TimedKeyPair)) {
            return false;
        }
        TimedKeyPair other = (TimedKeyPair)object;
        long otherTimestamp = other.timestamp;
        // The timestamp is compared first, so differing times skip the key comparisons.
        if (this.timestamp == otherTimestamp) {
            KeyPair keyPair = this.keyPair;
            PublicKey publicKey = keyPair.getPublic();
            KeyPair otherKeyPair = other.keyPair;
            if (publicKey.equals(otherKeyPair.getPublic()) && keyPair.getPrivate().equals(otherKeyPair.getPrivate())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so equal instances hash alike; a null
        // keyPair throws here.
        Object[] objectArray = new Object[3];
        KeyPair keyPair = this.keyPair;
        objectArray[0] = keyPair.getPublic();
        objectArray[1] = keyPair.getPrivate();
        objectArray[2] = this.timestamp;
        return Objects.hashCode(objectArray);
    }
}
