/*
 * Global switch read at run time; it starts enabled and any caller may flip it.
 */
package abtest

/** A/B flag: on asks welcome info v3 (with scene), off v1. */
object AbTestConfig {
    var isEnabled = true
}
