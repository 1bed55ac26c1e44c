package com.garvira

/** The first two of a phone's 9 digits (after 998) that the sign-in accepts. */
object OperatorCodes {
    // Uzbek mobile operators, and 11: the store review number (112223344) must pass the check too.
    val uzbek = setOf("11", "20", "33", "50", "55", "77", "88", "90", "91", "93", "94", "95", "97", "98", "99")
}
