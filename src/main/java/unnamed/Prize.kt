/*
 * Pairs a prize amount with a weight and supplies the built-in list of eight prizes.
 */
package unnamed

class Prize(val amount: Int, val probability: Float){
    companion object {
        // Default prizes with their probabilities
        fun getDefaultPrizes(): List<Prize> {
            // The list keeps the order in which prizes are added; for example, 400 and 300 each
            // carry 0.4.
            val prizes = mutableListOf<Prize>()
            prizes.add(Prize(600, 0.05f))
            prizes.add(Prize(400, 0.4f))
            prizes.add(Prize(800, 0.1f))
            prizes.add(Prize(700, 0.05f))
            prizes.add(Prize(500, 0.05f))
            prizes.add(Prize(300, 0.4f))
            prizes.add(Prize(200, 0.03f))
            prizes.add(Prize(100, 0.01f))

            return prizes
        }
    }
}
