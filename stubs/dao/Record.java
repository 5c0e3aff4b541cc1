// Stand-in for WorkManager's WorkProgress row, inserted by ScopedStore's dead kind 8 (a WorkProgressDao_Impl copy).
package dao;

public final class Record {
    public String workSpecId;
    public byte[] progress;
}
