/*
 * Runs one suspend load on the owning DataLoader: branch 0 calls load, any other branch calls
 * reload.
 */
package com.garvira

class LoadCoroutine(
    private val owner: DataLoader,
    private val branch: Int,
) {
    suspend fun run() {
        when (branch) {
            0 -> owner.load()
            else -> owner.reload()
        }
    }
}
