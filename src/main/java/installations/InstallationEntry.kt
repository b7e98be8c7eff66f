/*
 * Immutable value record of an installation's id, status, tokens, expiry, creation time and error.
 */
package installations

data class InstallationEntry(
    val fid: String?,
    val registrationStatus: Int,
    val authToken: String?,
    val refreshToken: String?,
    val expiresInSecs: Long,
    val tokenCreationEpochInSecs: Long,
    val fisError: String?,
)
