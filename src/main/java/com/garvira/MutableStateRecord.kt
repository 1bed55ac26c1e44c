/*
 * Holds one untyped value per snapshot id; create copies it forward and assign copies it from
 * another record.
 */
package com.garvira

class MutableStateRecord constructor(
    snapshotId: Long,
    value: Any?
) : StateRecord(snapshotId) {
    var value: Any? = value

    override fun assign(value: StateRecord) {
        this.value = (value as MutableStateRecord).value
    }

    override fun create(snapshotId: Long): MutableStateRecord =
        MutableStateRecord(snapshotId, this.value)
}
