// Stand-in for LitePal's model base (org.litepal.crud.LitePalSupport, not served).
package org.litepal.crud

import org.litepal.LitePal

abstract class LitePalSupport {
    internal var baseObjId: Long = 0

    /** Inserts this row, or updates it when it was read from or saved to the database. */
    fun save(): Boolean = LitePal.save(this)

    /** Deletes this row; the number of rows deleted. */
    fun delete(): Int = LitePal.delete(this)
}
