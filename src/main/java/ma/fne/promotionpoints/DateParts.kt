package ma.fne.promotionpoints

/**
 * Month is 1-based; toKey orders dates correctly only while day and month stay in range.
 */
data class DateParts(val day: Int, val month: Int, val year: Int) {
    /** YYYYMMDD as an Int (YYYY*10000 + MM*100 + DD) for ordering/comparison. */
    fun toKey(): Int = year * 10000 + month * 100 + day
}
