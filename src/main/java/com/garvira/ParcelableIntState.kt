/*
 * Stores one Int as snapshot-aware state that can also be written to a Parcel. Records are chained
 * from currentRecord; reads go through SnapshotKit.readable, and writes obtain a writable record
 * under SnapshotKit.lock before notifying.
 */
package com.garvira

import android.os.Parcel
import android.os.Parcelable

class ParcelableIntState(initialValue: Int) : StateObjectBase(), Parcelable, IntState,
    MutableState<Any?>, ValueHolder {
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreatorFactory(9)
    }

    /**
     * Head of the record chain. prependRecord replaces it when the snapshot system installs a
     * newer record.
     */
    @JvmField
    var currentRecord: IntStateRecord

    init {
        val snapshot = SnapshotKit.currentSnapshot()
        currentRecord = IntStateRecord(initialValue, snapshot.id).also { r ->
            if (snapshot !is GlobalSnapshot)
                // Outside the global snapshot, a second record with id 1 holds the same initial
                // value.
                r.next = IntStateRecord(initialValue, 1)
        }
    }

    override fun firstRecord(): StateRecord = currentRecord

    override fun policy(): IntStatePolicy = Alignments.intStatePolicy

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        val current = current as IntStateRecord
        val applied = applied as IntStateRecord
        // Concurrent changes merge only when they wrote the same value; otherwise null reports a
        // conflict.
        return if (current.value == applied.value) current else null
    }

    var intValue: Int
        get() = (SnapshotKit.readable(currentRecord, this) as IntStateRecord).value
        set(value) {
            val current = SnapshotKit.current(currentRecord) as IntStateRecord
            // Writing the current value again is skipped, so no record is created and no write is
            // notified.
            if (current.value != value) {
                val next = currentRecord
                val snapshot: Snapshot
                synchronized(SnapshotKit.lock) {
                    snapshot = SnapshotKit.currentSnapshot()
                    (SnapshotKit.writableRecord(next, this, snapshot, current) as IntStateRecord).value =
                        value
                }
                // The notification runs after the lock is released, using the snapshot captured
                // inside it.
                SnapshotKit.notifyWrite(snapshot, this)
            }
        }

    override var value: Any?
        get() = intValue
        set(value) {
            // Any Number is accepted and truncated by toInt; for example, 3.7 stores 3.
            intValue = (value as Number).toInt()
        }

    override fun prependRecord(value: StateRecord) {
        currentRecord = value as IntStateRecord
    }

    override fun toString(): String =
        "MutableIntState(value=${(SnapshotKit.current(currentRecord) as IntStateRecord).value})@${hashCode()}"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the current int is written; the CREATOR supplied by ParcelableCreatorFactory is
        // responsible for reading it back.
        dest.writeInt(intValue)
    }
}
