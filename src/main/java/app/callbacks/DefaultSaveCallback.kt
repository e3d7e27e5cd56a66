package app.callbacks

/** The per-file save result of a bulk save; the bulk save reports once at its end, so this does nothing. */
class DefaultSaveCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(saved: Boolean) {
    }
}
