package ma.fne.promotionpoints

object PromotionCalculator {
    fun calculate(input: PromotionInput): PromotionResult {
        // Promotion date is fixed to 31/12 of promotion year
        val promoDate = DateParts(31, 12, input.promotionYear)

        // Seniority is counted in whole years since the relevant date
        val generalYears = input.promotionYear - input.appointment.year
        // Only years are compared, so an appointment on 31/12/2020 still counts 4 years for 2024;
        // later dates give negative years.
        val gradeYears = input.promotionYear - input.gradeNomination.year

        val generalPoints = generalYears
        val gradePoints = gradeYears * 2
        val evalPoints = input.inspector + input.director + input.regional

        // E.g. 10 general years, 4 grade years, evaluation 15.5: 10 + 8 + 15.5 = 33.5.
        val total = generalPoints + gradePoints + evalPoints

        return PromotionResult(
            promoDate, generalYears, gradeYears,
            generalPoints, gradePoints, evalPoints, total
        )
    }
}
