/*
 * Tracks a pending dead key across calls. An accent code point is reported as the bare accent and
 * stored, or merged with an accent already pending. The next plain code point is combined with the
 * pending accent when the platform knows a combination, and the pending state is then cleared.
 */
package keys

import android.view.KeyCharacterMap

/** Turns key code points into the characters to report, applying a pending dead key. */
class CharacterCombiner {
    /**
     * 0 means that no dead key is pending.
     */
    private var combiningCharacter = 0

    fun combine(codePoint: Int): Char {
        var character = codePoint.toChar()
        if (codePoint and KeyCharacterMap.COMBINING_ACCENT != 0) {
            val accent = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
            character = accent.toChar()
            combiningCharacter =
                if (combiningCharacter != 0) KeyCharacterMap.getDeadChar(combiningCharacter, accent) else accent
        } else if (combiningCharacter != 0) {
            val combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint)
            if (combined > 0) {
                character = combined.toChar()
            }
            combiningCharacter = 0
        }
        return character
    }
}
