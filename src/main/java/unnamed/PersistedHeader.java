/*
 * Immutable header saved to a file as two ints and then two longs: versionCode, flags, createdAt
 * and fileSize, 24 bytes in all through DataOutputStream. read parses fields in the same order
 * that write stores them. equals and hashCode both use all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class PersistedHeader {
    public final long createdAt;
    public final long fileSize;
    public final int versionCode;
    public final int flags;


    public PersistedHeader(long createdAt, long fileSize, int versionCode, int flags) {
        this.versionCode = versionCode;
        this.flags = flags;
        this.createdAt = createdAt;
        this.fileSize = fileSize;
    }

    public static PersistedHeader read(File file)
            throws IOException {
        // try-with-resources closes the stream even if a read fails; a file shorter than 24 bytes
        // makes DataInputStream throw EOFException.
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            int versionCode = input.readInt();
            int flags = input.readInt();
            // Arguments evaluate left to right, so the first long read becomes createdAt and the
            // second fileSize, matching the order in write.
            return new PersistedHeader(
                    input.readLong(),
                    input.readLong(),
                    versionCode,
                    flags);
        }
    }

    public final void write(File file) throws IOException {
        // The existing file is removed before the new stream is opened and written.
        file.delete();
        try (DataOutputStream output = new DataOutputStream(new FileOutputStream(file))) {
            output.writeInt(versionCode);
            output.writeInt(flags);
            output.writeLong(createdAt);
            output.writeLong(fileSize);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof PersistedHeader)) {
            return false;
        }

        PersistedHeader that = (PersistedHeader) other;
        return this.flags == that.flags &&
            this.createdAt == that.createdAt &&
            this.versionCode == that.versionCode &&
            this.fileSize == that.fileSize;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers get equal hash codes.
        return Objects.hash(flags, createdAt, versionCode, fileSize);
    }
}
