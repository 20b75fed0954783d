/*
 * ViewModel that holds a single mutable counter starting at zero.
 */
package unnamed

import androidx.lifecycle.ViewModel

class LanguageState : ViewModel() {
    var count = 0
}
