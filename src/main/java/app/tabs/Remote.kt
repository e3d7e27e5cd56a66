package app.tabs

/**
 * Remote texts of the premium offer, with the defaults the app starts with (remote config may
 * change them).
 */
object Remote {
    /**
     * Both fields are mutable vars, so each getter returns whatever was last assigned.
     */
    var proVersion: String = "Pro Version"
    var removeAdText: String = "Remove Ads"

    fun get_proVersion_2(): String = proVersion

    fun get_removeAdText_2(): String = removeAdText
}
