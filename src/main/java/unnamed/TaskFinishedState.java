/*
 * Immutable value describing how a task ended: whether it finished and succeeded, the folder id, a
 * corrupted count and a message. equals compares all five fields, and hashCode combines the same
 * fields in the same order, so equal states hash alike.
 */
package unnamed;

public final class TaskFinishedState {
    public final long folderId;
    public final boolean isFinished;
    public final boolean isSuccess;
    public final int corruptedCount;
    public final String message;

    public TaskFinishedState(boolean isFinished, long folderId, boolean isSuccess, int corruptedCount, String message) {
        this.isFinished = isFinished;
        this.folderId = folderId;
        this.isSuccess = isSuccess;
        this.corruptedCount = corruptedCount;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise the first field that differs returns
        // false.
        if (this != other) {
            if (!(other instanceof TaskFinishedState)) return false;

            TaskFinishedState state = (TaskFinishedState) other;
            if (this.isFinished != state.isFinished) return false;
            if (this.folderId != state.folderId) return false;
            if (this.isSuccess != state.isSuccess) return false;
            if (this.corruptedCount != state.corruptedCount) return false;
            // The message is compared with equals, so it must not be null for equals or hashCode
            // to work.
            if (!this.message.equals(state.message)) return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a finished state starts from
        // 1231, which is then multiplied by 31 before each later field's hash is added.
        int result = Boolean.hashCode(this.isFinished);

        result = 31 * result + Long.hashCode(this.folderId);
        result = 31 * result + Boolean.hashCode(this.isSuccess);
        result = 31 * result + Integer.hashCode(this.corruptedCount);
        result = 31 * result + this.message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TaskFinishedState(isFinished=" + this.isFinished + ", folderId=" + this.folderId + ", isSuccess=" + this.isSuccess + ", corruptedCount=" + this.corruptedCount + ", message=" + this.message + ")";
    }
}
