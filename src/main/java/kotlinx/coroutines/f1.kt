package kotlinx.coroutines

internal abstract class f1<out J : b1>(@JvmField val d: J) : w(), k0, x0 {
    // removes this node from the job it belongs to
    override fun g() { (d as JobSupport).removeNode(this) }
    /**
     * c always returns true and e always returns null here.
     */
    override fun c(): Boolean = true
    override fun e(): l1? = null
}
