/*
 * Tracks one file operation: a source path, an optional target, the operation type, and mutable
 * state made of a UUID, a loading status, a scan mode and a result. The mode starts as FIRST_TIME,
 * and the result stays null until setResult is called. Equality, hashing and the text form cover
 * path, target, type, UUID and status but leave out mode and result. Changing the mode or result
 * therefore never affects comparison, while changing the UUID or status does.
 */
package app.data.room;

import app.album.LoadingStatus;
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class RoomFileOperation {
    private final String path;
    private final String target;
    private final FileOperationType fileOperations;
    private UUID uuid;
    private LoadingStatus loadingStatus;
    private ScanMode mode;
    private OperationResult2 result;


    public RoomFileOperation(String path, String target, FileOperationType fileOperations, UUID uuid, LoadingStatus loadingStatus) {
        this.path = path;
        this.target = target;
        this.fileOperations = fileOperations;
        this.uuid = uuid;
        this.loadingStatus = loadingStatus;
        // Every new record starts in FIRST_TIME mode whatever it is for; setMode can later switch
        // it to FORCE_FULLY.
        this.mode = ScanMode.FIRST_TIME;
    }

    /**
     * Only mask bit 2 is honoured and replaces the target with null; every other argument passes
     * through unchanged whatever its bit, so the mode still starts as FIRST_TIME.
     */
    public RoomFileOperation(String path, String target, FileOperationType fileOperations, UUID uuid, LoadingStatus loadingStatus, int index5, DefaultConstructorMarker constructorMarker) {

        this(path,
                (index5 & 2) != 0 ?  null : target,
                fileOperations,
                uuid , loadingStatus);
    }

    public final FileOperationType getFileOperations() {
        return this.fileOperations;
    }

    public final LoadingStatus getLoadingStatus() {
        return this.loadingStatus;
    }

    public final String getPath() {
        return this.path;
    }

    public final ScanMode getMode() {
        return this.mode;
    }

    public final OperationResult2 getResult() {
        return result;
    }

    public final String getTarget() {
        return this.target;
    }

    public final UUID getUuid() {
        return this.uuid;
    }

    /**
     * Status is part of equals and hashCode, so changing it on a record already used as a hash key
     * or set member means it can no longer be found there.
     */
    public final void setLoadingStatus(LoadingStatus data) {
        this.loadingStatus = data;
    }

    public final void setMode(ScanMode data) {
        this.mode = data;
    }

    public final void setResult(OperationResult2 data) {
        this.result = data;
    }


    /**
     * The UUID also feeds equals and hashCode, with the same effect on hashed collections as a
     * status change.
     */
    public final void setUuid(UUID data) {
        this.uuid = data;
    }


    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RoomFileOperation)) {
            return false;
        } else {
            RoomFileOperation other = (RoomFileOperation)object;
            if (!Intrinsics.areEqual(this.path, other.path)) {
                return false;
            } else if (!Intrinsics.areEqual(this.target, other.target)) {
                return false;
            } else if (this.fileOperations != other.fileOperations) {
                return false;
            } else if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
                return false;
            } else {
                return this.loadingStatus == other.loadingStatus;
            }
        }
    }


    /**
     * Path, type, UUID and status must be non-null here or a NullPointerException is thrown; only
     * a null target is allowed and counts as 0.
     */
    public int hashCode() {
        int pathHash = this.path.hashCode();
        String targetPath = this.target;
        int targetHash = 0;
        int result = pathHash * 31;
        if (targetPath != null) {
            targetHash = targetPath.hashCode();
        }

        int operationsHash = this.fileOperations.hashCode();
        return ((((result + targetHash) * 31 + operationsHash) * 31 + this.uuid.hashCode()) * 31 + this.loadingStatus.hashCode());
    }


    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RoomFileOperation(path=");
        sb.append(this.path);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", fileOperations=");
        sb.append(this.fileOperations);
        sb.append(", uuid=");
        sb.append(this.uuid);
        sb.append(", loadingStatus=");
        sb.append(this.loadingStatus);
        sb.append(')');
        return sb.toString();
    }
}
