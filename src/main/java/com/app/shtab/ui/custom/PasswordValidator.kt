/*
 * Checks a password against three rules: length of at least eight, at least one digit, and at
 * least one ASCII Latin letter. The result is returned as one flag object per rule.
 */
package com.app.shtab.ui.custom

class PasswordValidator {
    fun validate(password: String): Set<CharacterClass> {
        val length: CharacterClass.Symbol = CharacterClass.Symbol(password.length >= 8)
        val digit: CharacterClass.Digit = CharacterClass.Digit(password.any(Char::isDigit))
        val latin: CharacterClass.Latin = CharacterClass.Latin(
            !password.isBlank() && password.any { it in 'a'..'z' || it in 'A'..'Z' }
        )

        return setOf(
            length,
            digit,
            latin
        )
    }
}
