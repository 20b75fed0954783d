/*
 * Setting subclass pairing an integer icon id with a name.
 */
package unnamed

import co.solvaza.library.objects.Setting

data class ImageTextItem(@JvmField val icon: Int, @JvmField val name: String) : Setting() {

    override fun toString(): String = "Setting(icon=$icon, name=$name)"
}
