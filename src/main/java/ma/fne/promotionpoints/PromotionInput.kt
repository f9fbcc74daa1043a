package ma.fne.promotionpoints

/**
 * Evaluation scores are added as given; the calculator applies no range limits.
 */
data class PromotionInput(
    val promotionYear: Int,

    val appointment: DateParts,        // تاريخ التعيين
    val gradeNomination: DateParts,    // تاريخ تولي سلم / تولي الدرجة

    val inspector: Double,             // من المفتش
    val director: Double,              // من المدير
    val regional: Double               // من النيابة الإقليمية
)
