/*
 * Service base that adds nothing to CommonBaseService.
 */
package co.solvaza.lgremote.base

import co.solvaza.library.views.base.CommonBaseService

open class BaseService : CommonBaseService() {
}
