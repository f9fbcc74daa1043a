package ma.fne.promotionpoints

/**
 * total is Double because evalPoints may be fractional; the rest are whole numbers.
 */
data class PromotionResult(
    val promotionDate: DateParts,
    val generalYears: Int,
    val gradeYears: Int,

    val generalPoints: Int,      // نقاط الأقدمية العامة
    val gradePoints: Int,        // نقاط أقدمية السلم (2 نقطة/سنة)
    val evalPoints: Double,      // مجموع التقييم (حر)

    val total: Double
)
